/*
 * Shows a numbered whitelist of ten phone-number slots and pushes each change to a remote device
 * by SMS. The layout is inflated once in onCreateView, and setListViewData wires up every row.
 * Each row has a number field, a clear icon, a set button and a delete button. Saved numbers are
 * read from the gsmsoscall_pref SharedPreferences file under keys white_1 to white_10. A set or
 * delete press builds a command string from the inherited mHostPwd, sends it to the inherited
 * mPhoneNum through C_8050_CallSmsUtil, and then updates the same preference key for that slot.
 */
package com.galrorio.gsmseniorhelper_k4.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

/**
 * 白名单界面
 * 
 */
public class C_2007_WhiteFragment extends C_2000_BaseMainFragment {

	/**
	 * Inflates the whitelist layout and fills and wires all ten rows before the view is handed
	 * back. No later lifecycle step is needed to populate the screen.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout must contain children with ids cell1 to cell10, each holding num_tv, num_et,
		// numclear_iv, numv_btn and numx_btn, because setListViewData casts them without null
		// checks.
		View view = inflater.inflate(R.layout.c_2007_whitefragment, null);
		// Loading and listener setup run on every inflation, so a recreated view reads the stored
		// numbers again rather than keeping old field contents.
		setListViewData(view);
		return view;
	}

	/**
	 * Wires ten identical rows. Row n always uses three matching values: preference key white_n,
	 * the two-digit slot code in the SMS (01 to 09, then 10) and the label text n. Changing one of
	 * these for a row without the others breaks the link between what is shown, what is stored and
	 * what the device is told.
	 */
	private void setListViewData(View view) {
		// Each cell is a copy of the same row layout, so the ids inside it repeat. Child lookups
		// must go through the cell view, not the root view, to reach the right row.
		View subLayout1 = view.findViewById(R.id.cell1);
		View subLayout2 = view.findViewById(R.id.cell2);
		View subLayout3 = view.findViewById(R.id.cell3);
		View subLayout4 = view.findViewById(R.id.cell4);
		View subLayout5 = view.findViewById(R.id.cell5);
		View subLayout6 = view.findViewById(R.id.cell6);
		View subLayout7 = view.findViewById(R.id.cell7);
		View subLayout8 = view.findViewById(R.id.cell8);
		View subLayout9 = view.findViewById(R.id.cell9);
		View subLayout10 = view.findViewById(R.id.cell10);
		// These fields are final because the anonymous click listeners below capture them. Java
		// requires captured locals to be final here.
		final TextView numTv1 = (TextView) subLayout1
				.findViewById(R.id.num_tv);
		final TextView numTv2 = (TextView) subLayout2
				.findViewById(R.id.num_tv);
		final TextView numTv3 = (TextView) subLayout3
				.findViewById(R.id.num_tv);
		final TextView numTv4 = (TextView) subLayout4
				.findViewById(R.id.num_tv);
		final TextView numTv5 = (TextView) subLayout5
				.findViewById(R.id.num_tv);
		final TextView numTv6 = (TextView) subLayout6
				.findViewById(R.id.num_tv);
		final TextView numTv7 = (TextView) subLayout7
				.findViewById(R.id.num_tv);
		final TextView numTv8 = (TextView) subLayout8
				.findViewById(R.id.num_tv);
		final TextView numTv9 = (TextView) subLayout9
				.findViewById(R.id.num_tv);
		final TextView numTv10 = (TextView) subLayout10
				.findViewById(R.id.num_tv);
		// The edit fields are the single source of the number for set presses. The listeners read
		// them at click time, not when this method runs.
		final EditText numEt1 = (EditText) subLayout1
				.findViewById(R.id.num_et);
		final EditText numEt2 = (EditText) subLayout2
				.findViewById(R.id.num_et);
		final EditText numEt3 = (EditText) subLayout3
				.findViewById(R.id.num_et);
		final EditText numEt4 = (EditText) subLayout4
				.findViewById(R.id.num_et);
		final EditText numEt5 = (EditText) subLayout5
				.findViewById(R.id.num_et);
		final EditText numEt6 = (EditText) subLayout6
				.findViewById(R.id.num_et);
		final EditText numEt7 = (EditText) subLayout7
				.findViewById(R.id.num_et);
		final EditText numEt8 = (EditText) subLayout8
				.findViewById(R.id.num_et);
		final EditText numEt9 = (EditText) subLayout9
				.findViewById(R.id.num_et);
		final EditText numEt10 = (EditText) subLayout10
				.findViewById(R.id.num_et);
		// The clear icons only empty their field locally. They send no SMS and leave the stored
		// preference unchanged.
		ImageView numIv1 = (ImageView) subLayout1
				.findViewById(R.id.numclear_iv);
		ImageView numIv2 = (ImageView) subLayout2
				.findViewById(R.id.numclear_iv);
		ImageView numIv3 = (ImageView) subLayout3
				.findViewById(R.id.numclear_iv);
		ImageView numIv4 = (ImageView) subLayout4
				.findViewById(R.id.numclear_iv);
		ImageView numIv5 = (ImageView) subLayout5
				.findViewById(R.id.numclear_iv);
		ImageView numIv6 = (ImageView) subLayout6
				.findViewById(R.id.numclear_iv);
		ImageView numIv7 = (ImageView) subLayout7
				.findViewById(R.id.numclear_iv);
		ImageView numIv8 = (ImageView) subLayout8
				.findViewById(R.id.numclear_iv);
		ImageView numIv9 = (ImageView) subLayout9
				.findViewById(R.id.numclear_iv);
		ImageView numIv10 = (ImageView) subLayout10
				.findViewById(R.id.numclear_iv);
		// The set buttons (numv_btn) send an add command for their slot and store the number.
		Button numVBtn1 = (Button) subLayout1
				.findViewById(R.id.numv_btn);
		Button numVBtn2 = (Button) subLayout2
				.findViewById(R.id.numv_btn);
		Button numVBtn3 = (Button) subLayout3
				.findViewById(R.id.numv_btn);
		Button numVBtn4 = (Button) subLayout4
				.findViewById(R.id.numv_btn);
		Button numVBtn5 = (Button) subLayout5
				.findViewById(R.id.numv_btn);
		Button numVBtn6 = (Button) subLayout6
				.findViewById(R.id.numv_btn);
		Button numVBtn7 = (Button) subLayout7
				.findViewById(R.id.numv_btn);
		Button numVBtn8 = (Button) subLayout8
				.findViewById(R.id.numv_btn);
		Button numVBtn9 = (Button) subLayout9
				.findViewById(R.id.numv_btn);
		Button numVBtn10 = (Button) subLayout10
				.findViewById(R.id.numv_btn);
		// The delete buttons (numx_btn) send a delete command for their slot, drop the stored
		// number and empty the field.
		Button numXBtn1 = (Button) subLayout1
				.findViewById(R.id.numx_btn);
		Button numXBtn2 = (Button) subLayout2
				.findViewById(R.id.numx_btn);
		Button numXBtn3 = (Button) subLayout3
				.findViewById(R.id.numx_btn);
		Button numXBtn4 = (Button) subLayout4
				.findViewById(R.id.numx_btn);
		Button numXBtn5 = (Button) subLayout5
				.findViewById(R.id.numx_btn);
		Button numXBtn6 = (Button) subLayout6
				.findViewById(R.id.numx_btn);
		Button numXBtn7 = (Button) subLayout7
				.findViewById(R.id.numx_btn);
		Button numXBtn8 = (Button) subLayout8
				.findViewById(R.id.numx_btn);
		Button numXBtn9 = (Button) subLayout9
				.findViewById(R.id.numx_btn);
		Button numXBtn10 = (Button) subLayout10
				.findViewById(R.id.numx_btn);
		// The labels show the 1-based slot number. This matches the white_n key suffix and the
		// slot code sent in the SMS.
		numTv1.setText("1");
		numTv2.setText("2");
		numTv3.setText("3");
		numTv4.setText("4");
		numTv5.setText("5");
		numTv6.setText("6");
		numTv7.setText("7");
		numTv8.setText("8");
		numTv9.setText("9");
		numTv10.setText("10");

		// This file name and the white_n keys must match the ones
		// the set and delete handlers write through C_8030_Prefs, or saved numbers will not
		// reappear here.
		SharedPreferences saved = mContext.getSharedPreferences(
				"gsmsoscall_pref", Context.MODE_PRIVATE);
		// An empty-string default marks a slot with nothing stored, so a missing key and an empty
		// value are treated the same.
		String whiteNum1 = saved.getString("white_1", "");
		String whiteNum2 = saved.getString("white_2", "");
		String whiteNum3 = saved.getString("white_3", "");
		String whiteNum4 = saved.getString("white_4", "");
		String whiteNum5 = saved.getString("white_5", "");
		String whiteNum6 = saved.getString("white_6", "");
		String whiteNum7 = saved.getString("white_7", "");
		String whiteNum8 = saved.getString("white_8", "");
		String whiteNum9 = saved.getString("white_9", "");
		String whiteNum10 = saved.getString("white_10", "");
		// Fields are only written when a value exists, so an empty slot keeps whatever text or
		// hint the layout defines instead of being overwritten.
		if (!whiteNum1.equals("")) {
			numEt1.setText(whiteNum1);
		}
		if (!whiteNum2.equals("")) {
			numEt2.setText(whiteNum2);
		}
		if (!whiteNum3.equals("")) {
			numEt3.setText(whiteNum3);
		}
		if (!whiteNum4.equals("")) {
			numEt4.setText(whiteNum4);
		}
		if (!whiteNum5.equals("")) {
			numEt5.setText(whiteNum5);
		}
		if (!whiteNum6.equals("")) {
			numEt6.setText(whiteNum6);
		}
		if (!whiteNum7.equals("")) {
			numEt7.setText(whiteNum7);
		}
		if (!whiteNum8.equals("")) {
			numEt8.setText(whiteNum8);
		}
		if (!whiteNum9.equals("")) {
			numEt9.setText(whiteNum9);
		}
		if (!whiteNum10.equals("")) {
			numEt10.setText(whiteNum10);
		}
		// The clear icon empties only the field. A stored number remains until the delete button
		// is pressed or a new number is set.
		numIv1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numEt1.setText("");
			}
		});
		numIv2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numEt2.setText("");
			}
		});
		numIv3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numEt3.setText("");
			}
		});
		numIv4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numEt4.setText("");
			}
		});
		numIv5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numEt5.setText("");
			}
		});
		numIv6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numEt6.setText("");
			}
		});
		numIv7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numEt7.setText("");
			}
		});
		numIv8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numEt8.setText("");
			}
		});
		numIv9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numEt9.setText("");
			}
		});
		numIv10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numEt10.setText("");
			}
		});
		// Set handler for slot 1. It validates the field, shows a wait dialog, sends the add
		// command by SMS, stores the number if the send went out and closes the dialog after a
		// fixed delay.
		numVBtn1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimming first means a field of only spaces counts as empty and triggers the
				// error toast, with no SMS sent and nothing saved.
				if (numEt1.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_num),
							Toast.LENGTH_SHORT).show();
				} else {
					// Command layout is host password, then two-digit slot, then the letter A,
					// then the number, then #. With mHostPwd "1234" and number "5550100", slot 1
					// sends "123401A5550100#".
					String sendStr = mHostPwd
							+ "01A"
							+ numEt1.getText().toString().trim() + "#";
					((C_1002_BaseActivity)getActivity()).waitDialogShow();
					// The message goes to mPhoneNum, the number stored in the base fragment. The
					// three null arguments are passed straight to C_8050_CallSmsUtil.sendMessage;
					// the number is stored only if it returns true, with no wait for delivery.
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
							sendStr, null, null)) {
						// The trimmed number is stored, not the raw field text. On the next load the
						// field therefore shows the value without leading or trailing spaces.
						C_8030_Prefs.savePreference(mContext,
								"gsmsoscall_pref", "white_1", numEt1
								.getText().toString().trim());
					}
					// The dialog closes on a 500 ms timer, not when the SMS completes. The Handler
					// is created on the UI thread inside a click, so the Runnable runs on that
					// thread.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							((C_1002_BaseActivity)getActivity()).clearDialog();
						}
					}, C_8000_Common.WAIT_TIME);
				}

			}
		});
		// Same flow as slot 1, using slot code 02 and key white_2.
		numVBtn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numEt2.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_num),
							Toast.LENGTH_SHORT).show();
				} else {
					// For slot 2 the text reads "...02A<number>#". Only the two-digit code differs
					// from the other rows.
					String sendStr = mHostPwd
							+ "02A"
							+ numEt2.getText().toString().trim() + "#";
					((C_1002_BaseActivity)getActivity()).waitDialogShow();
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
							sendStr, null, null)) {
						C_8030_Prefs.savePreference(mContext,
								"gsmsoscall_pref", "white_2", numEt2
								.getText().toString().trim());
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							((C_1002_BaseActivity)getActivity()).clearDialog();
						}
					}, C_8000_Common.WAIT_TIME);
				}

			}
		});
		// Same flow for slot 3, with code 03 and key white_3.
		numVBtn3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numEt3.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_num),
							Toast.LENGTH_SHORT).show();
				} else {
					String sendStr = mHostPwd
							+ "03A"
							+ numEt3.getText().toString().trim() + "#";
					((C_1002_BaseActivity)getActivity()).waitDialogShow();
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
							sendStr, null, null)) {
						C_8030_Prefs.savePreference(mContext,
								"gsmsoscall_pref", "white_3", numEt3
								.getText().toString().trim());
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							((C_1002_BaseActivity)getActivity()).clearDialog();
						}
					}, C_8000_Common.WAIT_TIME);
				}

			}
		});
		// Same flow for slot 4, with code 04 and key white_4.
		numVBtn4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numEt4.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_num),
							Toast.LENGTH_SHORT).show();
				} else {
					String sendStr = mHostPwd
							+ "04A"
							+ numEt4.getText().toString().trim() + "#";
					((C_1002_BaseActivity)getActivity()).waitDialogShow();
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
							sendStr, null, null)) {
						C_8030_Prefs.savePreference(mContext,
								"gsmsoscall_pref", "white_4", numEt4
								.getText().toString().trim());
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							((C_1002_BaseActivity)getActivity()).clearDialog();
						}
					}, C_8000_Common.WAIT_TIME);
				}

			}
		});
		// Same flow for slot 5, with code 05 and key white_5.
		numVBtn5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numEt5.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_num),
							Toast.LENGTH_SHORT).show();
				} else {
					String sendStr = mHostPwd
							+ "05A"
							+ numEt5.getText().toString().trim() + "#";
					((C_1002_BaseActivity)getActivity()).waitDialogShow();
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
							sendStr, null, null)) {
						C_8030_Prefs.savePreference(mContext,
								"gsmsoscall_pref", "white_5", numEt5
								.getText().toString().trim());
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							((C_1002_BaseActivity)getActivity()).clearDialog();
						}
					}, C_8000_Common.WAIT_TIME);
				}
			}
		});
		// Same flow for slot 6, with code 06 and key white_6.
		numVBtn6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numEt6.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_num),
							Toast.LENGTH_SHORT).show();
				} else {
					String sendStr = mHostPwd
							+ "06A"
							+ numEt6.getText().toString().trim() + "#";
					((C_1002_BaseActivity)getActivity()).waitDialogShow();
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
							sendStr, null, null)) {
						C_8030_Prefs.savePreference(mContext,
								"gsmsoscall_pref", "white_6", numEt6
								.getText().toString().trim());
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							((C_1002_BaseActivity)getActivity()).clearDialog();
						}
					}, C_8000_Common.WAIT_TIME);
				}
			}
		});
		// Same flow for slot 7, with code 07 and key white_7.
		numVBtn7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numEt7.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_num),
							Toast.LENGTH_SHORT).show();
				} else {
					String sendStr = mHostPwd
							+ "07A"
							+ numEt7.getText().toString().trim() + "#";
					((C_1002_BaseActivity)getActivity()).waitDialogShow();
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
							sendStr, null, null)) {
						C_8030_Prefs.savePreference(mContext,
								"gsmsoscall_pref", "white_7", numEt7
								.getText().toString().trim());
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							((C_1002_BaseActivity)getActivity()).clearDialog();
						}
					}, C_8000_Common.WAIT_TIME);
				}
			}
		});
		// Same flow for slot 8, with code 08 and key white_8.
		numVBtn8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numEt8.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_num),
							Toast.LENGTH_SHORT).show();
				} else {
					String sendStr = mHostPwd
							+ "08A"
							+ numEt8.getText().toString().trim() + "#";
					((C_1002_BaseActivity)getActivity()).waitDialogShow();
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
							sendStr, null, null)) {
						C_8030_Prefs.savePreference(mContext,
								"gsmsoscall_pref", "white_8", numEt8
								.getText().toString().trim());
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							((C_1002_BaseActivity)getActivity()).clearDialog();
						}
					}, C_8000_Common.WAIT_TIME);
				}
			}
		});
		// Same flow for slot 9, with code 09 and key white_9.
		numVBtn9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numEt9.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_num),
							Toast.LENGTH_SHORT).show();
				} else {
					String sendStr = mHostPwd
							+ "09A"
							+ numEt9.getText().toString().trim() + "#";
					((C_1002_BaseActivity)getActivity()).waitDialogShow();
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
							sendStr, null, null)) {
						C_8030_Prefs.savePreference(mContext,
								"gsmsoscall_pref", "white_9", numEt9
								.getText().toString().trim());
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							((C_1002_BaseActivity)getActivity()).clearDialog();
						}
					}, C_8000_Common.WAIT_TIME);
				}
			}
		});
		// Same flow for slot 10. The code is the two characters 10, so every slot code stays
		// exactly two digits wide.
		numVBtn10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numEt10.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_num),
							Toast.LENGTH_SHORT).show();
				} else {
					// With mHostPwd "1234" and number "5550100", slot 10 sends "123410A5550100#".
					String sendStr = mHostPwd
							+ "10A"
							+ numEt10.getText().toString().trim() + "#";
					((C_1002_BaseActivity)getActivity()).waitDialogShow();
					if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
							sendStr, null, null)) {
						C_8030_Prefs.savePreference(mContext,
								"gsmsoscall_pref", "white_10", numEt10
								.getText().toString().trim());
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							((C_1002_BaseActivity)getActivity()).clearDialog();
						}
					}, C_8000_Common.WAIT_TIME);
				}
			}
		});
		// Delete handler for slot 1. It always sends the command, whether or not the field or
		// stored preference holds a number, then, if the send went out, removes the key and
		// empties the field.
		numXBtn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The delete command is the add command with no number between A and #. For
				// example, mHostPwd "1234" gives "123401A#".
				String sendStr = mHostPwd + "01A" + "#";
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
						sendStr, null, null)) {
					// Removing the key, rather than saving an empty string, still reads back as empty
					// at load time because of the "" default.
					C_8030_Prefs.removePreference(mContext,
							"gsmsoscall_pref", "white_1");
					// The field is emptied once the SMS is sent and the key is removed. The screen
					// then matches the stored state without waiting for the device to reply.
					numEt1.setText("");
				}
				// The 500 ms dismissal is the same as in the set handlers. It closes the wait
				// dialog whether or not the SMS succeeded.
				new Handler().postDelayed(new Runnable() {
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
		// Same delete flow for slot 2, with code 02 and key white_2.
		numXBtn2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String sendStr = mHostPwd + "02A" + "#";
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
						sendStr, null, null)) {
					C_8030_Prefs.removePreference(mContext,
							"gsmsoscall_pref", "white_2");
					numEt2.setText("");
				}
				new Handler().postDelayed(new Runnable() {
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
		// Same delete flow for slot 3, with code 03 and key white_3.
		numXBtn3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String sendStr = mHostPwd + "03A" + "#";
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
						sendStr, null, null)) {
					C_8030_Prefs.removePreference(mContext,
							"gsmsoscall_pref", "white_3");
					numEt3.setText("");
				}
				new Handler().postDelayed(new Runnable() {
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
		// Same delete flow for slot 4, with code 04 and key white_4.
		numXBtn4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String sendStr = mHostPwd + "04A" + "#";
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
						sendStr, null, null)) {
					C_8030_Prefs.removePreference(mContext,
							"gsmsoscall_pref", "white_4");
					numEt4.setText("");
				}
				new Handler().postDelayed(new Runnable() {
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
		// Same delete flow for slot 5, with code 05 and key white_5.
		numXBtn5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String sendStr = mHostPwd + "05A" + "#";
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
						sendStr, null, null)) {
					C_8030_Prefs.removePreference(mContext,
							"gsmsoscall_pref", "white_5");
					numEt5.setText("");
				}
				new Handler().postDelayed(new Runnable() {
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
		// Same delete flow for slot 6, with code 06 and key white_6.
		numXBtn6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String sendStr = mHostPwd + "06A" + "#";
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
						sendStr, null, null)) {
					C_8030_Prefs.removePreference(mContext,
							"gsmsoscall_pref", "white_6");
					numEt6.setText("");
				}
				new Handler().postDelayed(new Runnable() {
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
		// Same delete flow for slot 7, with code 07 and key white_7.
		numXBtn7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String sendStr = mHostPwd + "07A" + "#";
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
						sendStr, null, null)) {
					C_8030_Prefs.removePreference(mContext,
							"gsmsoscall_pref", "white_7");
					numEt7.setText("");
				}
				new Handler().postDelayed(new Runnable() {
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
		// Same delete flow for slot 8, with code 08 and key white_8.
		numXBtn8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String sendStr = mHostPwd + "08A" + "#";
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
						sendStr, null, null)) {
					C_8030_Prefs.removePreference(mContext,
							"gsmsoscall_pref", "white_8");
					numEt8.setText("");
				}
				new Handler().postDelayed(new Runnable() {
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
		// Same delete flow for slot 9, with code 09 and key white_9.
		numXBtn9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String sendStr = mHostPwd + "09A" + "#";
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
						sendStr, null, null)) {
					C_8030_Prefs.removePreference(mContext,
							"gsmsoscall_pref", "white_9");
					numEt9.setText("");
				}
				new Handler().postDelayed(new Runnable() {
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
		// Same delete flow for slot 10, with code 10 and key white_10.
		numXBtn10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With mHostPwd "1234" this sends "123410A#", clearing the tenth slot on the
				// device.
				String sendStr = mHostPwd + "10A" + "#";
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null,
						sendStr, null, null)) {
					C_8030_Prefs.removePreference(mContext,
							"gsmsoscall_pref", "white_10");
					// Emptying the field here keeps slot 10's display consistent with its removed
					// preference, as in the other nine delete handlers.
					numEt10.setText("");
				}
				new Handler().postDelayed(new Runnable() {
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
