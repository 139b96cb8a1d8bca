package com.pelranex.sdk.advert;

import com.pelranex.sdk.advert.define.AdType;
import com.pelranex.sdk.advert.define.AdvertBase;
import com.pelranex.sdk.utils.LoggerUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告管理基类
 */

public abstract class AdvertManagerBase
{
	protected static final String TAG = "AdvertManager";
	protected boolean isInit = false;
	// 广告信息字典
	protected Map<AdType, AdvertBase> adMap = new HashMap<>();

	/**
	 * 初始化
	 *
	 * @param isDebug 是否为调试模式
	 */
	public abstract void init(boolean isDebug);

	/**
	 * 显示广告
	 *
	 * @param type 广告类型
	 * @param param 自定义（参数）
	 */
	public void showAd(AdType type, String param)
	{
		//未初始化，直接退出
		if (!isInit) return ;

		AdvertBase advert;
		//未显示过，根据类型重新创建对象，并进行加载
		if (!adMap.containsKey(type))
		{
			// A null advert is not cached, so the next call tries to create it again.
			advert = getAdvert(type, param);
			if (advert == null) return ;
			// Loaded before caching and shown right after. Later calls reuse the cached instance,
			// so param only matters on first creation.
			advert.loadAd();
			adMap.put(type, advert);
		}
		else
		{
			advert = adMap.get(type);
		}
		if (advert != null)
			advert.showAd();
		else
		{
			LoggerUtil.error(TAG, "广告类型实例为空");
		}
	}

	/**
	 * 隐藏广告
	 * @param type 广告类型
	 */
	public void hideAd(AdType type)
	{
		// Before init, hiding is ignored, as showing is.
		if (!isInit) return;
		AdvertBase advert = adMap.get(type);
		if (advert == null) return;
 		advert.hideAd();
	}

	/**
	 * 获取广告对象
	 * @param type 广告类型
	 * @param param 自定义（参数）
	 * @return 广告对象
	 */
	public abstract AdvertBase getAdvert(AdType type, String param);
}
