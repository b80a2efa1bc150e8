/*
 * Holds the preference file and key names shared across the app, along with static helpers that
 * read, write and remove String and long values in a named SharedPreferences file opened in
 * private mode. Each helper first checks the key with TextUtils.isEmpty: on an empty key, reads
 * return "" or -1 and writes or removes do nothing. Writes use commit, so they finish before the
 * call returns.
 */
package com.galrorio.gsmseniorhelper_k4.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

public class C_8030_Prefs {
	//系统参数记录文件名
    public static final String PREF_FILE = "gsmsoscall_pref";
    public static final String PREF_HOSTNUM = "hostnum_pref";
    public static final String PREF_HOSTPWD = "hostpwd_pref";

    public static final String KEY_OPENPWD = "open_pwd";
    public static final String KEY_PWDNUM = "pwd_num";
    
    //白名单/报警号码存储参数
    public static final String KEY_WHITE = "white_";
    public static final String KEY_ALERT = "alert_";
        
    //获取起床的时间
    public static final String KEY_STARTH = "start_h";
    public static final String KEY_STARTM = "start_m";
    public static final String KEY_ENDH = "end_h";
    public static final String KEY_ENDM = "end_m";
    
    //获取温度范围
    public static final String KEY_TEMH = "tem_high";
    public static final String KEY_TEMLOW = "tem_low";    
        
    /**
     * 获取存储的偏好设置string值
     */
    public static String getPreference(Context context, String prefFile, String prefKey) {
        // Falls back to "" when the key is absent.
        return getPreference(context, prefFile, prefKey, "");
    }
    /**
     * 获取存储的偏好设置Long值
     */
    public static long getPreferenceLong(Context context, String prefFile, String prefKey) {
        // Falls back to -1 when the key is absent.
        return getPreferenceLong(context, prefFile, prefKey, -1);
    }
    
    /**
     * 根据Key从配置文件中获取String类型值
     * @param prefFile 配置文件名
     * @param prefKey 配置名
     * @param defVal 默认值
     */
    public static String getPreference(Context context, String prefFile, String prefKey, String defVal) {
        String configString = "";

        // TextUtils.isEmpty is true for both null and "", so getPreference(ctx, f, null, "x")
        // returns "" rather than the default.
        if (TextUtils.isEmpty(prefKey)){
            configString = "";
        } else {
            SharedPreferences config = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
            // getString throws ClassCastException if the key was saved as a long.
            configString = config.getString(prefKey, defVal);
        }
        return configString;
    }
    
    /**
     * 根据Key从配置文件中获取Long类型值
     * @param prefFile 配置文件名
     * @param prefKey 配置名
     * @param defVal 默认值
     */
    public static long getPreferenceLong(Context context, String prefFile, String prefKey, long defVal) {
        long result = -1;
        // An empty key gives -1 even when defVal differs.
        if (TextUtils.isEmpty(prefKey)){
        	result = -1;
        } else {
            SharedPreferences config = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
            result = config.getLong(prefKey, defVal);
        }
        return result;
    }
    
    /**
     * 保存String类型配置数据
     * @param prefFile 配置文件名
     * @param prefKey 配置名
     * @param prefValue 配置数值
     */
    public static void savePreference(Context context, String prefFile, String prefKey, String prefValue) {
        if (!TextUtils.isEmpty(prefKey)){
            SharedPreferences.Editor edit = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit();
            // commit writes to disk synchronously on the calling thread.
            edit.putString(prefKey, prefValue).commit();
        } 
    }
    
    /**
     * 保存Long类型配置数据
     * @param prefFile 配置文件名
     * @param prefKey 配置名
     * @param prefValue 配置数值
     */
    public static void savePreference(Context context, String prefFile, String prefKey, long prefValue) {
        if (!TextUtils.isEmpty(prefKey)){
            SharedPreferences.Editor edit = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit();
            // A key saved here holds a long, so reading it with getPreference fails with
            // ClassCastException.
            edit.putLong(prefKey, prefValue).commit();
        } 
    }
    
    /**
     * 删除一个配置项
     * @param prefFile 配置文件名
     * @param prefKey 配置名
     */
    public static void removePreference(Context context, String prefFile, String prefKey) {
        if (!TextUtils.isEmpty(prefKey)){
            SharedPreferences.Editor edit = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit();
            // Removing a key that is absent leaves the file unchanged.
            edit.remove(prefKey).commit();
        }
    }
    
    /**
     * 获取全部SharedPreferences配置信息
     * @param prefFile 配置文件名
     */
    public static Map<String, String> getAllPredata(Context context, String prefFile){
    	SharedPreferences tSharedPreferences = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
    	// The cast is unchecked: values keep their stored types, so entries saved with putLong
    	// come back as Long objects.
    	Map<String, String> dataMap = (Map<String, String>) tSharedPreferences.getAll();
    	return dataMap;
    }		
}
