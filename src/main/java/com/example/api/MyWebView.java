/*
 * WebViewClient that hands links with non-web schemes to other installed apps instead of loading
 * them in the WebView. A navigation whose URL does not start with "http", or a request whose URL
 * URLUtil rejects as invalid, is sent out as an ACTION_VIEW intent in the BROWSABLE category. When
 * no app can handle the intent, a toast is shown instead.
 */
package com.example.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class MyWebView extends WebViewClient {

    private static final String TAG = "MyWebView";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // "https" also starts with "http", so both schemes stay in the WebView. Returning true
        // below tells the WebView not to load the other URL itself.
        if (url != null && !url.startsWith("http")) {
            final Context context = view.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // resolveActivity returns null when no app matches, which avoids the
            // ActivityNotFoundException that startActivity would throw.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // Posting to the view runs the toast on the UI thread.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "没有安装相关的应用", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The request-based overload and WebResourceRequest.getUrl exist from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String url = request.getUrl().toString();

            Log.d(TAG, "shouldInterceptRequest  2: " + url);
            if (!URLUtil.isValidUrl(url) && !URLUtil.isDataUrl(url)) {
                final Context context = view.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    // shouldInterceptRequest is called on a WebView background thread, so the
                    // toast must be posted to the UI thread.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "没有安装相关的应用", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            // Returning null lets the WebView load the request normally, even after an intent was
            // fired for it.
            return null;
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }
}
