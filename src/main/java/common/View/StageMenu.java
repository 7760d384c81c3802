package common.View;

import android.content.Context;

import common.assets.ActivityCallbacks;
import common.assets.BaseScene;
import common.assets.DisplayUtil;
import common.assets.ResourceManager;
import common.graphics.sprites.BackgroundSprite;
import common.graphics.sprites.DigitSprite;

import java.util.ArrayList;

import org.andengine.c.c_2;

/**
 * The stage menu and the level result: one popup, a twin of the pause menu (GameMenuScene), with a
 * board titled with the stage, a labelled row of digits, a map button (StageMapButtonListener:
 * openMap) and a play button (PlayButtonListener: restartLevel, which starts the stage the popup
 * is for; or startLevel(0), the first stage, for a player who has not accepted the regulation).
 * <p>
 * The map opens it for the stage chosen on a scroll (openStage) or, from its start button, for the
 * recorded stage (openLastStage); the row then shows the player's stars and the children pop in with
 * FinalStarModifier. A level opens it as its result when its time runs out (showResult); the row
 * shows the level's score, the children pop in with FinishStarsModifier, and then each digit of
 * the score counts up from 0 (ScaleUpModifier, moveSprite). It is one class because the map's
 * calls and the helpers' hooks (moveSprite, the star row's refresh, hide and reset, the buttons)
 * serve both. In either case the buttons take taps only once the last child has popped in.
 */
public class StageMenu extends org.andengine.c.a_2 {
    final org.andengine.d.a.b_2 activity;
    final ActivityCallbacks menuListener;
    /** The chosen stage, 1 to 10; 0 before any choice. */
    int stage;
    /** The number the digit row shows. */
    private int count;
    private final org.andengine.c.a_2 content = new org.andengine.c.a_2();
    private final org.andengine.c.g.b_2 title;
    private final org.andengine.c.g.b_2 label;
    /** The digit row ("star sprites", as the pause menu calls its digits), lowest digit first. */
    private final ArrayList<DigitSprite> digits = new ArrayList<DigitSprite>();
    private final org.andengine.c.f.d mapButton;
    private final org.andengine.c.f.d playButton;

    public StageMenu(org.andengine.d.a.b_2 activity, ActivityCallbacks menuListener) {
        this.activity = activity;
        this.menuListener = menuListener;
        ResourceManager resources = ResourceManager.getInstance(activity);
        int[] screen = DisplayUtil.getScreenSize(activity, 0);
        // Centred on the screen: on 1280x720 the popup sits at (640, 360).
        b(screen[0] / 2f, screen[1] / 2f);
        // Above the board's letters, the map's frame and the buttons.
        d(BaseScene.PANEL_Z);
        d(false);
        // Four screens wide and high around the popup's centre, so the backdrop covers the screen;
        // open finds it again with e(1).
        org.andengine.c.c.a_2 backdrop = new org.andengine.c.c.a_2(0, 0, screen[0] * 4f, screen[1] * 4f, activity.o());
        backdrop.c(1);
        backdrop.d(false);
        backdrop.a(org.andengine.e.a.c.a_2.b);
        a(backdrop);
        content.c(2);
        a(content);
        BackgroundSprite board = new BackgroundSprite(0, 0, resources.getEndBackground(), activity.o());
        board.q(0.9f);
        board.saveBaseScale();
        content.a(board);
        org.andengine.c.f.i ribbon = new org.andengine.c.f.i(0, board.N() / 2 * 0.85f, resources.getGoldRibbon(), activity.o());
        content.a(ribbon);
        title = new org.andengine.c.g.b_2(0, ribbon.L() * 0.9f, resources.getTitleFont(), "", 12, activity.o());
        content.a(title);
        label = new org.andengine.c.g.b_2(-150, 30, resources.getBodyFont(), "", 12, activity.o());
        content.a(label);
        mapButton = addButton(-150, "MAPA", new StageMapButtonListener(this));
        playButton = addButton(150, "GRAJ", new PlayButtonListener(this));
    }

    private org.andengine.c.f.d addButton(float x, String text, org.andengine.c.f.e listener) {
        ResourceManager resources = ResourceManager.getInstance(activity);
        org.andengine.c.f.d button = new org.andengine.c.f.d(x, -130, resources.loadSprite(200, 130, "new/button.png"), activity.o());
        button.a(new org.andengine.c.g.b_2(button.M() / 2, button.N() / 2, resources.getBodyFont(), text, activity.o()));
        button.a(listener);
        content.a(button);
        return button;
    }

    /** Opens the menu for the stage chosen on the map; its play button starts that stage. */
    void openStage(int stage) {
        this.stage = stage;
        menuListener.chooseLevel(stage);
        // Stars are read from the app's preferences under "stars", 0 when never stored;
        // BillingManager adds to the same key.
        open("Gwiazdki", activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getInt("stars", 0), false);
    }

    /** Opens the menu for the recorded stage; before any choice, for the first. */
    void openLastStage() {
        // Stage 0 means none chosen yet, so the first stage opens.
        openStage(stage == 0 ? 1 : stage);
    }

