// Stand-in for the Cocos2d-x engine's activity: no engine or GL thread here. onCreate shows
// onCreateView()'s view, and runOnGLThread runs its task on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    private static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    public void runOnGLThread(Runnable runnable) {
        // UI thread here, GL thread in Cocos2d-x.
        runOnUiThread(runnable);
    }

    public static Context getContext() {
        return sContext;
    }
}
