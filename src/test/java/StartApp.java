/*
 * Seeds the app's shared preferences from system properties, works out one activity class and
 * drives it through Robolectric's lifecycle, then pumps the main looper for a while so queued
 * callbacks can change the screen. It then walks the decor view depth-first to print visible texts
 * and draws the same view into a PNG.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltadex.accentz2.util.AccentZSharedPreferences;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric (README, "Starting the app"); left out of the normal test run.
 * -Dactivity=<class> picks the screen (default: the launcher), -Dschool=<url> sets the school URL,
 * -Dsettings=key=value,key=value writes other settings (AccentZSharedPreferences keys) first.
 * Prints the texts on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		String school = System.getProperty("school", "");
		if (!school.isEmpty()) {
			AccentZSharedPreferences.setSchoolUrl(ctx, school);
		}
		// An unset property splits into one empty entry, and entries without '=' or starting with
		// it are skipped; only the first '=' splits, so "a=b=c" stores key "a" with value "b=c".
		for (String setting : System.getProperty("settings", "").split(",")) {
			int eq = setting.indexOf('=');
			if (eq > 0) {
				AccentZSharedPreferences.setStringValue(ctx, setting.substring(0, eq), setting.substring(eq + 1));
			}
		}
		String name = System.getProperty("activity", "");
		Intent intent = name.isEmpty()
				? ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())
				: new Intent().setClassName(ctx, name);
		// Both branches give an intent with a component, so the class to build is read from it.
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		// let web service answers arrive
		for (int i = 0; i < 30; i++) {
			// Sleeping lets background threads post their results, and idle then runs whatever
			// they queued; 30 rounds of 100 ms wait about 3 seconds.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + cls.getName());
		printTexts(root);
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The relative path resolves against the JVM's working directory, and FileOutputStream
		// throws if target does not exist there.
		File out = new File("target/screen.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("screen: " + out.getAbsolutePath());
	}

	private static void printTexts(View view) {
		// A hidden or gone view stops the walk, so nothing inside it prints.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and edit fields are TextViews too, so their texts print as well.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
