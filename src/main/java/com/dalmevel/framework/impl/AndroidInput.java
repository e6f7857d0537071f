/*
 * Turns touches on one view into TouchEvents scaled to frame units and queues them. The view's
 * listener thread adds events through onTouch, and the frame loop takes the whole queue at once
 * with getTouchEvents. Both sides lock on this object, so a list once handed out is never added to
 * again.
 */
package com.dalmevel.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.dalmevel.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch input from a view, buffered until the frame loop asks for it and scaled to the frame.
 */
public class AndroidInput implements Input, View.OnTouchListener {
	/**
	 * This list is replaced by a new one on every getTouchEvents call, and it is guarded by this
	 * object's lock.
	 */
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	float scaleX;
	float scaleY;

	public AndroidInput(View view, float scaleX, float scaleY) {
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		// Other masked actions, such as a second finger going down, are consumed without queuing
		// anything.
		default:
			return true;
		}
		// Scaling maps view pixels to frame units. With a scaleX of 0.5, a touch at x 300 becomes
		// 150, and the cast drops any fraction.
		touchEvent.x = (int) (event.getX() * scaleX);
		touchEvent.y = (int) (event.getY() * scaleY);
		synchronized (this) {
			touchEvents.add(touchEvent);
		}
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}
}
