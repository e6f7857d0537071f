package com.dalmevel.framework;

import java.util.List;

/**
 * Touch input, in the coordinates of the game's frame.
 */
public interface Input {

	/**
	 * One touch: went down, came up or moved while down, at x, y.
	 */
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		/**
		 * Sent while a touch moves. GameScreen treats it like a touch going down.
		 */
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		/**
		 * In the 480x800 frame, with y growing downwards.
		 */
		public int x, y;
	}

	/**
	 * The touches since the last call, oldest first.
	 */
	public List<TouchEvent> getTouchEvents();
}
