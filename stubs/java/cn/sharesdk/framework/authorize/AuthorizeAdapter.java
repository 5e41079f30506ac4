// Stand-in for ShareSDK (not the real SDK): the hook for customising the authorize page. There
// is no authorize page here, so nothing calls it and its methods do nothing.
package cn.sharesdk.framework.authorize;

public class AuthorizeAdapter {
	public void onCreate() {
	}

	public void hideShareSDKLogo() {
	}
}
