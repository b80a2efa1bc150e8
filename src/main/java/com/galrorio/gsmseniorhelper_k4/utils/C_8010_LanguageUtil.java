/*
 * Maps the system default locale's language to one of the C_8000_Common language constants.
 */
package com.galrorio.gsmseniorhelper_k4.utils;

import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;

import java.util.Locale;

public class C_8010_LanguageUtil {	
	public static int getLanguage() {
        // Stays 0 for any language other than en and zh; the region is ignored, so zh_TW also
        // gives Lage_CN.
        int nLanguage = 0;
        
        //获取系统框架设置语言
        String language = Locale.getDefault().getLanguage();
        
        if(language.equals("en")) {
        	nLanguage = C_8000_Common.Lage_EN;
        } else if(language.equals("zh")) {
        	nLanguage = C_8000_Common.Lage_CN;
        }
        return nLanguage;
    }
}
