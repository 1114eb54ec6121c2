/*
 * Shows an alert dialog with a caller-supplied title and message over the Unity player's current
 * activity, through one lazily created shared instance. ShowTips stores the title, message and
 * activity in fields, starts a new handler thread and sends an empty message, and MyHandle builds
 * the dialog from those fields on that thread's looper.
 */
package com.talnolix.jump;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.unity3d.player.UnityPlayer;

public class TipsTool {

	private String title;
	private String message;
	private static TipsTool _instance = null;
	private Context mContext;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static TipsTool instance() {
		if (_instance == null) {
			_instance = new TipsTool();
		}
		return _instance;
	}

	private String GetTest() {
		return "cao";
	}

	/**
	 * Each call starts a new handler thread.
	 */
	private void ShowTips(String titleContext, String textContext) {
		HandlerThread handlerThread = new HandlerThread("threadTag");
		handlerThread.start();
		MyHandle mHandle = new MyHandle(handlerThread.getLooper());
		title = titleContext;
		message = textContext;
		mContext = UnityPlayer.currentActivity;
		mHandle.sendEmptyMessage(0);
	}

	class MyHandle extends Handler {
		public MyHandle(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The fields are read when the message is handled, not when it is sent, so a newer
			// ShowTips call that lands first replaces the text shown.
			new AlertDialog.Builder(mContext).setTitle(title)
					.setMessage(message).setPositiveButton("确定", null).show();
		}
	}
}
