package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.help.plugin.DreamPub;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: starts the ad plugin on top of the engine, and hands ad results back to
 * the game.
 */
public class AppActivity extends Cocos2dxActivity {
    /** The game's saved data, which cocos2d-x's UserDefault reads on Android. */
    public static final String PREFS_FILE = "Cocos2dxPrefsFile";

    /** Read by the game: a rewarded video is ready to be shown. */
    public static boolean rewardedVideoReady;

    private DreamPub dreamPub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the engine's frame layout exists before the plugin places
        // banners on it.
        super.onCreate(savedInstanceState);
        dreamPub = new DreamPub();
        dreamPub.init(this);
    }

    @Override
    protected void onDestroy() {
        dreamPub.onDestroy();
        super.onDestroy();
    }

    /**
     * The layout the banners are added to and that the tests check.
     */
    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    /**
     * Static so a network can report a loaded rewarded video without the activity; nothing in this
     * class clears the flag.
     */
    public static void RewardedVideoAdvLoaded() {
        rewardedVideoReady = true;
    }

    /** Credits amount to the player's saved total under type. */
    public static void RewardedVideoComplete(String type, int amount) {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // A type not yet saved reads as 0, so a first reward of 10 stores 10. apply() updates the
        // preferences in memory at once and writes the file later.
        prefs.edit().putInt(type, prefs.getInt(type, 0) + amount).apply();
    }
}
