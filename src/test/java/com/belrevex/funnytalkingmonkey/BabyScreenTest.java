/*
 * Tests BabyScreen opened from the games menu with the frame loop paused. Each press is a touch
 * followed by 0.05 s of stepped frames, and the test reads the screen's fields between steps.
 * openBabyScreen swaps the laugh and eat sounds for lambdas that record their names in played, so
 * the sounds can be checked without audio. Long waits are skipped by moving animTime or recTime
 * back by whole seconds in nanoseconds, instead of stepping that long.
 */
package com.belrevex.funnytalkingmonkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.dalmevel.framework.impl.AndroidGame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialAd;

/**
 * BabyScreen as the games menu opens it: each touch zone, the music track, talk-back and the kept
 * background.
 */
public class BabyScreenTest extends AppTest {
	List<String> played = new ArrayList<String>();
	BabyScreen baby;

	void openBabyScreen() {
		openGamesMenu();
		// Opening the screen must request exactly one interstitial ad.
		int ads = InterstitialAd.requests;
		tap(240, 230);
		await(() -> screen() instanceof BabyScreen);
		assertEquals(ads + 1, InterstitialAd.requests);
		pauseLoop();
		baby = (BabyScreen) screen();
		Assets.laughOne = Assets.laughTwo = volume -> played.add("laugh");
		Assets.eat = volume -> played.add("eat");
	}

	void press(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		step(0.05f);
	}

	@Test
	public void everyTouchZoneSetsItsMode() {
		openBabyScreen();
		press(240, 300);
		// The center touch has played one laugh and nothing else.
		assertEquals("[laugh]", played.toString());
		step(0.5f);
		assertTrue(baby.dancing && baby.dancingAnim.contains(baby.baby) && baby.danceAnimCurrentFrame > 1);
		// Moving animTime back 7,000,000,000 ns makes the screen see seven more seconds since the
		// animation started, which ends the dance.
		baby.animTime -= 7000000000L;
		step(0.05f);
		assertFalse(baby.dancing);

		press(200, 600);
		step(0.5f);
		assertTrue(baby.crying && baby.cryingAnim.contains(baby.baby));
		press(230, 700);
		// The fart zone cancels crying.
		assertTrue(baby.farting && !baby.crying);

		press(430, 350);
		assertTrue(baby.feeding && baby.bowlY < 0);
		// 1.8 s after the bowl appears, the baby is eating. By 2.5 s the bowl has moved off to x
		// -400 and the eat sound has played.
		step(1.8f);
		assertTrue(baby.eatAnim.contains(baby.baby));
		step(0.7f);
		assertEquals(-400, baby.bowlX);
		assertTrue(played.contains("eat"));

		press(430, 560);
		step(0.25f);
		// After 0.25 s the ball is moving right and is still left of x 380.
		assertTrue(baby.playingBall && baby.ballGoneRight && baby.ballX < 380);

		press(70, 440);
		assertTrue(baby.napping);

		press(430, 260);
		assertSame(Assets.shy, baby.baby);
		// The jean is dropped after 4 s. By 12 s in all the glasses are dropped and dressing is no
		// longer possible.
		step(4f);
		assertTrue(baby.droppedJean && !baby.droppedVest);
		step(8f);
		assertTrue(baby.droppedGlasses && !baby.canDressUndress);
	}

	@Test
	public void musicTrackPlaysUntilACryTap() {
		openBabyScreen();
		// This zone starts the music track, which is read from the kwame asset's media player.
		press(430, 460);
		MediaPlayer track = ReflectionHelpers.getField(Assets.kwame, "mediaPlayer");
		assertTrue(track.isPlaying() && BabyScreen.TrackPlaying);
		step(0.5f);
		assertTrue(baby.dancingAnim.contains(baby.baby) && baby.danceAnimCurrentFrame > 1);
		press(200, 600);
		// A tap on the cry zone stops the player and clears the static TrackPlaying flag.
		assertFalse(track.isPlaying() || BabyScreen.TrackPlaying);
	}

	@Test
	public void leftAloneTheMonkeyListensThenTalksBackInAHigherVoice() throws Exception {
		openBabyScreen();
		// Seven seconds without a touch switch the monkey to listening and start recording.
		baby.animTime -= 7000000000L;
		step(0.1f);
		assertSame(Assets.listening, baby.baby);
		assertTrue(AndroidGame.Recording);
		// Lets 300 ms of real time pass while recording.
		Thread.sleep(300);
		// Moving recTime back 13 s ends the recording and starts playback.
		baby.recTime -= 13000000000L;
		step(0.1f);
		assertFalse(AndroidGame.Recording);
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, app.player.getPlayState());
		// Playing back at a higher sample rate than the one recorded gives the higher voice.
		assertTrue(app.player.getSampleRate() > MainActivity.RECORD_RATE);
	}

	@Test
	public void backgroundSwitchIsKeptAcrossStarts() {
		openBabyScreen();
		press(430, 140);
		Bitmap frame = ReflectionHelpers.getField(app, "frameBuffer");
		// After the switch, the corner pixel of the frame is white.
		assertEquals(Color.WHITE, frame.getPixel(20, 20));
		// A BabyScreen built on a new activity reads the stored choice back as bgType 0.
		assertEquals(0, new BabyScreen(Robolectric.buildActivity(MainActivity.class).create().get()).bgType);
	}

	@Test
	public void micOpensTheAssistantAndMoreOpensTheStore() {
		openBabyScreen();
		press(430, 750);
		assertEquals(PersonalAssistant.class.getName(), started().getComponent().getClassName());
		press(430, 680);
		Intent store = started();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The more button opens a store search by ACTION_VIEW.
		assertTrue(store.getDataString().startsWith("http://play.google.com/store/search"));
	}
}
