/*
 * Runs a game on OpenGL ES. onCreate builds the GL view, input scaled to a 480 by 800 frame, file
 * access and audio. GLSurfaceView then calls the renderer methods on its own thread:
 * onSurfaceCreated sets the first screen, and onDrawFrame updates and presents it with the seconds
 * since the last frame. onSurfaceCreated has to run before any onDrawFrame, because the frame step
 * uses the screen it sets. The activity's pause and resume are passed on to the view and the
 * screen.
 */
package com.dalmevel.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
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

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import ads.InterstitialAd;

/**
 * The OpenGL ES game activity: its GLSurfaceView's renderer updates and presents the current screen
 * each frame. Screens draw through getGL(); there is no canvas Graphics, so getGraphics() is null.
 */
public abstract class GLGame extends Activity implements Game, Renderer, ActivityListener {
	GLSurfaceView glView;
	GL10 gl;
	Input input;
	FileIO fileIO;
	Audio audio;
	Screen screen;
	/**
	 * Holds the nanosecond time of the last frame. It is reset when the surface is created, so the
	 * first frame's delta leaves out the time before the surface existed.
	 */
	long startTime = System.nanoTime();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);

		DisplayMetrics display = getResources().getDisplayMetrics();
		// These factors map view pixels onto the 480 by 800 frame. On a display 1080 pixels wide,
		// 480/1080 is about 0.444, so a touch at x 540 lands at 240.
		input = new AndroidInput(glView, 480f / display.widthPixels, 800f / display.heightPixels);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	public void onPause() {
		glView.onPause();
		if (screen != null)
			screen.pause();
		super.onPause();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		this.gl = gl;
		// A surface created again after a pause keeps the current screen and only resumes it, so
		// the start screen is made only once.
		if (screen == null)
			screen = getStartScreen();
		screen.resume();
		startTime = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Gives the seconds since the previous frame: 16,000,000 ns becomes 0.016.
		float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		startTime = System.nanoTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	public GL10 getGL() {
		return gl;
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
		return null;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		// This requires a current screen, because the old one is paused and disposed first. The
		// new screen is resumed before it becomes current.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public void showInterstitial() {
		InterstitialAd.show(this);
	}
}
