package cn.m4399.operate;

/**
 * Stand-in for the anti-addiction SDK's init callback (the real SDK is not rebuilt here).
 */
public interface OpeInitedListener {

    void onInitFinished();
}
