package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.badlogic.androidgames.jumperpro.SuperJumper;
import com.dalmevel.framework.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts the app with Robolectric as the Android host, as the README says: app() launches the
 * launcher intent's activity, lets its frame loop run and writes what the frame shows to
 * target/main-menu.png; jumper() starts SuperJumper and calls its renderer as the GL thread would,
 * with a GL10 that draws nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void host() {
		// The host's media player plays every asset it is handed.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void app() throws Exception {
		// The activity is read from the manifest's launch intent, so this follows whichever
		// activity the app declares as launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start and resume, and makes the activity visible.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
		// Robolectric runs work posted to the main thread only when idled, so the looper is idled
		// between about two seconds of frames.
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		controller.pause();
		// Read by field name, so the launcher must have a Bitmap field called frameBuffer.
		Bitmap frame = ReflectionHelpers.getField(controller.get(), "frameBuffer");
		try (OutputStream out = new FileOutputStream("target/main-menu.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(launcher.getSimpleName() + " shows "
				+ ((Game) controller.get()).getCurrentScreen().getClass().getSimpleName()
				+ "; its frame is in target/main-menu.png");
	}

	@Test
	public void jumper() throws Exception {
		// Every call returns null: drawing calls do nothing, and a call whose result is a
		// primitive would throw NullPointerException.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
		SuperJumper jumper = Robolectric.buildActivity(SuperJumper.class,
				new Intent(context, SuperJumper.class)).setup().get();
		// No GL thread runs here, so the renderer's callbacks are called directly; this creates
		// and resumes the start screen.
		jumper.onSurfaceCreated(gl, null);
		jumper.onSurfaceChanged(gl, 480, 800);
		// Each frame's deltaTime is measured from the clock, so 300 frames 16 ms apart are about
		// 4.8 s of game time.
		for (int frame = 0; frame < 300; frame++) {
			jumper.onDrawFrame(gl);
			Thread.sleep(16);
		}
		Object screen = jumper.getCurrentScreen();
		System.out.println("SuperJumper ran 300 frames on " + screen.getClass().getSimpleName()
				+ ": the jumper bounced " + ReflectionHelpers.getField(screen, "score")
				+ " px high, game over: " + ReflectionHelpers.getField(screen, "gameOver"));
	}
}
