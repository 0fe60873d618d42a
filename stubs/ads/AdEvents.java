// Stands in for the OM SDK's AdSession operations app.utils.FileUtils calls.
package ads;

import android.view.View;

public interface AdEvents {

    void start();

    void finish();

    void registerAdView(View view);

    void addFriendlyObstruction(View view, ObstructionReason reason, String detail);
}
