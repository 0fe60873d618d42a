package helpers;

import android.app.Activity;
import android.view.View;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.view.MaterialIntroView;

/**
 * Intro hints: a hint is shown over its target once per usage id, and its dismissal is reported to
 * the listener with that id.
 */
public final class Utils {

    public static void showIntro(Activity activity, View target, String usageId, String text,
            boolean performClick, MaterialIntroListener listener) {
        // The hint appears only once per usageId, so each hint needs its own id. Reusing an id
        // that was already shown means no hint appears.
        new MaterialIntroView.Builder(activity)
                .setTarget(target)
                .setInfoText(text)
                .setUsageId(usageId)
                .performClick(performClick)
                .setListener(listener)
                .show();
    }
}
