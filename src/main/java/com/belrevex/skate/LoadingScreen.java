/*
 * On its first update, loads the Ananse Adventure's rider, dwarf, eagle and dead-spider images and
 * its powerup and slide sounds into Assets. It then switches to ToAnanseScreen.
 */
package com.belrevex.skate;

import android.graphics.Color;

import com.belrevex.funnytalkingmonkey.Assets;
import com.dalmevel.framework.Audio;
import com.dalmevel.framework.Game;
import com.dalmevel.framework.Graphics;
import com.dalmevel.framework.Graphics.PixmapFormat;
import com.dalmevel.framework.Screen;

/**
 * Shows a loading line for a frame, then loads the Ananse Adventure's own art, sounds and music
 * into Assets and starts the run on ToAnanseScreen.
 */
public class LoadingScreen extends Screen {

	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		Graphics g = game.getGraphics();
		Audio audio = game.getAudio();
		// ARGB4444 decodes to 16-bit bitmaps that keep transparency.
		Assets.ananseOnDeer = g.newPixmap("ananse_on_deer.png", PixmapFormat.ARGB4444);
		Assets.ananseOnDeerJump = g.newPixmap("ananse_on_deer_jump.png", PixmapFormat.ARGB4444);
		Assets.ananseOnDeerSlide = g.newPixmap("ananse_on_deer_slide.png", PixmapFormat.ARGB4444);
		Assets.dwarfleft = g.newPixmap("dwarf_left.png", PixmapFormat.ARGB4444);
		Assets.eagleleft = g.newPixmap("eagle_left.png", PixmapFormat.ARGB4444);
		Assets.spiderDead = g.newPixmap("spider_dead.png", PixmapFormat.ARGB4444);
		Assets.powerup = audio.newSound("powerup.ogg");
		Assets.slide = audio.newSound("slide.ogg");
		// The track is shared with MainActivity.loadTrack, so it is made only if neither has made
		// it yet. It must exist before setScreen, which resumes ToAnanseScreen, and that resume
		// plays Assets.kwame when sound is on.
		if (Assets.kwame == null)
			Assets.kwame = audio.newMusic("kwame.ogg");
		game.setScreen(new ToAnanseScreen(game));
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(Color.BLACK);
		g.drawWhiteBoldText("Loading...", 160, 400);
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
