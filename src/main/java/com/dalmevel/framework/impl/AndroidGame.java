/*
 * Sets up a full-screen activity whose services all work on one 480x800 frame buffer. Graphics
 * draw into it, the render view shows it scaled, and touches are scaled down to its size.
 * Subclasses supply the start screen, and the activity passes resume and pause to the current
 * screen around the render thread.
 */
package com.dalmevel.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.dalmevel.framework.Audio;
import com.dalmevel.framework.FileIO;
import com.dalmevel.framework.Game;
import com.dalmevel.framework.Graphics;
import com.dalmevel.framework.Input;
import com.dalmevel.framework.Screen;

/**
 * The canvas game activity: screens draw into a 480x800 frame buffer that the render view's frame
 * loop updates, presents and shows, and touches are scaled to that frame.
 */
public abstract class AndroidGame extends Activity implements Game {
	/** Set while the microphone records; clearing it stops the recording. */
	public static volatile boolean Recording;
	AndroidFastRenderView renderView;
	Bitmap frameBuffer;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		frameBuffer = Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565);
		DisplayMetrics display = getResources().getDisplayMetrics();
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		// Scales touches into frame units: on a 1080-wide display 480/1080 ≈ 0.444, so a touch at
		// x 540 arrives as 240.
		input = new AndroidInput(renderView, 480f / display.widthPixels,
				800f / display.heightPixels);
		// Made after every service exists, so the start screen can use them.
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Joins the render thread first, so no frame runs while the screen pauses or is disposed.
		renderView.pause();
		screen.pause();
		if (isFinishing())
			screen.dispose();
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		// The old screen is paused and disposed, and the new one resumed, before the new one
		// becomes current.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}
}
