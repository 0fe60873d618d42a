// Stands in for Google Mobile Ads' AdLoader (R8 name u5.e_2): a = request parcel maker,
// b = context, c = the loader that takes the request.
package u5;

import a7.ir;
import a7.wn;
import android.content.Context;

public final class e_2 {
    public final wn a;
    public final Context b;
    public final ir c;

    public e_2(Context context, ir loader, wn parcels) {
        this.a = parcels;
        this.b = context;
        this.c = loader;
    }
}
