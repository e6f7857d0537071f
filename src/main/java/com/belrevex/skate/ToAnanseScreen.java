package com.belrevex.skate;

import android.graphics.Color;

import com.belrevex.funnytalkingmonkey.Assets;
import com.belrevex.funnytalkingmonkey.GamesMenuScreen;
import com.dalmevel.framework.FileIO;
import com.dalmevel.framework.Game;
import com.dalmevel.framework.Graphics;
import com.dalmevel.framework.Input.TouchEvent;
import com.dalmevel.framework.Pixmap;
import com.dalmevel.framework.Screen;
import com.dalmevel.framework.Sound;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The Ananse Adventure's run: Ananse rides the deer along the ground while dwarfs come along the
 * ground and eagles at head height. A tap jumps, a downward swipe slides, each one passed scores a
 * point, and a hit ends the run and keeps the best score in ".wisdomone"; a tap then goes back to
 * the games menu. Also holds the encoding of the score files.
 */
public class ToAnanseScreen extends Screen {
	/**
	 * The ground line's y in the 480x800 frame. y grows downwards here, so height is subtracted
	 * from it.
	 */
	static final int GROUND = 640;
	static final int RIDER_X = 40, RIDER_WIDTH = 100, RIDER_HEIGHT = 120, SLIDE_HEIGHT = 60;
	static final int DWARF_WIDTH = 50, DWARF_HEIGHT = 80;
	static final int EAGLE_WIDTH = 80, EAGLE_TOP = 470, EAGLE_BOTTOM = 540;
	/**
	 * At SPEED 300, a SPACING of 450 brings one obstacle every 1.5 s.
	 */
	static final float SPEED = 300, SPACING = 450, JUMP_SPEED = 1000, GRAVITY = 2400, SLIDE_TIME = 0.8f;
	/** Each character of a score line is shifted by this much in the score files. */
	static final int SHIFT = 17;

	/**
	 * A dwarf or an eagle coming towards Ananse.
	 */
	static class Obstacle {
		/**
		 * Obstacles start at the frame's right edge.
		 */
		float x = 480;
		boolean eagle;
		boolean passed;
	}

	List<Obstacle> obstacles = new ArrayList<Obstacle>();
	int spawned;
	float nextObstacle;
	float height;
	float velocityY;
	float slideTime;
	/**
	 * -1 means no touch is being followed for a jump or a swipe.
	 */
	int downY = -1;
	int score;
	boolean dead;

	public ToAnanseScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		for (TouchEvent event : game.getInput().getTouchEvents()) {
			if (dead) {
				if (event.type == TouchEvent.TOUCH_UP) {
					game.setScreen(new GamesMenuScreen(game));
					// Stops at once, so no further events go to a screen that has been replaced.
					return;
				}
			} else if (event.type == TouchEvent.TOUCH_DOWN) {
				downY = event.y;
			} else if (downY >= 0 && event.y > downY + 50) {
				// A downward swipe slides, whether it is seen while dragging or on release.
				downY = -1;
				slideTime = SLIDE_TIME;
				playSound(Assets.slide);
			} else if (event.type == TouchEvent.TOUCH_UP && downY >= 0) {
				downY = -1;
				if (height == 0) {
					velocityY = JUMP_SPEED;
					playSound(Assets.powerup);
				}
			}
		}
		if (dead)
			return;

		// Runs only while in the air or just launched. A jump at 1000 against a gravity of 2400
		// peaks about 208 high after about 0.42 s and lands after about 0.83 s.
		if (height > 0 || velocityY > 0) {
			height += velocityY * deltaTime;
			velocityY -= GRAVITY * deltaTime;
			if (height <= 0) {
				height = 0;
				velocityY = 0;
			}
		}
		// slideTime may end slightly below 0. The checks against > 0 treat that as no slide.
		if (slideTime > 0)
			slideTime -= deltaTime;

		// nextObstacle starts at 0, so the first obstacle comes on the first frame. Adding SPACING
		// keeps the leftover, so gaps stay 450 whatever the frame length.
		nextObstacle -= SPEED * deltaTime;
		if (nextObstacle <= 0) {
			Obstacle obstacle = new Obstacle();
			// The first one is a dwarf, then eagles and dwarfs take turns.
			obstacle.eagle = spawned++ % 2 == 1;
			obstacles.add(obstacle);
			nextObstacle += SPACING;
		}

