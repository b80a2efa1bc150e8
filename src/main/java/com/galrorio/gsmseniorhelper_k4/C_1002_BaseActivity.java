/*
 * Shows one fragment at a time in the content frame, choosing the first from the intent's screen
 * code. It offers its fragments shared services: the host name, a way to swap screens, a single
 * progress dialog, a gesture detector fed from touch dispatch, and a flag that decides what Back
 * does.
 */
package com.galrorio.gsmseniorhelper_k4;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.fragment.C_2001_EditAccountFragment;
import com.galrorio.gsmseniorhelper_k4.fragment.C_2002_PasswordFragment;
import com.galrorio.gsmseniorhelper_k4.fragment.C_2004_MainFragment;

/**
 * Hosts the fragments. The intent's "which_fragment" picks the first one (EDIT_ACCOUNT or
 * CREATE_ACCOUNT: C_2001, OPEN_PASSWORD: C_2002, otherwise C_2004) and "host_name" names the host.
 */
public class C_1002_BaseActivity extends FragmentActivity {

	private int mBackFlag;
	private boolean mIsFlip = false;
	private GestureDetector mDetector;
	private ProgressDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_1002_base);
		// After recreation the fragment manager restores the shown fragment, so building one here
		// would replace it with a fresh start screen.
		if (savedInstanceState != null) {
			return;
		}
		Fragment fragment;
		switch (getIntent().getIntExtra("which_fragment", C_8000_Common.ACCOUNT_LOGIN)) {
		case C_8000_Common.EDIT_ACCOUNT:
		case C_8000_Common.CREATE_ACCOUNT:
			fragment = new C_2001_EditAccountFragment();
			// Only the account editor receives the extras, which carry which_fragment and
			// host_name.
			fragment.setArguments(getIntent().getExtras());
			break;
		case C_8000_Common.OPEN_PASSWORD:
			fragment = new C_2002_PasswordFragment();
			break;
		default:
			fragment = new C_2004_MainFragment();
			break;
		}
		switchContent(fragment);
	}

	public void setBackFlag(int flag) {
		mBackFlag = flag;
	}

	public void setisFlip(boolean isFlip) {
		mIsFlip = isFlip;
	}

	public void setDetector(GestureDetector detector) {
		mDetector = detector;
	}

	public String getHostName() {
		String hostName = getIntent().getStringExtra("host_name");
		// A missing extra gives "", so callers need no null check.
		return hostName == null ? "" : hostName;
	}

	public void switchContent(Fragment fragment) {
		// Replaces without a back stack, so Back never pops fragments and onBackPressed decides
		// instead.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
	}

	public void waitDialogShow() {
		// Dismissing the previous dialog first keeps at most one on screen.
		clearDialog();
		mDialog = ProgressDialog.show(this, null, getString(R.string.waiting));
	}

	public void clearDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Events reach the detector only while a fragment has enabled flipping and supplied one;
		// they still reach the views through super.
		if (mIsFlip && mDetector != null) {
			mDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * From a screen reached from the main one, Back returns to it; elsewhere it leaves.
	 */
	@Override
	public void onBackPressed() {
		// Fragments set the flag when they build their view; ACCOUNT_LOGIN brings back the main
		// screen, and any other value closes the activity.
		if (mBackFlag == C_8000_Common.ACCOUNT_LOGIN) {
			switchContent(new C_2004_MainFragment());
		} else {
			finish();
		}
	}
}
