// Stands in for Google Mobile Ads' internal video options parcel (R8 name a7.tr).
package a7;

import u5.r_2;

public final class tr {

    public tr(r_2 videoOptions) {
    }
}
