/*
 * Tests the launcher start and the main menu by touching MainActivity. Results are read from
 * started intents, the frame buffer, static fields and reflected fields. The score tests write
 * files into the app's files directory before the games menu opens, because the menu reads them as
 * it is created. LOADED names each Assets field the start must fill.
 */
package com.belrevex.funnytalkingmonkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.belrevex.skate.Settings;
import com.belrevex.skate.ToAnanseScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * The start, the main menu's buttons, sound switch and links, the games menu's best scores, and
 * the shortcut receiver.
 */
public class MainMenuTest extends AppTest {
	/**
	 * Names of public static Assets fields, separated by spaces, that must be non-null after the
	 * start.
	 */
	static final String LOADED = "crying fart laughOne laughTwo eat playball balling iAmBabyBoy nap"
			+ " greenBgIcon whiteBgIcon dressIcon jean shy vest chain glasses background bg cryingOne"
			+ " cryingTwo cryingThree cryingFour cryingFive dancingOne dancingTwo dancingThree"
			+ " dancingFour dancingFive dancingSix bareChested next talkingOne talkingTwo talkingThree"
			+ " talkingFour listening napping hammock mic crossPromo twitter fb mango playMusic ball"
			+ " more coinScore chat whiteRounded funTime leaderboard jumperIcon items gameTime";

	@Test
	public void launcherLoadsEveryAssetThenShowsTheMainMenu() throws Exception {
		// Every public static Assets field is nulled first, so each non-null value found later
		// comes from this start.
		for (Field field : Assets.class.getFields())
			field.set(null, null);
		start();
		// The latest dialog is the loading dialog shown during the start.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.loading_app), shadowOf(dialog).getTitle());
		assertEquals(app.getString(R.string.please_wait), shadowOf(dialog).getMessage());
		for (String name : LOADED.split(" "))
			assertNotNull(name, Assets.class.getField(name).get(null));
	}

	@Test
	public void topButtonsOpenAssistantGameServicesAndGamesMenu() {
		start();
		// Along y 250, x 240 opens the assistant, x 400 the game services and x 80 the games menu.
		tap(240, 250);
		assertEquals(PersonalAssistant.class.getName(), started().getComponent().getClassName());
		tap(400, 250);
		assertEquals(GMSActivity.class.getName(), started().getComponent().getClassName());
		tap(80, 250);
		await(() -> screen() instanceof GamesMenuScreen);
	}

	@Test
	public void soundSwitchIsKeptAcrossPauseAndStart() {
		start();
		tap(110, 430);
		// host turned sound on, so this tap turns it off.
		await(() -> !Settings.soundEnabled);
		controller.pause();
		// The static is set back to true, so a fresh start that reads false must have loaded the
		// choice stored on pause.
		Settings.soundEnabled = true;
		start();
		assertFalse(Settings.soundEnabled);
		Bitmap frame = ReflectionHelpers.getField(app, "frameBuffer");
		// Waits until the sound button's pixel at (85, 405) is drawn mostly red: red above 150 and
		// green below 100.
		await(() -> Color.red(frame.getPixel(85, 405)) > 150 && Color.green(frame.getPixel(85, 405)) < 100);
	}

	@Test
	public void promotionTileOpensItsAddress() {
		start();
		tap(80, 560);
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.example.realtalkingchicken",
				intent.getDataString());
	}

	@Test
	public void gamesMenuShowsBothStoredBestScores() throws Exception {
		// The encoded 7 in .wisdomone must show as ananseScore. The encoded 250 on the second line
		// of .anansemain must show as jumperScore.
		write(".wisdomone", ToAnanseScreen.encryptString("7"));
		write(".anansemain", "true\n" + ToAnanseScreen.encryptString("250"));
		GamesMenuScreen menu = openGamesMenu();
		assertEquals(7, (int) ReflectionHelpers.getField(menu, "ananseScore"));
		assertEquals(250, (int) ReflectionHelpers.getField(menu, "jumperScore"));
	}

	@Test
	public void scoreFileThatIsNotAnEncodedNumberShowsZero() throws Exception {
		// A plain "12", not encoded, must be read as 0.
		write(".wisdomone", "12");
		assertEquals(0, (int) ReflectionHelpers.getField(openGamesMenu(), "ananseScore"));
	}

	@Test
	public void shortcutReceiverIsRegisteredForItsBroadcast() {
		Application context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		assertTrue(shadowOf(context).getReceiversForIntent(intent).stream()
				.anyMatch(receiver -> receiver instanceof InstallShortcutReceiver));
		// Sending the broadcast to the registered receiver must not throw.
		context.sendBroadcast(intent);
	}

	static void write(String name, String text) throws Exception {
		// Writes the text to the named file in the app's files directory, replacing any earlier
		// content.
		Files.writeString(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath(), text);
	}

}
