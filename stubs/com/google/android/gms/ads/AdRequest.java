// Stand-in for the ad library's request: it reaches no ad server and shows no ad. It holds only
// what Trigonometria calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
