/*
 * Unity player activity that sends text and a local image to ShareSDK platforms and reports the
 * outcome back to Unity. onCreate starts ShareSDK and builds one shared result listener, and
 * onDestroy stops ShareSDK. init records the Unity game object and method names once. Each Share
 * method builds that platform's params, fetches the platform, attaches the shared listener and
 * shares. The listener passes a fixed outcome text to notifyUnity, which depends on init having
 * set the names first.
 */
package com.talnolix.jump;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

public class UnityActivity extends UnityPlayerActivity {
	/**
	 * Makes init take effect only once, so any later call keeps the first names.
	 */
	private boolean mHasInit = false;

	/**
	 * Protected so subclasses can send messages to the same Unity object with a different method
	 * name.
	 */
	protected String mUnityGameObjectName;
	private String mUnityCallbackName;

	private PlatformActionListener m_Listener;

	private Platform m_TencentWeibo;
	private Platform m_SinaWeibo;
	private Platform m_Weixin;
	private Platform m_QQZone;
	private Platform[] platformList;
	private String m_path = "/mnt/sdcard/screenshot/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set here so the Share methods have a context for getPlatform even before init runs.
		mContext = this;

		// Must run before any ShareSDK.getPlatform call in the Share methods; onDestroy pairs it
		// with stopSDK.
		ShareSDK.initSDK(this);
		initSDK();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyShareSDKOnDestroy();
	}

	public void MyShareSDKOnDestroy() {
		ShareSDK.stopSDK(this);
	}

	public void init(final String unityGameObjectName,
			final String unityCallbackName) {
		if (mHasInit)
			return;

		mUnityGameObjectName = unityGameObjectName;
		mUnityCallbackName = unityCallbackName;

		mContext = this;
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
			}
		});

		mHasInit = true;
	}

	/**
	 * Builds the listener only; each Share method attaches it to its own platform.
	 */
	private void initSDK() {

		// 设置分享回调
		m_Listener = new PlatformActionListener() {
			public void onError(Platform platform, int action, Throwable t) {
				// A throwable with no message makes the appended part the text "null".
				notifyUnity("分享失败" + t.getMessage());
			}

			public void onComplete(Platform plat, int action,
					HashMap<String, Object> res) {
				notifyUnity("分享成功");
			}

			public void onCancel(Platform plat, int action) {
				notifyUnity("分享取消");
			}
		};
	}

	private void ShareTencentWeibo(String shareTxt, String pictureName) {
		TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
		// 设置分享内容
		sp.text = shareTxt;
		// 分享本地图片
		sp.imagePath = pictureName;
		Log.d("My", sp.imagePath);
		// The platform is fetched again on every call and replaces the one stored in the field.
		m_TencentWeibo = ShareSDK.getPlatform(mContext, TencentWeibo.NAME);
		m_TencentWeibo.setPlatformActionListener(m_Listener);
		m_TencentWeibo.share(sp);
	}

	/**
	 * Sends to the Wechat platform as an image share; it stores its platform in m_Weixin, the same
	 * field ShareWeixin uses.
	 */
	private void ShareQQZone(String shareTxt, String pictureName) {
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.title = "ShareSDK 微信好友测试 title";
		sp.text = shareTxt;
		// 分享本地图片
		sp.imagePath = pictureName; // 本地图片分享路径
		sp.shareType = Platform.SHARE_IMAGE;
		m_Weixin = ShareSDK.getPlatform(mContext, Wechat.NAME);
		m_Weixin.setPlatformActionListener(m_Listener);
		m_Weixin.share(sp);
	}

	/**
	 * Sends to the WechatMoments platform as an image share, with the same fixed title as
	 * ShareQQZone.
	 */
	private void ShareWeixin(String shareTxt, String pictureName) {
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.title = "ShareSDK 微信好友测试 title";
		sp.text = shareTxt;
		// 分享本地图片
		sp.imagePath = pictureName; // 本地图片分享路径
		sp.shareType = Platform.SHARE_IMAGE;
		m_Weixin = ShareSDK.getPlatform(mContext, WechatMoments.NAME);
		m_Weixin.setPlatformActionListener(m_Listener);
		m_Weixin.share(sp);
	}

	private void ShareSinaWeibo(String shareTxt, String pictureName) {
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.text = shareTxt;
		// 分享本地图片
		sp.imagePath = pictureName; // 本地图片分享路径
		m_SinaWeibo = ShareSDK.getPlatform(mContext, SinaWeibo.NAME);
		m_SinaWeibo.setPlatformActionListener(m_Listener);
		m_SinaWeibo.share(sp);
	}

	/**
	 * Same handler-thread pattern as in TipsTool, but the dialog uses this activity's mContext and
	 * has no button.
	 */
	private void ShowTips(String titleContext, String textContext) {
		HandlerThread handlerThread = new HandlerThread("threadTag");
		handlerThread.start();
		MyHandle mHandle = new MyHandle(handlerThread.getLooper());
		title = titleContext;
		message = textContext;
		mHandle.sendEmptyMessage(0);
	}

	private void notifyUnity(String msg) {

		// Sending is skipped only when the callback name equals the empty string, so before init
		// the call still goes to UnityPlayer with null names.
		if (!"".equals(mUnityCallbackName)) {
			UnityPlayer.UnitySendMessage(mUnityGameObjectName,
					mUnityCallbackName, msg);
		}
	}

	/**
	 * Reports whether the GPS location provider is enabled in the secure settings.
	 */
	@SuppressLint("NewApi")
	private boolean GetGPS() {
		return Settings.Secure.isLocationProviderEnabled(
				getContentResolver(), LocationManager.GPS_PROVIDER);
	}

	class MyHandle extends Handler {
		public MyHandle(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Title and message are read when the message is handled, so a later ShowTips call can
			// replace them first.
			new AlertDialog.Builder(mContext).setTitle(title)
					.setMessage(message).show();
		}
	}

	private Context mContext;

	private String GetTest() {
		return "cao";
	}

	private String title;
	private String message;
}
