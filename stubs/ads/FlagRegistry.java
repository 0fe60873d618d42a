// Stands in for the ads SDK's internal feature-flag registry. OMID is off here: the OMID flag
// reads false, so the OMID methods of app.utils.FileUtils return at once.
package ads;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<String, Boolean> store = new HashMap<>();

    private FlagRegistry() {
        store.put(OmidFeatureFlags.omidFlag, Boolean.FALSE);
    }
}
