/*
 * Decides, for a bridge page's WebViewClient, whether a link stays in the WebView. A link on the
 * same host, compared without regard to case, loads in place; any other link is sent out through
 * an ACTION_VIEW intent, and the WebView is told not to load it.
 */
package com.iot.glb.ui.creditcard;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Links of the pages that carry the app's script bridges (JSGoOrganization, JSGoSpeedList,
 * JSGoCreditCard, JSGoHtml, JSGoShare): a page keeps to the host it was opened on, and an address
 * on any other host goes to the system's browser, where none of the bridges are.
 */
public class BridgeLinks {

	/**
	 * For WebViewClient.shouldOverrideUrlLoading: false lets view load url, which is on the host of
	 * the page it shows; true once url, on another host, is handed to the browser.
	 */
	public static boolean openOutside(WebView view, String url) {
		String host = Uri.parse(url).getHost();
		// A url without a host never matches, and neither does any link while the view shows no
		// page yet, so both go outside.
		if (host != null && view.getUrl() != null && host.equalsIgnoreCase(Uri.parse(view.getUrl()).getHost())) {
			return false;
		}
		try {
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			// If no app takes the intent, the error is only printed. True is still returned, so
			// the link is dropped rather than loaded here.
			e.printStackTrace();
		}
		return true;
	}
}
