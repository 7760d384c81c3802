// Stand-in for the game engine's entity modifier interface.
package org.andengine.c.b;

public interface i extends org.andengine.e.g.f {
}
