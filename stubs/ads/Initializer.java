// Stands in for the ads SDK's internal OMID initialiser interface: version and activation.
package ads;

import android.content.Context;

public interface Initializer {

    String getVersion(Context context);

    boolean activate(Context context);
}
