// Stands in for the OM SDK's settings observer made on activation.
package ads;

import android.content.Context;
import android.os.Handler;

public final class OmidConfigurator {

    public OmidConfigurator(Handler handler, Context context, OmidTaskRunner taskRunner,
            OmidSdkEnvironment environment) {
    }
}
