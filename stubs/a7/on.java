// Stands in for Google Mobile Ads' internal wrapper of an AdListener (R8 name a7.on).
package a7;

import u5.c_2;

public final class on {
    public final c_2 listener;

    public on(c_2 listener) {
        this.listener = listener;
    }
}
