/*
 * Runs the app's screens under Robolectric and checks results through preferences, toasts, started
 * intents and the last text message recorded by the shadow SmsManager. Each test starts with one
 * host, "home", whose number is 5551 and password 1234, so expected messages begin with 1234. The
 * helpers idle the main looper after opening or clicking, because fragment swaps are committed
 * asynchronously and would not be visible yet otherwise. Most tests open the base activity on the
 * main screen, tap a tile to reach a setting screen, act on it, and use Back before the next.
 */
package com.galrorio.gsmseniorhelper_k4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import java.time.Duration;

import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private Context context;
	/**
	 * Kept so the last test can pause, stop and destroy the activity it opened.
	 */
	private ActivityController<C_1002_BaseActivity> controller;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Host number and host password live in separate preference files, both keyed by host
		// name.
		C_8030_Prefs.savePreference(context, C_8030_Prefs.PREF_HOSTNUM, "home", "5551");
		C_8030_Prefs.savePreference(context, C_8030_Prefs.PREF_HOSTPWD, "home", "1234");
	}

	private C_1002_BaseActivity open(int whichFragment) {
		Intent intent = new Intent(context, C_1002_BaseActivity.class)
				.putExtra("which_fragment", whichFragment).putExtra("host_name", "home");
		// setup() drives the activity through create, start and resume, so its first fragment is
		// committed.
		controller = Robolectric.buildActivity(C_1002_BaseActivity.class, intent).setup();
		C_1002_BaseActivity activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private void click(C_1002_BaseActivity activity, View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String lastSms() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
	}

	private View tile(C_1002_BaseActivity activity, int id) {
		shadowOf(Looper.getMainLooper()).idle();
		// Clicking inside the content frame finds the view in whichever fragment is currently
		// shown.
		click(activity, activity.findViewById(R.id.content_frame), id);
		// Fetched again after the click, since a tile usually replaces the fragment and its views.
		return activity.findViewById(R.id.content_frame);
	}

	@Test
	public void loginAsksPasswordThenOpensChosenHost() {
		// Protection is on with password "99", so the login screen starts on the password panel.
		C_8030_Prefs.savePreference(context, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_OPENPWD, "true");
		C_8030_Prefs.savePreference(context, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_PWDNUM, "99");
		C_1001_LoginActivity login = Robolectric.buildActivity(C_1001_LoginActivity.class).setup().get();
		assertEquals(View.GONE, login.findViewById(R.id.account_ll).getVisibility());
		((EditText) login.findViewById(R.id.login_pwd_et)).setText("98");
		login.findViewById(R.id.login_btn).performClick();
		// The wrong entry only shows the error toast.
		assertEquals(context.getString(R.string.error_pwd), ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.login_pwd_et)).setText("99");
		login.findViewById(R.id.login_btn).performClick();
		ListView list = login.findViewById(R.id.account_lv);
		assertEquals(View.VISIBLE, login.findViewById(R.id.account_ll).getVisibility());
		// "home" is the only stored host, so it is row 0.
		list.performItemClick(null, 0, 0);
		Intent started = shadowOf(login).getNextStartedActivity();
		assertEquals("home", started.getStringExtra("host_name"));
		// A tap opens the host under the main-screen code.
		assertEquals(C_8000_Common.ACCOUNT_LOGIN, started.getIntExtra("which_fragment", 0));
	}

	@Test
	public void createAccountChecksFieldsAndSendsLogin() {
		C_1002_BaseActivity activity = open(C_8000_Common.CREATE_ACCOUNT);
		View root = activity.findViewById(R.id.content_frame);
		((EditText) root.findViewById(R.id.account_et)).setText("flat");
		((EditText) root.findViewById(R.id.pwd_et)).setText("4321");
		click(activity, root, R.id.pwd_btn);
		// Without a number the fragment shows an error and stores nothing; a missing preference
		// reads as "".
		assertEquals(context.getString(R.string.error_no_num), ShadowToast.getTextOfLatestToast());
		assertEquals("", C_8030_Prefs.getPreference(context, C_8030_Prefs.PREF_HOSTNUM, "flat"));
		((EditText) root.findViewById(R.id.num_et)).setText("5559");
		click(activity, root, R.id.pwd_btn);
		// Once the number is present, the message is the entered password, "L", the number and
		// "#", and the host is stored too.
		assertEquals("4321L5559#", lastSms());
		assertEquals("5559", C_8030_Prefs.getPreference(context, C_8030_Prefs.PREF_HOSTNUM, "flat"));
	}

	@Test
	public void editAccountRenamesTheHost() {
		C_1002_BaseActivity activity = open(C_8000_Common.EDIT_ACCOUNT);
		View root = activity.findViewById(R.id.content_frame);
		// Edit mode prefills the stored number of the host named in the intent.
		assertEquals("5551", ((EditText) root.findViewById(R.id.num_et)).getText().toString());
		((EditText) root.findViewById(R.id.account_et)).setText("house");
		click(activity, root, R.id.pwd_btn);
		// Renaming removes the old key and carries the host password over to the new name.
		assertEquals("", C_8030_Prefs.getPreference(context, C_8030_Prefs.PREF_HOSTNUM, "home"));
		assertEquals("1234", C_8030_Prefs.getPreference(context, C_8030_Prefs.PREF_HOSTPWD, "house"));
	}

	@Test
	public void appPasswordTurnsOnAndOffOnlyWithTheRightPassword() {
		C_1002_BaseActivity activity = open(C_8000_Common.OPEN_PASSWORD);
		// Two tiles on the password menu reach the set and close modes of the password screen.
		View root = tile(activity, R.id.pwdo_rel);
		((EditText) root.findViewById(R.id.pwd_et)).setText("77");
		root = tile(activity, R.id.pwd_btn);
		assertEquals("true", C_8030_Prefs.getPreference(context, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_OPENPWD));
		root = tile(activity, R.id.pwdc_rel);
		((EditText) root.findViewById(R.id.pwd_et)).setText("70");
		// A wrong password in close mode leaves protection on; the right one then turns it off.
		click(activity, root, R.id.pwd_btn);
		assertEquals("true", C_8030_Prefs.getPreference(context, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_OPENPWD));
		((EditText) root.findViewById(R.id.pwd_et)).setText("77");
		click(activity, root, R.id.pwd_btn);
		assertEquals("false", C_8030_Prefs.getPreference(context, C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_OPENPWD));
	}

	@Test
	public void monitorCallsTheHostAndLocateSendsA() {
		C_1002_BaseActivity activity = open(C_8000_Common.ACCOUNT_LOGIN);
		// The monitor tile starts a CALL intent to the host number.
		tile(activity, R.id.tel_ll);
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("android.intent.action.CALL", call.getAction());
		assertEquals("tel:5551", call.getDataString());
		tile(activity, R.id.searcha_ll);
		// Locate sends the host password followed by "A#" to the host number, with no further
		// button.
		assertEquals("1234A#", lastSms());
		assertEquals("5551", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
	}

	@Test
	public void flingTurnsThePageOnlyOnce() {
		C_1002_BaseActivity activity = open(C_8000_Common.ACCOUNT_LOGIN);
		ViewFlipper flipper = activity.findViewById(R.id.viewFipper);
		for (int i = 0; i < 2; i++) {
			long t = SystemClock.uptimeMillis();
			// Each pass is a quick right-to-left swipe, x 600 to 50 in 40 ms, sent through the
			// activity so its gesture detector sees it.
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 300, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 300, 0));
		}
		// After two swipes the flipper is on child index 1.
		assertEquals(1, flipper.getDisplayedChild());
	}

	@Test
	public void backReturnsToMainThenLeaves() {
		C_1002_BaseActivity activity = open(C_8000_Common.ACCOUNT_LOGIN);
		tile(activity, R.id.tem_ll);
		// The first Back returns from the temperature screen to the main screen, which holds the
		// flipper.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.findViewById(R.id.viewFipper) != null);
		activity.onBackPressed();
		// The second Back, on the main screen, finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingScreensSendTheirCommands() {
		C_1002_BaseActivity activity = open(C_8000_Common.ACCOUNT_LOGIN);
		click(activity, tile(activity, R.id.tem_ll), R.id.tem_btn);
		// The temperature screen, left untouched, sends its preset limits.
		assertEquals("1234T#L-20#H0#", lastSms());
		activity.onBackPressed();
		click(activity, tile(activity, R.id.auth_ll), R.id.authall_tv);
		assertEquals("1234CC", lastSms());
		activity.onBackPressed();
		View root = tile(activity, R.id.white_ll);
		View cell = root.findViewById(R.id.cell3);
		((EditText) cell.findViewById(R.id.num_et)).setText("5553");
		click(activity, cell, R.id.numv_btn);
		// The cell's two-digit position, 03 for cell3, comes before "A" and the number.
		assertEquals("123403A5553#", lastSms());
		activity.onBackPressed();
		root = tile(activity, R.id.smsalert_ll);
		// Each cell's hint shows its two-digit position.
		assertEquals("04 alert message", ((EditText) root.findViewById(R.id.cell4).findViewById(R.id.sms_et)).getHint());
		cell = root.findViewById(R.id.cell0);
		((EditText) cell.findViewById(R.id.sms_et)).setText("Help");
		click(activity, cell, R.id.numv_btn);
		assertEquals("1234B00#Help#", lastSms());
		activity.onBackPressed();
		root = tile(activity, R.id.getup_ll);
		// The up button's third ancestor is a ScrollView; scrolling it to the bottom must bring
		// the button fully into view, which is checked by comparing the visible height with the
		// full height.
		View up = root.findViewById(R.id.up_btn);
		((ScrollView) up.getParent().getParent().getParent()).fullScroll(View.FOCUS_DOWN);
		shadowOf(Looper.getMainLooper()).idle();
		Rect shown = new Rect();
		assertTrue(up.getGlobalVisibleRect(shown) && shown.height() == up.getHeight());
		click(activity, root, R.id.up_btn);
		assertEquals("1234Q0500#1000#", lastSms());
		// The cancel button sends zero times.
		click(activity, root, R.id.getupnot_btn);
		assertEquals("1234Q0000#0000#", lastSms());
		activity.onBackPressed();
		click(activity, tile(activity, R.id.devicet_ll), R.id.set_btn);
		// Only the format is checked, 8 digits after Y and 6 after H, because the values follow
		// the clock.
		assertTrue(lastSms().matches("1234Y\\d{8}H\\d{6}#"));
		activity.onBackPressed();
		root = tile(activity, R.id.modpwd_ll);
		((EditText) root.findViewById(R.id.pwd_et)).setText("5678");
		click(activity, root, R.id.pwd_btn);
		assertEquals("1234P5678", lastSms());
		// A password change is both sent to the host and stored locally.
		assertEquals("5678", C_8030_Prefs.getPreference(context, C_8030_Prefs.PREF_HOSTPWD, "home"));
		// With the host number removed, a second change must leave the stored password as it was.
		C_8030_Prefs.removePreference(context, C_8030_Prefs.PREF_HOSTNUM, "home");
		activity.onBackPressed();
		root = tile(activity, R.id.modpwd_ll);
		((EditText) root.findViewById(R.id.pwd_et)).setText("9999");
		click(activity, root, R.id.pwd_btn);
		assertEquals("5678", C_8030_Prefs.getPreference(context, C_8030_Prefs.PREF_HOSTPWD, "home"));
	}

	@Test
	public void leavingWhileSendingDoesNotCrash() {
		// Each pair is a tile and the button that sends from it; 0 means the tile alone sends, as
		// locate does.
		int[][] screens = {{R.id.searcha_ll, 0}, {R.id.tem_ll, R.id.tem_btn}, {R.id.auth_ll, R.id.authall_tv},
				{R.id.white_ll, R.id.numx_btn}, {R.id.smsalert_ll, R.id.numv_btn}, {R.id.modpwd_ll, R.id.pwd_btn},
				{R.id.getup_ll, R.id.up_btn}, {R.id.devicet_ll, R.id.set_btn}};
		for (int[] screen : screens) {
			C_1002_BaseActivity activity = open(C_8000_Common.ACCOUNT_LOGIN);
			View root = tile(activity, screen[0]);
			if (screen[1] != 0) {
				click(activity, root, screen[1]);
			}
			// Destroying right after sending, then letting a second of queued work run, must not
			// throw; the test asserts nothing beyond that.
			controller.pause().stop().destroy();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}
}
