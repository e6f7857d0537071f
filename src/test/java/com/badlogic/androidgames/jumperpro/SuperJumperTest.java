/*
 * Tests SuperJumper as reached from the games menu, and its GameScreen's bounce, steering and
 * best-score rules. startJumper builds the activity and calls onSurfaceCreated directly with
 * NO_GL, so a game screen exists without a GL thread. Frames are then driven by calling
 * onDrawFrame or GameScreen.update by hand. steer dispatches touches to the content view's first
 * child, which is the view the game's input listens on.
 */
package com.badlogic.androidgames.jumperpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.belrevex.funnytalkingmonkey.AppTest;
import com.belrevex.skate.Settings;
import com.dalmevel.framework.Music;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * SuperJumper from the games menu: its start, a game to the stored best score, and the rules the
 * game rests on. Its renderer is handed a GL10 that draws nothing.
 */
public class SuperJumperTest extends AppTest {
	/**
	 * A GL10 whose every method does nothing and returns null.
	 */
	static final GL10 NO_GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
	ActivityController<SuperJumper> jumperController;
	SuperJumper jumper;
	GameScreen game;

	void startJumper(Intent intent) {
		jumperController = Robolectric.buildActivity(SuperJumper.class, intent).setup();
		jumper = jumperController.get();
		jumper.onSurfaceCreated(NO_GL, null);
		game = (GameScreen) jumper.getCurrentScreen();
	}

	/**
	 * The touch is always at height 400; only x and the action vary.
	 */
	void steer(int action, int x) {
		((ViewGroup) jumper.findViewById(android.R.id.content)).getChildAt(0)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 400, 0));
	}

	/** Leaves only the start platform, so that a jumper off it falls. */
	void fallFromThisJump() {
		// Keeps index 0, the start platform, and removes every other platform. The 180 updates of
		// 1/60 s then run three seconds of game time.
		game.platforms.subList(1, game.platforms.size()).clear();
		game.topPlatform = 1000000;
		for (int frame = 0; frame < 180; frame++)
			game.update(1 / 60f);
	}

	@Test
	public void gameFromGamesMenuToStoredBestScore() throws Exception {
		openGamesMenu();
		tap(240, 690);
		Intent intent = started();
		assertEquals(SuperJumper.class.getName(), intent.getComponent().getClassName());
		startJumper(intent);
		Music music = JAssets.music;
		// A second surface creation, as after a pause, must keep the same Music object, and that
		// music must still be playing.
		jumper.onSurfaceCreated(NO_GL, null);
		assertSame(music, JAssets.music);
		MediaPlayer player = ReflectionHelpers.getField(music, "mediaPlayer");
		assertTrue(player.isPlaying());

		for (int frame = 0; frame < 5; frame++) {
			// The real sleep gives each onDrawFrame a delta of about 0.02 s instead of nearly
			// zero.
			Thread.sleep(20);
			jumper.onDrawFrame(NO_GL);
		}
		// y grows upward, so after a few frames the jumper has risen off its start height.
		assertTrue(game.y > GameScreen.START_Y);
		steer(MotionEvent.ACTION_DOWN, 400);
		fallFromThisJump();
		assertEquals(440, game.x, 0);
		assertTrue(game.gameOver && game.score > 300);
		// Pausing the activity has to stop the music player.
		jumperController.pause();
		assertFalse(player.isPlaying());

		// The in-memory best is cleared, so the games menu's jumperScore must come from what was
		// stored when the game ended.
		Settings.highscore = 0;
		pauseLoop();
		assertEquals(game.score, (int) ReflectionHelpers.getField(openGamesMenu(), "jumperScore"));
	}

	@Test
	public void platformBouncesTouchSteersAndALowerScoreKeepsTheBest() {
		startJumper(new Intent());
		game.y = GameScreen.START_Y + 1;
		game.velocityY = -100;
		game.update(1 / 60f);
		// Falling at -100 from one unit above the start platform lands on it and sets the upward
		// speed to BOUNCE.
		assertEquals(GameScreen.BOUNCE, game.velocityY, 0);

		steer(MotionEvent.ACTION_DOWN, 100);
		game.update(0.1f);
		// While the touch at x 100 is held, 0.1 s of update moves the jumper to x 190. After the
		// release, a further 0.1 s leaves x unchanged.
		assertEquals(190, game.x, 0.01);
		steer(MotionEvent.ACTION_UP, 100);
		game.update(0.1f);
		assertEquals(190, game.x, 0.01);

		// A stored best of 1000 is higher than this fall's score, so the restart must leave 1000
		// on file. Zeroing the static and loading again proves the value came back from the file.
		Settings.highscore = 1000;
		game.x = 0;
		fallFromThisJump();
		assertTrue(game.gameOver);
		// A release after game over starts a new game.
		steer(MotionEvent.ACTION_UP, 100);
		game.update(1 / 60f);
		assertFalse(game.gameOver);
		Settings.highscore = 0;
		Settings.load(jumper.getFileIO());
		assertEquals(1000, Settings.highscore);
	}
}
