// Stands in for com.google.android.gms.ads.AdRequest (a request carries nothing here).
package com.google.android.gms.ads;

import u5.f_2;

public class AdRequest extends f_2 {

    protected AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends f_2.a_2 {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
