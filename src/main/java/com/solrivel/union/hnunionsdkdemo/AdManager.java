/*
 * Static helper that loads and shows interstitial and rewarded video ads for the game's main
 * activity and reports video outcomes to the web page through gameMainActivity.j2j.send. init must
 * be called first with the activity, since every other method uses it, and init creates both ads
 * on the UI thread straight away. showVideo resets isShowOK; the video callbacks then send 11 when
 * playback completes, and 10 on a load failure or when the ad is closed without completing. fcm
 * separately initializes an operations SDK with a fixed game key in landscape orientation.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.content.pm.ActivityInfo;
import android.util.Log;

import cn.m4399.operate.AdGame;
import cn.m4399.operate.OpeInitedListener;
import cn.m4399.operate.OperateConfig;

import com.elvatix.adunion.AdUnionInterstitial;
import com.elvatix.adunion.AdUnionRewardVideo;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

public class AdManager {
        static public String TAG="[AdManager]";
        //应用ID:实际使用时，请替换成游戏自有的appId
        private final static String APP_ID = "6359";
        // 插屏广告ID:请替换成游戏自身的插屏广告位信息
        private static final String AD_INTER_ID = "27949";
        // 激励视频广告ID:请替换成游戏自身的激励视频广告位id信息
        private static final String AD_VIDEO_ID = "27947";
        public  static GameMainActivity gameMainActivity=null;
        private static AdUnionInterstitial adUnionInterstitial;
        private static AdUnionRewardVideo videoAd=null;
        /**
         * Set false at the start of each showVideo and true only in onVideoAdComplete, and
         * onVideoAdClosed reads it to choose whether to send 10.
         */
        private static boolean isShowOK;
        /**
         * Reloads both ads after a successful initialization; a failure is ignored.
         */
        private static OnAuInitListener onAuInitListener=new OnAuInitListener() {
            @Override
            public void onSucceed() {
                fetchAD();
            }

            @Override
            public void onFailed(String s) {

            }
        };
        public static void init(GameMainActivity gameMainActivity1)
        {
            gameMainActivity=gameMainActivity1;
            // Ads are created as soon as the activity is stored, without waiting for any init
            // callback.
            fetchAD();

        }

        public static void fcm()
        {
            // gameMainActivity must already be set by init, because the builder and AdGame.init
            // both take it.
            OperateConfig config = new OperateConfig.Builder(gameMainActivity)
                    .setGameKey("138809")
                    .setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    .compatNotch(true).build();

            AdGame.init(gameMainActivity, config, new OpeInitedListener() {
                @Override
                public void onInitFinished() {
                    Log.d(TAG,"onInitFinished");
                }
            });
        }
        private static void fetchAD() {
            // Both ads are constructed on the activity's UI thread, the interstitial first.
            gameMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadInter();
                    loadVideo();
                }
            });
        }

        private static void loadInter() {
            // Each call replaces the stored interstitial with a new one bound to AD_INTER_ID.
            adUnionInterstitial = new AdUnionInterstitial(gameMainActivity, AD_INTER_ID, new OnAuInterstitialAdListener() {
                @Override
                public void onInterstitialLoaded() {
                    Log.e(TAG, "Intertitial loaded and show");
                }

                @Override
                public void onInterstitialLoadFailed(String errorMsg) {
                    Log.e(TAG, errorMsg);

                }

                @Override
                public void onInterstitialClicked() {
                    Log.e(TAG, "Intertitial clicked");
                }

                @Override
                public void onInterstitialClosed() {
                    Log.e(TAG, "Intertitial closed");
                }
            });
        }

        private static void loadVideo() {
            // Each call replaces videoAd, and its callbacks share the static isShowOK flag with
            // showVideo.
            videoAd = new AdUnionRewardVideo(gameMainActivity, AD_VIDEO_ID, new OnAuRewardVideoAdListener() {

                // 视频广告加载成功回调
                @Override
                public void onVideoAdLoaded() {
                    Log.e(TAG, "VideoAd loaded");
                }

                @Override
                public void onVideoAdShow() {
                    Log.e(TAG, "视频已显示");
                }

                // 视频广告加载失败回调
                @Override
                public void onVideoAdFailed(String errorMsg) {
                    // A load failure sends 10 at once, whether or not a show was requested.
                    gameMainActivity.j2j.send(10);
                    Log.e(TAG, errorMsg);
                }

                // 视频广告点击回调
                @Override
                public void onVideoAdClicked() {
                    Log.e(TAG, "VideoAd clicked");
                }

                // 视频广告关闭,
                @Override
                public void onVideoAdClosed() {
                    // A close after completion sends nothing, because 11 was already sent; a close
                    // before completion sends 10.
                    if(isShowOK==false)
                        gameMainActivity.j2j.send(10);

                    Log.e(TAG, "VideoAd closed");

                }

                // 视频广告播放结束回调
                @Override
                public void onVideoAdComplete() {
                    // Set before sending 11, so the close callback that follows does not also send
                    // 10.
                    isShowOK=true;
                    gameMainActivity.j2j.send(11);
                    Log.e(TAG, "VideoAd complete");
                }

            });
        }
        public static void showVideo() {
            Log.d(TAG,"start video t");
            // Reset before the show is posted, so only this attempt's completion decides what the
            // close callback sends.
            isShowOK=false;
            gameMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                   if(videoAd!=null) {
                    Log.d(TAG,"start video");
                    videoAd.show();
                   }
                   else
                   {
                       // With no video object, one is created for a later request and 10 is sent
                       // at once for this one.
                       loadVideo();
                       gameMainActivity.j2j.send(10);
                   }
                }


            });
        }
    public static void showInter() {
        gameMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no interstitial exists yet, one is created instead and nothing is shown on
                // this call.
                if (adUnionInterstitial != null) {
                    adUnionInterstitial.show();
                }
                else
                    loadInter();
            }
        });
    }

}
