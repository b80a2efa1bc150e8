/*
 * Draws up to five rows centred on the current item, leaving rows past either end blank, and turns
 * by vertical drags. The adapter supplies the item count and text. setCurrentItem is the single
 * place the index changes; it clamps the index, notifies listeners and redraws. Row height comes
 * from the text size, which also fixes the measured height.
 */
package com.galrorio.gsmseniorhelper_k4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galrorio.gsmseniorhelper_k4.widget.adpter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical number wheel: shows the current item between its neighbours and turns by dragging.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private NumericWheelAdapter mAdapter;
	private int mCurrentItem = 0;
	private float mLastY;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<OnWheelChangedListener> mListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setViewAdapter(NumericWheelAdapter adapter) {
		mAdapter = adapter;
		invalidate();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	/**
	 * Out-of-range indexes are clamped to the first or last item.
	 */
	public void setCurrentItem(int index) {
		// Needs an adapter; with items 0..59 (60 items), index 75 becomes 59 and -3 becomes 0.
		index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
		// Listeners hear only real changes, so pushing past an end is silent.
		if (index != mCurrentItem) {
			int old = mCurrentItem;
			mCurrentItem = index;
			for (OnWheelChangedListener listener : mListeners) {
				listener.onChanged(this, old, index);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mListeners.add(listener);
	}

	private float itemHeight() {
		return mPaint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width follows the parent; height is five rows, e.g. 40 px text gives 80 px rows and a
		// 400 px view.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				(int) (itemHeight() * VISIBLE_ITEMS));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mAdapter == null) {
			return;
		}
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			int index = mCurrentItem + i;
			if (index < 0 || index >= mAdapter.getItemsCount()) {
				continue;
			}
			mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			// Row i sits i row heights from the centre; adding a third of the text size lowers the
			// baseline so the glyphs look centred.
			float y = getHeight() / 2f + i * itemHeight() + mPaint.getTextSize() / 3;
			canvas.drawText(mAdapter.getItemText(index), getWidth() / 2f, y, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			// Stops a scrolling parent from taking over the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			// Dragging up gives positive steps toward later items, and the cast truncates; with 80
			// px rows, a 170 px drag is 2 steps.
			int steps = (int) ((mLastY - event.getY()) / itemHeight());
			if (steps != 0) {
				setCurrentItem(mCurrentItem + steps);
				// Moves the reference by whole steps only, so the leftover 10 px counts toward the
				// next step.
				mLastY -= steps * itemHeight();
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
