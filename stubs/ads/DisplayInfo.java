// Stands in for the OM SDK's display metrics (screen density and window manager).
package ads;

import android.view.WindowManager;

public final class DisplayInfo {
    public static float density;
    public static WindowManager windowManager;
}
