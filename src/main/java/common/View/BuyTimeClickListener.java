package common.View;

/**
 * The time shop's buy button: takes a star per 10 seconds chosen, gives the seconds to the
 * screen beneath and closes the shop.
 */
class BuyTimeClickListener implements org.andengine.c.f.e {
    final TimeShopView owner;

    BuyTimeClickListener(TimeShopView owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.c.f.d button, float x, float y) {
        // Integer division: 25 seconds costs 2 stars, yet all 25 seconds are given.
        TimeShopView.deductStarsFrom(owner, owner.timeValue / 10);
        owner.listener.addTime(owner.timeValue);
        owner.animateOut();
        owner.disableButtons();
    }
}
