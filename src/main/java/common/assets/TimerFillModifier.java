package common.assets;

import common.View.LetterSprite;

/**
 * The countdown bar, the holder (child 1) of the timer fill: it fades in while it opens to the
 * fill's width, then shrinks from its scale to 0 over the seconds left of the letter's countdown.
 */
class TimerFillModifier extends TimerBackgroundModifier {

    TimerFillModifier(LevelBoard owner, float duration) {
        super(owner, duration);
    }

    @Override
    protected void a(Object item, float percentage, float value) {
        // Keeps the fade, while the same 0 to 1 value drives the width.
        super.a(item, percentage, value);
        org.andengine.c.c_2 holder = (org.andengine.c.c_2) item;
        // The holder's width follows child 0's. At 0.5 it is half as wide.
        holder.h(value * holder.f(0).M());
    }

    @Override
    protected void a(Object item) {
        org.andengine.c.c_2 holder = (org.andengine.c.c_2) item;
        LetterSprite letter = (LetterSprite) holder.e_();
        if (letter.getBonusAction() != null) {
            // Shrinks from the current scale to 0 over the seconds left, so a restored letter's
            // bar ends with its countdown.
            holder.a(new org.andengine.c.b.r(letter.getBonusAction().getSecondsLeft(), holder.P(), 0));
        }
    }
}
