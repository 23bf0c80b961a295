/*
 * Loads the URL from ExtraWebUrl in a full-screen WebView; its WebViewClient keeps followed links
 * inside this view instead of handing them to a browser.
 */
package tsou.lib.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tsou.lib.base.TsouActivity;

/** Shows the page of ExtraWebUrl. */
public class WebViewShow extends TsouActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("ExtraWebUrl"));
	}
}
