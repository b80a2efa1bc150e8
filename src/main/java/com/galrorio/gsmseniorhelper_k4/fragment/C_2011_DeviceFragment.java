/*
 * Sends the phone's current local date and time by SMS to mPhoneNum, prefixed with mHostPwd, when
 * the set button is tapped. onCreateView finds the button and initSet attaches the handler, which
 * also shows the host activity's wait dialog and posts its removal after C_8000_Common.WAIT_TIME.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.R;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8050_CallSmsUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class C_2011_DeviceFragment extends C_2000_BaseMainFragment {
	
	private Button mSetBtn;
	
	/**
	 * Hold the date and time parts of the last send; each click overwrites them.
	 */
	private String mDate = "";
	private String mTime = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2011_devicefragment, null);
		mSetBtn = (Button)view.findViewById(R.id.set_btn);
		initSet();
		return view;
	}
	
	private void initSet() {
		mSetBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//显示等待对话框
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				
				// The pattern gives 14 digits in the default time zone with hours 00-23, so
				// substring(0, 8) is the date and substring(8, 14) the time.
				DateFormat tDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
				String result = tDateFormat.format(new Date());
				mDate = result.substring(0, 8);
				mTime = result.substring(8, 14);
				
				// The message is mHostPwd, "Y", 8 date digits, "H", 6 time digits and "#"; the
				// send result is not checked.
				String sendStr = mHostPwd + "Y"+ mDate +"H" + mTime + "#";
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				
				//延时清除对话框
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (getActivity() == null) {
							return;
						}
						((C_1002_BaseActivity)getActivity()).clearDialog();
					}
				}, C_8000_Common.WAIT_TIME);
				
			}
		});
	}

}
