package cn.m4399.operate;

import android.app.Activity;

/**
 * Stand-in for the anti-addiction SDK's config (the real SDK is not rebuilt here): keeps what it is given.
 */
public class OperateConfig {

    public Activity activity;
    public String gameKey;
    public int orientation;
    public boolean compatNotch;

    public static class Builder {

        private final OperateConfig config = new OperateConfig();

        public Builder(Activity activity) {
            config.activity = activity;
        }

        public Builder setGameKey(String gameKey) {
            config.gameKey = gameKey;
            return this;
        }

        public Builder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder compatNotch(boolean compatNotch) {
            config.compatNotch = compatNotch;
            return this;
        }

        public OperateConfig build() {
            return config;
        }
    }
}
