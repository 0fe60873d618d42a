// Stands in for the OM SDK's AdSession. OMID is off here, so none is created; it measures nothing.
package ads;

import android.view.View;

public final class OmidAdSession implements AdEvents {

    public OmidAdSession(AdSessionContext configuration, OmidPartnerContext context) {
    }

    @Override
    public void start() {
    }

    @Override
    public void finish() {
    }

    @Override
    public void registerAdView(View view) {
    }

    @Override
    public void addFriendlyObstruction(View view, ObstructionReason reason, String detail) {
    }
}
