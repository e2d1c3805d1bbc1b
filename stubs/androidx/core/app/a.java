// Replacement for AndroidX's permission request helper, under the short name the code calls: the
// platform's Activity.requestPermissions. It extends the check helper, as the code calls the check
// on both.
package androidx.core.app;

import android.app.Activity;

public class a extends androidx.core.a.a {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
