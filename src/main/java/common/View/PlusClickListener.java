package common.View;

/**
 * The time shop's plus button: one step more time when the stars afford it, else the message
 * that they are too few.
 */
class PlusClickListener implements org.andengine.c.f.e {
    final TimeShopView owner;

    PlusClickListener(TimeShopView owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        // maxValue is the plus step: at 20 with a step of 10, 30 is tried.
        int value = owner.timeValue + owner.maxValue;
        if (TimeShopView.canAffordFor(owner, value)) {
            owner.timeValue = value;
            TimeShopView.updateDigitsOf(owner, value, owner.timeDigits);
        } else {
            owner.showMessage();
        }
    }
}
