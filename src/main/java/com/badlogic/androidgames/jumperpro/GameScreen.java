/*
 * Runs a vertical jumping game on OpenGL ES. update reads touches to steer or restart, moves the
 * jumper under gravity, bounces it off platforms it falls onto, raises the camera and keeps the
 * platform list filling the view. present then draws that list and the jumper in world units.
 * reset returns the shared fields to a start where the jumper stands on one platform moving up.
 */
package com.badlogic.androidgames.jumperpro;

import com.belrevex.skate.Settings;
import com.dalmevel.framework.Input.TouchEvent;
import com.dalmevel.framework.Screen;
import com.dalmevel.framework.impl.GLGame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * The jumper game: the jumper bounces up from platform to platform, a touch on either half steers
 * it that way, the height reached is the score, and falling below the view ends the game and keeps
 * the best score through Settings; a tap then starts again. Drawn as solid GL shapes in a 480x800
 * world whose y grows upwards.
 */
public class GameScreen extends Screen {
	/**
	 * With BOUNCE 900 and GRAVITY 1200, a bounce rises 900²/(2·1200) = 337.5 units, which is
	 * higher than the 150-unit PLATFORM_GAP.
	 */
	static final float GRAVITY = 1200, BOUNCE = 900, STEER_SPEED = 300, SIZE = 40;
	static final float PLATFORM_WIDTH = 100, PLATFORM_HEIGHT = 20, PLATFORM_GAP = 150, START_Y = 100;

	GLGame glGame;
	Random random = new Random();
	/**
	 * Holds four x,y vertex pairs: 8 floats of 4 bytes each, in native order as GL reads them;
	 * drawRect refills it for each rectangle.
	 */
	FloatBuffer vertices = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder())
			.asFloatBuffer();
	/** Each platform's left and bottom edge. */
	List<float[]> platforms = new ArrayList<float[]>();
	float topPlatform;
	/**
	 * y is the jumper's bottom edge. cameraY is the world y shown at the bottom of the 800-high
	 * view, and it only ever grows.
	 */
	float x, y, velocityY, steer, cameraY;
	int score;
	boolean gameOver;

	public GameScreen(GLGame game) {
		super(game);
		glGame = game;
		reset();
	}

	void reset() {
		x = 220;
		y = START_Y;
		velocityY = BOUNCE;
		steer = 0;
		cameraY = 0;
		score = 0;
		gameOver = false;
		platforms.clear();
		// Puts the first platform's top exactly at START_Y, under the jumper, and centres it:
		// 190..290 around the jumper's 220..260.
		topPlatform = START_Y - PLATFORM_HEIGHT;
		platforms.add(new float[] { 190, topPlatform });
	}

	@Override
	public void update(float deltaTime) {
		// While playing, a release stops steering and any other touch steers towards the touched
		// half of the 480-wide world. After game over only a release counts, and it restarts the
		// game.
		for (TouchEvent event : game.getInput().getTouchEvents()) {
			if (gameOver) {
				if (event.type == TouchEvent.TOUCH_UP)
					reset();
			} else if (event.type == TouchEvent.TOUCH_UP) {
				steer = 0;
			} else {
				steer = event.x < 240 ? -STEER_SPEED : STEER_SPEED;
			}
		}
		if (gameOver)
			return;

		// Clamped so the 40-wide jumper stays within 0..440.
		x = Math.max(0, Math.min(480 - SIZE, x + steer * deltaTime));
		// The height before this step lets the landing test catch a platform the jumper passed
		// through within one frame.
		float oldY = y;
		velocityY -= GRAVITY * deltaTime;
		y += velocityY * deltaTime;
		// A landing only counts while falling, when this step crossed a platform's top from above
		// with some horizontal overlap, so the jumper passes up through platforms.
		if (velocityY < 0) {
			for (float[] platform : platforms) {
				float top = platform[1] + PLATFORM_HEIGHT;
				if (oldY >= top && y < top && x + SIZE > platform[0]
						&& x < platform[0] + PLATFORM_WIDTH) {
					y = top;
					velocityY = BOUNCE;
					JAssets.playSound(JAssets.jump);
					break;
				}
			}
		}
		// Score is the best height above the start; for example y = 350 gives 250. It never drops
		// while falling.
		score = Math.max(score, (int) (y - START_Y));
		// Keeps the jumper at most 400 units up the view: at y = 600 the view spans 200..1000.
		cameraY = Math.max(cameraY, y - 400);
		// Fills platforms up to the view's top edge; after reset this adds platforms at 230, 380,
		// 530, 680 and 830. topPlatform ends at or above cameraY + 800, so that platform always
		// stays and the removal below never empties the list. x is 0..379, so each platform ends
		// by 479.
		while (topPlatform < cameraY + 800) {
			topPlatform += PLATFORM_GAP;
			platforms.add(new float[] { random.nextInt((int) (480 - PLATFORM_WIDTH)), topPlatform });
		}
		while (platforms.get(0)[1] + PLATFORM_HEIGHT < cameraY)
			platforms.remove(0);

		// The jumper's top has fallen below the view's bottom. The score is merged and saved once,
		// because later updates return early until reset.
		if (y + SIZE < cameraY) {
			gameOver = true;
			JAssets.playSound(JAssets.fall);
			Settings.addScore(score);
			Settings.save(game.getFileIO());
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGame.getGL();
		gl.glClearColor(0.55f, 0.8f, 1, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Maps the world span cameraY..cameraY+800 onto the screen height, so world y grows
		// upwards and the view scrolls with the camera.
		gl.glOrthof(0, 480, cameraY, cameraY + 800, 1, -1);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glColor4f(0.2f, 0.6f, 0.2f, 1);
		for (float[] platform : platforms)
			drawRect(gl, platform[0], platform[1], PLATFORM_WIDTH, PLATFORM_HEIGHT);
		if (gameOver)
			gl.glColor4f(0.8f, 0.1f, 0.1f, 1);
		else
			gl.glColor4f(1, 0.6f, 0, 1);
		drawRect(gl, x, y, SIZE, SIZE);
	}

	/**
	 * Draws an axis-aligned rectangle in the current colour as a triangle strip: bottom-left,
	 * bottom-right, top-left, top-right.
	 */
	private void drawRect(GL10 gl, float left, float bottom, float width, float height) {
		vertices.clear();
		vertices.put(new float[] { left, bottom, left + width, bottom, left, bottom + height,
				left + width, bottom + height });
		// flip sets the limit to the 8 floats just put and the position back to 0, so GL reads
		// from the start.
		vertices.flip();
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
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
