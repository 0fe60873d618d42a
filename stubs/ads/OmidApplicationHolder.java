// Stands in for the OM SDK's holder of the application context.
package ads;

import android.content.Context;

public final class OmidApplicationHolder {
    public static final OmidApplicationHolder instance = new OmidApplicationHolder();

    public Context context;
}
