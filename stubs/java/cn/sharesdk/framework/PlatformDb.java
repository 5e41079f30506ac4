// Stand-in for ShareSDK (not the real SDK): the signed-in identity of a platform, the local one
// named after the platform, its avatar a picture served by the backend stand-in (dortario.server);
// everything is null while the platform is not signed in.
package cn.sharesdk.framework;

public class PlatformDb {
	private final Platform platform;

	PlatformDb(Platform platform) {
		this.platform = platform;
	}

	public String getUserId() {
		return platform.isValid() ? platform.getName() + "-local" : null;
	}

	public String getUserName() {
		return platform.isValid() ? platform.getName() : null;
	}

	public String getUserIcon() {
		return platform.isValid() ? System.getProperty("dortario.server", "http://127.0.0.1") + "/img/" + platform.getName() + ".png" : null;
	}

	public String getUserGender() {
		return platform.isValid() ? "" : null;
	}
}
