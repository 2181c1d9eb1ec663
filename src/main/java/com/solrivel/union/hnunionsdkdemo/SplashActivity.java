/*
 * Shows a splash ad at launch and then hands over to GameMainActivity. onCreate inflates the
 * layout and initializes the ad SDK, and on success fetchAD checks the position ID and loads the
 * splash into the container. SDK init failure, an invalid position, a load failure and dismissal
 * of the ad each start GameMainActivity and finish this activity.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elvatix.adunion.AdUnionSDK;
import com.elvatix.adunion.AdUnionSplash;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.xmgame.ciji.m4399.R;

//开屏广告
public class SplashActivity extends Activity implements OnAuSplashAdListener {

    public static final String TAG = "[AdManager]";
    AdUnionSplash adUnionSplash;
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static int REQ_PERMISSION_CODE = 1001;
    private ViewGroup container;

    // 开屏广告ID:实际使用时，请替换成游戏自身的开屏广告位信息
    private static final String SPLASH_POS_ID = "27948";


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The container must be found before initSDK runs, because fetchAD passes it to the splash
        // loader.
        this.container = this.findViewById(R.id.layout_splash_container);

        //初始化SDK
        initSDK();
    }

    private void initSDK() {
        // SDK初始化：上下文、游戏ID、是否双推、初始化结果回调
        AdUnionSDK.init(this, "6359", true, onAuInitListener);
    }




    private OnAuInitListener onAuInitListener = new OnAuInitListener() {
        @Override
        public void onSucceed() {
            Log.i(TAG, "SDK initialize succeed");
            fetchAD();
        }

        @Override
        public void onFailed(String errorMsg) {
            Log.i(TAG, "SDK initialize onFailed,error msg = " + errorMsg);
            // An init failure skips the splash and goes straight to the game.
            startActivity(new Intent(SplashActivity.this, GameMainActivity.class));
            finish();
        }
    };

    private void fetchAD() {
        Log.d(TAG, "fetchAD");

        // An invalid ID shows a short toast, then goes to the game without loading anything.
        if (!AdUnionSDK.isValidPositionID(SPLASH_POS_ID)) {
            Toast.makeText(getApplicationContext(), "无效广告位", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(SplashActivity.this, GameMainActivity.class));
            finish();
            return;
        }
        Log.d(TAG, "fetchAD2");
        adUnionSplash = new AdUnionSplash();
        // This activity is passed as the listener, so the callbacks below decide when to leave.
        adUnionSplash.loadSplashAd(this, container, SPLASH_POS_ID, SplashActivity.this);
    }

    /*************************
     * 开屏广告加载回调
     **********************************/
    @Override
    public void onSplashExposure() {
        Log.i(TAG, "Splash ad loaded");
    }

    @Override
    public void onSplashDismissed() {
        Log.i(TAG, "Splash ad dismissed");
        // Finishing takes the splash off the back stack, so pressing back in the game does not
        // return here.
        startActivity(new Intent(SplashActivity.this, GameMainActivity.class));
        SplashActivity.this.finish();
    }

    @Override
    public void onSplashLoadFailed(String errorMsg) {
        Log.i(TAG, "Splash ad load failed," + errorMsg);
        startActivity(new Intent(SplashActivity.this, GameMainActivity.class));
        SplashActivity.this.finish();
    }

    @Override
    public void onSplashClicked() {
        // A click only logs; leaving still waits for dismissal or a load failure.
        Log.i(TAG, "Splash ad clicked");
    }
}
