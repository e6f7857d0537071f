/*
 * Tests the Ananse Adventure run reached from the games menu, with the frame loop paused so step
 * sets the game time. openRun opens the menu only on first use. It then taps the run's button and
 * steps a short time. bestShown taps at (240, 300) and reads ananseScore from the screen shown
 * next.
 */
package com.belrevex.skate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.belrevex.funnytalkingmonkey.AppTest;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Ananse Adventure from the games menu: its loading screen, the run and the kept best score.
 */
public class AnanseTest extends AppTest {

	ToAnanseScreen openRun() {
		if (app == null) {
			openGamesMenu();
			pauseLoop();
		}
		tap(240, 460);
		step(0.05f);
		return (ToAnanseScreen) screen();
	}

	int bestShown() {
		tap(240, 300);
		step(0.02f);
		return ReflectionHelpers.getField(screen(), "ananseScore");
	}

	@Test
	public void runFromLoadingScreenToStoredBestScore() {
		ToAnanseScreen run = openRun();
		step(1f);
		tap(240, 300);
		// A jump tapped after 1 s has scored 1 by 2.55 s.
		step(1.55f);
		assertEquals(1, run.score);
		touch(MotionEvent.ACTION_DOWN, 240, 300);
		// A downward drag from y 300 to 400 makes a move that the next obstacle kills, leaving the
		// score at 2.
		touch(MotionEvent.ACTION_MOVE, 240, 400);
		step(2f);
		assertTrue(run.dead);
		assertEquals(2, run.score);
		assertEquals(2, bestShown());

		// A second run with no input dies at 0, and the stored best stays 2.
		run = openRun();
		step(1.5f);
		assertTrue(run.dead);
		assertEquals(0, run.score);
		assertEquals(2, bestShown());
	}

	@Test
	public void jumpDoesNotClearAnEagleNorASlideADwarf() {
		ToAnanseScreen run = openRun();
		step(1f);
		tap(240, 300);
		step(1.5f);
		tap(240, 300);
		step(0.6f);
		assertTrue(run.dead);
		assertEquals(1, run.score);

		// A new run is set straight onto the game, without going through the menu.
		run = new ToAnanseScreen(app);
		app.setScreen(run);
		step(0.9f);
		touch(MotionEvent.ACTION_DOWN, 240, 300);
		touch(MotionEvent.ACTION_UP, 240, 400);
		step(0.6f);
		assertTrue(run.dead);
	}
}
