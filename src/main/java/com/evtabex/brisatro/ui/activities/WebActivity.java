/*
 * Shows a web page in a WebView, using the URL and title passed in the intent, and falls back to a
 * bundled disclaimer page when no URL is given. urlHistory mirrors the pages the WebView has
 * loaded: shouldOverrideUrlLoading pushes each http or https link, and onBackPressed pops one
 * entry, going back in the WebView until the stack empties and the activity itself goes back. A
 * progress dialog is shown when each page starts and cancelled when it finishes.
 */
package com.evtabex.brisatro.ui.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.prefs.PreferenceStore;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.utils.Logger;
import com.evtabex.brisatro.views.BrisaTroTextView;

import java.util.Stack;

public final class WebActivity extends BaseActivity {

    private static final String TAG = WebActivity.class.getSimpleName();

    private WebView webView;

    private ProgressDialog loadingDialog;

    /**
     * Holds one entry per loaded page, starting with the initial URL, so a single entry means the
     * first page is showing.
     */
    private Stack<String> urlHistory;

    /**
     * Example: load A, then tap B, giving [A, B]. Back pops B, the stack is not empty, so the
     * WebView returns to A. Back again pops A, the stack is now empty, and the activity goes back.
     */
    @Override
    public void onBackPressed() {

        urlHistory.pop();

        if (urlHistory.isEmpty()) {

            super.onBackPressed();
        }
        else {

            webView.goBack();
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_web_view);

        PreferenceStore.putBoolean("verified", true);

        // Create the progress dialog
        loadingDialog = new ProgressDialog(this);

        // The intent must carry extras, because getString is called on them directly.
        Bundle args = getIntent().getExtras();

        String url = args.getString("URL");
        String title = args.getString("TITLE");

        BrisaTroTextView browserTitleTextView =  findViewById(R.id.browser_title);

        browserTitleTextView.setText(title);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_about);

        if (toolbar != null) {

            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {

                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(AppUtils.getHomeIndicator(this));
            }
        }

        urlHistory = new Stack<>();
        urlHistory.push(url);

        webView = (WebView) findViewById(R.id.web_View);

        webView.setWebViewClient(new BrowserWebViewClient());

        // With a URL but no network, nothing is loaded and no message is shown.
        if (url != null) {

            if (AppUtils.isNetworkAvailable(getApplicationContext())) {

                webView.loadUrl(url);
            }
        }
        else {

            webView.loadUrl("file:///android_asset/htmls/disclaimer.html");
            loadingDialog.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The home arrow runs the same history-aware back logic and consumes the event.
            case android.R.id.home:

                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            if (loadingDialog != null) {

                loadingDialog.cancel();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

            loadingDialog.setMessage("Opening");
            loadingDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Any URL starting with "tel:" opens the dialer instead of loading. http and https links
            // load here and are pushed onto the history. Returning true for every URL means links
            // with other schemes are not loaded at all.
            if (url.startsWith("tel:")) {

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
            else if (url.startsWith("http")) {

                Logger.d(TAG, "Url: " + url);

                // The push happens before the load so that each back press pops exactly the page
                // it leaves.
                urlHistory.push(url);
                view.loadUrl(url);
            }

            return true;
        }
    }
}
