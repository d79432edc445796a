// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is no ad server,
// so every load answers "no fill" (see MobileAds). Only the members the two screens call.
// The banner draws nothing: it only takes its size and tells its listener how the load went.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /**
     * The id is ignored here; the SDK keeps it, and loadAd fails without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener that is set when the answer arrives hears it. */
    public void loadAd(AdRequest adRequest) {
        MobileAds.answer(() -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(new LoadAdError("No fill.")));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.widthDp * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.heightDp * density), heightMeasureSpec));
    }
}
