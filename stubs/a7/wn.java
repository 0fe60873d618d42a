// Stands in for Google Mobile Ads' internal request parcel maker (R8 name a7.wn, instance wn.a);
// a(context, request) gives the parcel the loader sends.
package a7;

import android.content.Context;

public final class wn {
    public static final wn a = new wn();

    public ar a(Context context, ar request) {
        return request;
    }
}
