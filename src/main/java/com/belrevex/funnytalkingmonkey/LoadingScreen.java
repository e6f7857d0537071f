/*
 * Loads the sound and image assets into the static Assets fields, then hands control to the main
 * menu. On its first update it posts a progress dialog to the UI thread, fills Assets on the
 * calling thread, dismisses the dialog if it is already showing and switches to MainMenuScreen.
 * The dialog is posted rather than shown at once, so it can appear after loading ends;
 * MainMenuScreen reads progressD and dismisses it in that case.
 */
package com.belrevex.funnytalkingmonkey;

import android.app.Activity;
import android.app.ProgressDialog;

import com.dalmevel.framework.Game;
import com.dalmevel.framework.Graphics;
import com.dalmevel.framework.Graphics.PixmapFormat;
import com.dalmevel.framework.Screen;

public class LoadingScreen extends Screen {
	/**
	 * Static so that MainMenuScreen can reach the same dialog through LoadingScreen.progressD; it
	 * stays null until the posted Runnable has run.
	 */
	static ProgressDialog progressD;
	/**
	 * Set in update before loadAssets runs, because loadAssets decodes every pixmap through it.
	 */
	Graphics g;
	Activity activity;

	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		g = game.getGraphics();

		// The cast requires the Game implementation to also be an Activity, or a
		// ClassCastException is thrown here.
		activity = (Activity) game;
		// The dialog is created inside a Runnable posted to the UI thread, so that Runnable may
		// run only after loadAssets has already returned.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Show progress dialog on main UI thread activity
				progressD = ProgressDialog.show(activity, activity
						.getResources().getString(R.string.loading_app),
						activity.getResources()
								.getString(R.string.please_wait), true);
				// A cancelable dialog can be closed by the user; MainMenuScreen then finds it not
				// showing and stops checking it.
				progressD.setCancelable(true);
			}
		});

		// Loading runs synchronously inside this update, so this frame does not finish until every
		// file is decoded and the screen has been replaced.
		loadAssets();

	}

	/**
	 * All assets are assigned before the screen switch at the end, since MainMenuScreen.present
	 * draws bg, items, whiteRounded and other pixmaps on its first frame.
	 */
	private void loadAssets() {
		// Sound assets are loaded here

		Assets.crying = game.getAudio().newSound("crying.ogg");
		Assets.fart = game.getAudio().newSound("cut_and_run_96k.ogg");
		Assets.laughOne = game.getAudio().newSound("laugh_one.ogg");
		Assets.laughTwo = game.getAudio().newSound("laugh_two.ogg");
		Assets.eat = game.getAudio().newSound("eating.ogg");
		Assets.playball = game.getAudio().newSound("playball.ogg");
		Assets.balling = game.getAudio().newSound("balling.ogg");
		Assets.iAmBabyBoy = game.getAudio().newSound("iambabyboy.ogg");
		Assets.nap = game.getAudio().newSound("snooring.ogg");

		// Image Assets are loaded here
		Assets.greenBgIcon = g.newPixmap("green_bg_icon.png",
				PixmapFormat.ARGB4444);
		Assets.whiteBgIcon = g.newPixmap("white_bg_icon.png",
				PixmapFormat.ARGB4444);
		Assets.dressIcon = g.newPixmap("dress_icon.png", PixmapFormat.ARGB4444);
		Assets.jean = g.newPixmap("jean.png", PixmapFormat.ARGB4444);
		Assets.shy = g.newPixmap("shy.png", PixmapFormat.ARGB4444);
		Assets.vest = g.newPixmap("vest.png", PixmapFormat.ARGB4444);
		Assets.chain = g.newPixmap("chain.png", PixmapFormat.ARGB4444);
		Assets.glasses = g.newPixmap("glasses.png", PixmapFormat.ARGB4444);
		// Opaque backgrounds use RGB565, which has no alpha channel; sprites that need
		// transparency use ARGB4444.
		Assets.background = g.newPixmap("background2.jpg", PixmapFormat.RGB565);
		Assets.bg = g.newPixmap("bg.jpg", PixmapFormat.RGB565);
		Assets.cryingOne = g.newPixmap("crying_one.png", PixmapFormat.ARGB4444);
		Assets.cryingTwo = g.newPixmap("crying_two.png", PixmapFormat.ARGB4444);
		Assets.cryingThree = g.newPixmap("crying_three.png",
				PixmapFormat.ARGB4444);
		Assets.cryingFour = g.newPixmap("crying_four.png",
				PixmapFormat.ARGB4444);
		Assets.cryingFive = g.newPixmap("crying_five.png",
				PixmapFormat.ARGB4444);
		Assets.dancingOne = g.newPixmap("dancing_one.png",
				PixmapFormat.ARGB4444);
		Assets.dancingTwo = g.newPixmap("dancing_two.png",
				PixmapFormat.ARGB4444);
		Assets.dancingThree = g.newPixmap("dancing_three.png",
				PixmapFormat.ARGB4444);
		Assets.dancingFour = g.newPixmap("dancing_four.png",
				PixmapFormat.ARGB4444);
		Assets.dancingFive = g.newPixmap("dancing_five.png",
				PixmapFormat.ARGB4444);
		Assets.dancingSix = g.newPixmap("dancing_six.png",
				PixmapFormat.ARGB4444);
		Assets.bareChested = g.newPixmap("bare_chested.png",
				PixmapFormat.ARGB4444);
		Assets.next = g.newPixmap("next.png", PixmapFormat.ARGB4444);
		Assets.talkingOne = g.newPixmap("talking_one.png",
				PixmapFormat.ARGB4444);
		Assets.talkingTwo = g.newPixmap("talking_two.png",
				PixmapFormat.ARGB4444);
		Assets.talkingThree = g.newPixmap("talking_three.png",
				PixmapFormat.ARGB4444);
		Assets.talkingFour = g.newPixmap("talking_four.png",
				PixmapFormat.ARGB4444);
		Assets.listening = g
				.newPixmap("listening.png", PixmapFormat.ARGB4444);
		Assets.napping = g.newPixmap("napping.png", PixmapFormat.ARGB4444);
		Assets.hammock = g.newPixmap("hammock.png", PixmapFormat.ARGB4444);
		Assets.mic = g.newPixmap("mic.png", PixmapFormat.ARGB4444);
		Assets.crossPromo = g.newPixmap("cross_promo.png",
				PixmapFormat.ARGB4444);
		Assets.twitter = g.newPixmap("twitter.png", PixmapFormat.ARGB4444);
		Assets.fb = g.newPixmap("fb.png", PixmapFormat.ARGB4444);
		Assets.mango = g.newPixmap("mango.png", PixmapFormat.ARGB4444);
		Assets.playMusic = g
				.newPixmap("play_music.png", PixmapFormat.ARGB4444);
		Assets.ball = g.newPixmap("ball.png", PixmapFormat.ARGB4444);
		Assets.more = g.newPixmap("more.png", PixmapFormat.ARGB4444);
		// coinScore, whiteRounded, funTime, jumperIcon and gameTime are also drawn by
		// GamesMenuScreen, which relies on this load having run first.
		Assets.coinScore = g.newPixmap("coin_score.png", PixmapFormat.ARGB4444);
		Assets.chat = g.newPixmap("chat.png", PixmapFormat.ARGB4444);
		Assets.whiteRounded = g.newPixmap("white_rounded.png",
				PixmapFormat.ARGB4444);
		Assets.funTime = g.newPixmap("fun_time.png", PixmapFormat.ARGB4444);
		Assets.leaderboard = g.newPixmap("leaderboard.png",
				PixmapFormat.ARGB4444);
		Assets.jumperIcon = g.newPixmap("jumper_icon.png",
				PixmapFormat.ARGB4444);
		Assets.items = g.newPixmap("items.png", PixmapFormat.ARGB4444);
		Assets.gameTime = g.newPixmap("game_time.png", PixmapFormat.ARGB4444);

		// Dismiss loading dialog
		if (progressD != null && progressD.isShowing()) {
			// The isShowing check skips dismiss when the posted Runnable has not run yet or the
			// user has already cancelled the dialog.
			progressD.dismiss();
		}

		game.setScreen(new MainMenuScreen(game));

	}

	/**
	 * Nothing is drawn, so the progress dialog is the only visible feedback while loading.
	 */
	@Override
	public void present(float deltaTime) {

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
