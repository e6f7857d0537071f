package com.dalmevel.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The canvas game's view and frame loop: each frame updates and presents the current screen into
 * the frame buffer, then shows it scaled on the surface when the surface gives a canvas.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	AndroidGame game;
	Bitmap frameBuffer;
	Thread renderThread = null;
	SurfaceHolder holder;
	volatile boolean running = false;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
	}

	public void resume() {
		running = true;
		// Each resume starts a new loop thread, so pause has to come between two resumes.
		renderThread = new Thread(this);
		renderThread.start();
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// Seconds since the previous frame. The first frame's value is near 0.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			// The current screen is asked again after update, so a screen switched in update is
			// the one presented.
			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().present(deltaTime);

			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				// Scales the 480x800 frame to fill the whole surface.
				canvas.getClipBounds(dstRect);
				canvas.drawBitmap(frameBuffer, null, dstRect, null);
				holder.unlockCanvasAndPost(canvas);
			} else {
				// No surface to wait on: keep to about 60 frames a second.
				try {
					Thread.sleep(16);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	public void pause() {
		running = false;
		// Waits for the loop to end so no frame runs after pause. An interrupted join is retried.
		while (true) {
			try {
				renderThread.join();
				return;
			} catch (InterruptedException e) {
			}
		}
	}
}
