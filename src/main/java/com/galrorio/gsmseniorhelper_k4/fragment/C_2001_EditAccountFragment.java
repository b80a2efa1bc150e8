/*
 * Shows a form for an account name, device number and password, filled from the saved account when
 * editing or blank when adding. Saving checks the three fields, rejects a new name that is already
 * used, replaces the stored entries in "hostnum_pref" and "hostpwd_pref", and sends the device an
 * SMS built from the password and number. After C_8000_Common.WAIT_TIME milliseconds it clears the
 * wait dialog, restarts the login activity and finishes the current one.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galrorio.gsmseniorhelper_k4.C_1001_LoginActivity;
import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.R;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8020_PhoneInfoUtil;
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;
import com.galrorio.gsmseniorhelper_k4.utils.C_8050_CallSmsUtil;

public class C_2001_EditAccountFragment extends Fragment {

	private ImageView mAccountcIv;
	private ImageView mNumcIv;
	private ImageView mPwdcIv;
	private TextView mEditTitleTv;
	private EditText mAccountEt;
	private EditText mNumEt;
	private EditText mPwdEt;	
	private Button mPwdBtn;
	private int mWhichFragmentFlag;  // 1: edit an existing account, 2: create a new account
	private Context mContext;	
	private String mHostName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity().getApplicationContext();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.c_2001_eafragment, null);
		mEditTitleTv = (TextView)view.findViewById(R.id.edittitle_tv);
		mAccountEt = (EditText)view.findViewById(R.id.account_et);
		mNumEt = (EditText)view.findViewById(R.id.num_et);
		mPwdEt = (EditText)view.findViewById(R.id.pwd_et);
		mAccountcIv = (ImageView)view.findViewById(R.id.accountclear_iv);
		mNumcIv = (ImageView)view.findViewById(R.id.numclear_iv);
		mPwdcIv = (ImageView)view.findViewById(R.id.pwdclear_iv);
		mPwdBtn = (Button)view.findViewById(R.id.pwd_btn);
		initSet();
		return view;
	}
	
	private void initSet(){
		
		// Without arguments the form is in create mode with an empty original name.
		if(getArguments() != null){
			mWhichFragmentFlag = getArguments().getInt("which_fragment");
			mHostName = getArguments().getString("host_name");
		}else{
			mWhichFragmentFlag = 2;
			mHostName = "";
		}			
		((C_1002_BaseActivity)getActivity()).setBackFlag(C_8000_Common.EDIT_ACCOUNT);
		// Edit mode fills all three fields from the preferences keyed by the original name, while
		// create mode only changes the screen title.
		if(mWhichFragmentFlag == C_8000_Common.EDIT_ACCOUNT){
			mAccountEt.setText(mHostName);
			mNumEt.setText(C_8030_Prefs.getPreference(mContext, "hostnum_pref", mHostName));
			mPwdEt.setText(C_8030_Prefs.getPreference(mContext, "hostpwd_pref", mHostName));
			
		}else{
			mEditTitleTv.setText(getString(R.string.addaccount));
		}
		mAccountcIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mAccountEt.setText("");
							
			}
		});
		mNumcIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mNumEt.setText("");
							
			}
		});
		mPwdcIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdEt.setText("");
							
			}
		});
		mPwdBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run in this order, and the first empty field stops the save with its own
				// message.
				if(mNumEt.getText().toString().trim().equals("")){
					Toast.makeText(getActivity(), getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
					return;
				}
				if(mPwdEt.getText().toString().trim().equals("")){
					Toast.makeText(getActivity(), getString(R.string.error_no_pwd), Toast.LENGTH_SHORT).show();
					return;
				}
				if(mAccountEt.getText().toString().trim().equals("")){
					Toast.makeText(getActivity(), getString(R.string.error_no_hostname), Toast.LENGTH_SHORT).show();
					return;
				}
				// Only a new account is checked for a taken name, and a name counts as taken when
				// it has a non-empty number stored. In edit mode, saving under another existing
				// name overwrites that account's entries.
				if(mWhichFragmentFlag != C_8000_Common.EDIT_ACCOUNT && !C_8030_Prefs.getPreference(mContext, "hostnum_pref", mAccountEt.getText().toString().trim()).equals("")){
					Toast.makeText(getActivity(), getString(R.string.hostname_exist), Toast.LENGTH_SHORT).show();
					return;
				}
				// Removing the old keys first means a renamed account does not stay stored under
				// its old name. When the name is unchanged, the keys are simply rewritten below.
				if(mWhichFragmentFlag == C_8000_Common.EDIT_ACCOUNT){
					C_8030_Prefs.removePreference(mContext, "hostnum_pref", mHostName);
					C_8030_Prefs.removePreference(mContext, "hostpwd_pref", mHostName);
					
				}
				// Entries are saved before the SMS is sent, so they persist even if sending fails.
				C_8030_Prefs.savePreference(mContext, "hostpwd_pref", mAccountEt.getText().toString().trim(), mPwdEt.getText().toString().trim());
				C_8030_Prefs.savePreference(mContext, "hostnum_pref", mAccountEt.getText().toString().trim(), mNumEt.getText().toString().trim());
				final C_1002_BaseActivity  activity = (C_1002_BaseActivity) getActivity();
				activity.waitDialogShow();
					
				// Example: password "1234" and number "5550100" give "1234L5550100#", which is
				// sent to that same number.
				String sendTxt = mPwdEt.getText().toString().trim()+"L"+mNumEt.getText().toString().trim()+"#";
				// The send result is not checked here, and the screen moves on either way.
				C_8050_CallSmsUtil.sendMessage(mNumEt.getText().toString().trim(), null,
						sendTxt, null, null);
					 	Handler handler = new Handler();
						Runnable runnable = new Runnable() {			
							@Override
							public void run() {
								activity.clearDialog();			
								// CLEAR_TOP with NEW_TASK brings an existing login activity
								// forward and clears the activities above it, and finish() then
								// closes this one.
								startActivity(new Intent(activity, C_1001_LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK));
								// The slide animation applies only when getAndroidVersion()
								// returns 5 or more.
								if(C_8020_PhoneInfoUtil.getAndroidVersion()>=5){
					        		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);       
					            }				
								activity.finish();		
							}
						};
						handler.postDelayed(runnable, C_8000_Common.WAIT_TIME);		
			}
		});
		
	}
	private void switchFragment(Fragment fragment) {
		if (getActivity() == null) {
			return;
		}

		if (getActivity() instanceof C_1002_BaseActivity) {
			C_1002_BaseActivity mf = (C_1002_BaseActivity) getActivity();	
			mf.switchContent( fragment);
		}
	}


}
