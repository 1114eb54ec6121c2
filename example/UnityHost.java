// The game's C# side, played for the example (not part of the test suite): it starts the activity
// that the manifest's launcher intent names, makes each call of a calls file the way Unity's
// AndroidJavaObject.Call does through JNI, and prints what the game gets back.
// Run: mvn -q test -Dtest=UnityHost [-Dcalls=FILE]  (FILE defaults to example/calls.txt)

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.talnolix.jump.TipsTool;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	/**
	 * Index of the first "Unity" log entry not yet printed. Because settle starts from here, each
	 * call shows only the messages it caused.
	 */
	private int messagesSeen;
	/**
	 * Index of the first shown dialog not yet printed, kept the same way as messagesSeen.
	 */
	private int dialogsSeen;

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The activity class is read from the manifest's launcher intent, so the host starts
		// whatever activity the manifest names. setup() takes it through create, start and resume
		// before the first call.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
		Activity activity = controller.get();
		System.out.println("started " + type.getName());
		// The file is named by the system property calls and defaults to example/calls.txt. Each
		// non-blank line is one call.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
			if (line.trim().isEmpty()) {
				continue;
			}
			// A line reads name|text|text…. The -1 limit keeps trailing empty fields, so
			// "init|Game|" still gives two texts, "Game" and "".
			String[] parts = line.split("\\|", -1);
			// "TipsTool.ShowTips" goes to the TipsTool singleton as ShowTips. A name without a dot
			// has indexOf -1, so substring(0) keeps it whole and the call goes to the activity.
			Object target = parts[0].startsWith("TipsTool.") ? TipsTool.instance() : activity;
			Method method = find(target.getClass(), parts[0].substring(parts[0].indexOf('.') + 1), parts.length - 1);
			Class<?>[] types = method.getParameterTypes();
			Object[] args = new Object[types.length];
			// String parameters take the fields in order, and every other parameter gets the
			// activity. For example, a (Context, String) method called with the line "x|hi"
			// receives the activity, then "hi".
			for (int i = 0, next = 1; i < types.length; i++) {
				args[i] = types[i] == String.class ? parts[next++] : activity;
			}
			// Found methods may be private. Without this, invoke throws IllegalAccessException.
			method.setAccessible(true);
			System.out.println("call " + line);
			// An exception thrown by the method arrives wrapped in InvocationTargetException and
			// ends the run.
			Object result = method.invoke(target, args);
			System.out.println("  returned " + result);
			// Runs the work each call posted before reading the next line, so every call's
			// messages and dialogs print under it.
			settle();
		}
		// Runs the activity's teardown after the last call.
		controller.pause().stop().destroy();
	}

	/**
	 * Walks from the class up through its superclasses and returns the first declared method with
	 * the given name whose number of String parameters equals texts. Other parameters are not
	 * counted, since run fills them with the activity. Among overloads with the same count,
	 * whichever getDeclaredMethods lists first wins.
	 */
	private static Method find(Class<?> type, String name, int texts) throws NoSuchMethodException {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name)
						&& java.util.Arrays.stream(m.getParameterTypes()).filter(p -> p == String.class).count() == texts) {
					return m;
				}
			}
		}
		throw new NoSuchMethodException(name + " with " + texts + " text arguments");
	}

	/** Lets the main looper and the HandlerThreads run, then prints what the game got. */
	private void settle() {
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("Unity");
		for (; messagesSeen < messages.size(); messagesSeen++) {
			System.out.println("  game got " + messages.get(messagesSeen).msg);
		}
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			// Assumes every shown dialog is an AlertDialog. A ProgressDialog passes this cast
			// because it extends AlertDialog.
			ShadowAlertDialog dialog = shadowOf((AlertDialog) dialogs.get(dialogsSeen));
			System.out.println("  dialog " + dialog.getTitle() + " / " + dialog.getMessage());
		}
	}
}
