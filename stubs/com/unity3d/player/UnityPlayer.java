// Stand-in for Unity's UnityPlayer (the engine is not rebuilt here): it only logs each message
// that the game would get, under the tag "Unity", as "object.method text".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	/**
	 * Logs at once on the caller's thread. Unity instead queues the message and delivers it to the
	 * game object later, on its own thread.
	 */
	public static void UnitySendMessage(String gameObject, String method, String text) {
		Log.i("Unity", gameObject + "." + method + " " + text);
	}
}
