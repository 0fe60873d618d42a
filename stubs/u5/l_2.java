// Stands in for Google Mobile Ads' LoadAdError (R8 name u5.l_2); the public LoadAdError extends it.
package u5;

public class l_2 extends a_2 {

    public l_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
