/*
 * Implements Graphics with one Canvas bound to the frame buffer, so every draw lands in the bitmap
 * the render view later scales onto the surface. Shapes share one Paint whose colour is set on
 * each call. Text uses five prebuilt 32-pixel anti-aliased paints that differ in colour, boldness
 * and a black shadow. Pixmaps are bitmaps decoded from the assets and wrapped in AndroidPixmap.
 */
package com.dalmevel.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dalmevel.framework.Graphics;
import com.dalmevel.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Graphics that draws with an Android Canvas into the game's frame buffer, and loads pixmaps from
 * the assets.
 */
public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;
	Paint paint = new Paint();
	/**
	 * Reused by the region drawPixmap on every call instead of allocating new rectangles for each
	 * draw.
	 */
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();
	Paint text = textPaint(Color.BLACK, false, false);
	Paint shaText = textPaint(Color.WHITE, false, true);
	Paint whiteBoldText = textPaint(Color.WHITE, true, false);
	Paint blackBoldText = textPaint(Color.BLACK, true, false);
	Paint shaBoldText = textPaint(Color.WHITE, true, true);

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	private static Paint textPaint(int color, boolean bold, boolean shadow) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setTextSize(32);
		if (bold)
			paint.setTypeface(Typeface.DEFAULT_BOLD);
		if (shadow)
			paint.setShadowLayer(3, 2, 2, Color.BLACK);
		return paint;
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB565 and ARGB4444 map to their bitmap configs, and any other format maps to ARGB_8888;
		// the decoder treats this as a preference.
		options.inPreferredConfig = format == PixmapFormat.RGB565 ? Config.RGB_565
				: format == PixmapFormat.ARGB4444 ? Config.ARGB_4444 : Config.ARGB_8888;
		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null for data it cannot decode, so that case raises the same
			// load error as a read failure.
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			return new AndroidPixmap(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public void clear(int color) {
		canvas.drawColor(color);
	}

	@Override
	public void drawPixel(int x, int y, int color) {
		paint.setColor(color);
		canvas.drawPoint(x, y, paint);
	}

	@Override
	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		// Canvas takes right and bottom edges, so drawRect(0, 640, 480, 160) fills y 640 to 800.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, float x, float y, int srcX, int srcY,
			int srcWidth, int srcHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		// The destination has the source's size, so the region is copied unscaled. Positions are
		// truncated, so x 12.7 draws at 12.
		dstRect.set((int) x, (int) y, (int) x + srcWidth, (int) y + srcHeight);
		// Only pixmaps made by newPixmap can be drawn; any other Pixmap type fails this cast.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, float x, float y) {
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawText(String text, int x, int y) {
		// y is the text's baseline, not its top.
		canvas.drawText(text, x, y, this.text);
	}

	@Override
	public void drawShaText(String text, int x, int y) {
		canvas.drawText(text, x, y, shaText);
	}

	@Override
	public void drawWhiteBoldText(String text, int x, int y) {
		canvas.drawText(text, x, y, whiteBoldText);
	}

	@Override
	public void drawBlackBoldText(String text, int x, int y) {
		canvas.drawText(text, x, y, blackBoldText);
	}

	@Override
	public void drawShaBoldText(String text, int x, int y) {
		canvas.drawText(text, x, y, shaBoldText);
	}

	@Override
	public int getWidth() {
		// Returns 480 by 800 for the buffer AndroidGame makes.
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}

	/**
	 * A pixmap backed by a decoded Android bitmap.
	 */
	static class AndroidPixmap implements Pixmap {
		final Bitmap bitmap;

		AndroidPixmap(Bitmap bitmap) {
			this.bitmap = bitmap;
		}
	}
}
