/*
 * Implements Audio on the Android media classes. Each Sound is an id in one SoundPool, played
 * through a lambda, and each Music wraps its own prepared MediaPlayer. Both read from the
 * package's assets through file descriptors, and a failed load is rethrown unchecked with the file
 * name.
 */
package com.dalmevel.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.dalmevel.framework.Audio;
import com.dalmevel.framework.Music;
import com.dalmevel.framework.Sound;

import java.io.IOException;

/**
 * Audio from the assets: sound effects through a SoundPool, music through a MediaPlayer.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// The volume keys then adjust the music stream that both kinds of player use.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// Up to 20 effects can play at once.
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music newMusic(String fileName) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			MediaPlayer mediaPlayer = new MediaPlayer();
			// The offset and length pick the asset out of the package file. MediaPlayer no longer
			// needs the descriptor once this returns, so closing it afterwards is fine.
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			mediaPlayer.prepare();
			return new AndroidMusic(mediaPlayer);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	@Override
	public Sound newSound(String fileName) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			int soundId = soundPool.load(assetDescriptor, 0);
			// Each play uses equal left and right volume, priority 0, no loop and normal rate.
			return volume -> soundPool.play(soundId, volume, volume, 0, 0, 1);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}

	/**
	 * A music track played by its own MediaPlayer.
	 */
	static class AndroidMusic implements Music {
		final MediaPlayer mediaPlayer;

		AndroidMusic(MediaPlayer mediaPlayer) {
			this.mediaPlayer = mediaPlayer;
		}

		@Override
		public void play() {
			// The checks make play and pause do nothing when the player is already in that state;
			// start resumes from the paused position.
			if (!mediaPlayer.isPlaying())
				mediaPlayer.start();
		}

		@Override
		public void pause() {
			if (mediaPlayer.isPlaying())
				mediaPlayer.pause();
		}

		@Override
		public void setLooping(boolean looping) {
			mediaPlayer.setLooping(looping);
		}
	}
}
