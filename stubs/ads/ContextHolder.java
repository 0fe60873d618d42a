// Stands in for the OM SDK's second holder of the application context.
package ads;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();

    public Context context;
}
