// Stand-in for the ad library's banner view: it reaches no ad server and shows no ad. It holds
// only what Trigonometria calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for nothing: the stand-in has no ad server. */
    public void loadAd(AdRequest adRequest) {
    }
}
