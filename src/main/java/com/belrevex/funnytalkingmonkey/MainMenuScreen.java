/*
 * Runs the main menu: each frame it first dismisses the loading dialog left over from
 * LoadingScreen, then maps TOUCH_UP points to fixed rectangles that open the games menu, start
 * other activities, toggle sound or open external web pages. Activities are started from Runnables
 * posted with runOnUiThread. present draws the background, the sound icon matching
 * Settings.soundEnabled and the menu tiles, and pause writes Settings to file storage.
 */
package com.belrevex.funnytalkingmonkey;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.dalmevel.framework.Game;
import com.dalmevel.framework.Graphics;
import com.dalmevel.framework.Input.TouchEvent;
import com.dalmevel.framework.Screen;
import com.dalmevel.framework.impl.ActivityListener;
import com.belrevex.skate.Settings;

import java.util.List;

public class MainMenuScreen extends Screen {
	/**
	 * Set true on construction and false when a touch leaves for the games menu, the assistant or
	 * the services activity.
	 */
	public static boolean MainMenuScreenOn;
	static ProgressDialog progressD;
	Activity activity;
	ActivityListener listener;
	/**
	 * Becomes true once the loading dialog exists but is not showing, after which update stops
	 * touching LoadingScreen.progressD.
	 */
	private boolean canceledDialog;

	/**
	 * Requires the Game to also be an Activity and an ActivityListener; otherwise one of the casts
	 * throws ClassCastException.
	 */
	public MainMenuScreen(Game game) {
		super(game);
		activity = (Activity) game;
		listener = (ActivityListener) game;
		canceledDialog = false;

		MainMenuScreenOn = true;

	}

	@Override
	public void update(float deltaTime) {
		// Any exception from the dialog checks is swallowed so that touch handling below still
		// runs.
		try {
			if (!canceledDialog) {
				// If progress dialog defined
				if (LoadingScreen.progressD != null
						&& LoadingScreen.progressD.isShowing()) {
					// Handles a dialog that appeared after LoadingScreen had already tried to
					// dismiss it; canceledDialog stays false until a later frame sees it hidden.
					LoadingScreen.progressD.dismiss();
					// Otherwise, user has dismissed dialog
				} else if (LoadingScreen.progressD != null
						&& !LoadingScreen.progressD.isShowing()) {
					canceledDialog = true;
				}
			}
		} catch (Exception e) {
		}

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		updateRunning(touchEvents, deltaTime);
	}

	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
		int len = touchEvents.size();
		TouchEvent event = null;
		// The loop keeps going after most actions; only the games-menu band returns early.
		for (int i = 0; i < len; i++) {

			try {
				event = touchEvents.get(i);
			} catch (Exception e) {
			}
			// Game menu
			if (event.type == TouchEvent.TOUCH_UP) {
				// Bands are tested separately with inclusive edges, so a touch at x 160 with y
				// between 138 and 360 matches both this band and the assistant band; the return
				// keeps the second one from firing.
				if (event.x >= 0 && event.x <= 160 && event.y >= 138
						&& event.y <= 360) {
					game.setScreen(new GamesMenuScreen(game));
					MainMenuScreenOn = false;
					return;
				}
			}

			// Personal Assistant button
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 160 && event.x <= 320 && event.y >= 138
						&& event.y <= 360) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(activity,
									PersonalAssistant.class));
						}
					});
					// The loop is not left here, so a later event in the same batch can still
					// start another activity.
					MainMenuScreenOn = false;
				}
			}

			// Settings and Leaderboard game services
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 320 && event.x <= 480 && event.y >= 138
						&& event.y <= 360) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(activity,
									GMSActivity.class));
						}
					});
					MainMenuScreenOn = false;
				}
			}

			// Sound switch
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 80 && event.x <= 152 && event.y >= 400
						&& event.y <= 472) {
					// Only flips the in-memory flag, which reaches storage when pause calls
					// Settings.save; present picks the matching icon from the same flag.
					Settings.soundEnabled = !Settings.soundEnabled;
				}
			}

			// Cross promo buttons
			if (event.type == TouchEvent.TOUCH_UP) {
				// The six promo tiles share the single crossPromo image drawn at (0, 490); x
				// values strictly between 155 and 165 or between 318 and 323 match no tile.
				if (event.x >= 0 && event.x <= 155 && event.y >= 490
						&& event.y <= 651) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("http://play.google.com/store/apps/details?id=com.example.realtalkingchicken")));
						}
					});
				}
			}
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 165 && event.x <= 318 && event.y >= 490
						&& event.y <= 651) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("http://play.google.com/store/apps/details?id=com.example.amazingparrot")));
						}
					});
				}
			}
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 323 && event.x <= 800 && event.y >= 490
						&& event.y <= 651) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("http://play.google.com/store/apps/details?id=com.example.talkingcow")));
						}
					});
				}
			}
			// The second row begins at y 655, so touches with y strictly between 651 and 655 match
			// neither row.
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 0 && event.x <= 155 && event.y >= 655
						&& event.y <= 800) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("http://play.google.com/store/apps/details?id=com.example.talkingchickendeluxe")));
						}
					});
				}
			}
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 165 && event.x <= 318 && event.y >= 655
						&& event.y <= 800) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("http://play.google.com/store/apps/details?id=com.example.realtalkingpuppy")));
						}
					});
				}
			}
			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 323 && event.x <= 800 && event.y >= 655
						&& event.y <= 800) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("http://play.google.com/store/apps/details?id=com.example.talkingclown")));
						}
					});
				}
			}

			// Social network logos
			if (event.type == TouchEvent.TOUCH_UP) {
				// This band overlaps the services band, so a touch at (400, 340) both starts the
				// services activity and opens this page.
				if (event.x >= 310 && event.x <= 472 && event.y >= 300
						&& event.y <= 372) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("http://twitter.com/examplestudio")));
						}
					});
				}
			}

			if (event.type == TouchEvent.TOUCH_UP) {
				if (event.x >= 310 && event.x <= 472 && event.y >= 409
						&& event.y <= 471) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("http://www.facebook.com/examplestudio")));
						}
					});
				}
			}

		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.bg, 0, 0);

		// items holds two 62-by-55 frames side by side, source x 0 for sound on and 62 for off,
		// both drawn at (80, 400) inside the 72-pixel touch square.
		if (Settings.soundEnabled) {
			g.drawPixmap(Assets.items, 80, 400, 0, 0, 62, 55);
		} else {
			g.drawPixmap(Assets.items, 80, 400, 62, 0, 62, 55);
		}
		// White boxes
		g.drawPixmap(Assets.whiteRounded, -10, 160);
		// The white boxes are drawn before the tile graphics so that those graphics appear on top.
		g.drawPixmap(Assets.whiteRounded, 310, 160);
		g.drawPixmap(Assets.whiteRounded, 164, 160);

		// Menu graphics
		g.drawPixmap(Assets.funTime, 12, 160);
		g.drawPixmap(Assets.chat, 180, 200);
		g.drawPixmap(Assets.leaderboard, 350, 160);

		// Cross promo and social media
		g.drawPixmap(Assets.crossPromo, 0, 490);
		g.drawPixmap(Assets.fb, 290, 410);
		g.drawPixmap(Assets.twitter, 395, 410);

	}

	@Override
	public void pause() {
		// Persists the sound toggle; pause is the only method here that writes Settings.
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {

	}
}
