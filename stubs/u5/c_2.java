// Stands in for Google Mobile Ads' AdListener (R8 name u5.c_2): c = failed to load, e = loaded.
// The public com.google.android.gms.ads.AdListener extends it.
package u5;

public abstract class c_2 {

    public void c(l_2 loadAdError) {
    }

    public void e() {
    }
}
