/*
 * Hosts a WebView page whose url, title and showTitle flag come from the intent. A loading dialog
 * is shown before the load and dismissed 100 ms after a finished page reports full progress; at
 * that point the app name is also passed to the page through a getAppName script call. Links that
 * are not http or https go to other apps, downloads go to DownloadUtils.apk, and page scripts can
 * close the activity through the Kan bridge. Back presses move through the WebView history before
 * leaving the activity.
 */
package com.king.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.king.android.R;
import com.king.android.databinding.ActivityWebBinding;
import com.king.base.activity.BaseActivity;
import com.king.base.dialog.LoadingDialog;
import com.king.base.download.DownloadUtils;
import com.king.base.model.IntentData;
import com.king.base.utils.StatusUtils;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    /**
     * Created in init and dismissed from onPageFinished, so the activity setup and the
     * WebViewClient callback share it.
     */
    private LoadingDialog dialog;

    @Override
    public void init() {

        StatusUtils.setStatusBarView(thisAtv, binding.statusBar, R.color.white);

        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog = new LoadingDialog(this);
        dialog.show();
        IntentData intentData = getIntentData();
        // Only the exact string "false" hides the title bar; any other value shows the title
        // extra.
        if (intentData.getString("showTitle").equals("false")) {
            binding.titleLayout.setVisibility(View.GONE);
        } else {
            String title = intentData.getString("title");
            binding.titleTv.setText(title);
        }
        String url = intentData.getString("url");
        WebSettings webSettings = binding.webview.getSettings();
        // 开启DOM storage API功能

        webSettings.setDomStorageEnabled(true);
        //设置支持JS

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        binding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //判断请求的url是不是网页格式
                if (url == null) return false;
                try {
                    // Any other scheme is sent as an ACTION_VIEW intent. If startActivity throws,
                    // the catch still returns true, so the WebView never tries to load that url
                    // itself.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        //其他的URL则会开启一个Activity转发到对应的APP
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // http and https links load in this same WebView, which keeps them in its back
                // history.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The script call and the dismissal run only at progress 100; a finish callback at
                // lower progress leaves the dialog showing.
                if (view.getProgress() == 100) {
                    // Produces a call such as javascript:getAppName('Name'); with the app_name
                    // string placed between the single quotes.
                    view.loadUrl("javascript:" + "getAppName" + "('" + getResources().getString(R.string.app_name) + "');");
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    },100);
                }
            }
        });
        binding.webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadUtils.apk(thisAtv, url);
            }
        });
        // Exposes a Kan instance to page scripts under the global name Kan; only its methods
        // annotated with @JavascriptInterface can be called from the page.
        binding.webview.addJavascriptInterface(new Kan(), "Kan");
        binding.webview.loadUrl(url);
    }


    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // Methods callable from page scripts
    public class Kan {
        @JavascriptInterface
        public void back() {
            finish();
        }
    }
}
