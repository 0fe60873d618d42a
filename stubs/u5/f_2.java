// Stands in for Google Mobile Ads' AdRequest (R8 name u5.f_2) and its Builder (a_2); the public
// AdRequest extends it.
package u5;

public class f_2 {

    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
