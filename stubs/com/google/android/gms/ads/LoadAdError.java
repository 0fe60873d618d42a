// Stands in for com.google.android.gms.ads.LoadAdError (the ads SDK is not rebuilt here).
package com.google.android.gms.ads;

import u5.l_2;

public class LoadAdError extends l_2 {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public int getCode() {
        return a;
    }

    public String getMessage() {
        return b;
    }

    public String getDomain() {
        return c;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + a + ", message=" + b + ", domain=" + c + "}";
    }
}
