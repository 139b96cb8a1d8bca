/*
 * Builds full-screen LinearLayout overlays for ad views. Each method adds a MATCH_PARENT container
 * with addContentView and returns the view the ad should go into. The banner and native methods
 * return an inner child that is full width with wrap-content height, placed by the outer
 * container's gravity. The splash method returns the outer container itself.
 */
package com.pelranex.sdk.advert;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.pelranex.sdk.GlobalConfig;
import com.pelranex.sdk.advert.define.AdType;
import com.pelranex.sdk.utils.Utils;

public class AdContainerManager {
	public static LinearLayout createBannerContainer(Activity activity) {
		LinearLayout container = new LinearLayout(activity);
		LinearLayout content = new LinearLayout(activity);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
		LinearLayout.LayoutParams.MATCH_PARENT);

		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(params);
		container.setGravity(Gravity.BOTTOM);
		
		LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		content.setOrientation(LinearLayout.VERTICAL);
		if(!Utils.isPortrait(activity)){
			// In landscape the content shifts right by 30% of Utils.getSize().width; for example,
			// a width of 2400 gives a left margin of 720.
			subParams.leftMargin =(int) (Utils.getSize().width *0.3);
		}
		content.setLayoutParams(subParams);
		container.addView(content);
		// addContentView stacks a new overlay on every call, and nothing here removes earlier
		// ones.
		activity.addContentView(container, params);
		return content;
	}

	public static LinearLayout createNativeContainer(Activity activity, AdType type) {
		LinearLayout container = new LinearLayout(activity);
		LinearLayout content = new LinearLayout(activity);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(params);
		// Native insert ads sit centered, while every other native type sits at the bottom like a
		// banner.
		if(type == AdType.NativeInsert)
		{
			container.setGravity(Gravity.CENTER);
		}
		else
		{
			container.setGravity(Gravity.BOTTOM);
		}

		LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		content.setOrientation(LinearLayout.VERTICAL);
		if(!Utils.isPortrait(activity)){
			subParams.leftMargin =(int) (Utils.getSize().width *0.3);
		}
		else if(GlobalConfig.CHANNEL.equalsIgnoreCase("oppo"))
		{
			subParams.leftMargin = (int)(Utils.getSize().width * 0.05);
		}
		content.setLayoutParams(subParams);
		container.addView(content);
		activity.addContentView(container, params);
		return content;
	}

	public static LinearLayout createSplashContainer(Activity activity) {
		LinearLayout container = new LinearLayout(activity);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
		LinearLayout.LayoutParams.MATCH_PARENT);
		// Splash content is centered vertically both by its layout gravity and by the container's
		// own gravity.
		params.gravity = Gravity.CENTER_VERTICAL;
		container.setGravity(Gravity.CENTER_VERTICAL);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(params);
		activity.addContentView(container, params);

		return container;
	}
}
