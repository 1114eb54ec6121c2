/*
 * Adds ZZPAY payments to the sharing activity. onCreate runs the parent setup, then initializes
 * ZZPAY with a fixed app id, an empty channel id and a listener that ignores its results. Pay
 * starts a payment on the UI thread and forwards each result to Unity's ZhuoZhiPay method through
 * the notifyUnity overload, which takes the method name per call.
 */
package com.talnolix.jump;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.unity3d.player.UnityPlayer;
import com.zzsdk.interfaces.PayListener;
import com.zzsdk.interfaces.ZZPAY;

public class ZhuoZhiPlugin extends UnityActivity {
	private ProgressDialog xh_pDialog;
	private Handler myhandler;
	private static final String APPID = "130540001";
	private static final String CHANNELID = "";
	private ZhuoZhiPlugin context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZZPAY.initSDK(this, APPID, CHANNELID, new PayListener() {

			@Override
			public void Result(int code, String msg) {
			}
		});
	}


	/**
	 * Clearing the field first means a new non-cancelable spinner dialog is built on every call.
	 */
	private void showProgress(Context ins) {
		xh_pDialog = null;
		if (xh_pDialog == null) {
			xh_pDialog = new ProgressDialog(ins);
			xh_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			xh_pDialog.setMessage("Demo");
			xh_pDialog.setIndeterminate(true);
			xh_pDialog.setCancelable(false);
		}
		xh_pDialog.show();
	}

	private void dismissProgress(Context ins) {
		// Dismisses only a dialog that exists and is still showing, so it does nothing when ins is
		// null or before showProgress has run.
		if (ins != null && xh_pDialog != null && xh_pDialog.isShowing()) {
			xh_pDialog.dismiss();
		}
	}

	@SuppressLint("NewApi")
	public void Pay(final String ID) {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ZZPAY.pay(ZhuoZhiPlugin.this, ID, true, new PayListener() {

					@Override
					public void Result(int code, String msg) {
						// Code and message are joined with "@"; for example, code 1 with message
						// "ok" sends "1@ok".
						notifyUnity("ZhuoZhiPay", code + "@" + msg);
					}
				});

			}
		});

	}

	/**
	 * The callback name is given per call. The target object still comes from init.
	 */
	protected void notifyUnity(String unityCallbackName,String msg)
	{

		// Skips only when the name equals the empty string.
		if (!"".equals(unityCallbackName))
		{
			UnityPlayer.UnitySendMessage(mUnityGameObjectName, unityCallbackName,
					msg);
		}
	}
}
