/*
 * Lets the user pick low and high temperature limits on two wheels over -30 to 100, mirrors each
 * choice in a ℃ label, and on the button sends both as one command SMS. Saved limits are read from
 * the "gsmsoscall_pref" preferences when the view is built and written back only after sendMessage
 * reports success. mContext, mHostPwd and mPhoneNum are inherited from C_2000_BaseMainFragment.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.R;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8050_CallSmsUtil;
import com.galrorio.gsmseniorhelper_k4.widget.OnWheelChangedListener;
import com.galrorio.gsmseniorhelper_k4.widget.WheelView;
import com.galrorio.gsmseniorhelper_k4.widget.adpter.NumericWheelAdapter;

public class C_2005_TemFragment extends C_2000_BaseMainFragment{
	private Button mTemBtn;
	private WheelView lowWheel, highWheel;
	private TextView mTemlTv, mTemhTv;
	/**
	 * Index and temperature differ by 30 (index = temperature + 30); the code uses the literal 30
	 * throughout, so it must change along with MINVALUE.
	 */
	private final int MINVALUE = -30;
	private final int MAXVALUE = 100;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2005_temfragment, null);
		lowWheel = (WheelView) view.findViewById(R.id.num1);
		highWheel = (WheelView) view.findViewById(R.id.num2);
		mTemlTv = (TextView)view.findViewById(R.id.teml_tv);
		mTemhTv = (TextView)view.findViewById(R.id.temh_tv);
		mTemBtn=(Button)view.findViewById(R.id.tem_btn);
		initSet();
		return view;
	}

	private void initSet(){
		// One adapter instance is shared by both wheels, so they show the same range.
		NumericWheelAdapter numricAdapter = new NumericWheelAdapter(mContext, MINVALUE, MAXVALUE);
		lowWheel.setViewAdapter(numricAdapter);
		highWheel.setViewAdapter(numricAdapter);
		
		SharedPreferences prefs = mContext.getSharedPreferences("gsmsoscall_pref", Context.MODE_PRIVATE);
		String lowTemStr = prefs.getString("tem_low", "");
		String highTemStr = prefs.getString("tem_high", "");
		
		//滚轮下标0对应-30℃
		if(lowTemStr.equals("")){
			// With nothing stored, index 10 shows 10 - 30 = -20℃.
			lowWheel.setCurrentItem(10);
		}else{
			// Stored text is parsed back to an index; for example, "25" becomes 55. Only
			// String.valueOf output of an int is ever written under this key here.
			lowWheel.setCurrentItem(Integer.valueOf(lowTemStr)+30);
		}

		if(highTemStr.equals("")){
			// With nothing stored, index 30 shows 0℃.
			highWheel.setCurrentItem(30);
		}else{
			highWheel.setCurrentItem(Integer.valueOf(highTemStr)+30);
		}
		// Labels are set once for the restored values; the listeners below keep them in step with
		// the wheels.
		mTemlTv.setText(String.valueOf(lowWheel.getCurrentItem()-30)+"℃");
		mTemhTv.setText(String.valueOf(highWheel.getCurrentItem()-30)+"℃");
		
		lowWheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Reads the wheel's current item rather than newValue, converting index to
				// temperature as above.
				mTemlTv.setText(String.valueOf(lowWheel.getCurrentItem()-30)+"℃");
			}
		});
		
		highWheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mTemhTv.setText(String.valueOf(highWheel.getCurrentItem()-30)+"℃");
			}
		});
		
		mTemBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				// For example, password 1234 with wheels at indexes 10 and 65 gives
				// "1234T#L-20#H35#".
				String sendStr = mHostPwd + "T" + "#" + "L" + String.valueOf(lowWheel.getCurrentItem()-30) + "#" + "H" + String.valueOf(highWheel.getCurrentItem()-30) + "#";
			    // The limits are saved only when sendMessage returns true, so reopening shows the
			    // last pair that was sent.
			    if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
				    SharedPreferences prefs = mContext.getSharedPreferences("gsmsoscall_pref", Context.MODE_PRIVATE);
				    SharedPreferences.Editor editor = prefs.edit();
				    editor.putString("tem_low", String.valueOf(lowWheel.getCurrentItem()-30));
					editor.putString("tem_high", String.valueOf(highWheel.getCurrentItem()-30));
					// commit writes synchronously before the dialog timer is posted.
					editor.commit();
			    }
			    
			    // The dialog is cleared after WAIT_TIME whatever the send result, and the step is
			    // skipped if the fragment has been detached.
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
