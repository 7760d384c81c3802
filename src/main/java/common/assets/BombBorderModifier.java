package common.assets;

/**
 * Shows a TNT letter's bomb border and fades it in.
 */
class BombBorderModifier extends TimerBackgroundModifier {

    /**
     * Behaves exactly as TimerBackgroundModifier with the same owner and duration.
     */
    BombBorderModifier(LevelBoard owner, float duration) {
        super(owner, duration);
    }
}
