package org.cocos2dx.cpp;

import android.util.Log;

import player.love.marble.windy.BuildConfig;

/**
 * Debug logging of the ad plugin: written only in a debug build, so the release build is silent.
 */
public class LogUtils {
    public static void logDebug(String tag, String msg) {
        // BuildConfig.DEBUG is a compile-time constant, so a release build leaves out the Log
        // call.
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
