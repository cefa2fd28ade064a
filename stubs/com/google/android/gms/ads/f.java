package com.google.android.gms.ads;

import android.content.Context;

/** Plain stand-in for the ad service's interstitial ad: it is never loaded, so it never shows. */
public class f {

    public f(Context context) {
    }

    public void PmAsRCu4EZ37qeooPPW(String adUnitId) {
    }

    public void PmAsRCu4EZ37qeooPPW(c_2 request) {
    }

    public boolean PmAsRCu4EZ37qeooPPW() {
        return false;
    }

    public void pDmbEQWdxEBL8gTGXNeT() {
    }
}
