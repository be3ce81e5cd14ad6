package common.app.web.helper;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up a WebView with the chosen JavaScript and cache settings and loads pages in it.
 */
public class WebViewHelper {
    private boolean javaScriptEnabled;
    /**
     * Caching is on unless turned off; JavaScript is off unless turned on.
     */
    private boolean cacheEnabled = true;
    private WebView webView;

    public WebViewHelper(Context context) {
    }

    public void setJavaScriptEnabled(boolean enabled) {
        javaScriptEnabled = enabled;
    }

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /** Applies the settings to the view; pages it opens stay inside it. */
    public void attach(WebView view) {
        // Settings are read only here; setters called later take effect at the next attach.
        webView = view;
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps navigation in this view instead of handing links to a
        // browser.
        view.setWebViewClient(new WebViewClient());
    }

    public void loadUrl(String url) {
        // attach must run first; webView is null until then.
        webView.loadUrl(url);
    }
}
