// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is no ad server,
// so every load answers "no fill" (see MobileAds). Only the members the two screens call.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** How long an answer takes, as if it came back over the network. */
    public static final long ANSWER_DELAY_MS = 500;

    private static boolean fill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> listener.onInitializationComplete(new InitializationStatus() {}), ANSWER_DELAY_MS);
    }

    /** Only for a test's own call: makes the loads requested from now on fill. */
    public static void setFillForTests(boolean fill) {
        MobileAds.fill = fill;
    }

    /** Posts the answer to a load to the main looper, later: filled, or else "no fill". */
    public static void answer(Runnable filled, Runnable noFill) {
        // No SDK counterpart; fill is read when the load is requested, not when it answers.
        new Handler(Looper.getMainLooper()).postDelayed(fill ? filled : noFill, ANSWER_DELAY_MS);
    }
}
