// Stand-in for the game engine's entity interface (draws nothing).
package org.andengine.c;

public interface c_2 extends org.andengine.c.d.d {
    float K();                 // x
    float L();                 // y
    float M();                 // width (unscaled)
    float N();                 // height (unscaled)
    float P();                 // scale x
    float S();                 // alpha
    org.andengine.e.a.c.a_2 T(); // colour
    int U();                   // child count
    boolean G();               // visible
    boolean H();               // has a parent
    void V();                  // detach from the parent
    void X();                  // sort children by z-index
    void ab();                 // clear modifiers
    void a(c_2 child);         // attach
    void a(org.andengine.c.b.i modifier);
    void a(org.andengine.e.a.c.a_2 colour);
    void a(org.andengine.b.b.c handler);
    void b(org.andengine.b.b.c handler);
    void a(boolean flag);
    void b(float x, float y);  // position
    void b(c_2 parent);        // parent link (null clears)
    void c(int tag);
    void d(int zIndex);
    void c_(float alpha);
    void d(boolean visible);
    c_2 e(int tag);            // first direct child with that tag
    c_2 e_();                  // parent
    c_2 f(int index);          // child at index or null
    void f(float x);
    void h(float width);
    void i(float height);
    void i(float anchorX, float anchorY);
    void v(float anchorX);
    void w(float anchorY);
    void g(float scaleCenterX, float scaleCenterY);
    void e(float rotationCenterX, float rotationCenterY);
    void l(float degrees);
    void q(float scale);
    void o(float scaleX);
    void p(float scaleY);
}
