// Stand-in for ShareSDK (social sharing service, served by no registry here): it logs its start
// and stop under the tag "ShareSDK" and hands out the platform of a given name.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
	public static void initSDK(Context context) {
		Log.i("ShareSDK", "initSDK");
	}

	public static void stopSDK(Context context) {
		Log.i("ShareSDK", "stopSDK");
	}

	public static Platform getPlatform(Context context, String name) {
		for (Platform platform : new Platform[] { new SinaWeibo(), new TencentWeibo(),
				new Wechat(), new WechatMoments() }) {
			if (platform.name.equals(name)) {
				return platform;
			}
		}
		return null;
	}
}
