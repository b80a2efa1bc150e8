package com.galrorio.gsmseniorhelper_k4.utils;

import android.content.Context;

public class C_8040_DensityUtil {

	/**
	 * 根据屏幕密度把px值转换为dip值
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
