/*
 * Two text options each send a fixed command SMS to the stored number: the password followed by
 * "CC" for one, or by "DD" for the other. Each tap shows the host activity's wait dialog and
 * clears it after C_8000_Common.WAIT_TIME. Neither send result is checked, and nothing is saved.
 * mHostPwd and mPhoneNum are inherited from C_2000_BaseMainFragment.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.R;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8050_CallSmsUtil;

public class C_2006_AuthFragment extends C_2000_BaseMainFragment{
	private TextView mAllTv, mOnlyTv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2006_authfragment, null);
		mAllTv = (TextView)view.findViewById(R.id.authall_tv);
		mOnlyTv = (TextView)view.findViewById(R.id.authonly_tv);
		initSet();
		return view;
	}
	
	private void initSet(){
		
		mAllTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				// For example, password 1234 gives "1234CC"; this command has no "#" terminator.
				String sendStr = mHostPwd + "CC";
			    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
			    // Returns early if detached, since getActivity() is then null and the cast call
			    // would fail.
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
		});
		
		mOnlyTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				// For example, password 1234 gives "1234DD".
				String sendStr = mHostPwd + "DD";
			    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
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
		});
	}
}
