/*
 * Builds a two-page home screen in a ViewFlipper whose tiles either dial the stored phone number,
 * send a command SMS to it, or hand a fresh fragment to the host activity. initSet picks the
 * starting page from the arguments, gives the host activity this fragment's GestureDetector, and
 * loads the number and password stored under the host name. The click listeners read those loaded
 * values later. Swipes reach onFling through that detector, which turns the page and swaps the two
 * page-indicator images.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.R;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;
import com.galrorio.gsmseniorhelper_k4.utils.C_8040_DensityUtil;
import com.galrorio.gsmseniorhelper_k4.utils.C_8050_CallSmsUtil;

public class C_2004_MainFragment extends Fragment implements GestureDetector.OnGestureListener{
	
	/**
	 * Created in onCreateView with this fragment as the listener and handed to the host activity
	 * in initSet; only onFling does real work.
	 */
	private GestureDetector mDetector;
	/**
	 * Overwritten with a density-scaled pixel value at the start of every onFling, so the 100 set
	 * here is never the value compared.
	 */
	private int FLING_MIN_DISTANCE = 100;
	/**
	 * Time in ms of the last fling that passed the 400 ms gate; starting at 0 lets the first fling
	 * through.
	 */
	private long mOldTime = 0;
	private ViewFlipper mFlipper;
	private ImageView mProcessIv1, mProcessIv2;
	/**
	 * Application context taken in onCreate; used for preferences, dialing, dip conversion and
	 * loading animations.
	 */
	private Context mContext;
	private RelativeLayout mTelRl, mTemRl, mAuthRl, mWhiteRl, mSmsAlertRl, mModPwdRl, mSearchaRl, mGetupRl, mDeviceRl;
	private Button mExitBtn;
	/**
	 * Empty until initSet fills them; mPhoneNum is where calls and command SMS go, and mHostPwd
	 * prefixes the command text.
	 */
	private String mPhoneNum = "", mHostName = "", mHostPwd="";
	/**
	 * Swapped between pressed and normal images by the touch listeners, and reset by
	 * setImageIvDefault after each page turn.
	 */
	private ImageView mTelIv, mTemIv, mAuthIv, mWhiteIv;
	
	/**
	 * Defaults to ACCOUNT_LOGIN when no argument is given; only MAIN_FLIPPER_2 changes the start
	 * state, opening on the second page.
	 */
	private int mWhichFragment = C_8000_Common.ACCOUNT_LOGIN;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity().getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2004_mainfragment, null);
		mDetector = new GestureDetector(this);
		
		mFlipper = (ViewFlipper)view.findViewById(R.id.viewFipper);
		mProcessIv1 = (ImageView)view.findViewById(R.id.process_iv1);
		mProcessIv2 = (ImageView)view.findViewById(R.id.process_iv2);
		mTelRl = (RelativeLayout)view.findViewById(R.id.tel_ll);
		mTemRl = (RelativeLayout)view.findViewById(R.id.tem_ll);
		mAuthRl = (RelativeLayout)view.findViewById(R.id.auth_ll);
		mWhiteRl = (RelativeLayout)view.findViewById(R.id.white_ll);
		mSmsAlertRl = (RelativeLayout)view.findViewById(R.id.smsalert_ll);
		mModPwdRl = (RelativeLayout)view.findViewById(R.id.modpwd_ll);
		mSearchaRl = (RelativeLayout)view.findViewById(R.id.searcha_ll);
		mGetupRl = (RelativeLayout)view.findViewById(R.id.getup_ll);
		mDeviceRl = (RelativeLayout)view.findViewById(R.id.devicet_ll);
		mTelIv = (ImageView)view.findViewById(R.id.tel_iv);
		mTemIv = (ImageView)view.findViewById(R.id.tem_iv);
		mAuthIv = (ImageView)view.findViewById(R.id.auth_iv);
		mWhiteIv = (ImageView)view.findViewById(R.id.white_iv);
		mExitBtn = (Button)view.findViewById(R.id.exit_btn);
		// initSet must run after every view above is found, because it attaches listeners and may
		// change the flipper page at once.
		initSet();
		return view;
	}
	
	/**
	 * Reads the start page, registers with the host activity, loads number and password, then
	 * wires every tile.
	 */
	private void initSet() {
		
		if(getArguments()!=null){
			mWhichFragment = getArguments().getInt("which_fragment", C_8000_Common.ACCOUNT_LOGIN);
		}else{
			mWhichFragment = C_8000_Common.ACCOUNT_LOGIN;
		}
	    
		// Only this value needs handling; any other leaves the flipper on child 0 with the
		// indicators as the layout sets them.
		if(mWhichFragment == C_8000_Common.MAIN_FLIPPER_2){
			mFlipper.setDisplayedChild(1);
	    	// The same image pairing onFling sets after moving to child 1; moving back to child 0
	    	// swaps the two images.
	    	mProcessIv1.setImageDrawable(getResources().getDrawable(R.drawable.point_a));
			mProcessIv2.setImageDrawable(getResources().getDrawable(R.drawable.point_b));
		}
		
    	((C_1002_BaseActivity)getActivity()).setBackFlag(1);
    	((C_1002_BaseActivity)getActivity()).setDetector(mDetector);
    	((C_1002_BaseActivity)getActivity()).setisFlip(true);

    	// The host name is the key for both lookups below, and the values are read once here, not
    	// refreshed while this view lives.
    	mHostName = ((C_1002_BaseActivity) getActivity()).getHostName();
    	mPhoneNum = C_8030_Prefs.getPreference(mContext, "hostnum_pref", mHostName);
    	mHostPwd = C_8030_Prefs.getPreference(mContext, "hostpwd_pref", mHostName);
		
		mTelRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dials the number loaded in initSet.
				C_8050_CallSmsUtil.sendCall(mContext, mPhoneNum);
			}
		});
		
		// Only swaps the icon; returning false leaves the event unconsumed, so the tap still
		// reaches the click listener above.
		mTelRl.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only UP and DOWN are handled; other actions such as ACTION_CANCEL leave the icon
				// as it is until setImageIvDefault runs.
				if(event.getAction()==MotionEvent.ACTION_UP){
					mTelIv.setImageResource(R.drawable.icon_monitor);
				}
				if (event.getAction()==MotionEvent.ACTION_DOWN) {
					mTelIv.setImageResource(R.drawable.icon_monitor_click);
				}
				return false;
			}
		});
		
		mSearchaRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				// Command is the password followed by "A#"; for example, password 1234 gives
				// "1234A#".
				String sendStr = mHostPwd + "A" + "#";
			    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
			    // The wait dialog is cleared on a fixed 500 ms timer, not on send result;
			    // it does nothing if the fragment is detached by then.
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
		
		mTemRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds a new fragment instance; switchFragment drops it if the host is
				// not a C_1002_BaseActivity.
				Fragment fragment = new C_2005_TemFragment();
				switchFragment(fragment);
			}
		});
		
		mAuthRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = new C_2006_AuthFragment();
				switchFragment(fragment);
			}
		});
		
		mAuthRl.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP){
					mAuthIv.setImageResource(R.drawable.icon_5_5);
				}
				if (event.getAction()==MotionEvent.ACTION_DOWN) {
					mAuthIv.setImageResource(R.drawable.icon_5_5_choose);
				}
				return false;
			}
		});
		
		mWhiteRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = new C_2007_WhiteFragment();
				switchFragment(fragment);
			}
		});
		
		mWhiteRl.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP){
					mWhiteIv.setImageResource(R.drawable.icon_5_2);
				}
				if (event.getAction()==MotionEvent.ACTION_DOWN) {
					mWhiteIv.setImageResource(R.drawable.icon_5_2_choose);
				}
				return false;
			}
		});
		
		mSmsAlertRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = new C_2008_SmsAlertFragment();
				switchFragment(fragment);
			}
		});
		
		mGetupRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = new C_2010_GetupFragment();
				switchFragment(fragment);
			}
		});
		
		mDeviceRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = new C_2011_DeviceFragment();
				switchFragment(fragment);
			}
		});
		
		mModPwdRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = new C_2009_ModPwdFragment();
				switchFragment(fragment);
			}
		});
		
		mExitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ends the whole host activity, not just this fragment.
				getActivity().finish();
			}
		});
	}

	/**
	 * This and the other gesture callbacks below return false or do nothing, so only onFling ever
	 * reports a gesture as handled.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	/**
	 * Returns true only when the page actually turned; too-soon, too-short, mostly vertical or
	 * edge-of-range flings return false.
	 */
	@Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		boolean flag = false;
        // The 100 dip threshold is converted with dip2px on each fling, so the distance scales
        // with screen density.
        FLING_MIN_DISTANCE = C_8040_DensityUtil.dip2px(mContext, 100);
        long curTime = System.currentTimeMillis();
        // Child count, so the last page index is imageNum - 1.
        int imageNum = mFlipper.getChildCount();
        
        // Flings within 400 ms of the last accepted one are dropped without moving mOldTime;
        // accepted at 1000, then 1300 is dropped, 1450 passes since 1450 - 1000 = 450.
        if(curTime - mOldTime < 400){
        	flag = false;
        }else{
			// Recorded before the distance and direction checks, so even a fling that turns no
			// page restarts the 400 ms window.
			mOldTime = System.currentTimeMillis();
			//向左滑
			if ((e1.getX() - e2.getX()) > FLING_MIN_DISTANCE &&Math.abs(e1.getX() - e2.getX())> Math.abs(e1.getY() - e2.getY())) {
				
				// On the last page a left swipe turns nothing.
				if(mFlipper.getDisplayedChild()==imageNum-1){
					mFlipper.stopFlipping();
					flag = false;
				}else{
					// The animations are set before every showNext because the right-swipe branch
					// replaces them with the opposite pair.
					mFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,R.anim.c_1000_right_in));  
					mFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,R.anim.c_1000_left_out));
					mFlipper.showNext();
					
					// Only arriving at child 1 updates the indicator images.
					switch (mFlipper.getDisplayedChild()) {
						case 1:
							mProcessIv1.setImageDrawable(getResources().getDrawable(R.drawable.point_a));
							mProcessIv2.setImageDrawable(getResources().getDrawable(R.drawable.point_b));
							break;
					}
					
					// Restores the normal icons, since a tile may have been showing its pressed
					// image when the page turned.
					setImageIvDefault();
				
					flag = true;
				}
			}
			
			//向右滑
			if ((e1.getX() - e2.getX()) < -FLING_MIN_DISTANCE &&Math.abs(e1.getX() - e2.getX())> Math.abs(e1.getY() - e2.getY())) {
				
				// On the first page a right swipe turns nothing.
				if(mFlipper.getDisplayedChild()==0){
					mFlipper.stopFlipping();
					flag = false;
				}else{
					
					mFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,R.anim.c_1000_left_in));  
					mFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,R.anim.c_1000_right_out));
					mFlipper.showPrevious();
					
					// Only arriving at child 0 updates the indicator images, mirroring the
					// left-swipe case.
					switch (mFlipper.getDisplayedChild()) {
						case 0:
							mProcessIv1.setImageDrawable(getResources().getDrawable(R.drawable.point_b));
							mProcessIv2.setImageDrawable(getResources().getDrawable(R.drawable.point_a));
							break;
					}
					
					setImageIvDefault();
					
					flag = true;
				}
			}
        }
		return flag;
	}
	
	/**
	 * Returns without doing anything if the fragment is detached or its host is another activity
	 * type, so such taps are dropped.
	 */
	private void switchFragment(Fragment fragment) {
	    if (getActivity() == null || !(getActivity() instanceof C_1002_BaseActivity)) {
	        return;
	    }
	    C_1002_BaseActivity main = (C_1002_BaseActivity) getActivity();
	    main.switchContent(fragment);
	}
	
	/**
	 * Restores the unpressed icons of the three tiles that have touch listeners.
	 */
	private void setImageIvDefault(){
		mTelIv.setImageResource(R.drawable.icon_monitor);
    	mAuthIv.setImageResource(R.drawable.icon_5_5);
    	mWhiteIv.setImageResource(R.drawable.icon_5_2);
	}
}
