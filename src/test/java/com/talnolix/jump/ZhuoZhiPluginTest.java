/*
 * Launches the app's launcher activity under Robolectric before each test, then drives the plug-in
 * by method name, as the game does, and checks what comes back to the game. Results are read from
 * the logs of the stubbed SDKs and from the dialogs Robolectric records. UnitySendMessage logs
 * under "Unity", and ShareSDK and ZZPAY log under their own tags. A share succeeds only when its
 * picture file can be read, and a payment always answers unpaid. Every call idles all loopers
 * before returning, so work the plug-in posts to other threads has landed before a test reads logs
 * or dialogs.
 */
package com.talnolix.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.ILocationManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.stream.Collectors;
import org.junit.Before;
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
import org.robolectric.shadows.ShadowServiceManager;

/** Calls the plug-in as the game does (by name, private methods too) and reads what the game gets. */
@RunWith(RobolectricTestRunner.class)
public class ZhuoZhiPluginTest {
	/**
	 * Recreated by launch before each test. Tests use it to drive teardown.
	 */
	private ActivityController<ZhuoZhiPlugin> controller;
	private ZhuoZhiPlugin activity;

	@Before
	public void launch() {
		// Also checks that the manifest's launcher intent names ZhuoZhiPlugin. setup() runs create
		// through resume.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talnolix.jump");
		assertEquals(ZhuoZhiPlugin.class.getName(), launch.getComponent().getClassName());
		controller = Robolectric.buildActivity(ZhuoZhiPlugin.class, launch).setup();
		activity = controller.get();
	}

