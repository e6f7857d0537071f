package com.belrevex.funnytalkingmonkey;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.badlogic.androidgames.jumperpro.SuperJumper;
import com.dalmevel.framework.FileIO;
import com.dalmevel.framework.Game;
import com.dalmevel.framework.Graphics;
import com.dalmevel.framework.Input.TouchEvent;
import com.dalmevel.framework.Screen;
import com.dalmevel.framework.impl.ActivityListener;
import com.belrevex.skate.ToAnanseScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Menu that opens one of three games from three stacked touch bands and shows two stored high
 * scores. Creating it sets GamesMenuScreenOn; leaving through any band clears it.
 */
public class GamesMenuScreen extends Screen {
	public static boolean GamesMenuScreenOn;
	static ProgressDialog progressD;
	// Ad activity stuff. Set activity
	Activity activity;
	ActivityListener listener;
	//High score
	private int ananseScore = 0;
	private int jumperScore = 0;

	public GamesMenuScreen(Game game) {
		super(game);
		activity = (Activity) game;
		listener = (ActivityListener) game;

		// Mark this screen as active
		GamesMenuScreenOn = true;

		// Initialize high scores
		loadAnanseHs(game.getFileIO());
		loadJumperHs(game.getFileIO());
	}

	/**
	 * Reads the first line of ".wisdomone" through ToAnanseScreen.decryptString into ananseScore.
	 * A missing file or unparsable text is swallowed, so the score stays 0.
	 */
	private void loadAnanseHs(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					files.readFile(".wisdomone")));
			// A file with no lines passes null to decryptString; only IOException and
			// NumberFormatException are caught here.
			ananseScore = Integer.parseInt(ToAnanseScreen.decryptString(in.readLine()));
		} catch (IOException e) {
		} catch (NumberFormatException e) {
			} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	// Jumper high score is stored on the second line
	private void loadJumperHs(FileIO files) {
		// Same pattern as loadAnanseHs, but the score is taken from line two of ".anansemain".
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					files.readFile(".anansemain")));
			// Skips the first line; its content is not used here.
			in.readLine();
			jumperScore = Integer.parseInt(ToAnanseScreen.decryptString(in.readLine()));
		} catch (IOException e) {
		} catch (NumberFormatException e) {
			} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		updateRunning(touchEvents, deltaTime);
	}

	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
		int len = touchEvents.size();
		TouchEvent event = null;
		// Every event is tested against all three bands, so one TOUCH_UP can start only the band
		// it falls in; once a band has cleared GamesMenuScreenOn, no later event is handled.
		for (int i = 0; i < len && GamesMenuScreenOn; i++) {
			// A failed lookup keeps the previous event
			try {
				event = touchEvents.get(i);
			} catch (Exception e) {
			}
			// Baby screen
			if (event.type == TouchEvent.TOUCH_UP) {
				// Bands use inclusive edges; y 120..342, 349..571 and 577..799 leave small gaps
				// where a tap does nothing.
				if (event.x >= 0 && event.x <= 800 && event.y >= 120
						&& event.y <= 342) {
					//show interstitial ad, go to that next screen with monkey', start 
					//new screen, set current screen to off
					listener.showInterstitial();
					game.setScreen(new BabyScreen(game));
					GamesMenuScreenOn = false;
				}
			}

			// Ananse Adventure
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 0 && event.x <= 800 && event.y >= 349
						&& event.y <= 571) {
					listener.showInterstitial();
					GamesMenuScreenOn = false;
					game.setScreen(new com.belrevex.skate.LoadingScreen(game));
				}
			}

			// Start jumper activity.
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 0 && event.x <= 800 && event.y >= 577
						&& event.y <= 799) {
					listener.showInterstitial();
					// startActivity and finish must run on the UI thread, while update runs on the
					// game loop thread.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(activity,
									SuperJumper.class));
							// Finish this activity
							activity.finish();
						}
					});
					GamesMenuScreenOn = false;
				}
			}

		}

	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.bg, 0, 0);
		// High scores
		// Ananse adventure
		g.drawPixmap(Assets.coinScore, 333, 440);
		// Both scores are drawn 52 px right and 30 px below their coin icon.
		g.drawShaBoldText("" + ananseScore, 385, 470);
		// Jumper
		g.drawPixmap(Assets.coinScore, 333, 660);
		g.drawShaBoldText("" + jumperScore, 385, 690);
		// Boxes containing game info
		g.drawPixmap(Assets.whiteRounded, 120, 120);
		g.drawPixmap(Assets.whiteRounded, 120, 349);
		g.drawPixmap(Assets.whiteRounded, 120, 577);
		// Game info icons
		g.drawPixmap(Assets.funTime, 150, 115);
		g.drawPixmap(Assets.gameTime, 136, 357);
		g.drawPixmap(Assets.jumperIcon, 105, 577);

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {

	}
}
