// Stands in for com.google.android.gms.ads.LoadAdError (the ads SDK is not rebuilt here).
package com.google.android.gms.ads;

import u5.l_2;

public class LoadAdError extends l_2 {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
