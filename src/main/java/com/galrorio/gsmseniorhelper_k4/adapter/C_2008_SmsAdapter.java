/*
 * Fills a list with one row per string in the given list, each with an editable alert text that is
 * sent as an SMS command to the stored device number. The text field starts with the text saved in
 * "gsmsoscall_pref" under "alert_" plus the row label, and rows 0 to 3 get their own hints.
 * Sending shows the activity's wait dialog, saves the text only when the send reports success, and
 * hides the dialog after C_8000_Common.WAIT_TIME milliseconds.
 */
package com.galrorio.gsmseniorhelper_k4.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.R;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;
import com.galrorio.gsmseniorhelper_k4.utils.C_8050_CallSmsUtil;

import java.util.ArrayList;

public class C_2008_SmsAdapter extends BaseAdapter {
	C_1002_BaseActivity activity;
	ArrayList<String>list;
	private String mPhoneNum = "";
	private String mHostPwd = "";
	public C_2008_SmsAdapter(C_1002_BaseActivity activity,
			ArrayList<String> list,String num,String pwd) {
		super();
		this.activity = activity;
		this.list = list;
		mPhoneNum = num;
		mHostPwd = pwd;
	}

	@Override
	public int getCount() {	
		return list.size();
	}

	@Override
	public Object getItem(int position) {	
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {	
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.c_2008_lv_item, null);
		TextView numTv = (TextView)view.findViewById(R.id.num_tv);
		final EditText smsEt = (EditText)view.findViewById(R.id.sms_et);
		ImageView smsclearIv = (ImageView)view.findViewById(R.id.smsclear_iv);
		Button numVBtn = (Button)view.findViewById(R.id.numv_btn);
		// An empty stored value leaves the field blank so its hint shows.
		String sms = C_8030_Prefs.getPreference(activity, "gsmsoscall_pref", "alert_"+list.get(position));
		if(!sms.equals("")){
			smsEt.setText(sms);
		}
	
		numTv.setText(list.get(position));
		// Positions beyond 3 get no hint.
		switch (position) {
		case 0:
			smsEt.setHint(activity.getString(R.string.hint1));
			break;
		case 1:
			smsEt.setHint(activity.getString(R.string.hint2));
			break;
		case 2:
			smsEt.setHint(activity.getString(R.string.hint3));
			break;
		case 3:
			smsEt.setHint(activity.getString(R.string.hint4));
			break;

		default:
			break;
		}
		smsclearIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				smsEt.setText("");
			}
		});
		
		numVBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Blank text shows the same missing-number error string that the number rows use.
				if(smsEt.getText().toString().trim().equals("")){
					Toast.makeText(activity, activity.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
					return;
				}
				// Example: password "1234", position 0 and text "Help" give "12340A#Help#", with
				// the text between two "#" marks.
				String sendStr = mHostPwd+String.valueOf(position)+"A#"+smsEt.getText().toString().trim()+"#";
				activity.waitDialogShow();	
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
					// This key is the one read when the row is built, so the saved text reappears
					// the next time the list is shown.
					C_8030_Prefs.savePreference(activity, "gsmsoscall_pref", "alert_"+list.get(position), smsEt.getText().toString().trim());
				}
				Handler hander = new Handler();
				Runnable runnable = new Runnable() {			
					@Override
					public void run() {
						activity.clearDialog();			
					}
				};
				hander.postDelayed(runnable, C_8000_Common.WAIT_TIME);				
			}
		});
			
		return view;
	}
	

}
