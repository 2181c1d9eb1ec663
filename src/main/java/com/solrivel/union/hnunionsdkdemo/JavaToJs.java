/*
 * Bridges the WebView page and native ad code: onMessage reads the command before the first '&'
 * and triggers an interstitial ("in"), a rewarded video ("reward") or fcm. send pushes a numeric
 * result back by calling the page's onMessage function.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class  JavaToJs {
    @JavascriptInterface
    public void onMessage(String jsonStr) {
        Log.d(AdManager.TAG,jsonStr);
        // Only the first segment is used, so "reward&x" gives strs[0] = "reward"; an empty string
        // yields [""], which matches no command.
        String[] strs=jsonStr.split("&");

      if(strs[0].equals("banner"))
      {

      }
      else if(strs[0].equals("in"))
      {
          AdManager.showInter();
      }
      else if(strs[0].equals("full"))
      {

      }
      else if(strs[0].equals("reward"))
      {
          AdManager.showVideo();
      }
      else if(strs[0].equals("feed"))
      {

      }
      else if(strs[0].equals("config"))
      {

      }
      else if(strs[0].equals("yujiazai"))
      {

      }
      else if(strs[0].equals("exit"))
      {

      }
      else if(strs[0].equals("fcm"))
      {

          AdManager.fcm();
      }


    }
    @JavascriptInterface
    public void send(int json) {
        Log.d(AdManager.TAG,"onMessage"+json);

        // For 11 this becomes "javascript:onMessage(11)".
        String url="javascript:onMessage("+json+")";

        GameMainActivity.webview.loadUrl(url);
    }

    public void requestCustomData() {}
    public void yujiazai(){}




}
