package com.belrevex.skate;

import com.dalmevel.framework.FileIO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Settings kept in ".anansemain": line 1 the sound switch, line 2 the jumper's best score, encoded
 * with ToAnanseScreen.encryptString. A missing or broken file leaves the values as they are.
 */
public class Settings {
	public static boolean soundEnabled = true;
	public static int highscore = 0;

	public static void load(FileIO files) {
		// A missing file throws IOException. A missing or broken second line throws
		// NumberFormatException, because decryptString passes null through and parseInt rejects
		// it.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				files.readFile(".anansemain")))) {
			String sound = in.readLine();
			// Both lines are read before either field changes, so a bad file leaves both values as
			// they were.
			int best = Integer.parseInt(ToAnanseScreen.decryptString(in.readLine()));
			// Anything but "true", in any case, turns sound off.
			soundEnabled = Boolean.parseBoolean(sound);
			highscore = best;
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		}
	}

	public static void save(FileIO files) {
		try (Writer out = new OutputStreamWriter(files.writeFile(".anansemain"))) {
			out.write(soundEnabled + "\n" + ToAnanseScreen.encryptString("" + highscore) + "\n");
		} catch (IOException e) {
		}
	}

	/**
	 * Keeps the score when it beats the best one.
	 */
	public static void addScore(int score) {
		if (score > highscore)
			highscore = score;
	}
}
