// Stand-in for the in-app review manager, a store service not had here: both steps succeed and log.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;
import com.google.android.play.core.g.e;

public class a {
    public e<ReviewInfo> a() {
        Log.i("ReviewManager", "requestReviewFlow");
        return new e<>(new ReviewInfo());
    }

    public e<Void> a(Activity activity, ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "launchReviewFlow");
        return new e<>(null);
    }
}
