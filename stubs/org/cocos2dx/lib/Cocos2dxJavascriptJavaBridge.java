// Stand-in for the Cocos2d-x script bridge: no script engine here, so it logs the script it is
// given, and a run shows what reached the game.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
