// Stands in for Google Mobile Ads' internal loader body (R8 name a7.jr). There is no ad service:
// a load answers "no fill" to the ad listener on the main looper. The SDK's fallback loader
// (built without a listener) answers nobody.
package a7;

import u5.NoFill;

public final class jr {
    public final on adListener;

    public jr() {
        this(null);
    }

    public jr(on adListener) {
        this.adListener = adListener;
    }

    public void load() {
        if (adListener != null) {
            NoFill.answer(() -> adListener.listener.c(NoFill.error()), 0);
        }
    }
}
