/*
 * Drives each of the two conversion screens through its buttons under Robolectric, and checks what
 * lands on the clipboard, in the output field, in toasts, in started intents and in the log. Every
 * test loops over SCREENS and starts a fresh activity for each row through Launcher.start. Ad
 * answers arrive only when a test advances the main looper with Launcher.nextAdAnswer, and whether
 * they fill depends on a static flag that tests set and noFill clears.
 */
package com.telrodor.krutidevtounicode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    /**
     * Both share paths must end their text with this exact string.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.telrodor.krutidevtounicode";

    /** Each screen, a text typed into it, and the output that it shows. */
    private static final String[][] SCREENS = {
            {kruti_to_unicode.class.getName(), "D;k gky gS\\ Bhd gS] Mh-Vh-", "क्या हाल है? ठीक है, डी.टी."},
            {unicode_to_kruti.class.getName(), "हिंदी", "fganh"}};

    /**
     * MobileAds keeps the fill flag in a static field, which outlives the test that set it;
     * clearing it after every test keeps later tests, such as StartTest's hidden banner, on the
     * no-fill answer.
     */
    @After
    public void noFill() {
        MobileAds.setFillForTests(false);
    }

    /**
     * Setting the whole text at once is enough for the output to follow, since the copy and share
     * tests then read screen[2] back with no further step.
     */
    private static Activity startAndType(String[] screen) throws Exception {
        Activity activity = Launcher.start(screen[0]);
        ((EditText) activity.findViewById(R.id.input)).setText(screen[1]);
        return activity;
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * The assertion on editText2 shows that pasted text reaches the converted output without any
     * typing.
     */
    @Test
    public void pastePutsTheClipboardTextIntoTheInput() throws Exception {
        for (String[] screen : SCREENS) {
            Activity activity = Launcher.start(screen[0]);
            clipboard().setPrimaryClip(ClipData.newPlainText("text", screen[1]));
            activity.findViewById(R.id.paste).performClick();
            assertEquals(screen[2], text(activity, R.id.editText2));
            assertEquals("Text Pasted", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * With nothing set on the clipboard the input stays empty, yet the same success toast still
     * appears.
     */
    @Test
    public void pasteFromAnEmptyClipboardPastesNothing() throws Exception {
        for (String[] screen : SCREENS) {
            Activity activity = Launcher.start(screen[0]);
            activity.findViewById(R.id.paste).performClick();
            assertEquals("", text(activity, R.id.input));
            assertEquals("Text Pasted", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void copyPutsTheOutputAsItStandsOnTheClipboard() throws Exception {
        for (String[] screen : SCREENS) {
            Activity activity = startAndType(screen);
            activity.findViewById(R.id.copyfromclipboard).performClick();
            assertEquals(screen[2], clipboard().getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(activity.getString(R.string.copies), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareOffersTheOutputAndTheStoreLinkInAChooser() throws Exception {
        for (String[] screen : SCREENS) {
            Activity activity = startAndType(screen);
            activity.findViewById(R.id.share).performClick();
            // getNextStartedActivity returns the chooser the click started, and the send intent
            // travels inside it as EXTRA_INTENT.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share link:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            // The shared text is the output, a newline, the fixed phrase with its two trailing
            // spaces, then LINK.
            assertEquals(screen[2] + "\nDownload Kruti Dev to Unicode From:  " + LINK,
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void whatsappGetsTheOutputAndTheStoreLink() throws Exception {
        for (String[] screen : SCREENS) {
            Activity activity = startAndType(screen);
            activity.findViewById(R.id.whatsapp_share).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // This send intent is aimed at one package directly, with no chooser, and its text has
            // no phrase between the output and the link.
            assertEquals("com.whatsapp", send.getPackage());
            assertEquals(screen[2] + "\n" + LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void whatsappMissingShowsAToastAndTheScreenStays() throws Exception {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no installed activity resolves; the screen must turn that into a toast and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (String[] screen : SCREENS) {
            Activity activity = startAndType(screen);
            activity.findViewById(R.id.whatsapp_share).performClick();
            assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void backShowsALoadedInterstitialAndClosesTheScreen() throws Exception {
        // Set before the activity starts, so that the interstitial load requested after
        // initialization answers with a loaded ad.
        MobileAds.setFillForTests(true);
        for (String[] screen : SCREENS) {
            Activity activity = Launcher.start(screen[0]);
            Launcher.nextAdAnswer(); // initialized: the interstitial is requested
            Launcher.nextAdAnswer(); // the interstitial has loaded
            // Clearing drops the startup logs, so only the back click's output is checked;
            // InterstitialAd.show reports shown and dismissed at once, and the screen then
            // finishes.
            ShadowLog.clear();
            activity.findViewById(R.id.imageView2).performClick();
            assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("The ad was shown.")));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void bannerSitsInTheAdContainerAndShowsWhenItFills() throws Exception {
        MobileAds.setFillForTests(true);
        for (String[] screen : SCREENS) {
            Activity activity = Launcher.start(screen[0]);
            // One answer delay is enough for the banner's filled answer to arrive and for the
            // container to become visible.
            Launcher.nextAdAnswer();
            LinearLayout container = Launcher.adContainer(activity);
            assertTrue(container.getChildAt(0) instanceof AdView);
            assertEquals(View.VISIBLE, container.getVisibility());
        }
    }
}
