/*
 * Builds LaunchActivity under different stored flags, server ad settings and network states, then
 * checks which screen it hands over to and whether the splash ad or the skip countdown shows. Each
 * test starts the server with empty settings. Tests that need ads on call serverSettings again
 * before building the activity, and flags such as isFirstInfo and isLogin are also stored before
 * setup. The last test flips static fields of the ad SDK by reflection and puts the SDK's own flag
 * back in a finally block.
 */
package com.renvifen.ocrtext.activity;

import static com.renvifen.ocrtext.TestSupport.follow;
import static com.renvifen.ocrtext.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.advertising.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Empty settings leave every ad switch unset, and that is the baseline each test starts
        // from.
        TestSupport.serverSettings("");
    }

    @Test
    public void firstRunShowsDialogThenReachesLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // With no isFirstInfo stored, a dialog appears. Accepting it lets the launch go on to
        // LoginActivity and stores isFirstInfo as 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        follow(launch, LoginActivity.class);
        assertEquals("0", SpUtils.getString(launch, "isFirstInfo"));
    }

    @Test
    public void loggedInReachesMainWithItsTabs() {
        // An isFirstInfo of 0 skips the first-run dialog, and an isLogin of 1 sends the launch to
        // MainActivity rather than LoginActivity.
        SpUtils.putString(TestSupport.context(), "isFirstInfo", "0");
        SpUtils.putString(TestSupport.context(), "isLogin", "1");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // The ads are off: the skip countdown shows.
        waitFor("the countdown", () -> launch.findViewById(R.id.btn_skip).getVisibility() == View.VISIBLE);

        MainActivity main = follow(launch, MainActivity.class);
        assertNotNull(main.findViewById(R.id.lin_1));
        assertNotNull(main.findViewById(R.id.lin_2));
        assertNotNull(main.findViewById(R.id.lin_3));
    }

    @Test
    public void adSwitchOnShowsTheSplashAdBeforeGoingOn() throws Exception {
        // editiongg=1 turns the splash ad on. With isLogin unset, the launch still ends at
        // LoginActivity.
        TestSupport.serverSettings("editiongg=1");
        SpUtils.putString(TestSupport.context(), "isFirstInfo", "0");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        follow(launch, LoginActivity.class);
        // While the ad container is visible, the skip button stays gone, so the ad and the
        // countdown never show together.
        assertEquals(View.VISIBLE, launch.findViewById(R.id.splash_container).getVisibility());
        assertEquals(View.GONE, launch.findViewById(R.id.btn_skip).getVisibility());
    }

    @Test
    public void offlineGoesStraightToTheCountdown() {
        ConnectivityManager cm = (ConnectivityManager) TestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. The countdown is then checked at
        // once, with no wait.
        shadowOf(cm).setActiveNetworkInfo(null);
        SpUtils.putString(TestSupport.context(), "isFirstInfo", "0");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(View.VISIBLE, launch.findViewById(R.id.btn_skip).getVisibility());

        follow(launch, LoginActivity.class);
    }

    /**
     * Sets a private static boolean by reflection, passing null as the instance. getDeclaredField
     * finds only fields declared on the given class, and a wrong name throws NoSuchFieldException.
     */
    private static void setStatic(Class<?> type, String name, boolean value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.setBoolean(null, value);
    }

    @Test
    public void splashAdsThatFailToLoadGiveWayToTheCountdown() throws Exception {
        TestSupport.serverSettings("editiongg=1");
        SpUtils.putString(TestSupport.context(), "isFirstInfo", "0");
        // The ad SDK is up but refuses every load, as when no ad fills the slot.
        setStatic(TTAdManagerHolder.class, "sInit", true);
        setStatic(TTAdSdk.class, "initialized", false);
        try {
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            waitFor("the countdown", () -> launch.findViewById(R.id.btn_skip).getVisibility() == View.VISIBLE);
            follow(launch, LoginActivity.class);
        } finally {
            setStatic(TTAdSdk.class, "initialized", true);
        }
    }
}
