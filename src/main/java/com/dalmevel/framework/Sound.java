package com.dalmevel.framework;

/**
 * A short sound effect, played at once and over others.
 */
public interface Sound {

	/**
	 * volume runs from 0 to 1. The screens here always pass 1.
	 */
	public void play(float volume);
}
