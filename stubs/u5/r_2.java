// Stands in for Google Mobile Ads' VideoOptions (R8 name u5.r_2) and its Builder (a_2, field
// a = start muted).
package u5;

public final class r_2 {
    public final boolean a;

    public r_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public boolean a = true;
    }
}
