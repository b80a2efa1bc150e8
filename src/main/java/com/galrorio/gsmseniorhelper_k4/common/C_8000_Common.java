/*
 * Holds shared constants: the wait-dialog delay and integer codes for screens, back flags,
 * fragment modes and languages.
 */
package com.galrorio.gsmseniorhelper_k4.common;

public class C_8000_Common {
	/**
	 * Milliseconds passed to Handler.postDelayed before the wait dialog is cleared.
	 */
	public static final int WAIT_TIME = 500;
	public static final int LOGIN_VIEW=1;
	public static final int MAIN_VIEW=2;
	public static final int OPENPWD_VIEW=3;
	public static final int EDIT_ACCOUNT = 1;
	public static final int CREATE_ACCOUNT=2;	
	public static final int OPEN_PASSWORD=3;
	public static final int ACCOUNT_LOGIN=4;
	/**
	 * Equal to ACCOUNT_LOGIN, so codes are distinct only within their own group.
	 */
	public static final int MAIN_VIEW_2=4;
	public static final int PASSWORD_INPUT=5;
	public static final int MAIN_FLIPPER=6;
	public static final int MAIN_FLIPPER_2=7;
	public static final int Lage_EN=1;
	public static final int Lage_CN=2;
}
