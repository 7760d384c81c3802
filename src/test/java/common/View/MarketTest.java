/*
 * Opens the star market from the map's "TARG" label and checks that its buy buttons add stars only
 * once WalletService.answerPaid(true) has been set. Two taps before that leave 0 stars; the same
 * two taps after it give 10 + 25 = 35. The close button then brings the content layer to P() 0 and
 * takes the close button out of the map's aF().
 */
package common.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import billing.WalletService;
import common.GameDriver;
import common.MainActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    @Before
    public void start() {
        GameDriver.resetSingletons();
    }

    @Test
    public void theMarketSellsThroughTheWalletOnlyWhatIsPaidAndCloses() throws Exception {
        MainActivity game = GameDriver.openMap().get();
        GameScene map = (GameScene) game.n().d();
        GameDriver.tap(game, GameDriver.find(map, "TARG"));
        GameDriver.run(1.5);
        org.andengine.c.c_2 content = map.marketScene.e(2);
        map.X();
        // After the X() re-sort, the market scene is still the map's last child.
        assertSame(map.marketScene, map.f(map.U() - 1));
        ArrayList<org.andengine.c.f.d> buttons = new ArrayList<org.andengine.c.f.d>();
        // Keeps only the org.andengine.c.f.d children, in child order. That order puts close at
        // index 0 and the two packages at 1 and 2.
        for (int i = 0; i < content.U(); i++) {
            if (content.f(i) instanceof org.andengine.c.f.d) {
                buttons.add((org.andengine.c.f.d) content.f(i));
            }
        }
        // The close button, then the buy buttons of the 10 and 25 star packages.
        assertEquals(3, buttons.size());

        GameDriver.tap(game, buttons.get(1));
        GameDriver.tap(game, buttons.get(2));
        // Taps made while unpaid store no stars.
        assertEquals(0, GameDriver.prefs().getInt("stars", 0));
        WalletService.answerPaid(true);
        GameDriver.tap(game, buttons.get(1));
        GameDriver.tap(game, buttons.get(2));
        assertEquals(35, GameDriver.prefs().getInt("stars", 0));

        GameDriver.tap(game, buttons.get(0));
        GameDriver.run(1);
        assertEquals(0, content.P(), 0);
        assertFalse(map.aF().contains(buttons.get(0)));
    }
}
