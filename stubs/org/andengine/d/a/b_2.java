// Stand-in for the game engine's game activity (draws nothing): builds the managers and the
// engine, loads resources, shows the first scene and runs the update loop while resumed.
package org.andengine.d.a;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import org.andengine.engine.Engine;

public abstract class b_2 extends android.app.Activity {
    private Engine engine;
    private org.andengine.opengl.d.e vertexBufferManager;
    private org.andengine.opengl.c.f textureManager;
    private org.andengine.opengl.a.FontManager fontManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        vertexBufferManager = new org.andengine.opengl.d.e();
        textureManager = new org.andengine.opengl.c.f();
        fontManager = new org.andengine.opengl.a.FontManager();
        engine = new Engine(metrics.heightPixels);
        View view = new View(this);
        view.setOnTouchListener((v, event) -> {
            engine.onTouch(event);
            return true; // keep receiving the rest of the gesture
        });
        setContentView(view);
        // Resources, then the scene, are made in onCreate; AndEngine makes them through callbacks
        // once its render surface exists.
        onCreateResources();
        engine.setScene(onCreateScene());
    }

    protected abstract void onCreateResources();

    protected abstract org.andengine.c.d.e onCreateScene();

    @Override
    protected void onResume() {
        super.onResume();
        engine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        engine.stop();
    }

    public Engine n() { return engine; }
    public org.andengine.opengl.d.e o() { return vertexBufferManager; }
    public org.andengine.opengl.c.f p() { return textureManager; }
    public org.andengine.opengl.a.FontManager q() { return fontManager; }
    /**
     * Runs on the main looper's next tick, not on AndEngine's update thread.
     */
    public void a(Runnable runnable) { engine.runOnUpdateThread(runnable); }
}
