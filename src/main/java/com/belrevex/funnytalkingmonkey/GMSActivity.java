/*
 * Signs in through PlayGames and posts the Ananse Adventure best score and the jumper best score
 * to their leaderboards. It then fills one text view per board with its title and entries. If
 * sign-in fails, it only shows the failure text.
 */
package com.belrevex.funnytalkingmonkey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belrevex.skate.Settings;
import com.belrevex.skate.ToAnanseScreen;
import com.dalmevel.framework.FileIO;
import com.dalmevel.framework.impl.AndroidFileIO;

import java.util.Map;

import games.PlayGames;

/**
 * Signs in to the Play games services, sends them the two stored best scores and shows both
 * leaderboards as the services answer them.
 */
public class GMSActivity extends Activity {
	static final String ANANSE_BOARD = "ananse_adventure";
	static final String JUMPER_BOARD = "jumper";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gms);
		TextView status = (TextView) findViewById(R.id.status);
		String player = PlayGames.signIn();
		if (player == null) {
			status.setText(R.string.sign_in_failed);
			return;
		}
		status.setText(getString(R.string.signed_in, player));
		FileIO files = new AndroidFileIO(this);
		// Loads the settings file first so highscore holds the stored jumper best; a missing file
		// leaves the value it already had.
		Settings.load(files);
		// loadBest gives 0 when no score file can be read.
		PlayGames.submitScore(player, ANANSE_BOARD, ToAnanseScreen.loadBest(files));
		PlayGames.submitScore(player, JUMPER_BOARD, Settings.highscore);
		show(R.id.ananse_board, R.string.ananse_board, ANANSE_BOARD);
		show(R.id.jumper_board, R.string.jumper_board, JUMPER_BOARD);
	}

	/**
	 * Builds the board's title followed by one "name: score" line per entry, in the order
	 * loadScores returns them.
	 */
	private void show(int viewId, int titleId, String leaderboard) {
		StringBuilder text = new StringBuilder(getString(titleId));
		for (Map.Entry<String, Integer> entry : PlayGames.loadScores(leaderboard))
			text.append('\n').append(entry.getKey()).append(": ").append(entry.getValue());
		((TextView) findViewById(viewId)).setText(text);
	}
}
