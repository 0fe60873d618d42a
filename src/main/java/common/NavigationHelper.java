/*
 * Both calls apply the same platform fade, and each must run right after the transition it
 * follows.
 */
package common;

import android.app.Activity;

/**
 * Screen-change animations, applied right after startActivity or finish.
 */
public final class NavigationHelper {

    public static void afterStartActivity(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void afterFinish(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
