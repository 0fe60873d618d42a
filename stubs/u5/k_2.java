// Stands in for Google Mobile Ads' FullScreenContentCallback (R8 name u5.k_2): a = dismissed,
// b = failed to show, c = showed. The stand-in never shows an ad, so nothing calls them.
package u5;

public abstract class k_2 {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
