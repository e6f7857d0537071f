package com.dalmevel.framework;

/**
 * Loads music and sound effects from the game's assets.
 */
public interface Audio {

	/**
	 * fileName is a path in the game's assets.
	 */
	public Music newMusic(String fileName);

	public Sound newSound(String fileName);
}
