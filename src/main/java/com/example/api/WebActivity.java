/*
 * Shows one web page in a WebView under a title bar with a back button. It reads url, title and
 * hideTitle from the launching Intent. hideTitleLaunch starts it with the title bar hidden and can
 * close the calling activity.
 */
package com.example.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class WebActivity extends Activity {

    /**
     * 不显示标题栏打开网页
     *
     * @param finish 打开网页后是否关闭当前页面（context 为 Activity 时）
     */
    public static void hideTitleLaunch(Context context, String url, boolean finish) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("hideTitle", true);
        context.startActivity(intent);
        // Finishing applies only when context is an Activity; from other contexts the flag is
        // ignored.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_web);
        Intent intent = getIntent();
        // hideTitle defaults to false, so launches without the extra keep the title bar.
        if (intent.getBooleanExtra("hideTitle", false)) {
            findViewById(R.id.layout_title).setVisibility(View.GONE);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleTv = findViewById(R.id.tv_title);
        String title = intent.getStringExtra("title");
        // A missing title extra shows empty text; hideTitleLaunch never sets one.
        titleTv.setText(title == null ? "" : title);

        WebView webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        //支持JS和DOM storage
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebView());
        String url = intent.getStringExtra("url");
        // Without a url extra nothing is loaded into the WebView.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