	/**
	 * Matches by name and parameter count only, not by parameter types, so among same-arity
	 * overloads the first one getDeclaredMethods lists is used. Idling every looper after the call
	 * lets results posted to the main or background threads arrive before the test asserts.
	 */
	private static Object call(Object target, String name, Object... args) throws Exception {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterCount() == args.length) {
					m.setAccessible(true);
					Object result = m.invoke(target, args);
					for (Looper looper : ShadowLooper.getAllLoopers()) {
						shadowOf(looper).idle();
					}
					return result;
				}
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * Returns a tag's entries in log order, joined by newlines, or an empty string when the tag
	 * has none.
	 */
	private static String log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
	}

	/**
	 * Three bytes suffice because the Platform stub only reads the file. The path exists, so a
	 * share of it succeeds.
	 */
	private static String picture() throws Exception {
		return Files.write(Files.createTempFile("picture", ".png"), new byte[] { 1, 2, 3 }).toString();
	}

	@Test
	public void launchStartsBothSdksAndCloseStopsShareSdk() {
		assertTrue(activity.isResumed());
		assertEquals("initSDK", log("ShareSDK"));
		// The ZZPAY stub logs the app id it is given, so this checks the id the plug-in passes to
		// ZZPAY.initSDK.
		assertEquals("initSDK 130540001", log("ZZPAY"));
		controller.pause().stop().destroy();
		// stopSDK appears only after destroy, which ties stopping ShareSDK to the close path.
		assertEquals("initSDK\nstopSDK", log("ShareSDK"));
	}

	@Test
	public void getTestAnswersOnTheActivityAndOnTipsTool() throws Exception {
		assertEquals("cao", call(activity, "GetTest"));
		assertEquals("cao", call(TipsTool.instance(), "GetTest"));
	}

	@Test
	public void onlyTheFirstInitCountsAndAnEmptyCallbackSendsNothing() throws Exception {
		call(activity, "init", "Game", "OnShare");
		// A second init must not redirect messages: the share result below still goes to
		// Game.OnShare.
		call(activity, "init", "Other", "Later");
		call(activity, "ShareWeixin", "hi", picture());
		assertEquals("Game.OnShare 分享成功", log("Unity"));

		// A second activity, built without the launch intent, gets an empty callback name. Its
		// share must log nothing to "Unity", so the log still holds only the one earlier entry.
		ZhuoZhiPlugin silent = Robolectric.buildActivity(ZhuoZhiPlugin.class).setup().get();
		call(silent, "init", "Game", "");
		call(silent, "ShareWeixin", "hi", picture());
		assertEquals("Game.OnShare 分享成功", log("Unity"));
	}

	@Test
	public void eachShareReportsItsOutcome() throws Exception {
		call(activity, "init", "Game", "OnShare");
		// The temp path with ".gone" appended names no file, so the stub's read throws
		// NoSuchFileException, whose message is the path, and the failure branch runs.
		String missing = picture() + ".gone";
		for (String share : new String[] { "ShareTencentWeibo", "ShareQQZone", "ShareWeixin", "ShareSinaWeibo" }) {
			// Cleared for each platform so the assertion sees only this success and failure pair.
			ShadowLog.clear();
			call(activity, share, "hi", picture());
			call(activity, share, "hi", missing);
			// Success sends the fixed success text. Failure sends the fixed failure text followed
			// directly by the missing path.
			assertEquals(share, "Game.OnShare 分享成功\nGame.OnShare 分享失败" + missing, log("Unity"));
		}
	}

	@Test
	public void payAnswersUnpaidToInitsObject() throws Exception {
		call(activity, "init", "Game", "OnShare");
		// The pay answer goes to init's object "Game" under the fixed method ZhuoZhiPay, not under
		// the callback name OnShare.
		call(activity, "Pay", "gold100");
		String[] answer = log("Unity").split(" ", 2);
		assertEquals("Game.ZhuoZhiPay", answer[0]);
		// Expects "code@message" after the space. With the stub's answer of code 1 and "unpaid:
		// gold100", the code must be non-zero and the message must contain the item id. The limit
		// of 2 keeps any later '@' inside the message.
		String[] codeAndMessage = answer[1].split("@", 2);
		assertNotEquals("0", codeAndMessage[0]);
		assertTrue(codeAndMessage[1], codeAndMessage[1].contains("gold100"));
	}

	@Test
	public void getGpsFollowsTheGpsProvider() throws Exception {
		// The device's location service, answering for the GPS provider only.
		boolean[] gpsOn = { true };
		// Every call on the proxy returns the same boolean, so GetGPS sees the GPS provider's
		// state follow gpsOn. The one-element array lets the lambda see the change made after the
		// proxy is registered.
		ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager.class,
				(ILocationManager) Proxy.newProxyInstance(ILocationManager.class.getClassLoader(),
						new Class<?>[] { ILocationManager.class },
						(proxy, method, args) -> gpsOn[0] && LocationManager.GPS_PROVIDER.equals(args[0])));
		assertEquals(true, call(activity, "GetGPS"));
		gpsOn[0] = false;
		assertEquals(false, call(activity, "GetGPS"));
	}

	@Test
	public void progressIsAnUncancellableSpinnerThatDismissCloses() throws Exception {
		// Dismissing before anything has been shown must not fail and must leave no dialog shown.
		call(activity, "dismissProgress", activity);
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		call(activity, "showProgress", activity);
		ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());
		assertFalse(shadowOf(spinner).isCancelable());
		assertEquals(ProgressDialog.STYLE_SPINNER, shadowOf(spinner).getProgressStyle());
		assertEquals("Demo", shadowOf(spinner).getMessage().toString());
		// dismissProgress must close the very dialog that showProgress opened.
		call(activity, "dismissProgress", activity);
		assertFalse(spinner.isShowing());
	}

	@Test
	public void activityTipsHaveNoButtonAndTipsToolsHaveOk() throws Exception {
		call(activity, "ShowTips", "Title", "Text");
		AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Title / Text", shadowOf(tips).getTitle() + " / " + shadowOf(tips).getMessage());
		// AlertDialog hides a button that was given no text, so GONE here means the activity's
		// tips set no positive button.
		assertEquals(View.GONE, tips.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());

		// TipsTool's tips must instead carry a positive button labelled 确定.
		call(TipsTool.instance(), "ShowTips", "Title 2", "Text 2");
		AlertDialog withOk = (AlertDialog) ShadowDialog.getLatestDialog();
		ShadowAlertDialog shadow = shadowOf(withOk);
		assertEquals("Title 2 / Text 2", shadow.getTitle() + " / " + shadow.getMessage());
		assertEquals("确定", withOk.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}
}
