// Stands in for Google Mobile Ads' internal ad request parcel (R8 name a7.ar).
package a7;

public final class ar {

    public ar(zq builder) {
    }
}
