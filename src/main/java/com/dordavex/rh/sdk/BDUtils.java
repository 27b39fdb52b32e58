/*
 * Maps the screen's current orientation to BD's orientation setting.
 */
package com.dordavex.rh.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.baidu.gamesdk.BDGameSDKSetting;

public class BDUtils {

	/** The BD orientation of the screen the context shows. */
	public static BDGameSDKSetting.Orientation getOrientation(Context context) {
		// Any orientation other than landscape, including square or undefined, counts as portrait.
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? BDGameSDKSetting.Orientation.LANDSCAPE : BDGameSDKSetting.Orientation.PORTRAIT;
	}

}
