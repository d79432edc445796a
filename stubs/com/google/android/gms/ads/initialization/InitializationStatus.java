// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is no ad server,
// so every load answers "no fill" (see MobileAds). Only the members the two screens call.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
