/*
 * Starts the game on a GameScreen and handles the GL surface lifecycle. The first surface creation
 * loads saved settings and then the assets. Every later creation only reloads the assets. Pausing
 * also pauses the music when sound is enabled. The track, recording, elephant and background
 * overrides have empty bodies or return zero.
 */
package com.badlogic.androidgames.jumperpro;

import com.dalmevel.framework.Screen;
import com.dalmevel.framework.impl.GLGame;
import com.belrevex.skate.Settings;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SuperJumper extends GLGame {
	/**
	 * Cleared after the first surface creation, so that later surface creations take the reload
	 * branch instead of reading settings again.
	 */
	boolean firstTimeCreate = true;

	@Override
	public Screen getStartScreen() {
		return new GameScreen(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		// First creation loads everything; later recreations only reload the assets
		if (firstTimeCreate) {
			// loading game settings and then assets
			Settings.load(getFileIO());
			JAssets.load(this);
			
			firstTimeCreate = false;
		} else {
			JAssets.reload();
		}
	}

	public void onPause() {
		super.onPause();
		// The music is paused only when sound is enabled, as read from the settings loaded on
		// first creation.
		if (Settings.soundEnabled) {
			JAssets.music.pause();
		}
	}
	
	@Override
	public void loadTrack() {
		
	}

	@Override
	public void setSelectedElephant(int i) {
		
	}

	@Override
	public int getSelectedElephant() {
		return 0;
	}

	@Override
	public void pauseTrack() {
		
	}

	@Override
	public void resumeTrack() {
		
	}
	@Override
	public void rec() {
		
	}
	@Override
	public void playRec() {
		
	}
	@Override
	public void stopPlaying() {
		
	}
	@Override
	public int loadBgType() {
		return 0;
	}

	@Override
	public void saveBgType(int bgType) {
		
	}

}
