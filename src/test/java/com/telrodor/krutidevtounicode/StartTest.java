/*
 * Opens every launcher entry, checks the on-screen title against the entry's label, and checks
 * that the banner container is hidden after the no-fill answer.
 */
package com.telrodor.krutidevtounicode;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void eachLauncherEntryOpensItsScreenWithItsTitleAndHidesTheUnfilledBanner() throws Exception {
        List<String> titles = new ArrayList<>();
        for (ResolveInfo entry : Launcher.entries()) {
            Activity screen = Launcher.start(entry.activityInfo.name);
            // Waiting one answer delay lets the no-fill banner answer arrive, after which the
            // container is GONE.
            Launcher.nextAdAnswer();
            String title = ((TextView) screen.findViewById(R.id.imageView)).getText().toString();
            assertEquals(entry.loadLabel(RuntimeEnvironment.getApplication().getPackageManager()), title);
            assertEquals(View.GONE, Launcher.adContainer(screen).getVisibility());
            titles.add(title);
        }
        // The order follows queryIntentActivities, so both entries must exist and appear in this
        // order.
        assertEquals(List.of("Kruti To Unicode", "Unicode To Kruti"), titles);
    }
}
