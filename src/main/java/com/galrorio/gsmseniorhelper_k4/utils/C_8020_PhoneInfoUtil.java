/*
 * Returns the device API level by parsing Build.VERSION.SDK as an integer.
 */
package com.galrorio.gsmseniorhelper_k4.utils;

public class C_8020_PhoneInfoUtil {
	
	public static int getAndroidVersion() {
		//获取API版本信息
		return Integer.valueOf(android.os.Build.VERSION.SDK);
	}
	
}
