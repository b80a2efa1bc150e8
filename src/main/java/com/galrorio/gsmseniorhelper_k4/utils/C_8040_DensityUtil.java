/*
 * Converts dip to pixels by screen density, rounding: 10 dip at density 1.5 gives 15.5 + 0.5, so
 * 16 px.
 */
package com.galrorio.gsmseniorhelper_k4.utils;

import android.content.Context;

public class C_8040_DensityUtil {

	/**
	 * 根据屏幕密度把dip值转换为px值
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
