// Stand-in for the ad library's start-up: it reaches no ad server and shows no ad. It holds only
// what Trigonometria calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Starts nothing: the stand-in has no ad server. */
    public static void initialize(Context context, String applicationId) {
    }
}
