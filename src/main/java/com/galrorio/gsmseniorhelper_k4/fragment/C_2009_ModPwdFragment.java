/*
 * Changes the device password by SMS. The field is prefilled from the "hostpwd_pref" value stored
 * under the host name. The button sends the current password followed by "P" and the new one to
 * the stored number. The new value replaces the stored one only when the send reports success. The
 * clear icon empties the field only.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.R;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;
import com.galrorio.gsmseniorhelper_k4.utils.C_8050_CallSmsUtil;

public class C_2009_ModPwdFragment extends C_2000_BaseMainFragment{
	private EditText mPwdEt;
	private ImageView mPwdClearIv;
	private Button mPwdBtn;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2009_modpwdfragment, null);
		mPwdEt = (EditText)view.findViewById(R.id.pwd_et);
		mPwdClearIv = (ImageView)view.findViewById(R.id.pwdclear_iv);
		mPwdBtn = (Button)view.findViewById(R.id.pwd_btn);
		initSet();
		return view;
	}
	
	private void initSet(){
		
		// Same preference and key pair the main screen reads, so the field opens on the password
		// last saved for this host.
		String pwdStr = C_8030_Prefs.getPreference(mContext, "hostpwd_pref", mHostName);
		mPwdEt.setText(pwdStr);
		
		mPwdBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blank or whitespace-only input shows an error and sends nothing.
				if(mPwdEt.getText().toString().trim().equals("")){
					Toast.makeText(mContext, mContext.getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
				}else{
					((C_1002_BaseActivity) getActivity()).waitDialogShow();
					// The current password comes first; for example, stored 1234 and typed " 5678
					// " gives "1234P5678" after trimming.
					String sendStr = mHostPwd + "P" + mPwdEt.getText().toString().trim();
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
						// The new password is stored only once the SMS has gone out, so a failed
						// send leaves the old password in place; no reply is awaited.
						C_8030_Prefs.savePreference(mContext, "hostpwd_pref", mHostName, mPwdEt.getText().toString().trim());
					}
					// The dialog is cleared after WAIT_TIME whether or not the send succeeded.
					new Handler().postDelayed(new Runnable() {
				        @Override
				        public void run() {
				            if (getActivity() == null) {
				                return;
				            }
				            ((C_1002_BaseActivity) getActivity()).clearDialog();
				        }
				    }, C_8000_Common.WAIT_TIME);
				}
			}
		});
		
		mPwdClearIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empties only the field; the stored password is unchanged until a send succeeds.
				mPwdEt.setText("");
			}
		});
	}
}
