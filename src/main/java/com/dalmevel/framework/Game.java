package com.dalmevel.framework;

/**
 * A running game: hands its screens the input, files, graphics and audio, and switches screens.
 */
public interface Game {

	public Input getInput();

	public FileIO getFileIO();

	public Graphics getGraphics();

	public Audio getAudio();

	/**
	 * The new screen becomes the one updated and presented.
	 */
	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	/**
	 * The screen shown first.
	 */
	public Screen getStartScreen();
}
