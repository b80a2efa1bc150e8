package com.galrorio.gsmseniorhelper_k4.utils;

import java.util.Locale;

/**
 * Maps the default locale's language to a code.
 */
public class C_8010_LanguageUtil {	
	public static int getLanguage() {
        int nLanguage = 0;
        
        //获取系统框架设置语言
        String mLanguage;
        Locale mLocale;
        mLocale = Locale.getDefault();
        mLanguage = mLocale.getLanguage();
        
        // Returns 1 for English, 2 for Chinese, 0 for any other language.
        if(mLanguage.equals("en")) {
        	nLanguage = 1;
        } else if(mLanguage.equals("zh")) {
        	nLanguage = 2;
        }
        return nLanguage;
    }
}
