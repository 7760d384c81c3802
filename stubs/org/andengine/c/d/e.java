// Stand-in for the game engine's Scene (draws nothing): root entity with touch areas.
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a_2 {
    private final ArrayList<d> areas = new ArrayList<>();
    private c sceneTouchListener;

    public void a(d area) { areas.add(area); }
    public void b(d area) { areas.remove(area); }
    public List aF() { return areas; }
    public void setOnSceneTouchListener(c listener) { sceneTouchListener = listener; }

    // Last registered area first; the first one containing the point that consumes the event wins.
    public boolean onSceneTouchEvent(org.andengine.input.a.a_2 event) {
        float x = event.getX(), y = event.getY();
        ArrayList<d> snapshot = new ArrayList<>(areas);
        for (int n = snapshot.size() - 1; n >= 0; n--) {
            d area = snapshot.get(n);
            if (!area.a(x, y)) continue;
            float[] local = area instanceof org.andengine.c.a_2
                    ? ((org.andengine.c.a_2) area).sceneToLocal(x, y) : new float[] {x, y};
            if (area.a(event, local[0], local[1])) return true;
        }
        return sceneTouchListener != null && sceneTouchListener.a(this, event);
    }
}
