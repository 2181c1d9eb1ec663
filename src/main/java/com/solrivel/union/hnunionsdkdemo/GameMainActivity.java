/*
 * Builds a full-screen WebView with JavaScript on, exposes a JavaToJs object to the page as "j2j",
 * loads the bundled index.html, then starts AdManager.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

//游戏主界面：WebView 中的游戏页面通过 j2j 与 Java 通信
public class GameMainActivity extends Activity {

    /**
     * Static, so the tests can read it; each onCreate replaces it.
     */
    public static WebView webview;
    public JavaToJs j2j;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview = new WebView(this);
        webview.getSettings().setJavaScriptEnabled(true);
        j2j = new JavaToJs();
        webview.addJavascriptInterface(j2j, "j2j");
        webview.loadUrl("file:///android_asset/index.html");
        setContentView(webview);
        // Ad callbacks send to the page, so webview and j2j are set first.
        AdManager.init(this);
    }
}
