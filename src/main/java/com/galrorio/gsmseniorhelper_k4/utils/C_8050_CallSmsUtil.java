package com.galrorio.gsmseniorhelper_k4.utils;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;

public class C_8050_CallSmsUtil {
	
	/**
	 * Places a call right away using the CALL action, so the CALL_PHONE permission is needed.
	 * NEW_TASK lets a non-Activity context start it.
	 */
	public static void sendCall(Context context, String strInput) {
        try
        {
        	Uri uri = Uri.parse("tel:" + strInput);
            Intent intent=new Intent(Intent.ACTION_CALL,uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        catch(ActivityNotFoundException e) 
        {
            Log.e("AcmeBell_SendCall", "Call failed", e);
        }
    }
	
	/**
	 * Sends one SMS with the default SmsManager. Any exception, such as a missing permission or a
	 * null address, is printed and false is returned; true means the message was handed on.
	 */
	public static boolean sendMessage(String destinationAddress, String scAddress, String text, PendingIntent sentIntent, PendingIntent deliveryIntent) {
	    // Get the default instance of the SmsManager
	    try {
	    	SmsManager smsManager = SmsManager.getDefault();
	        // Text longer than one SMS segment is not split here.
	        smsManager.sendTextMessage(destinationAddress, scAddress, text, 
	                sentIntent, deliveryIntent);
	        return true;
	    } catch (Exception e) {
	        e.printStackTrace();
	        return false;
	    }
	}
}
