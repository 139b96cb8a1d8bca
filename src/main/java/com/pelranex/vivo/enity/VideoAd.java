/*
 * Requests and shows a vivo rewarded video for the current activity and reports whether the reward
 * was earned. loadAd builds the request parameters. showAd resets the reward flag, creates a new
 * ad with both listeners and starts loading. When the ad is ready it is shown at once and
 * loaded(true) is reported. A reward reports closed(true) and sets isReward, after which a close
 * or a playback error adds nothing; without a reward, either of those reports closed(false).
 */
package com.pelranex.vivo.enity;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.pelranex.sdk.advert.define.AdType;
import com.pelranex.sdk.advert.define.AdvertBase;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;
import com.pelranex.vivo.VivoConst;

public class VideoAd extends AdvertBase {
    private static final String TAG = "VideoAd";
    private UnifiedVivoRewardVideoAd rewardVideoAd;
    private AdParams adParams;

    private boolean isShowTip = false;
    /**
     * This becomes true once the reward callback has fired for the current showAd. It stops the
     * close handler and the playback-error handler from also reporting closed(false).
     */
    private boolean isReward = false;

    public VideoAd(String id) {
        super(id);
    }

    @Override
    public AdType adType() {
        return AdType.Video;
    }

    @Override
    public void loadAd() {
        AdParams.Builder adParamsBuilder = new AdParams.Builder(mId);
        adParamsBuilder.setBackUrlInfo(new BackUrlInfo(VivoConst.BtnUrl, VivoConst.BtnName));

        adParams = adParamsBuilder.build();
    }

    @Override
    public void showAd() {
        isShowTip = true;
        // The flag is reset on each show, so a reward from an earlier video does not mask a new
        // close that comes without a reward.
        isReward = false;
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }

        rewardVideoAd = new UnifiedVivoRewardVideoAd(Utils.getCurrentActivity(), adParams, rewardVideoAdListener);
        // The media listener is attached before loading, so a playback error during this show can
        // still be reported.
        rewardVideoAd.setMediaListener(mediaListener);
        rewardVideoAd.loadAd();
    }

    @Override
    public void hideAd() {

    }

    private final UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        // 广告准备，可以播放回调
        @Override
        public void onAdReady() {
            if (rewardVideoAd != null) {
                rewardVideoAd.showAd(Utils.getCurrentActivity());
                emitAdvertLoaded(true);
            } else {
                // The field is null after onAdFailed, so a ready callback that comes after a
                // failure reports a failed load instead of showing the ad.
                emitAdvertLoaded(false, "无广告填充");
            }
        }

        // 广告点击回调
        @Override
        public void onAdClick() {
            LoggerUtil.info(TAG, "onAdClick");
        }

        // 激励回调：用户获得了该条广告应有的奖励
        @Override
        public void onRewardVerify() {
            // closed(true) is sent as soon as the reward is granted, before the user closes the
            // ad, so the later onAdClose sends nothing.
            emitAdvertClosed(true);

            isShowTip = false;
            isReward = true;
        }

        // 广告关闭回调
        @Override
        public void onAdClose() {
            LoggerUtil.info(TAG, "onAdClose");

            if (!isReward) {
                emitAdvertClosed(false);
            }
        }

        // 广告曝光回调
        @Override
        public void onAdShow() {
            LoggerUtil.info(TAG, "onAdShow");
        }

        // 广告请求失败回调，返回广告请求出错的原因（VivoAdError）
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // With the reference cleared, a later onAdReady reports a failure instead of showing
            // the ad.
            rewardVideoAd = null;

            emitAdvertLoaded(false, vivoAdError.toString());
        }
    };

    /**
     * Playback events are ignored, except a playback error before the reward, which reports
     * closed(false) as an early close does.
     */
    private final MediaListener mediaListener = new MediaListener() {
        // 视频开始加载回调
        @Override
        public void onVideoStart() {
        }

        // 视频播放完毕回调
        @Override
        public void onVideoCompletion() {
        }

        // 视频播放失败回调，返回视频播放出错的原因
        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            if (!isReward) {
                emitAdvertClosed(false);
            }
        }

        // 视频播放暂停回调
        @Override
        public void onVideoPause() {
        }

        // 视频播放开始回调
        @Override
        public void onVideoPlay() {
        }

        // 视频资源缓冲完毕回调
        @Override
        public void onVideoCached() {
        }
    };
}
