/*
 * Hosts the canvas game and carries out the platform work screens ask for through
 * ActivityListener. This covers showing an interstitial ad, starting or pausing the shared kwame
 * track, and recording the microphone to play the take back at a higher rate. It also keeps the
 * background choice in the activity's preferences. One byte stream holds the take: rec fills it
 * and playRec reads it.
 */
package com.belrevex.funnytalkingmonkey;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;

import com.belrevex.skate.Settings;
import com.dalmevel.framework.Screen;
import com.dalmevel.framework.impl.ActivityListener;
import com.dalmevel.framework.impl.AndroidGame;

import java.io.ByteArrayOutputStream;

import ads.InterstitialAd;

/**
 * The launcher activity: the canvas game that opens on LoadingScreen, and the platform side of the
 * screens' ActivityListener calls (ads, the music track, talk-back and the kept background).
 */
public class MainActivity extends AndroidGame implements ActivityListener {
	/**
	 * Samples are recorded at 11025 Hz and played at 16000 Hz, about 1.45 times as fast, so a
	 * 2-second take plays in about 1.38 seconds at a higher pitch.
	 */
	static final int RECORD_RATE = 11025;
	/** Played back faster than recorded, so the monkey answers in a higher voice. */
	static final int PLAY_RATE = 16000;
	ByteArrayOutputStream recording = new ByteArrayOutputStream();
	AudioTrack player;
	int selectedElephant;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate builds the file access and the start screen, so getFileIO only returns a
		// value after that call.
		Settings.load(getFileIO());
		if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
			requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO }, 0);
	}

	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}

	@Override
	public void showInterstitial() {
		InterstitialAd.show(this);
	}

	@Override
	public void loadTrack() {
		// Runs on the UI thread. kwame is made only once, and LoadingScreen checks the same field
		// before making it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (Assets.kwame == null)
					Assets.kwame = getAudio().newMusic("kwame.ogg");
				Assets.kwame.play();
				BabyScreen.TrackLoaded = true;
				BabyScreen.TrackPlaying = true;
				BabyScreen.TrackState = 1;
				BabyScreen.shouldAnimate = true;
			}
		});
	}

	@Override
	public void pauseTrack() {
		if (Assets.kwame != null)
			Assets.kwame.pause();
	}

	@Override
	public void resumeTrack() {
		if (Assets.kwame != null)
			Assets.kwame.play();
	}

	@Override
	public void setSelectedElephant(int i) {
		selectedElephant = i;
	}

	@Override
	public int getSelectedElephant() {
		return selectedElephant;
	}

	/**
	 * Records from the microphone on a thread of its own for as long as AndroidGame.Recording stays
	 * set.
	 */
	@Override
	public void rec() {
		Recording = true;
		// Drops the previous take so each recording starts empty.
		recording.reset();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The minimum buffer size serves both as the recorder's buffer and as the size of
				// each read chunk of 16-bit mono samples.
				int size = AudioRecord.getMinBufferSize(RECORD_RATE, AudioFormat.CHANNEL_IN_MONO,
						AudioFormat.ENCODING_PCM_16BIT);
				AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORD_RATE,
						AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
				try {
					recorder.startRecording();
					byte[] buffer = new byte[size];
					while (Recording) {
						int read = recorder.read(buffer, 0, size);
						if (read > 0)
							recording.write(buffer, 0, read);
					}
					recorder.stop();
				} catch (IllegalStateException e) {
					// No microphone, or no permission to use it: nothing is recorded.
				} finally {
					recorder.release();
				}
			}
		}).start();
	}

	@Override
	public void playRec() {
		// Copies the take recorded so far, before any earlier track is stopped and released.
		byte[] sound = recording.toByteArray();
		stopPlaying();
		// A static track sized to the whole take and filled by one write before play.
		player = new AudioTrack(AudioManager.STREAM_MUSIC, PLAY_RATE,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, sound.length,
				AudioTrack.MODE_STATIC);
		player.write(sound, 0, sound.length);
		player.play();
	}

	@Override
	public void stopPlaying() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	@Override
	public int loadBgType() {
		// Uses this activity's private preferences; 1 is returned until saveBgType has stored a
		// value.
		return getPreferences(MODE_PRIVATE).getInt("bgType", 1);
	}

	@Override
	public void saveBgType(int bgType) {
		getPreferences(MODE_PRIVATE).edit().putInt("bgType", bgType).apply();
	}
}
