/*
 * Walks the app from its launch screen the way a device would: it builds the first activity,
 * prints every visible text or hint on it, agrees to any dialog that is showing, then waits for
 * the screen to start another activity and builds that one in turn. The loop ends when a screen
 * starts nothing within ten seconds. The shared looper and server helpers come from TestSupport.
 */
package com.renvifen.ocrtext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvifen.ocrtext.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app on its host here, Robolectric, with the stand-in server: plays the launcher's part
 * (opens LaunchActivity), then follows each screen that the app opens by itself, printing the texts
 * each one shows. A first-run dialog is agreed to, as a user would.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server must be up before the first screen is built, since that screen may send
        // requests right away.
        TestSupport.startServer();
        // setup() runs the activity through create, start, resume and visible, as the launcher
        // would.
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        while (true) {
            print(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog may still return a dialog that was closed earlier, so isShowing
            // decides whether one is on screen now.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  [dialog]");
                print("    ", dialog.getWindow().getDecorView());
                // Taps the agreement's yes button, which stores the first-run flag and lets the
                // launch go on.
                dialog.findViewById(R.id.btn_yes).performClick();
            }
            // Null here means the screen opened nothing by itself within ten seconds.
            Intent next = waitForNext(screen);
            if (next == null) {
                System.out.println("(no further screen opens by itself)");
                return;
            }
            // The next class comes from the intent's component name; asSubclass throws
            // ClassCastException if it is not an Activity.
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static Intent waitForNext(Activity screen) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes each started intent off the queue, so the same screen is
        // not followed twice.
        TestSupport.within(10_000, () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void print(Activity screen) {
        // A condition that never holds makes within run its full two seconds, letting the looper
        // and background work settle before the screen is read.
        TestSupport.within(2_000, () -> false);
        System.out.println("== " + screen.getClass().getSimpleName());
        print("  ", screen.getWindow().getDecorView());
    }

    private static void print(String indent, View view) {
        // Hidden and gone views are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A TextView with empty text prints its hint in brackets instead; with neither, it
            // prints nothing.
            if (text.length() > 0) {
                System.out.println(indent + text);
            } else if (hint != null) {
                System.out.println(indent + "(" + hint + ")");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are printed in layout order, depth first, all with the same indent.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(indent, group.getChildAt(i));
            }
        }
    }
}
