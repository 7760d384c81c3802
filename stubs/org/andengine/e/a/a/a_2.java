// Stand-in for the game engine's horizontal text alignment.
package org.andengine.e.a.a;

public enum a_2 { LEFT, CENTER, RIGHT }
