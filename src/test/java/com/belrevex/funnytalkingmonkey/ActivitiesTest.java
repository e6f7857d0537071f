/*
 * Tests PersonalAssistant and GMSActivity, each built through Robolectric's full setup. The
 * assistant tests answer its speech-recognition request with the shadow activity's receiveResult.
 * They then read what the assistant started next and what it wrote to its words view. The
 * game-services tests write score files with MainMenuTest.write before opening the activity again.
 * PlayGames' sign-in failure is switched on only inside try/finally.
 */
package com.belrevex.funnytalkingmonkey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.belrevex.skate.ToAnanseScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import games.PlayGames;

/**
 * The activities the main menu starts: PersonalAssistant and GMSActivity.
 */
public class ActivitiesTest extends AppTest {

	Activity open(Class<? extends Activity> activity) {
		// setup runs the activity through create, start and resume, so anything it starts on
		// opening is already recorded.
		return Robolectric.buildActivity(activity).setup().get();
	}

	String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void assistantSearchesTheWebForWhatWasSaid() {
		Activity assistant = open(PersonalAssistant.class);
		// The assistant starts listening as it opens, so the first activity it starts for a result
		// is the speech recognizer.
		Intent listen = shadowOf(assistant).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
		// One recognized phrase comes back, and it must become both the web search query and the
		// shown text.
		shadowOf(assistant).receiveResult(listen, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
				RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("weather in Kumasi"))));
		Intent search = shadowOf(assistant).getNextStartedActivity();
		assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
		assertEquals("weather in Kumasi", search.getStringExtra(SearchManager.QUERY));
		assertEquals("weather in Kumasi", text(assistant, R.id.words));
	}

	@Test
	public void assistantThatHeardNothingSaysSoAndListensAgain() {
		Activity assistant = open(PersonalAssistant.class);
		Intent listen = shadowOf(assistant).getNextStartedActivityForResult().intent;
		// A cancelled result carries no data intent, which must lead to the nothing-heard message
		// rather than a search.
		shadowOf(assistant).receiveResult(listen, Activity.RESULT_CANCELED, null);
		assertEquals(assistant.getString(R.string.nothing_heard), text(assistant, R.id.words));
		assistant.findViewById(R.id.listen).performClick();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
				shadowOf(assistant).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void gameServicesShowTheStoredBestScores() throws Exception {
		Activity services = open(GMSActivity.class);
		// With no score files yet, both boards show the local player at 0.
		assertEquals("Ananse Adventure\nLocal player: 0", text(services, R.id.ananse_board));
		assertEquals("Jumper\nLocal player: 0", text(services, R.id.jumper_board));
		// .wisdomone holds the Ananse best, encoded. The second line of .anansemain holds the
		// jumper best, so 12 and 340 must appear on the matching boards.
		MainMenuTest.write(".wisdomone", ToAnanseScreen.encryptString("12"));
		MainMenuTest.write(".anansemain", "true\n" + ToAnanseScreen.encryptString("340"));
		// The activity is opened again because the boards are filled as it opens.
		services = open(GMSActivity.class);
		assertEquals("Ananse Adventure\nLocal player: 12", text(services, R.id.ananse_board));
		assertEquals("Jumper\nLocal player: 340", text(services, R.id.jumper_board));
	}

	@Test
	public void failedSignInShowsAMessageAndSendsNothing() {
		PlayGames.setSignInFails(true);
		try {
			Activity services = open(GMSActivity.class);
			assertEquals(services.getString(R.string.sign_in_failed), text(services, R.id.status));
			// After a failed sign-in the board stays empty.
			assertEquals("", text(services, R.id.ananse_board));
		} finally {
			// The static flag is reset so that later tests sign in normally.
			PlayGames.setSignInFails(false);
		}
	}
}
