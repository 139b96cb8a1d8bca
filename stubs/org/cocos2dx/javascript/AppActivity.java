// Stand-in for the Cocos engine's AppActivity: no registry serves the engine. It shows a plain
// solid view for the game's surface and runs GL-thread work in order on the main looper.
package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AppActivity extends Activity {
    private final Handler glThread = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View surface = new View(this);
        surface.setBackgroundColor(Color.rgb(20, 60, 40));
        setContentView(surface);
    }

    public void runOnGLThread(Runnable runnable) {
        glThread.post(runnable);
    }
}
