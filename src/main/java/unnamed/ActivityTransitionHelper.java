/*
 * Applies the platform slide-in and fade-out pair to the next activity transition.
 */
package unnamed;

import android.app.Activity;

public class ActivityTransitionHelper {

    // 打开新页面时的切换动画
    public static void applyTransition(Activity activity) {
        // This has effect only when called right after startActivity or finish.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }
}
