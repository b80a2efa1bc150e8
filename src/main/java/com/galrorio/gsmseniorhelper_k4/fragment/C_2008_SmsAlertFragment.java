/*
 * Builds an editing screen of seventeen alert-message slots, labelled SOS and 01 to 16. Each slot
 * has an input field, a clear icon and a send button, all found inside an included cell layout.
 * onCreateView inflates the layout and passes it to setListViewData. That method loads each slot's
 * last saved text from the "gsmsoscall_pref" preferences file, fills in the hints and wires the
 * listeners. Pressing a send button builds a text command from the inherited mHostPwd, a slot code
 * and the trimmed field text, sends it as an SMS to the inherited mPhoneNum, saves the text under
 * the slot's key, and shows the activity's wait dialog for half a second. Slot index n maps to key
 * "alert_nn" and code "Bnn" for all seventeen slots.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrorio.gsmseniorhelper_k4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_k4.R;
import com.galrorio.gsmseniorhelper_k4.common.C_8000_Common;
import com.galrorio.gsmseniorhelper_k4.utils.C_8030_Prefs;
import com.galrorio.gsmseniorhelper_k4.utils.C_8050_CallSmsUtil;

/**
 * 短信报警fragment
 */
public class C_2008_SmsAlertFragment extends C_2000_BaseMainFragment {

