/*
 * Shows an on/off choice for the open password, with one of two icons visible to mark the current
 * state. The state is read from the string "open_pwd" in "gsmsoscall_pref". This fragment only
 * reads it and hands any change to C_2003_SetPasswordFragment through the activity's
 * switchContent.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.R;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;

public class C_2002_PasswordFragment extends Fragment {
	
	private ImageView mOpenIv;
	private ImageView mCloseIv;
	private Context mContext;
	private RelativeLayout mOpenRl;
	private RelativeLayout mCloseRl;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity().getApplicationContext();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2002_pwdfragment, null);
		
		mOpenIv = (ImageView)view.findViewById(R.id.open_iv);
		mCloseIv = (ImageView)view.findViewById(R.id.close_iv);
		mOpenRl = (RelativeLayout)view.findViewById(R.id.pwdo_rel);
		mCloseRl = (RelativeLayout)view.findViewById(R.id.pwdc_rel);
		initSet();
		return view;
	}
	
	private void initSet(){
		((C_1002_BaseActivity)getActivity()).setBackFlag(C_8000_Common.EDIT_ACCOUNT);
		String openPwd = C_8030_Prefs.getPreference(mContext, "gsmsoscall_pref", "open_pwd");
		// An empty or "false" value shows the off icon, and any other value shows on.
		if(openPwd.equals("") || openPwd.equals("false")){
			mCloseIv.setVisibility(View.VISIBLE);
			mOpenIv.setVisibility(View.INVISIBLE);
		}else{
			mOpenIv.setVisibility(View.VISIBLE);
			mCloseIv.setVisibility(View.INVISIBLE);
		}
		mOpenRl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The icons flip at once, and the password screen opens with no arguments.
				mOpenIv.setVisibility(View.VISIBLE);
				mCloseIv.setVisibility(View.INVISIBLE);
				Fragment fragment = new C_2003_SetPasswordFragment();
				switchFragment(fragment);
			}
		});
		mCloseRl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mOpenIv.setVisibility(View.INVISIBLE);
				mCloseIv.setVisibility(View.VISIBLE);
				// Only an exact "true" opens the password screen, with which_fragment set to
				// OPEN_PASSWORD. Otherwise only the icons change.
				if(C_8030_Prefs.getPreference(mContext, "gsmsoscall_pref", "open_pwd").equals("true")){
					Fragment fragment = new C_2003_SetPasswordFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("which_fragment", C_8000_Common.OPEN_PASSWORD);
					fragment.setArguments(bundle);
					switchFragment(fragment);
				}
			}
		});
	}
	private void switchFragment(Fragment fragment) {
		// Does nothing when the fragment is detached or its activity is not a C_1002_BaseActivity.
		if (getActivity() == null) {
			return;
		}

		if (getActivity() instanceof C_1002_BaseActivity) {
			C_1002_BaseActivity mf = (C_1002_BaseActivity) getActivity();
			mf.switchContent( fragment);
		}
	}
}
