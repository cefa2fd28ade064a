package com.google.android.gms.ads;

/** Plain stand-in for the ad service's request: it carries nothing and loads nothing. */
public class c_2 {

    public static class a_2 {
        public a_2 pDmbEQWdxEBL8gTGXNeT(String testDevice) {
            return this;
        }

        public c_2 PmAsRCu4EZ37qeooPPW() {
            return new c_2();
        }
    }
}
