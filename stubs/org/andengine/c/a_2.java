// Stand-in for the game engine's Entity (draws nothing): child tree, geometry, modifiers,
// update handlers and the scene-to-local conversion used by hit testing.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Comparator;

public class a_2 implements c_2 {
    private c_2 parent;
    private final ArrayList<c_2> children = new ArrayList<>();
    private final ArrayList<org.andengine.c.b.i> modifiers = new ArrayList<>();
    private final ArrayList<org.andengine.b.b.c> handlers = new ArrayList<>();
    private float x, y, width, height, anchorX = 0.5f, anchorY = 0.5f;
    private float scaleX = 1, scaleY = 1, scaleCenterX = 0.5f, scaleCenterY = 0.5f;
    private float rotation, rotationCenterX = 0.5f, rotationCenterY = 0.5f, alpha = 1;
    private org.andengine.e.a.c.a_2 colour = org.andengine.e.a.c.a_2.a;
    private boolean visible = true, ignoreUpdate;
    private int tag, zIndex;

    public a_2() {
    }

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // Called once per engine tick: update handlers, modifiers, then children (visible or not),
    // unless the entity ignores updates. Works over snapshots because hooks change these lists
    // during the tick.
    public void onUpdate(float seconds) {
        if (ignoreUpdate) return;
        for (org.andengine.b.b.c h : new ArrayList<>(handlers))
            if (handlers.contains(h)) h.onUpdate(seconds);
        for (org.andengine.c.b.i m : new ArrayList<>(modifiers)) {
            if (!modifiers.contains(m)) continue;
            m.onUpdate(seconds, this);
            if (m.isFinished()) modifiers.remove(m);
        }
        for (c_2 child : new ArrayList<>(children))
            if (children.contains(child) && child instanceof a_2) ((a_2) child).onUpdate(seconds);
    }

    public float K() { return x; }
    public float L() { return y; }
    public float M() { return width; }
    public float N() { return height; }
    public float P() { return scaleX; }
    public float S() { return alpha; }
    public org.andengine.e.a.c.a_2 T() { return colour; }
    public int U() { return children.size(); }
    public boolean G() { return visible; }
    public boolean H() { return parent != null; }
    public c_2 e_() { return parent; }

    public void V() {
        if (parent instanceof a_2) ((a_2) parent).children.remove(this);
        parent = null;
    }

    public void X() {
        children.sort(Comparator.comparingInt(ch -> ch instanceof a_2 ? ((a_2) ch).zIndex : 0));
    }

    public void ab() { modifiers.clear(); }

    // An entity that ignores updates stands still, with its whole subtree, until it is let go.
    public void setIgnoreUpdate(boolean ignoreUpdate) { this.ignoreUpdate = ignoreUpdate; }
    public boolean isIgnoreUpdate() { return ignoreUpdate; }

    /**
     * A child that already has a parent is moved here without complaint, taken out of the old
     * parent's list; AndEngine's Entity.attachChild instead throws IllegalStateException for a
     * child that already has a parent.
     */
    public void a(c_2 child) {
        c_2 old = child.e_();
        if (old instanceof a_2) ((a_2) old).children.remove(child);
        children.add(child);
        child.b(this);
    }

    public void a(org.andengine.c.b.i modifier) { modifiers.add(modifier); }
    public void a(org.andengine.e.a.c.a_2 colour) { this.colour = colour; }
    public void a(org.andengine.b.b.c handler) { handlers.add(handler); }
    public void b(org.andengine.b.b.c handler) { handlers.remove(handler); }
    public void a(boolean flag) { }
    public void b(float x, float y) { this.x = x; this.y = y; }
    public void b(c_2 parent) { this.parent = parent; }
    public void c(int tag) { this.tag = tag; }
    public int getTag() { return tag; }
    public void d(int zIndex) { this.zIndex = zIndex; }
    public void c_(float alpha) { this.alpha = alpha; }
    public void d(boolean visible) { this.visible = visible; }

    public c_2 e(int tag) {
        for (c_2 child : children)
            if (child instanceof a_2 && ((a_2) child).tag == tag) return child;
        return null;
    }

    /**
     * An index outside the child list gives null here, whereas AndEngine's Entity.getChildByIndex
     * reads its child list directly and throws for such an index.
     */
    public c_2 f(int index) {
        return index >= 0 && index < children.size() ? children.get(index) : null;
    }

    public void f(float x) { this.x = x; }
    public void h(float width) { this.width = width; }
    public void i(float height) { this.height = height; }
    public void i(float anchorX, float anchorY) { this.anchorX = anchorX; this.anchorY = anchorY; }
    public void v(float anchorX) { this.anchorX = anchorX; }
    public void w(float anchorY) { this.anchorY = anchorY; }
    public void g(float cx, float cy) { scaleCenterX = cx; scaleCenterY = cy; }
    public void e(float cx, float cy) { rotationCenterX = cx; rotationCenterY = cy; }
    public void l(float degrees) { rotation = degrees; }
    public void q(float scale) { scaleX = scale; scaleY = scale; }
    public void o(float scaleX) { this.scaleX = scaleX; }
    public void p(float scaleY) { this.scaleY = scaleY; }

    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) { return false; }

    public boolean a(float sceneX, float sceneY) {
        if (width <= 0 || height <= 0) return false;
        float[] p = sceneToLocal(sceneX, sceneY);
        return p != null && p[0] >= 0 && p[0] <= width && p[1] >= 0 && p[1] <= height;
    }

    // Scene point -> this entity's local space (origin bottom-left); null if a scale is 0.
    public float[] sceneToLocal(float sceneX, float sceneY) {
        float[] p = parent instanceof a_2 ? ((a_2) parent).sceneToLocal(sceneX, sceneY)
                : new float[] {sceneX, sceneY};
        return p == null ? null : parentToLocal(p[0], p[1]);
    }

    // Inverse of: local -> scale about the scale centre -> rotate (clockwise) about the rotation
    // centre -> shift so that the anchor point sits at the position.
    private float[] parentToLocal(float px, float py) {
        float qx = px - x + anchorX * width, qy = py - y + anchorY * height;
        if (rotation != 0) {
            double r = Math.toRadians(rotation);
            float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
            float cx = rotationCenterX * width, cy = rotationCenterY * height;
            float dx = qx - cx, dy = qy - cy;
            qx = cx + dx * cos - dy * sin;
            qy = cy + dx * sin + dy * cos;
        }
        if (scaleX == 0 || scaleY == 0) return null;
        float sx = scaleCenterX * width, sy = scaleCenterY * height;
        return new float[] {sx + (qx - sx) / scaleX, sy + (qy - sy) / scaleY};
    }
}
