// Stand-in for the in-app review manager's factory.
package com.google.android.play.core.review;

import android.content.Context;

public class b {
    public static a a(Context context) {
        return new a();
    }
}
