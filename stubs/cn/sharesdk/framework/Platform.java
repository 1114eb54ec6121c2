// Stand-in for ShareSDK's Platform: share sends nothing anywhere; it reads the picture at
// imagePath and reports completion, or the error that reading it gave.
package cn.sharesdk.framework;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

public abstract class Platform {
	public static final int SHARE_IMAGE = 2;
	private static final int ACTION_SHARE = 1;

	final String name;
	private PlatformActionListener listener;

	protected Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		try {
			Files.readAllBytes(Paths.get(params.imagePath));
		} catch (IOException e) {
			listener.onError(this, ACTION_SHARE, e);
			return;
		}
		listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
	}

	public static class ShareParams {
		public String title;
		public String text;
		public String imagePath;
		public int shareType;
	}
}
