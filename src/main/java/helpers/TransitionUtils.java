package helpers;

import android.app.Activity;

/**
 * Slide animation for a screen that has just been started.
 */
public final class TransitionUtils {

    /**
     * Must be called right after startActivity, or the slide is not applied.
     */
    public static void slide(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
