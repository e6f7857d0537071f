/*
 * Base for the app's tests. Each test starts MainActivity through Robolectric with its frame loop
 * running, touches the render view as a player would, and waits for results by polling. Before
 * each test, host resets the static sound and best-score settings and grants the microphone
 * permission; after each test, stop pauses the loop. Once pauseLoop has stopped the render view,
 * step runs update and present itself, so a test decides exactly how much game time passes.
 */
package com.belrevex.funnytalkingmonkey;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.belrevex.skate.Settings;
import com.dalmevel.framework.Screen;
import com.dalmevel.framework.impl.AndroidFastRenderView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity under Robolectric as the launcher would, with its frame loop running, and
 * touches it as a player would. step() drives the frames itself once the loop is paused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity app;

	@Before
	public void host() {
		// Every media source reports a 1000 ms length and no preparation delay, so media players
		// can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Settings.soundEnabled = true;
		Settings.highscore = 0;
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
	}

	@After
	public void stop() {
		// A started app's loop is paused here so its frame thread does not keep running into the
		// next test.
		if (app != null)
			pauseLoop();
	}

	protected void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		app = controller.get();
		// setup returns before loading has finished, so this waits until the main menu is the
		// current screen.
		await(() -> app.getCurrentScreen() instanceof MainMenuScreen);
	}

	/** Stops the frame loop, so that step() runs the frames. */
	protected void pauseLoop() {
		((AndroidFastRenderView) ReflectionHelpers.getField(app, "renderView")).pause();
	}

	/** Runs frames of 1/60 s for that long on a frame thread of its own, as the loop would. */
	protected void step(float seconds) {
		Thread frames = new Thread(() -> {
			// Runs roughly seconds × 60 frames; 0.5 s gives about 30. The float sum can add one
			// frame more.
			for (float time = 0; time < seconds; time += 1 / 60f) {
				// screen() is read again on each frame, so a switch of screens during step takes
				// effect on the next frame.
				screen().update(1 / 60f);
				screen().present(1 / 60f);
			}
		});
		frames.start();
		try {
			// Joining lets the caller see every frame's result before it continues. An interrupt
			// only ends the wait early.
			frames.join();
		} catch (InterruptedException e) {
		}
		// Runs work the frames posted to the main thread, such as starting activities, before the
		// caller checks for it.
		ShadowLooper.idleMainLooper();
	}

	protected Screen screen() {
		return app.getCurrentScreen();
	}

	protected void touch(int action, int x, int y) {
		((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected GamesMenuScreen openGamesMenu() {
		start();
		tap(80, 250);
		await(() -> screen() instanceof GamesMenuScreen);
		return (GamesMenuScreen) screen();
	}

	protected Intent started() {
		await(() -> shadowOf(app).peekNextStartedActivity() != null);
		return shadowOf(app).getNextStartedActivity();
	}

	protected static void await(BooleanSupplier condition) {
		// Polls up to 1000 times with 10 ms sleeps, about ten seconds, and fails with "timed out".
		// The main looper is idled on each try so that work posted to it can run.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i == 1000)
				fail("timed out");
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
	}
}
