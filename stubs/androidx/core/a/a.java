// Replacement for AndroidX's permission check helper, under the short name the code calls: the
// platform's own checkPermission for this process.
package androidx.core.a;

import android.content.Context;
import android.os.Process;

public class a {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
