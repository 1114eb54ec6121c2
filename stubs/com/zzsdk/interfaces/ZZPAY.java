// Stand-in for the ZZPAY billing SDK (served by no registry here): it logs its start under the
// tag "ZZPAY", and every payment answers unpaid.
package com.zzsdk.interfaces;

import android.content.Context;
import android.util.Log;

public class ZZPAY {
	private static final int UNPAID = 1;

	public static void initSDK(Context context, String appId, String channelId, PayListener listener) {
		Log.i("ZZPAY", "initSDK " + appId);
	}

	public static void pay(Context context, String itemId, boolean show, PayListener listener) {
		listener.Result(UNPAID, "unpaid: " + itemId);
	}
}
