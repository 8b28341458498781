/*
 * Sends plain text through the system share chooser, using the title as both the subject and the
 * chooser heading.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ShareHelper {

    // 通过系统分享选择器分享文字
    public static void share(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick a target every time instead of a saved default.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
