package common.View;

/**
 * The time shop's minus button: one step less time, not below 0.
 */
class MinusClickListener implements org.andengine.c.f.e {
    final TimeShopView owner;

    MinusClickListener(TimeShopView owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        // Clamped at 0: with a step of 10, 5 seconds becomes 0, not -5.
        owner.timeValue = Math.max(0, owner.timeValue - owner.minValue);
        TimeShopView.updateDigitsOf(owner, owner.timeValue, owner.timeDigits);
    }
}
