/*
 * Lets the user pick a start and an end time on four numeric wheels and sends them by SMS to the
 * inherited mPhoneNum, prefixed with mHostPwd. initSet does all the wiring, after onCreateView has
 * found the views: it fills the wheels from the preferences file or from defaults, then installs
 * two click handlers. The set button sends the chosen times and, when the send call returns true,
 * stores them so the wheels reopen at the same values; the other button sends all-zero times and
 * stores nothing. Both handlers show the host activity's wait dialog and post its removal after
 * C_8000_Common.WAIT_TIME.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;
import com.galrorio.gsmseniorhelper_k4.utils.C_8050_CallSmsUtil;
import com.galrorio.gsmseniorhelper_k4.widget.WheelView;
import com.galrorio.gsmseniorhelper_k4.widget.adpter.NumericWheelAdapter;

public class C_2010_GetupFragment extends C_2000_BaseMainFragment {
	
	private Button mGetupBtn;
	private Button mNotGetupBtn;
	
	private WheelView h1Wheel;
	private WheelView m1Wheel;
	private WheelView h2Wheel;
	private WheelView m2Wheel;
	
	/**
	 * A wheel's current index plus its minimum gives the value; with both minimums at 0, index 7
	 * on an hour wheel means hour 7.
	 */
	private final int MINVALUEH = 0;
	private final int MAXVALUEH = 23;
	private final int MINVALUEM = 0;
	private final int MAXVALUEM = 59;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Application context, used by initSet for the wheel adapters and the preferences file.
		mContext = this.getActivity().getApplicationContext();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2010_getupfragment, null);
		h1Wheel = (WheelView)view.findViewById(R.id.numh1);
		m1Wheel = (WheelView)view.findViewById(R.id.numm1);
		h2Wheel = (WheelView)view.findViewById(R.id.numh2);
		m2Wheel = (WheelView)view.findViewById(R.id.numm2);
		mGetupBtn = (Button)view.findViewById(R.id.up_btn);
		mNotGetupBtn = (Button)view.findViewById(R.id.getupnot_btn);
		// initSet must run after the six views are assigned, since it dereferences each of them.
		initSet();
		return view;
	}
	
	private void initSet() {
		//设定滚轮数字
		NumericWheelAdapter numricHAdapter = new NumericWheelAdapter(mContext, MINVALUEH, MAXVALUEH);
		NumericWheelAdapter numricMAdapter = new NumericWheelAdapter(mContext, MINVALUEM, MAXVALUEM);
		// One adapter instance serves both hour wheels and another serves both minute wheels.
		h1Wheel.setViewAdapter(numricHAdapter);
		h2Wheel.setViewAdapter(numricHAdapter);
		m1Wheel.setViewAdapter(numricMAdapter);
		m2Wheel.setViewAdapter(numricMAdapter);
		
		//设置记录数据
		SharedPreferences pref = mContext.getSharedPreferences(C_8030_Prefs.PREF_FILE, Context.MODE_PRIVATE);
		String startHStr = pref.getString(C_8030_Prefs.KEY_STARTH, "");
		String startMStr = pref.getString(C_8030_Prefs.KEY_STARTM, "");
		String endHStr = pref.getString(C_8030_Prefs.KEY_ENDH, "");
		String endMStr = pref.getString(C_8030_Prefs.KEY_ENDM, "");
		// An empty string means nothing is stored yet; the start hour then defaults to 5, the end
		// hour below to 10, and both minute wheels to 0.
		if(startHStr.equals("")) {
			h1Wheel.setCurrentItem(5);
		} else {
			// Stored values are zero-padded strings such as "07"; Integer.valueOf parses that to
			// 7, which is also the wheel index because the minimum is 0.
			h1Wheel.setCurrentItem(Integer.valueOf(startHStr));
		}
		if(startMStr.equals("")) {
			m1Wheel.setCurrentItem(0);
		} else {
			m1Wheel.setCurrentItem(Integer.valueOf(startMStr));
		}
		if(endHStr.equals("")) {
			h2Wheel.setCurrentItem(10);
		} else {
			h2Wheel.setCurrentItem(Integer.valueOf(endHStr));
		}
		if(endMStr.equals("")) {
			m2Wheel.setCurrentItem(0);
		} else {
			m2Wheel.setCurrentItem(Integer.valueOf(endMStr));
		}
		
		mGetupBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//显示等待对话框
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				
				// Each value is padded to two digits: 7 becomes "07", while 23 stays "23".
				int h1 = h1Wheel.getCurrentItem() + MINVALUEH;
				String h1Str = String.valueOf(h1);
				if(h1 < 10) {
					h1Str = "0" + h1Str;
				}
				int m1 = m1Wheel.getCurrentItem() + MINVALUEM;
				String m1Str = String.valueOf(m1);
				if(m1 < 10) {
					m1Str = "0" + m1Str;
				}
				int h2 = h2Wheel.getCurrentItem() + MINVALUEH;
				String h2Str = String.valueOf(h2);
				if(h2 < 10) {
					h2Str = "0" + h2Str;
				}
				int m2 = m2Wheel.getCurrentItem() + MINVALUEM;
				String m2Str = String.valueOf(m2);
				if(m2 < 10) {
					m2Str = "0" + m2Str;
				}
				
				// For start 7:05 and end 9:30 this builds mHostPwd + "Q0705#0930#".
				String sendStr = mHostPwd + "Q"+ h1Str + m1Str +"#"+ h2Str + m2Str + "#";
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
					//记录设置数值
					Editor editor = mContext.getSharedPreferences(C_8030_Prefs.PREF_FILE, Context.MODE_PRIVATE).edit();
					// Prefs are saved only when sendMessage returns true, so a failed send saves
					// no times.
					editor.putString(C_8030_Prefs.KEY_STARTH, h1Str);
					editor.putString(C_8030_Prefs.KEY_STARTM, m1Str);
					editor.putString(C_8030_Prefs.KEY_ENDH, h2Str);
					editor.putString(C_8030_Prefs.KEY_ENDM, m2Str);
					editor.commit();
				}
				
				//延时清除对话框
				Handler handler = new Handler();
				// The wait dialog is cleared after 500 ms whatever the send result; it does
				// nothing if the fragment has been detached by then.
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
		
		mNotGetupBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//显示等待对话框
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				
				// Sends fixed zero times; the send result is not checked, and the saved times are
				// left as they were.
				String sendStr = mHostPwd + "Q"+ "0000#0000#";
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
