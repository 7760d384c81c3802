/*
 * Subclass of org.andengine.c.g.b_2, built with a font and text, that calls
 * SettingsScene.openChangeNick when event.e() equals MotionEvent.ACTION_DOWN.
 */
package common.View;

import android.view.MotionEvent;

class NickTextLabel extends org.andengine.c.g.b_2 {
    final SettingsScene owner;

    NickTextLabel(SettingsScene owner, float x, float y, org.andengine.opengl.a.f font, CharSequence text, int maxLength, org.andengine.opengl.d.e vbo) {
        super(x, y, font, text, maxLength, vbo);
        this.owner = owner;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        switch(event.e()){
            case MotionEvent.ACTION_DOWN:
                owner.openChangeNick();
                break;
        }
        // Returns true for every event, including the ones that trigger nothing.
        return true;
    }
}