    /** Opens as the result of the stage's level, which its play button replays. */
    public void showResult(int stage, int score) {
        this.stage = stage;
        open("Wynik", score, true);
    }

    private void open(String rowLabel, int number, boolean result) {
        org.andengine.c.d.e scene = activity.n().d();
        // Attaches only on the first open; X() then re-sorts the scene so PANEL_Z puts the popup
        // on top.
        if (e_() != scene) {
            scene.a(this);
            scene.X();
        }
        d(true);
        // Buttons stay off until the last child's pop-in, so taps during the animation are
        // ignored.
        setButtonsEnabled(false);
        title.a("Etap " + stage);
        label.a(rowLabel);
        count = number;
        // The row is laid out before the loop, so newly made digit sprites join the pop-in.
        refreshStarCount();
        c_2 backdrop = e(1);
        // Clearing earlier modifiers keeps a quick reopen from stacking fades; it fades from alpha
        // 0 to 0.75.
        backdrop.ab();
        backdrop.c_(0);
        backdrop.a(new FadeInModifier(this, 1f, 0, 0.75f, org.andengine.e.g.a.g.a()));
        int children = content.U();
        for (int i = 0; i < children; i++) {
            c_2 child = content.f(i);
            child.ab();
            // Pop-ins end at each child's saved scale: 0.9 for the board, 1.8 for digits, 1
            // otherwise.
            float target = child instanceof BackgroundSprite ? ((BackgroundSprite) child).getBaseScale()
                    : child instanceof DigitSprite ? ((DigitSprite) child).getBaseScale() : 1;
            child.q(0);
            org.andengine.c.b.r popIn = result
                    ? new FinishStarsModifier(this, 1f, 0, target, org.andengine.e.g.a.k.a(), i, children)
                    : new FinalStarModifier(this, 1f, 0, target, org.andengine.e.g.a.k.a(), i, children);
            // Staggered start: child 0 after 0.1s, child 8 after 0.3s; i and children let the
            // modifier spot the last one.
            child.a(new org.andengine.c.b.s(new org.andengine.c.b.d(0.1f + 0.025f * i), popIn));
        }
    }

    /** Shows on the digit sprite the digit that its counter has reached. */
    void moveSprite(org.andengine.c.f.j sprite, float value) {
        // The cast truncates: a counter at 6.9 shows 6 until it reaches 7.
        sprite.b((int) value);
    }

    /** Lays the digit row out for the count, lowest digit on the right; spare digits hide. */
    void refreshStarCount() {
        org.andengine.opengl.c.c.f tiles = ResourceManager.getInstance(activity).getSmallLevelNumberTiles();
        String number = Integer.toString(count);
        for (int i = 0; i < number.length(); i++) {
            // Digit sprites are made only when the count has more digits than ever before, and are
            // reused after that.
            if (i == digits.size()) {
                // x steps left from 150 by 1.8 tile widths: with 20-pixel tiles, digit 1 sits at
                // 114.
                DigitSprite digit = new DigitSprite(150 - i * tiles.d() * 1.8f, 30, tiles, activity.o());
                digit.q(1.8f);
                digit.saveBaseScale();
                digits.add(digit);
                content.a(digit);
            }
            // Digit i is the i-th from the right: for 205, i=0 gives 5 and i=2 gives 2.
            digits.get(i).b(number.charAt(number.length() - 1 - i) - '0');
            digits.get(i).d(true);
        }
        for (int i = number.length(); i < digits.size(); i++) {
            digits.get(i).d(false);
        }
    }

    /** Hides the digit row. */
    void hideStarSprites() {
        for (DigitSprite digit : digits) {
            digit.d(false);
        }
    }

    /** Sets the counters back to 0: each digit of the count then counts up to its value. */
    void resetStarCounters() {
        String number = Integer.toString(count);
        for (int i = 0; i < number.length(); i++) {
            // Needs refreshStarCount to have run for this count, so digits has an entry for each
            // digit.
            digits.get(i).b(0);
            digits.get(i).a(new ScaleUpModifier(this, 1f, 0, number.charAt(number.length() - 1 - i) - '0',
                    org.andengine.e.g.a.l.a()));
        }
    }

    void enableMenuButtons() {
        setButtonsEnabled(true);
    }

    private void setButtonsEnabled(boolean enabled) {
        org.andengine.c.d.e scene = (org.andengine.c.d.e) e_();
        for (org.andengine.c.f.d button : new org.andengine.c.f.d[] {mapButton, playButton}) {
            // Removing first means enabling twice never registers a button twice.
            scene.b((org.andengine.c.d.d) button);
            if (enabled) {
                scene.a((org.andengine.c.d.d) button);
            }
        }
    }

    /** The popup is done with: its buttons take no more taps, and it leaves its scene. */
    void refreshLayout() {
        setButtonsEnabled(false);
        d(false);
        // The detach is posted through the activity rather than done inside the tap callback that
        // calls this.
        activity.a(new SpriteDetachRunnable(this, this));
    }
}