    /**
     * Inflates and fully wires the view before returning it, so every cell is populated when the
     * fragment's view is attached. setListViewData reads mContext at once, so that inherited field
     * must already be set when this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout params are not resolved
        // against container at this point.
        View view = inflater.inflate(R.layout.c_2008_smsalertfragment, null);
        // Runs on each view creation, so the fields re-read the preferences every time the
        // fragment's view is rebuilt.
        setListViewData(view);
        return view;
    }

    /**
     * Wires all seventeen slots by hand in one pass. Each slot repeats the same pattern, so a
     * change to one slot's behaviour must be copied to the other sixteen, keeping the index
     * aligned in the cell id, label, hint, preference key and command code.
     */
    private void setListViewData(View view) {
        // cell0 to cell16 are separate cells that reuse the same child ids. The child views below
        // are looked up inside each cell rather than on the root, where findViewById would return
        // only the first match of a shared id.
        View subLayout0 = view.findViewById(R.id.cell0);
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
        View subLayout11 = view.findViewById(R.id.cell11);
        View subLayout12 = view.findViewById(R.id.cell12);
        View subLayout13 = view.findViewById(R.id.cell13);
        View subLayout14 = view.findViewById(R.id.cell14);
        View subLayout15 = view.findViewById(R.id.cell15);
        View subLayout16 = view.findViewById(R.id.cell16);

        // 找到子布局中的控件
        TextView NumTv0 = (TextView) subLayout0.findViewById(R.id.num_tv);
        // The casts rely on num_tv being a TextView inside every cell; the same applies to sms_et,
        // smsclear_iv and numv_btn below.
        TextView NumTv1 = (TextView) subLayout1.findViewById(R.id.num_tv);
        TextView NumTv2 = (TextView) subLayout2.findViewById(R.id.num_tv);
        TextView NumTv3 = (TextView) subLayout3.findViewById(R.id.num_tv);
        TextView NumTv4 = (TextView) subLayout4.findViewById(R.id.num_tv);
        TextView NumTv5 = (TextView) subLayout5.findViewById(R.id.num_tv);
        TextView NumTv6 = (TextView) subLayout6.findViewById(R.id.num_tv);
        TextView NumTv7 = (TextView) subLayout7.findViewById(R.id.num_tv);
        TextView NumTv8 = (TextView) subLayout8.findViewById(R.id.num_tv);
        TextView NumTv9 = (TextView) subLayout9.findViewById(R.id.num_tv);
        TextView NumTv10 = (TextView) subLayout10.findViewById(R.id.num_tv);
        TextView NumTv11 = (TextView) subLayout11.findViewById(R.id.num_tv);
        TextView NumTv12 = (TextView) subLayout12.findViewById(R.id.num_tv);
        TextView NumTv13 = (TextView) subLayout13.findViewById(R.id.num_tv);
        TextView NumTv14 = (TextView) subLayout14.findViewById(R.id.num_tv);
        TextView NumTv15 = (TextView) subLayout15.findViewById(R.id.num_tv);
        TextView NumTv16 = (TextView) subLayout16.findViewById(R.id.num_tv);

        // The fields are final because the anonymous listeners below capture them. Those listeners
        // read and clear the live text at click time, not the text present at setup.
        final EditText smsEt0 = (EditText) subLayout0.findViewById(R.id.sms_et);
        final EditText smsEt1 = (EditText) subLayout1.findViewById(R.id.sms_et);
        final EditText smsEt2 = (EditText) subLayout2.findViewById(R.id.sms_et);
        final EditText smsEt3 = (EditText) subLayout3.findViewById(R.id.sms_et);
        final EditText smsEt4 = (EditText) subLayout4.findViewById(R.id.sms_et);
        final EditText smsEt5 = (EditText) subLayout5.findViewById(R.id.sms_et);
        final EditText smsEt6 = (EditText) subLayout6.findViewById(R.id.sms_et);
        final EditText smsEt7 = (EditText) subLayout7.findViewById(R.id.sms_et);
        final EditText smsEt8 = (EditText) subLayout8.findViewById(R.id.sms_et);
        final EditText smsEt9 = (EditText) subLayout9.findViewById(R.id.sms_et);
        final EditText smsEt10 = (EditText) subLayout10.findViewById(R.id.sms_et);
        final EditText smsEt11 = (EditText) subLayout11.findViewById(R.id.sms_et);
        final EditText smsEt12 = (EditText) subLayout12.findViewById(R.id.sms_et);
        final EditText smsEt13 = (EditText) subLayout13.findViewById(R.id.sms_et);
        final EditText smsEt14 = (EditText) subLayout14.findViewById(R.id.sms_et);
        final EditText smsEt15 = (EditText) subLayout15.findViewById(R.id.sms_et);
        final EditText smsEt16 = (EditText) subLayout16.findViewById(R.id.sms_et);

        // Clear icons, one per cell; each is later bound to empty only its own field.
        ImageView smsIv0 = (ImageView) subLayout0.findViewById(R.id.smsclear_iv);
        ImageView smsIv1 = (ImageView) subLayout1.findViewById(R.id.smsclear_iv);
        ImageView smsIv2 = (ImageView) subLayout2.findViewById(R.id.smsclear_iv);
        ImageView smsIv3 = (ImageView) subLayout3.findViewById(R.id.smsclear_iv);
        ImageView smsIv4 = (ImageView) subLayout4.findViewById(R.id.smsclear_iv);
        ImageView smsIv5 = (ImageView) subLayout5.findViewById(R.id.smsclear_iv);
        ImageView smsIv6 = (ImageView) subLayout6.findViewById(R.id.smsclear_iv);
        ImageView smsIv7 = (ImageView) subLayout7.findViewById(R.id.smsclear_iv);
        ImageView smsIv8 = (ImageView) subLayout8.findViewById(R.id.smsclear_iv);
        ImageView smsIv9 = (ImageView) subLayout9.findViewById(R.id.smsclear_iv);
        ImageView smsIv10 = (ImageView) subLayout10.findViewById(R.id.smsclear_iv);
        ImageView smsIv11 = (ImageView) subLayout11.findViewById(R.id.smsclear_iv);
        ImageView smsIv12 = (ImageView) subLayout12.findViewById(R.id.smsclear_iv);
        ImageView smsIv13 = (ImageView) subLayout13.findViewById(R.id.smsclear_iv);
        ImageView smsIv14 = (ImageView) subLayout14.findViewById(R.id.smsclear_iv);
        ImageView smsIv15 = (ImageView) subLayout15.findViewById(R.id.smsclear_iv);
        ImageView smsIv16 = (ImageView) subLayout16.findViewById(R.id.smsclear_iv);

        // Send buttons; each listener sends, saves and shows the wait dialog for its own slot
        // only.
        Button numVBtn0 = (Button) subLayout0.findViewById(R.id.numv_btn);
        Button numVBtn1 = (Button) subLayout1.findViewById(R.id.numv_btn);
        Button numVBtn2 = (Button) subLayout2.findViewById(R.id.numv_btn);
        Button numVBtn3 = (Button) subLayout3.findViewById(R.id.numv_btn);
        Button numVBtn4 = (Button) subLayout4.findViewById(R.id.numv_btn);
        Button numVBtn5 = (Button) subLayout5.findViewById(R.id.numv_btn);
        Button numVBtn6 = (Button) subLayout6.findViewById(R.id.numv_btn);
        Button numVBtn7 = (Button) subLayout7.findViewById(R.id.numv_btn);
        Button numVBtn8 = (Button) subLayout8.findViewById(R.id.numv_btn);
        Button numVBtn9 = (Button) subLayout9.findViewById(R.id.numv_btn);
        Button numVBtn10 = (Button) subLayout10.findViewById(R.id.numv_btn);
        Button numVBtn11 = (Button) subLayout11.findViewById(R.id.numv_btn);
        Button numVBtn12 = (Button) subLayout12.findViewById(R.id.numv_btn);
        Button numVBtn13 = (Button) subLayout13.findViewById(R.id.numv_btn);
        Button numVBtn14 = (Button) subLayout14.findViewById(R.id.numv_btn);
        Button numVBtn15 = (Button) subLayout15.findViewById(R.id.numv_btn);
        Button numVBtn16 = (Button) subLayout16.findViewById(R.id.numv_btn);

        // Slot 0 is labelled "SOS" while the others show two-digit numbers, but its preference key
        // and command code still use index 00.
        NumTv0.setText("SOS");
        NumTv1.setText("01");
        NumTv2.setText("02");
        NumTv3.setText("03");
        NumTv4.setText("04");
        NumTv5.setText("05");
        NumTv6.setText("06");
        NumTv7.setText("07");
        NumTv8.setText("08");
        NumTv9.setText("09");
        NumTv10.setText("10");
        NumTv11.setText("11");
        NumTv12.setText("12");
        NumTv13.setText("13");
        NumTv14.setText("14");
        NumTv15.setText("15");
        NumTv16.setText("16");

        // The listeners below pass the same file name and these same key names to
        // C_8030_Prefs.savePreference. A key renamed in one place but not the other means saved
        // text will no longer be reloaded here.
        SharedPreferences prefs = mContext.getSharedPreferences("gsmsoscall_pref", Context.MODE_PRIVATE);
        // A key that has never been saved yields the "" default, which the checks further down
        // treat as having no saved text.
        String smsAlert0 = prefs.getString("alert_00", "");
        String smsAlert1 = prefs.getString("alert_01", "");
        String smsAlert2 = prefs.getString("alert_02", "");
        String smsAlert3 = prefs.getString("alert_03", "");
        String smsAlert4 = prefs.getString("alert_04", "");
        String smsAlert5 = prefs.getString("alert_05", "");
        String smsAlert6 = prefs.getString("alert_06", "");
        String smsAlert7 = prefs.getString("alert_07", "");
        String smsAlert8 = prefs.getString("alert_08", "");
        String smsAlert9 = prefs.getString("alert_09", "");
        String smsAlert10 = prefs.getString("alert_10", "");
        String smsAlert11 = prefs.getString("alert_11", "");
        String smsAlert12 = prefs.getString("alert_12", "");
        String smsAlert13 = prefs.getString("alert_13", "");
        String smsAlert14 = prefs.getString("alert_14", "");
        String smsAlert15 = prefs.getString("alert_15", "");
        // The reads are independent, so one slot's missing key does not affect the others.
        String smsAlert16 = prefs.getString("alert_16", "");

        // Slots 0 to 3 each get their own hint string, offset by one: slot 0 uses hint1 and slot 3
        // uses hint4.
        smsEt0.setHint(mContext.getString(R.string.hint1));
        smsEt1.setHint(mContext.getString(R.string.hint2));
        smsEt2.setHint(mContext.getString(R.string.hint3));
        smsEt3.setHint(mContext.getString(R.string.hint4));
        // From slot 4 on, the hint is the slot's two-digit number followed by the shared
        // hintcommon string, e.g. slot 7 shows "07" and then that text.
        smsEt4.setHint("04" + mContext.getString(R.string.hintcommon));
        smsEt5.setHint("05" + mContext.getString(R.string.hintcommon));
        smsEt6.setHint("06" + mContext.getString(R.string.hintcommon));
        smsEt7.setHint("07" + mContext.getString(R.string.hintcommon));
        smsEt8.setHint("08" + mContext.getString(R.string.hintcommon));
        smsEt9.setHint("09" + mContext.getString(R.string.hintcommon));
        smsEt10.setHint("10" + mContext.getString(R.string.hintcommon));
        smsEt11.setHint("11" + mContext.getString(R.string.hintcommon));
        smsEt12.setHint("12" + mContext.getString(R.string.hintcommon));
        smsEt13.setHint("13" + mContext.getString(R.string.hintcommon));
        smsEt14.setHint("14" + mContext.getString(R.string.hintcommon));
        smsEt15.setHint("15" + mContext.getString(R.string.hintcommon));
        // Hints are set before any saved text is loaded; a field that stays empty keeps showing
        // its hint.
        smsEt16.setHint("16" + mContext.getString(R.string.hintcommon));

        // Saved text is written to a field only when it is non-empty. The send buttons store the
        // trimmed text, so sending from an empty or all-space field stores "", and that slot shows
        // its hint again the next time the view is built.
        if (!smsAlert0.equals(""))
            smsEt0.setText(smsAlert0);
        if (!smsAlert1.equals(""))
            smsEt1.setText(smsAlert1);
        if (!smsAlert2.equals(""))
            smsEt2.setText(smsAlert2);
        if (!smsAlert3.equals(""))
            smsEt3.setText(smsAlert3);
        if (!smsAlert4.equals(""))
            smsEt4.setText(smsAlert4);
        if (!smsAlert5.equals(""))
            smsEt5.setText(smsAlert5);
        if (!smsAlert6.equals(""))
            smsEt6.setText(smsAlert6);
        if (!smsAlert7.equals(""))
            smsEt7.setText(smsAlert7);
        if (!smsAlert8.equals(""))
            smsEt8.setText(smsAlert8);
        if (!smsAlert9.equals(""))
            smsEt9.setText(smsAlert9);
        if (!smsAlert10.equals(""))
            smsEt10.setText(smsAlert10);
        if (!smsAlert11.equals(""))
            smsEt11.setText(smsAlert11);
        if (!smsAlert12.equals(""))
            smsEt12.setText(smsAlert12);
        if (!smsAlert13.equals(""))
            smsEt13.setText(smsAlert13);
        if (!smsAlert14.equals(""))
            smsEt14.setText(smsAlert14);
        if (!smsAlert15.equals(""))
            smsEt15.setText(smsAlert15);
        if (!smsAlert16.equals(""))
            smsEt16.setText(smsAlert16);

        // Clearing only empties the field on screen. The saved preference and the SMS target are
        // untouched until the slot's send button is pressed, so a view rebuilt before that reloads
        // the old text.
        smsIv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets empty text, so the field's hint becomes visible again.
                smsEt0.setText("");
            }
        });
        // Same as the SOS slot, but bound to field 1; each clear listener captures exactly one
        // field.
        smsIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt1.setText("");
            }
        });
        smsIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt2.setText("");
            }
        });
        smsIv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt3.setText("");
            }
        });
        smsIv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt4.setText("");
            }
        });
        smsIv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt5.setText("");
            }
        });
        smsIv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt6.setText("");
            }
        });
        smsIv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt7.setText("");
            }
        });
        smsIv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt8.setText("");
            }
        });
        smsIv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt9.setText("");
            }
        });
        smsIv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt10.setText("");
            }
        });
        smsIv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt11.setText("");
            }
        });
        smsIv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt12.setText("");
            }
        });
        smsIv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt13.setText("");
            }
        });
        smsIv14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt14.setText("");
            }
        });
        smsIv15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt15.setText("");
            }
        });
        // Last clear icon; slot 16 is the highest index, matching key alert_16 and code B16 below.
        smsIv16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsEt16.setText("");
            }
        });

        // Send handler for the SOS slot. Its steps run in order on the UI thread: build the
        // command, show the wait dialog, send the SMS, save the text if the send went out, then
        // schedule the dialog's dismissal.
        numVBtn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The command is the host password, the slot code, "#", the trimmed text and a
                // closing "#". For example, password "1234" and a field holding "  Help me " give
                // "1234B00#Help me#". Trimming removes only leading and trailing whitespace, so
                // inner spaces stay, and an empty field gives "1234B00##".
                String sendStr = mHostPwd + "B00#" + smsEt0.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                // The destination comes from the inherited mPhoneNum, and the null arguments are
                // passed straight to C_8050_CallSmsUtil.sendMessage. The text is saved only if
                // it returns true; no delivery result is awaited.
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    // The field is read and trimmed again rather than taken from sendStr, so the
                    // stored value is only the message body, without password, code or separators;
                    // setListViewData reloads exactly this into the field.
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_00", smsEt0.getText().toString().trim());
                }
                // The Handler is created on the UI thread during the click, so the dismissal also
                // runs there, 500 ms after sendMessage returns, however the send turns out.
                new Handler().postDelayed(new Runnable() {
                    // Calls clearDialog on the hosting activity cast to C_1002_BaseActivity,
                    // pairing with the waitDialogShow call made before sending.
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        // Slot 1 follows the SOS handler step for step; only the field, code and key change.
        numVBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For slot 1 the code is B01. With password "1234" and text "Go" the message is
                // "1234B01#Go#".
                String sendStr = mHostPwd + "B01#" + smsEt1.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    // Saved under alert_01, the key setListViewData reads back for field 1.
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_01", smsEt1.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 2 differs from the SOS handler only in field 2, code B02 and key alert_02.
                String sendStr = mHostPwd + "B02#" + smsEt2.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_02", smsEt2.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 3 is the last slot with its own hint string (hint4), but its send path
                // matches the others: code B03, key alert_03.
                String sendStr = mHostPwd + "B03#" + smsEt3.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_03", smsEt3.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 4 is the first slot whose hint uses hintcommon; the hint does not affect
                // the command, which uses code B04.
                String sendStr = mHostPwd + "B04#" + smsEt4.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_04", smsEt4.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 5 sends code B05 and saves under alert_05.
                String sendStr = mHostPwd + "B05#" + smsEt5.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_05", smsEt5.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 6 sends code B06 and saves under alert_06.
                String sendStr = mHostPwd + "B06#" + smsEt6.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_06", smsEt6.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 7 sends code B07; e.g. text " Fall " gives password + "B07#Fall#".
                String sendStr = mHostPwd + "B07#" + smsEt7.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_07", smsEt7.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 8 sends code B08 and saves under alert_08.
                String sendStr = mHostPwd + "B08#" + smsEt8.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_08", smsEt8.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 9 is the last zero-padded index. The padding keeps every code three
                // characters long, B plus two digits, for all seventeen slots.
                String sendStr = mHostPwd + "B09#" + smsEt9.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_09", smsEt9.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From slot 10 the index needs no padding, giving code B10 and key alert_10.
                String sendStr = mHostPwd + "B10#" + smsEt10.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_10", smsEt10.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 11 sends code B11 and saves under alert_11.
                String sendStr = mHostPwd + "B11#" + smsEt11.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_11", smsEt11.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 12 sends code B12 and saves under alert_12.
                String sendStr = mHostPwd + "B12#" + smsEt12.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_12", smsEt12.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 13 sends code B13 and saves under alert_13.
                String sendStr = mHostPwd + "B13#" + smsEt13.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_13", smsEt13.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 14 sends code B14 and saves under alert_14.
                String sendStr = mHostPwd + "B14#" + smsEt14.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_14", smsEt14.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 15 sends code B15 and saves under alert_15.
                String sendStr = mHostPwd + "B15#" + smsEt15.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_15", smsEt15.getText().toString().trim());
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((C_1002_BaseActivity) getActivity()).clearDialog();
                    }
                }, C_8000_Common.WAIT_TIME);
            }
        });
        numVBtn16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last slot, code B16. Adding a slot 17 would need a cell17 in the layout and a
                // copy of every block above with 17 in each place.
                String sendStr = mHostPwd + "B16#" + smsEt16.getText().toString().trim() + "#";
                ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                // Same destination and arguments as every other slot; only the command text
                // differs.
                if (C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null)) {
                    // Saved under alert_16, matching the key read for field 16 in setListViewData.
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alert_16", smsEt16.getText().toString().trim());
                }
                // The same fixed 500 ms delay as in every other send handler.
                new Handler().postDelayed(new Runnable() {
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
