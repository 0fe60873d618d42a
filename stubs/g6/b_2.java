// Stands in for Google Mobile Ads' NativeAd (R8 name g6.b_2); the public
// com.google.android.gms.ads.nativead.NativeAd extends it.
package g6;

public abstract class b_2 {
}
