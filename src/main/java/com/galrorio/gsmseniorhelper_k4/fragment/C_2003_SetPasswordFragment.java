/*
 * Handles one password entry in one of two modes, fixed when the view is built. Set mode stores
 * the trimmed input as the app password and turns protection on. Close mode requires the stored
 * password before turning protection off. Both modes write the preference file that the login
 * screen reads, and a successful entry swaps back to the password menu fragment.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.R;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;

/**
 * Sets the app password and turns protection on; with which_fragment OPEN_PASSWORD it checks the
 * stored password instead and turns protection off.
 */
public class C_2003_SetPasswordFragment extends Fragment {

	private EditText mPwdEt;
	private Button mPwdBtn;
	private Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is used for toasts and preference access.
		mContext = getActivity().getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2003_setpwdfragment, null);
		mPwdEt = (EditText)view.findViewById(R.id.pwd_et);
		mPwdBtn = (Button)view.findViewById(R.id.pwd_btn);
		((C_1002_BaseActivity)getActivity()).setBackFlag(C_8000_Common.EDIT_ACCOUNT);
		// Missing arguments, or any other code, mean set mode; getInt gives 0 when the key is
		// absent.
		final boolean closing = getArguments() != null
				&& getArguments().getInt("which_fragment") == C_8000_Common.OPEN_PASSWORD;
		mPwdBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String pwd = mPwdEt.getText().toString().trim();
				// The input is trimmed first, so an entry of only spaces is rejected too.
				if(pwd.equals("")){
					Toast.makeText(mContext, getString(R.string.error_no_pwd), Toast.LENGTH_SHORT).show();
					return;
				}
				if(closing){
					// A wrong password returns early and leaves the flag unchanged.
					if(!pwd.equals(C_8030_Prefs.getPreference(mContext, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_PWDNUM))){
						Toast.makeText(mContext, getString(R.string.error_pwd), Toast.LENGTH_SHORT).show();
						return;
					}
					C_8030_Prefs.savePreference(mContext, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_OPENPWD, "false");
				}else{
					// The password is written before the flag, so the flag is set only after a
					// password exists.
					C_8030_Prefs.savePreference(mContext, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_PWDNUM, pwd);
					C_8030_Prefs.savePreference(mContext, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_OPENPWD, "true");
				}
				((C_1002_BaseActivity)getActivity()).switchContent(new C_2002_PasswordFragment());
			}
		});
		return view;
	}
}
