/*
 * Shows the account chooser, hidden behind an app-password panel when the stored protection flag
 * is "true". The password check only swaps which of two panels is visible, all within this
 * activity. Add, set-password, a row tap and a row long press each call openBase, which starts the
 * base activity with a screen code and a host name (empty for add and set-password). onResume
 * rebuilds the host list, so changes made there appear on return.
 */
package com.galrorio.gsmseniorhelper_k4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Start screen: asks for the app password when it is turned on, then lists the stored accounts.
 * A tap opens the host's main screen, a long press edits the account.
 */
public class C_1001_LoginActivity extends Activity {

	private View mPwdLl;
	private View mAccountLl;
	private EditText mPwdEt;
	private ListView mAccountLv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_1001_login);
		mPwdLl = findViewById(R.id.pwd_ll);
		mAccountLl = findViewById(R.id.account_ll);
		mPwdEt = (EditText)findViewById(R.id.login_pwd_et);
		mAccountLv = (ListView)findViewById(R.id.account_lv);
		// Protection is on only when the stored flag is exactly the string "true"; any other value
		// leaves the panels as the layout sets them.
		if(C_8030_Prefs.getPreference(this, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_OPENPWD).equals("true")){
			mPwdLl.setVisibility(View.VISIBLE);
			mAccountLl.setVisibility(View.GONE);
		}
		findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Input is trimmed before comparing, so " 99 " matches a stored "99"; a mismatch
				// only shows a toast and keeps the account panel hidden.
				if(mPwdEt.getText().toString().trim().equals(C_8030_Prefs.getPreference(C_1001_LoginActivity.this, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_PWDNUM))){
					mPwdLl.setVisibility(View.GONE);
					mAccountLl.setVisibility(View.VISIBLE);
				}else{
					Toast.makeText(C_1001_LoginActivity.this, getString(R.string.error_pwd), Toast.LENGTH_SHORT).show();
				}
			}
		});
		findViewById(R.id.add_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openBase(C_8000_Common.CREATE_ACCOUNT, "");
			}
		});
		findViewById(R.id.setpwd_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openBase(C_8000_Common.OPEN_PASSWORD, "");
			}
		});
		mAccountLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openBase(C_8000_Common.ACCOUNT_LOGIN, (String)parent.getItemAtPosition(position));
			}
		});
		mAccountLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				openBase(C_8000_Common.EDIT_ACCOUNT, (String)parent.getItemAtPosition(position));
				// Returning true consumes the long press, so the same row does not also fire the
				// tap handler and open a second screen.
				return true;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Host names are the keys of the host-number preferences, so the list shows every stored
		// host; rebuilding here rather than in onCreate picks up hosts added, renamed or removed
		// in the base activity.
		ArrayList<String> hostNames = new ArrayList<String>(C_8030_Prefs.getAllPredata(this, C_8030_Prefs.PREF_HOSTNUM).keySet());
		// Sorted so rows appear alphabetically, e.g. "flat" before "home", whatever order the map
		// returns.
		Collections.sort(hostNames);
		mAccountLv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, hostNames));
	}

	private void openBase(int whichFragment, String hostName) {
		startActivity(new Intent(this, C_1002_BaseActivity.class)
				.putExtra("which_fragment", whichFragment).putExtra("host_name", hostName));
	}
}
