package com.badlogic.androidgames.jumperpro;

import com.belrevex.skate.Settings;
import com.dalmevel.framework.Music;
import com.dalmevel.framework.Sound;
import com.dalmevel.framework.impl.GLGame;

/**
 * The jumper's music and sounds, loaded once and shared through static fields.
 */
public class JAssets {
	public static Music music;
	public static Sound jump;
	public static Sound fall;

	public static void load(GLGame game) {
		music = game.getAudio().newMusic("jumper_music.ogg");
		// The music starts over when it ends.
		music.setLooping(true);
		jump = game.getAudio().newSound("jump.ogg");
		fall = game.getAudio().newSound("fall.ogg");
		// Starts the music at load only when sound is on.
		reload();
	}

	/**
	 * Restarts the music, when sound is on, after the GL surface was made again.
	 */
	public static void reload() {
		if (Settings.soundEnabled)
			music.play();
	}

	/**
	 * Effects stay silent while sound is off.
	 */
	public static void playSound(Sound sound) {
		if (Settings.soundEnabled)
			sound.play(1);
	}
}
