// Stands in for Google Mobile Ads' internal call that creates an ad loader builder (R8 name
// a7.no); d(context, false) returns the builder (a7.ip) for the ad unit id.
package a7;

import android.content.Context;

public final class no {
    public final String adUnitId;

    public no(po client, Context context, String adUnitId, r10 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new ip(adUnitId);
    }
}
