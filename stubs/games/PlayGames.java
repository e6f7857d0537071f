package games;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play games services' sign-in and leaderboards. It has no accounts: sign-in gives
 * one local player, and the scores sent to it are kept in memory, each player's best, and answered
 * back best first. Only a test's own call makes sign-in fail.
 */
public class PlayGames {
	private static final String LOCAL_PLAYER = "Local player";
	private static boolean signInFails;
	private static final Map<String, Map<String, Integer>> boards = new HashMap<>();

	public static void setSignInFails(boolean fails) {
		signInFails = fails;
	}

	/**
	 * Returns the signed-in player's name, or null when sign-in failed.
	 */
	public static String signIn() {
		return signInFails ? null : LOCAL_PLAYER;
	}

	public static synchronized void submitScore(String player, String leaderboard, int score) {
		boards.computeIfAbsent(leaderboard, name -> new HashMap<>()).merge(player, score, Math::max);
	}

	/**
	 * The leaderboard's entries, best score first.
	 */
	public static synchronized List<Map.Entry<String, Integer>> loadScores(String leaderboard) {
		List<Map.Entry<String, Integer>> scores = new ArrayList<>(
				boards.getOrDefault(leaderboard, new HashMap<>()).entrySet());
		scores.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
		return scores;
	}
}
