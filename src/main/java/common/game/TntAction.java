package common.game;

/**
 * A special letter's countdown, registered as an update handler on the letter. It counts its
 * duration down in steps of the interval (the default 100 at 0.1 s is 10 seconds), then calls
 * its listener once; reset() starts it again.
 */
public class TntAction extends org.andengine.b.b.b.b_2 {

    private final float interval;
    private final org.andengine.b.b.b.a_2 listener;
    /**
     * Each step is one interval, so 100 steps at 0.1 s is 10 seconds.
     */
    private float duration = 100;
    private float left = 100;
    private String tag;

    public TntAction(float interval, org.andengine.b.b.b.a_2 listener) {
        super(interval, false, listener);
        this.interval = interval;
        this.listener = listener;
    }

    public void setDuration(float duration) {
        this.duration = duration;
        // Also refills the count, so a saved tile resumes from the value it stored.
        left = duration;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** Steps left, the value a saved tile gives back to setDuration. */
    public float getTimeLeft() {
        return left;
    }

    public float getSecondsLeft() {
        // Can be negative once the count has run out, for example -0.3 steps gives -0.03 s.
        return left * interval;
    }

    @Override
    public void onUpdate(float seconds) {
        if (left > 0) {
            // A frame of 0.05 s at a 0.1 s interval takes half a step.
            left -= seconds / interval;
            // Fires only on the update that crosses zero. After that left stays at or below 0 and
            // nothing fires until reset.
            if (left <= 0) {
                listener.a(this);
            }
        }
    }

    @Override
    public void reset() {
        left = duration;
    }
}
