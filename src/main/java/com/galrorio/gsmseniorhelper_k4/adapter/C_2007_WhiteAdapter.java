/*
 * Fills a list with one editable row per string in the given list, where each row sends an SMS
 * command to the stored device number to set or clear the entry at that row's index. Every command
 * starts with the host password, followed by the row position and "A", and ends with "#". A
 * successful set saves the typed number in "gsmsoscall_pref" under "white_" plus the row label,
 * and a successful clear removes that key. Both buttons show the activity's wait dialog and hide
 * it after C_8000_Common.WAIT_TIME milliseconds, whatever the send returned.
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

public class C_2007_WhiteAdapter extends BaseAdapter {
	C_1002_BaseActivity activity;
	ArrayList<String>list;
	/**
	 * Destination of every command, set once by the constructor.
	 */
	private String mPhoneNum = "";
	private String mHostPwd = ""; 
	public C_2007_WhiteAdapter(C_1002_BaseActivity activity,
			ArrayList<String> list, String num, String pwd) {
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
		
		// Row ids are just positions, and the position is also the slot index written into each
		// command.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.c_2007_lv_item, null);
		TextView numTv = (TextView)view.findViewById(R.id.num_tv);
		final EditText numEt = (EditText)view.findViewById(R.id.num_et);
		ImageView numclearIv = (ImageView)view.findViewById(R.id.numclear_iv);
		Button numVBtn = (Button)view.findViewById(R.id.numv_btn);
		Button numXBtn = (Button)view.findViewById(R.id.numx_btn);
		// The same label string is the suffix of the preference key, so two equal labels would
		// share one stored number.
		numTv.setText(list.get(position));
		numclearIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				numEt.setText("");
			}
		});
		
		numVBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty, so nothing is sent or saved.
				if(numEt.getText().toString().trim().equals("")){
					Toast.makeText(activity, activity.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
					return;
				}
				// Example: password "1234", position 2 and number "5550100" give "12342A5550100#".
				String sendStr = mHostPwd+String.valueOf(position)+"A"+numEt.getText().toString().trim()+"#";
				activity.waitDialogShow();
				
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
					C_8030_Prefs.savePreference(activity, "gsmsoscall_pref", "white_"+list.get(position), numEt.getText().toString().trim());
				}
				// The handler is created inside the click, so it posts to the UI thread's looper
				// and clearDialog runs there.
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
		
		numXBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The field must hold text even though the clear command does not include it.
				if(numEt.getText().toString().trim().equals("")){
					Toast.makeText(activity, activity.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
					return;
				}
				// Example: password "1234" at position 2 gives "12342A#".
				String sendStr = mHostPwd+String.valueOf(position)+"A#";
				activity.waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
					C_8030_Prefs.removePreference(activity, "gsmsoscall_pref", "white_"+list.get(position));
					// The field is emptied only when the send reported success, matching the
					// removed preference.
					numEt.setText("");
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
