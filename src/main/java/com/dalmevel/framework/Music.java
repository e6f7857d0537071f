package com.dalmevel.framework;

/**
 * A music track, played from where it was paused.
 */
public interface Music {

	public void play();

	public void pause();

	/**
	 * A looping track starts over when it ends instead of stopping.
	 */
	public void setLooping(boolean looping);
}
