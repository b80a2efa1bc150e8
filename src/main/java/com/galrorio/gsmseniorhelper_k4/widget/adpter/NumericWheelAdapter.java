package com.galrorio.gsmseniorhelper_k4.widget.adpter;

import android.content.Context;

/**
 * Wheel items for the whole numbers minValue..maxValue; item 0 is minValue.
 */
public class NumericWheelAdapter {
	private int minValue;
	private int maxValue;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	public String getItemText(int index) {
		return String.valueOf(minValue + index);
	}
}
