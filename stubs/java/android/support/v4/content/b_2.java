// Stand-in for the support library's ContextCompat: checks a permission through the framework.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class b_2 {

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
