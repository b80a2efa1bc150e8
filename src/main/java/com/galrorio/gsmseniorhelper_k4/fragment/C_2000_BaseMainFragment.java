/*
 * Base fragment for the main screens. On creation it sets the activity's back flag to
 * ACCOUNT_LOGIN and turns flipping off. It then loads the current host's phone number and password
 * into the protected fields, where subclasses can read them.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;

public class C_2000_BaseMainFragment extends Fragment {
	
	protected Context mContext;	
	protected String mPhoneNum="";
	protected String mHostName = "";
	protected String mHostPwd = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity().getApplicationContext();	
		((C_1002_BaseActivity)getActivity()).setBackFlag(C_8000_Common.ACCOUNT_LOGIN);
		((C_1002_BaseActivity)getActivity()).setisFlip(false);
		mHostName = ((C_1002_BaseActivity)getActivity()).getHostName();
		// Both lookups use the host name from the activity as the key, in two separate preference
		// files.
		mPhoneNum = C_8030_Prefs.getPreference(mContext, "hostnum_pref", mHostName);
		mHostPwd = C_8030_Prefs.getPreference(mContext, "hostpwd_pref", mHostName);		
	}
	
	
}