		float riderBottom = GROUND - height;
		// Standing, the rider's top is at 520, under the eagle's bottom of 540, so an eagle hits.
		// Sliding, the top is at 580, so the eagle passes over. A dwarf's top is at 560, so the
		// rider has to be at least 80 high to clear it.
		float riderTop = riderBottom - (slideTime > 0 ? SLIDE_HEIGHT : RIDER_HEIGHT);
		for (Obstacle obstacle : obstacles) {
			obstacle.x -= SPEED * deltaTime;
			int width = obstacle.eagle ? EAGLE_WIDTH : DWARF_WIDTH;
			int top = obstacle.eagle ? EAGLE_TOP : GROUND - DWARF_HEIGHT;
			int bottom = obstacle.eagle ? EAGLE_BOTTOM : GROUND;
			// Box overlap, with y growing downwards.
			if (obstacle.x < RIDER_X + RIDER_WIDTH && obstacle.x + width > RIDER_X
					&& top < riderBottom && bottom > riderTop) {
				endRun();
				return;
			}
			// Scores once, when the obstacle's right edge has passed the rider's left edge.
			if (!obstacle.passed && obstacle.x + width < RIDER_X) {
				obstacle.passed = true;
				score++;
			}
		}
		// The first obstacle is the oldest and leftmost. Below -80 even the widest one is off
		// screen. At most one is removed each frame.
		if (!obstacles.isEmpty() && obstacles.get(0).x < -EAGLE_WIDTH)
			obstacles.remove(0);
	}

	private void endRun() {
		dead = true;
		Assets.kwame.pause();
		// The file is written only for a new best.
		if (score > loadBest(game.getFileIO())) {
			try (Writer out = new OutputStreamWriter(game.getFileIO().writeFile(".wisdomone"))) {
				out.write(encryptString("" + score) + "\n");
			} catch (IOException e) {
			}
		}
	}

	private void playSound(Sound sound) {
		if (Settings.soundEnabled)
			sound.play(1);
	}

	/**
	 * The best score kept in ".wisdomone", or 0 when there is none.
	 */
	public static int loadBest(FileIO files) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				files.readFile(".wisdomone")))) {
			// Only the first line is read. A missing file or a bad line gives 0.
			return Integer.parseInt(decryptString(in.readLine()));
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		}
		return 0;
	}

	public static String encryptString(String text) {
		return shift(text, SHIFT);
	}

	/**
	 * Reverses encryptString; null stays null.
	 */
	public static String decryptString(String text) {
		return text == null ? null : shift(text, -SHIFT);
	}

	/**
	 * Adds by to every char code, so shifting by SHIFT and then by -SHIFT gives the text back. For
	 * example, the digits '0'..'9' become 'A'..'J'.
	 */
	private static String shift(String text, int by) {
		StringBuilder shifted = new StringBuilder();
		for (char c : text.toCharArray())
			shifted.append((char) (c + by));
		return shifted.toString();
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.background, 0, 0);
		g.drawRect(0, GROUND, 480, 800 - GROUND, Color.rgb(120, 80, 40));
		Pixmap rider = dead ? Assets.spiderDead : height > 0 ? Assets.ananseOnDeerJump
				: slideTime > 0 ? Assets.ananseOnDeerSlide : Assets.ananseOnDeer;
		// Drawn from the rider's top edge, the same one the collision uses. A dead rider is drawn
		// at full height.
		g.drawPixmap(rider, RIDER_X, GROUND - height
				- (slideTime > 0 && !dead ? SLIDE_HEIGHT : RIDER_HEIGHT));
		for (Obstacle obstacle : obstacles) {
			if (obstacle.eagle)
				g.drawPixmap(Assets.eagleleft, obstacle.x, EAGLE_TOP);
			else
				g.drawPixmap(Assets.dwarfleft, obstacle.x, GROUND - DWARF_HEIGHT);
		}
		g.drawShaBoldText("" + score, 20, 60);
		if (dead)
			g.drawBlackBoldText("Tap to go back", 120, 380);
	}

	@Override
	public void pause() {
		Assets.kwame.pause();
	}

	@Override
	public void resume() {
		// The music comes back only when sound is on and the run is still going.
		if (Settings.soundEnabled && !dead)
			Assets.kwame.play();
	}

	@Override
	public void dispose() {
	}
}
