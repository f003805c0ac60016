package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.ironsource.mediationsdk.IronSource;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubRewardedAds;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Starts AppActivity as Android does. Robolectric keeps classes loaded between tests, so the
 * static state of the plugin and the SDKs is set back before each test, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Only these classes have their static fields reset. A new class that holds static state must
     * be added here, or its state carries over into the next test.
     */
    private static final Class<?>[] STATEFUL = {FacebookM.class, Ironsource.class, Mopub.class,
            AppActivity.class, AudienceNetworkAds.class, IronSource.class, MoPub.class, MoPubRewardedAds.class};
    private static Map<Field, Object> initial;

    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void newProcess() throws IllegalAccessException {
        // Read once, in the first test and before any activity starts, so the saved values are
        // those that class loading set.
        if (initial == null) {
            initial = new HashMap<>();
            for (Class<?> type : STATEFUL) {
                for (Field field : type.getDeclaredFields()) {
                    // Final fields are skipped because set() cannot change them, so an object held
                    // in a final field is never reset.
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        // Saved as a copy so that a test adding to a set cannot change the saved
                        // value.
                        initial.put(field, copy(field.get(null)));
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> entry : initial.entrySet()) {
            // A fresh copy for each test, so no two tests share one set.
            entry.getKey().set(null, copy(entry.getValue()));
        }
    }

    private static Object copy(Object value) {
        // Only sets are copied; any other mutable object is shared between tests.
        return value instanceof Set ? new HashSet<>((Set<?>) value) : value;
    }

    void start() {
        // setup() takes the activity through create, start and resume, as a launch does.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    int coins() {
        // The total stored under "coins", 0 before any reward.
        return activity.getSharedPreferences(AppActivity.PREFS_FILE, Context.MODE_PRIVATE).getInt("coins", 0);
    }

    /** The frame layout holds this banner alone, placed with this gravity. */
    void assertOnlyBanner(View banner, int gravity) {
        FrameLayout layout = activity.getFrameLayout();
        assertEquals(1, layout.getChildCount());
        assertSame(banner, layout.getChildAt(0));
        assertEquals(gravity, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    /**
     * A rewarded ad through one network: the play credits 10 coins and the close reloads it,
     * telling the game; with no fill, the reload fails and a later show gives nothing.
     */
    void assertRewardedAdPaysAndReloads(Runnable show, Runnable noFill, BooleanSupplier ready) {
        // Cleared first so the check below shows that the close of this show reported a reload.
        AppActivity.rewardedVideoReady = false;
        show.run();
        assertEquals(10, coins());
        assertTrue(ready.getAsBoolean());
        assertTrue(AppActivity.rewardedVideoReady);

        // With no fill, the next show still pays (total 20), but the reload after its close fails
        // and the ad is left not ready; the third show then pays nothing.
        noFill.run();
        show.run();
        assertEquals(20, coins());
        assertFalse(ready.getAsBoolean());
        show.run();
        assertEquals(20, coins());
    }
}
