// Stand-in for the game engine's modifier listener.
package org.andengine.e.g;

public interface i {
    void a(f modifier, Object item); // finished
    void b(f modifier, Object item); // started
}
