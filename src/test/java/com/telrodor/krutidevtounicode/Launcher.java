/*
 * Opens a screen only if the manifest gives it a launcher entry in this package. The screen is
 * built with the launcher's main intent and taken through setup, and tests can release the next
 * delayed ad answer.
 */
package com.telrodor.krutidevtounicode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Starts the screens as the launcher does, from the entries that the manifest declares. */
final class Launcher {

    static List<ResolveInfo> entries() {
        Context app = RuntimeEnvironment.getApplication();
        // Restricting the query to the app's own package leaves only its MAIN/LAUNCHER activities.
        return app.getPackageManager().queryIntentActivities(main().setPackage(app.getPackageName()), 0);
    }

    static Activity start(String screen) throws ClassNotFoundException {
        for (ResolveInfo entry : entries()) {
            if (entry.activityInfo.name.equals(screen)) {
                Intent intent = main().setClassName(entry.activityInfo.packageName, screen);
                return Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent)
                        .setup().get();
            }
        }
        // A screen with no launcher entry fails the test here instead of opening.
        throw new AssertionError("no launcher entry for " + screen);
    }

    /** The layout that holds the screen's banner. */
    static LinearLayout adContainer(Activity screen) {
        // Any screen that is not kruti_to_unicode is looked up by R.id.unicode.
        return screen.findViewById(screen instanceof kruti_to_unicode ? R.id.kruti : R.id.unicode);
    }

    /** Lets the ads stand-in's next answer arrive. */
    static void nextAdAnswer() {
        // idleFor moves the main looper clock forward by one answer delay and runs whatever falls
        // due; an answer posted during that run waits for the next call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MobileAds.ANSWER_DELAY_MS));
    }

    private static Intent main() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }
}
