/*
 * Builds, dresses and reshuffles the letter sprites that a GameLevel shows on its board.
 * loadConfig reads per-level unlock thresholds, placement limits and bonus value lists from JSON,
 * loadResources builds the letter templates and textures, and setLevel must have been called
 * before any method that reads the level. Tiles become sprites through convertTiles or
 * resolveTiles, which duplicate a template by letter code and then attach bonus icons, timer
 * parts, listeners and child sprites for the tile's CellType. Each trigger method picks a random
 * unselected Normal sprite, converts it once the level number reaches its configured threshold,
 * and then calls refreshDepths, which walks owner positions in a 6-by-6 grid. Dead-end, spy and
 * TNT sprites are kept in specialSprites so that updateTntEffects and unregisterSpecial can reach
 * them later.
 */
package common.assets;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import game.model.Tile;

import common.View.CellType;
import common.View.LetterSprite;
import common.View.ToggleState;
import common.assets.listener.ITouchListener;
import common.assets.listener.LetterListener;
import common.game.EffectInfo;
import common.game.LetterOwner;
import common.utils.Logger;
import common.game.SparkleSprite;
import common.game.TntAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.f;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelBoard {
    /**
     * Filled by loadConfig, like timeBonusValues and pointsBonusValues. Entry i serves level i +
     * 1, and the last entry serves every later level (see valueForLevel).
     */
    ArrayList multiplierBonusValues;
    ArrayList timeBonusValues;
    /**
     * Only reached through notifyListener, which skips the call while this is null.
     */
    BoardListener listener;
    /**
     * Its size sets how many templates createLetters builds. letterLikelihoods, letterCodes and
     * the letter regions are read at the same indices, so each must be at least this long.
     */
    private ArrayList letters;
    private ArrayList letterIcons;
    /**
     * createLetters unboxes each entry as a Float and uses it as the width of that letter's slice
     * on the line from 0 to totalWidth, which pickRandomLetter samples.
     */
    private ArrayList letterLikelihoods;
    private ArrayList letterCodes;
    private ArrayList letterValues;
    /**
     * Timer textures and the bomb border are loaded in loadTextures and stay null until then.
     * Every sprite-dressing method reads them.
     */
    private d timerFillUp;
    private d timerBgSide;
    private d timerFillSide;
    /**
     * Running sum of all letterLikelihoods after createLetters. It is null before that, so
     * pickRandomLetter fails if loadResources has not run.
     */
    private Float totalWidth;
    /**
     * Set through setLevel. Triggers, lookups, rebuildLetters, getWord and refreshDepths all read
     * it without a null check.
     */
    GameLevel level;
    org.andengine.c.f.i tempSprite;
    private d timerBgUp;
    private f bombTwistIcon;
    private d bombBorder;
    /**
     * Minimum level numbers that isLevelReached compares against. loadConfig assigns every one of
     * them, which replaces the defaults given to dead end, spy and TNT below.
     */
    private int levelForPoints;
    private int levelForTime;
    private int levelForPistol;
    private int levelForMultiplier;
    private int levelForDictionary;
    private int levelForGlass;
    private int levelForCrack;
    private int levelForCloud;
    /**
     * Caps on how many Crack and Cloud sprites may be on the board at once. A value of 0 turns the
     * cap off (see isUnderLimit).
     */
    private int crackLimit;
    private int cloudLimit;
    ArrayList pointsBonusValues;

    private final boolean hintsEnabled = false;
    private final boolean shakeEnabled = false;

    private int levelForDeadEnd = 14;
    private int levelForSpy = 99;
    private int levelForTnt = 12;
    private final int maxLetterCount = 10;
    private final int maxSpecialCount = 10;

    /**
     * Base duration that animateBonus splits into thirds and halves. applyBonusEffect also passes
     * half of it to startTimer.
     */
    float animDelay = 2f;
    /**
     * Duration given to the FlashScaleModifier in addFlashOverlay.
     */
    private float flashDelay = 0.2f;

    /**
     * One shared listener instance per behavior, each built with this board. getListenerFor and
     * the setup methods hand the same instance to every sprite of that behavior, so these objects
     * must not keep per-sprite state.
     */
    LetterListener tntListener = new TntLetterListener(this);
    Handler mainHandler = new Handler(Looper.getMainLooper());
    LetterListener spyListener = new SpyLetterListener(this);
    LetterListener deadEndListener = new DeadEndLetterListener(this);
    private LetterListener timeListener = new TimeLetterListener(this);
    private LetterListener pointListener = new PointLetterListener(this);
    private LetterListener multiplierListener = new MultiplierLetterListener(this);
    private LetterListener glassListener = new GlassLetterListener(this);
    private LetterListener dictionaryListener = new DictionaryLetterListener(this);
    private LetterListener pistolListener = new PistolLetterListener(this);
    /**
     * Press listeners: TNT sprites get the first, dead-end and spy sprites share the second, and
     * templates from createLetters get the default one.
     */
    ITouchListener tntPressListener = new TntTouchListener(this);
    ITouchListener deadEndPressListener = new DeadEndTouchListener(this);
    ITouchListener defaultPressListener = new DefaultTouchListener(this);

    /**
     * Used for screen size, preferences, assets, the scene and every ResourceManager lookup.
     * context.o() is passed to each sprite constructor here.
     */
    final org.andengine.d.a.b_2 context;
    /**
     * One template per loaded letter, built by createLetters. The templates are only ever
     * duplicated, through cloneTemplate, cloneNormal and findLetters, and never handed out
     * themselves.
     */
    private ArrayList letterTemplates;
    /**
     * Dead-end, spy and TNT sprites are added here when built or triggered. updateTntEffects
     * refreshes each entry, and unregisterSpecial removes entries.
     */
    ArrayList specialSprites;
    /**
     * Filled by addObstacleTextures. Index 0 feeds setupDeadEnd and index 1 feeds setupSpy, so
     * that order must hold.
     */
    ArrayList extraTextures;
    /**
     * Built by loadIconSprites in getBonusIcons order. The setup methods read fixed indices: 0 for
     * multiplier, 1 for time, 2 for point, 3 for glass, 4 for dictionary and 5 for pistol, so the
     * list needs at least six regions in that order.
     */
    ArrayList<org.andengine.c.f.i> iconSprites;
    private final int screenWidth;
    private final int screenHeight;
    /**
     * Ratios to a 960 by 540 base layout. For example, a 1920 by 1080 screen gives 2.0 on both
     * axes, and a 1280 by 720 screen gives about 1.33.
     */
    final float scaleX;
    private final float scaleY;
    final SharedPreferences prefs;

    /**
     * Only prepares empty lists, the scale factors and preferences. loadConfig, loadResources and
     * setLevel still have to run before the board can build or trigger anything.
     */
    public LevelBoard(org.andengine.d.a.b_2 context) {
        this.context = context;
        letterTemplates = new ArrayList<>();
        specialSprites = new ArrayList<>();
        extraTextures = new ArrayList<>();
        iconSprites = new ArrayList<>();

        // Index 0 of the result is read as the width and index 1 as the height.
        int[] dimens = DisplayUtil.getScreenSize(this.context, 0);
        screenWidth = dimens[0];
        screenHeight = dimens[1];
        scaleX = ((float) screenWidth) / 960;
        scaleY = ((float) screenHeight) / 540;

        // The preferences file is named after the app's package name and is private to the app.
        prefs = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Builds the dressed sprite first, then writes the behavior, owner, state and listener from
     * the tile over whatever the setup methods inside buildSprite set. Normal tiles, and any type
     * getListenerFor does not map, end up with a null letter listener.
     */
    private LetterSprite createSprite(Tile tile) throws CloneNotSupportedException {
        LetterSprite sprite = buildSprite(tile);
        sprite.setBehavior(tile.getType());
        sprite.setOwner(tile.getPosition());
        sprite.setState(tile.getState());
        sprite.setLetterListener(getListenerFor(tile.getType()));
        return sprite;
    }

    /**
     * Linear search over the level's sprites using matches. The first hit wins, and null means no
     * sprite sits at that owner.
     */
    private LetterSprite findSpriteAt(LetterOwner owner) {
        for (LetterSprite sprite : level.getLetterSprites()) {
            if (sprite.getOwner().matches(owner)) {
                return sprite;
            }
        }
        return null;
    }

    /**
     * Any behavior not listed here, including Normal, Crack and Cloud, maps to null.
     */
    private LetterListener getListenerFor(CellType type) {
        return type == CellType.NormalPistol ? pistolListener
                : type == CellType.NormalDictionary ? dictionaryListener
                : type == CellType.NormalGlass ? glassListener
                : type == CellType.NormalMultiplier ? multiplierListener
                : type == CellType.NormalTime ? timeListener
                : type == CellType.NormalPoint ? pointListener
                : type == CellType.DeadEnd ? deadEndListener
                : type == CellType.Tnt ? tntListener : type == CellType.Spy ? spyListener : null;
    }

    /**
     * The sparkle is passed to startl before it is returned. Callers keep the reference only to
     * animate and schedule it.
     */
    private SparkleSprite createSparkle(float x, float y, LetterSprite startl, f frame) {
        SparkleSprite sparkle = new SparkleSprite(x, y, frame, context.o());
        sparkle.q(0.8f);
        sparkle.c(6);
        sparkle.d(9);
        sparkle.b(0);
        startl.a(sparkle);
        return sparkle;
    }

    /**
     * Entries that are not integers are logged and dropped. Later entries then shift down one
     * index, which changes what valueForLevel returns per level.
     */
    private List toIntList(JSONArray in) {
        ArrayList out = new ArrayList<>();
        for (int i = 0; i < in.length(); i++) {
            try {
                // org.json converts numbers and numeric strings here, so 2.7 becomes 2. Only
                // values that cannot be converted reach the catch.
                out.add(Integer.valueOf(in.getInt(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * Uses one of the three letter animations drawn by pickRandomAnimation. cloneNormal is the
     * only caller and passes half of the source letter's M() and N().
     */
    private org.andengine.c.f.a_2 createRandomTextSprite(float x, float y) {
        f frames = pickRandomAnimation();
        org.andengine.c.f.a_2 tmp = new org.andengine.c.f.a_2(x, y, frames, context.o());
        tmp.i(0.5f, 0.5f);
        tmp.d(false);
        tmp.d(10);
        return tmp;
    }

    /**
     * Point and multiplier share the star icon and time gets the time icon. Every other behavior
     * yields null, and buildBonusDigits then leaves the icon out.
     */
    private org.andengine.c.f.i createIconSprite(float x, float y, CellType behavior) {
        d gTexture = null;
        if (behavior == CellType.NormalPoint || behavior == CellType.NormalMultiplier) {
            gTexture = ResourceManager.getInstance(context).getStarIcon();
        } else if (behavior == CellType.NormalTime) {
            gTexture = ResourceManager.getInstance(context).getTimeIcon();
        }

        org.andengine.c.f.i icon = null;
        if (gTexture != null) {
            icon = new org.andengine.c.f.i(x, y, gTexture, context.o());
        }
        return icon;
    }

    /**
     * Point and time get the plus region and multiplier gets the X region; other behaviors yield
     * null. y is fixed at 0, the same row buildBonusDigits uses for the digits.
     */
    private org.andengine.c.f.i createSideIcon(CellType behavior, float x) {
        d gTexture = null;
        if (behavior == CellType.NormalPoint || behavior == CellType.NormalTime) {
            gTexture = ResourceManager.getInstance(context).getPlusSprite();
        } else if (behavior == CellType.NormalMultiplier) {
            gTexture = ResourceManager.getInstance(context).getXSprite();
        }

        org.andengine.c.f.i icon = null;
        if (gTexture != null) {
            icon = new org.andengine.c.f.i(x, 0, gTexture, context.o());
        }
        return icon;
    }

    /**
     * Wraps a SparkleTimerCallback for this sparkle and frame time in a timer set to the given
     * delay, and passes that timer to the sparkle.
     */
    private void scheduleSparkle(float delay, long frameMillis, SparkleSprite sparkle) {
        sparkle.a(new org.andengine.b.b.b.b_2(delay, false, new SparkleTimerCallback(this, sparkle, frameMillis)));
    }

    /**
     * Both halves last duration / 2 and share the same two middle points, and the second half runs
     * from the first half's end back to the start, so the sequence begins and ends at the
     * sparkle's current position. Example with inverse false at (20, 20): the first half ends at
     * (70, 20), and the middle points are (50, 70) and (20, -30).
     */
    private void addSparkleMotion(float duration, SparkleSprite sparkle, boolean inverse) {
        final float offset = 50.0f;
        float prevX = sparkle.K();
        float prevY = sparkle.L();

        // The turning point is 50 to the right of the start, or 50 to the left when inverse is
        // true.
        float xpos = sparkle.K() + (!inverse ? offset : -offset);
        float ypos = sparkle.L();

        float ypos2, ypos3;
        float xpos2, xpos3;

        if (!inverse) {
            ypos2 = prevY - offset;
            xpos2 = offset;

            ypos3 = prevY + offset;
            xpos3 = prevX;
        } else {
            ypos2 = prevY + offset;
            xpos2 = prevX;

            ypos3 = prevY - offset;
            xpos3 = offset;
        }
        org.andengine.c.b.c first = new org.andengine.c.b.c(duration / 2,
                prevX,
                prevY,
                xpos2,
                ypos3,
                xpos3,
                ypos2,
                xpos,
                ypos);

        org.andengine.c.b.c second = new org.andengine.c.b.c(duration / 2,
                xpos,
                ypos,
                xpos2,
                ypos3,
                xpos3,
                ypos2,
                prevX,
                prevY);

        org.andengine.c.b.s sq = new org.andengine.c.b.s(first, second);
        sparkle.a(new org.andengine.c.b.k(sq));
    }

    /**
     * Time, point and multiplier letters get a digit overlay, and cont runs a delay of animDelay /
     * 2 followed by the scale-in, shrink and move modifiers. Every other behavior, for example
     * pistol or TNT, starts with the zoom instead. With animDelay 2, the delay, zoom and move last
     * 1 and the scale-in and shrink about 0.67.
     */
    private void animateBonus(final int value, CellType behavior,
                              LetterSprite letter, final BonusAnimationListener callback) {

        // 3 and 5 are the same numbers that addTimerIcons (timerOn) and createTntSprite (twist and
        // bomb frame) pass to c(...).
        org.andengine.c.c_2 cont = letter.e(3);
        org.andengine.c.c_2 icon = letter.e(5);

        // Read before cont.b(...) changes them, so that BonusMoveModifier can carry cont back to
        // its starting point.
        float oldX = cont.K();
        float oldY = cont.L();
        cont.b(letter.M() / 2, letter.N() / 2);
        cont.q(0);

        // The shrink always runs from zoomedScale 2 down to 1, whichever path is taken.
        float zoomScale = 2.0f;
        float zoomedScale = 2.0f;

        org.andengine.c.a_2 contentOverlay = null;
        if (behavior == CellType.NormalTime ||
                behavior == CellType.NormalPoint ||
                behavior == CellType.NormalMultiplier) {
            contentOverlay = new org.andengine.c.a_2();
            buildBonusDigits(value, behavior, contentOverlay);
            contentOverlay.q(0);
            letter.a(contentOverlay);
            contentOverlay.b(letter.M() / 2, letter.N() / 2);
            cont.q(zoomedScale);
            cont.d(false);
            zoomScale = 2.2f;
        }

        BonusScaleInModifier scaleIn = new BonusScaleInModifier(this, animDelay / 3, 0, 1);
        BonusZoomModifier zoom = new BonusZoomModifier(this, animDelay / 2, cont.P(),
                zoomScale, org.andengine.e.g.a.k.a());
        org.andengine.c.b.r shrink = new org.andengine.c.b.r(animDelay / 3, zoomedScale, 1);
        BonusMoveModifier move = new BonusMoveModifier(this, animDelay / 2,
                cont.K(), cont.L(), oldX, oldY,
                org.andengine.e.g.a.g.a(), letter, cont, icon, callback);

        // Holds the scale-in back by half of animDelay while the digits fade in over that same
        // half.
        org.andengine.c.b.d delay = new org.andengine.c.b.d(animDelay / 2);
        BonusFadeInModifier digitsFadeIn = new BonusFadeInModifier(this, animDelay / 2, 0, 1, org.andengine.e.g.a.k.a());

        if (contentOverlay != null) {
            contentOverlay.a(digitsFadeIn);
            cont.a(new org.andengine.c.b.s(delay, new org.andengine.c.b.o(scaleIn, shrink, move)));
        } else {
            cont.a(new org.andengine.c.b.s(zoom,
                    new org.andengine.c.b.o(shrink, move)));
        }
    }

    /**
     * splitDigits gives the least significant digit first, and x moves left by 0.7 of a digit step
     * after each one, so the number reads correctly from left to right. Writing W for
     * bonusFont.d(), value 25 gives digits [5, 2]: 5 at W, 2 at 0.3W, and the sign at -0.4W - 5.
     */
    private void buildBonusDigits(int value, CellType behavior, org.andengine.c.a_2 container) {
        ArrayList result = new ArrayList<>(splitDigits(value));
        f bonusFont = ResourceManager.getInstance(context).getSmallLevelNumberTiles();
        float xpos = bonusFont.d() * result.size() / 2;
        // The icon sits 40 above the digits' row at x 0.
        org.andengine.c.f.i icon = createIconSprite(0, -40, behavior);
        if (icon != null) {
            icon.q(0.6f);
            container.a(icon);
        }

        for (Integer digit : (ArrayList<Integer>) result) {
            org.andengine.c.f.j tmp = new org.andengine.c.f.j(xpos, 0, bonusFont,
                    context.o());
            tmp.q(1.0f);
            tmp.b(digit.intValue());
            container.a(tmp);
            xpos -= bonusFont.d() * 0.7f;
        }

        org.andengine.c.f.i sideIcon = createSideIcon(behavior, xpos - 5);
        if (sideIcon != null) {
            sideIcon.q(0.6f);
            container.a(sideIcon);
        }
    }

    /**
     * A new TntAction with its own BonusFinishedListener is built for each call, so the listener
     * knows which letter finished.
     */
    private void applyBonus(int value, CellType behavior, org.andengine.opengl.c.c.b_2 region,
                            LetterSprite letter) {
        applyBonusEffect(value, behavior, region, letter,
                new TntAction(0.1f, new BonusFinishedListener(this, letter)));
    }

    private void applyBonusEffect(int value, CellType type, org.andengine.opengl.c.c.b_2 region,
                                  LetterSprite letter, TntAction effect) {
        // The timer parts are added before the action is stored, so startTimer, whether called
        // here or after the animation, finds the numbered children it looks up.
        addTimerIcons(region, letter);
        // A duration of -1 stands for "not set" and becomes 100. Crack and cloud letters reach
        // here without a time left from a tile.
        if (letter.getDuration() == -1.0f)
            effect.setDuration(100.0f);
        else
            effect.setDuration(letter.getDuration());

        effect.setTag("bonus");
        // Stored on the letter so that unregisterSpecial can later pass it to the scene's b(...).
        letter.setBonusAction(effect);

        // Bonus letters pass their icon region, and their timer starts from BonusAnimationCallback
        // after the animation. Crack and cloud pass null, so their action is handed over at once
        // and startTimer receives animDelay / 2 as its duration.
        if (region != null) {
            animateBonus(value, type, letter, new BonusAnimationCallback(this, letter));
        } else {
            letter.a(letter.getBonusAction());
            startTimer(letter, animDelay / 2);
        }
    }

    /**
     * Places four sparkles inset from the corners of startl's C() region. For example, scaleX 2
     * gives an inset of 40. Each corner draws its duration and start delay from a different range,
     * so the four sparkles move at different times. startCloud passes 60 as the frame time.
     */
    private void addCornerSparkles(long frameMillis, LetterSprite startl) {
        f frame = ResourceManager.getInstance(context).getCloudOut();

        final org.andengine.opengl.c.c.b_2 region = startl.C();
        float width = region.d();
        float height = region.e();
        float inset = 20.0f * scaleX;

        SparkleSprite topLeft = createSparkle(inset, inset, startl, frame);

        SparkleSprite topRight = createSparkle(width - inset, inset, startl, frame);

        SparkleSprite bottomLeft = createSparkle(inset, height - inset, startl, frame);

        SparkleSprite bottomRight = createSparkle(width - inset, height - inset, startl, frame);

        startl.X();

        addSparkleMotion(randomFloat(2, 4), topLeft, false);
        addSparkleMotion(randomFloat(2, 5), topRight, true);
        addSparkleMotion(randomFloat(3, 5), bottomLeft, false);
        addSparkleMotion(randomFloat(2, 3), bottomRight, true);

        scheduleSparkle(randomFloat(0.2f, 1.0f), frameMillis, topLeft);
        scheduleSparkle(randomFloat(0.7f, 1.0f), frameMillis, topRight);
        scheduleSparkle(randomFloat(0.1f, 0.5f), frameMillis, bottomLeft);
        scheduleSparkle(randomFloat(1.0f, 1.5f), frameMillis, bottomRight);
    }

    // children tagged 1 (timer fill), 4 (timer background) and 5 (bomb border) run the countdown
    void startTimer(LetterSprite letter, float duration) {
        org.andengine.c.c_2 fill = letter.e(1);
        org.andengine.c.c_2 background = letter.e(4);
        org.andengine.c.c_2 border = letter.e(5);
        fill.a(new TimerFillModifier(this, duration));
        background.a(new TimerBackgroundModifier(this, duration));
        // Number 5 comes from the bomb frame in createTntSprite. Letters dressed only by
        // addTimerIcons get numbers 1, 3 and 4 but no 5, so this step is skipped for them.
        if (border != null) {
            border.a(new BombBorderModifier(this, duration));
        }
    }

    /**
     * The overlay's FlashScaleModifier runs for flashDelay and ends at 1.0. applySpy and
     * applyDeadEnd pass the same two background textures that addObstacleTextures stores.
     */
    private void addFlashOverlay(LetterSprite letter, f region) {
        org.andengine.c.f.i spy = new org.andengine.c.f.i(letter.M() / 2, letter.N() / 2,
                region, context.o());

        spy.q(0);
        spy.d(false);
        letter.a(spy);
        spy.a(new FlashScaleModifier(this, flashDelay, spy.P(), 1.0f, org.andengine.e.g.a.c.a()));
    }

    /**
     * timerOn is only built when a bonus icon region is given. Its x is taken from startl.M()
     * minus half the region's d() plus 12, and its y from half the region's e() minus 10.
     */
    private void addTimerIcons(org.andengine.opengl.c.c.b_2 region, LetterSprite startl) {
        org.andengine.c.f.i timerOn = null;

        if (region != null) {
            timerOn = new org.andengine.c.f.i(startl.M() - region.d() / 2 + 12,
                    region.e() / 2 - 10,
                    region, context.o());
            timerOn.c(3);
        }

        org.andengine.c.f.i timerFrame = new org.andengine.c.f.i(0, 0,
                timerBgUp, context.o());

        timerFrame.i(0, 0);
        timerFrame.c(4);
        timerFrame.d(10);
        timerFrame.d(false);

        // Decided by the behavior the letter has at this moment. setupTimer and the other setup
        // methods set the new behavior only after applyBonus returns, while startCrack and
        // startCloud set it first, so only crack and cloud letters get the side fill.
        d textureRegion = startl.getBehavior() != CellType.Cloud && startl.getBehavior() != CellType.Crack
                ? timerFillUp : timerFillSide;

        org.andengine.c.f.i timerFill = new org.andengine.c.f.i(0, 0,
                textureRegion, context.o());

        timerFill.i(0, 0);
        timerFill.c(1);

        if (startl.getBehavior() == CellType.Cloud || startl.getBehavior() == CellType.Crack) {
            timerFill.e(0.5f, 0.5f);
            timerFill.l(-90.0f);
        }

        // Unlike the TNT holder, this one starts with width 0 and the fill's height, and the fill
        // sits inside it instead of directly on the letter.
        org.andengine.c.a.a_2 timerHolder = new org.andengine.c.a.a_2(0, 0, 0,
                timerFill.C().e());
        timerHolder.i(0, 0);
        timerHolder.c(1);
        timerHolder.d(false);
        timerHolder.d(10);

        startl.a(timerFrame);
        timerHolder.a(timerFill);
        startl.a(timerHolder);
        if (timerOn != null) {
            timerOn.d(false);
            startl.a(timerOn);
        }
    }

    /**
     * The comparison includes the limit itself: with levelForTnt 12, level 12 qualifies and level
     * 11 does not. A threshold of 0 or below enables the feature from the start.
     */
    private boolean isLevelReached(int limit) {
        return level.getLevelNumber() >= limit;
    }

    /**
     * True as soon as one of the given types matches. An empty list of types gives false.
     */
    boolean hasType(LetterSprite sprite, CellType... types) {
        boolean result = false;
        for (CellType type : types) {
            if (sprite.getBehavior() == type) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * A limit of 0 disables the cap. Example: crackLimit 2 with two Crack sprites on the board
     * gives false, and triggerCrack then does nothing.
     */
    private boolean isUnderLimit(CellType type, int limit) {
        boolean result = true;
        if (limit != 0) {
            int count = 0;
            for (LetterSprite ll : level.getLetterSprites()) {
                if (ll.getBehavior() == type) {
                    count++;
                }
            }
            if (count < limit) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Uniform in [min, max) because nextFloat lies in [0, 1). Example: randomFloat(2, 4) with
     * nextFloat 0.25 gives 2.5.
     */
    private float randomFloat(float min, float max) {
        Random rand = new Random();
        float result = min + rand.nextFloat() * (max - min);
        return result;
    }

    /**
     * Level n reads index n - 1, and levels past the end reuse the last entry. Example: [5, 10,
     * 20] gives 10 at level 2 and 20 at level 3 and above. The list must not be empty, and the
     * level number must be at least 1 or the index goes negative.
     */
    int valueForLevel(ArrayList list) {
        if (list.size() < level.getLevelNumber()) {
            return ((Integer) list.get(list.size() - 1)).intValue();
        } else {
            return ((Integer) list.get(level.getLevelNumber() - 1)).intValue();
        }
    }

    private LetterSprite buildSprite(Tile t) throws CloneNotSupportedException {

        LetterSprite ls;

        // Every branch except multiplier copies the tile's time left (getTimeLeft) into the duration
        // first. applyBonus reads that duration to time the bonus action.
        if (t.getType() == CellType.NormalPistol) {
            ls = cloneTemplate(t.getCode());
            ls.setDuration(t.getTimeLeft());
            addPistol(ls);
            // The bar states are applied only after the setup call, because that call creates the
            // children numbered 1 through c(1) that e(1) looks up. The same order holds in every
            // branch that follows.
            ls.e(1).o(t.getBarStateFirst());
            ls.e(1).p(t.getBarStateSecond());
        } else
        if (t.getType() == CellType.NormalDictionary) {
            ls = cloneTemplate(t.getCode());
            ls.setDuration(t.getTimeLeft());
            setupDictionary(ls);
            ls.e(1).o(t.getBarStateFirst());
            ls.e(1).p(t.getBarStateSecond());
        } else
        if (t.getType() == CellType.NormalGlass) {
            ls = cloneTemplate(t.getCode());
            ls.setDuration(t.getTimeLeft());
            setupGlass(ls);
            ls.e(1).o(t.getBarStateFirst());
            ls.e(1).p(t.getBarStateSecond());
        } else
        if (t.getType() == CellType.NormalMultiplier) {
            ls = cloneTemplate(t.getCode());
            setupMultiplier(ls);
            ls.e(1).o(t.getBarStateFirst());
            ls.e(1).p(t.getBarStateSecond());
        } else
        if (t.getType() == CellType.NormalTime) {
            ls = cloneTemplate(t.getCode());
            ls.setDuration(t.getTimeLeft());
            setupTimer(ls);
            ls.e(1).o(t.getBarStateFirst());
            ls.e(1).p(t.getBarStateSecond());
        } else
        if (t.getType() == CellType.NormalPoint) {
            ls = cloneTemplate(t.getCode());
            ls.setDuration(t.getTimeLeft());
            setupPoint(ls);
            ls.e(1).o(t.getBarStateFirst());
            ls.e(1).p(t.getBarStateSecond());
        } else
        if (t.getType() == CellType.DeadEnd) {
            // Dead end and spy ignore the tile's code and bar states. They are built fresh and
            // registered as special sprites.
            ls = setupDeadEnd(null);
            specialSprites.add(ls);
        } else
        if (t.getType() == CellType.Spy) {
            ls = setupSpy(null);
            specialSprites.add(ls);
        } else
        if (t.getType() == CellType.Tnt) {
            LetterSprite tnt = cloneTemplate(t.getCode());
            tnt.setDuration(t.getTimeLeft());
            ls = toTnt(tnt);
            ls.e(1).o(t.getBarStateFirst());
            ls.e(1).p(t.getBarStateSecond());
            specialSprites.add(ls);
        } else {
            ls = cloneTemplate(t.getCode());
        }

        return ls;
    }

    /**
     * Compares letter codes without regard to case and duplicates the first match. It returns null
     * when no template matches, so every tile code must match a loaded letter code.
     */
    private LetterSprite cloneTemplate(final String word) throws CloneNotSupportedException {
        for (LetterSprite template : (ArrayList<LetterSprite>) letterTemplates) {
            if (template.getLetter().toLowerCase().equals(word.toLowerCase())) {
                return template.duplicate();
            }
        }
        return null;
    }

    /**
     * Least significant digit first: 305 gives [5, 0, 3]. Zero or a negative value gives an empty
     * list.
     */
    private List splitDigits(int value) {
        List<Integer> digitList = new ArrayList<Integer>();
        while (value > 0) {
            int digit = value % 10;
            digitList.add(digit);
            value /= 10;
        }
        return digitList;
    }

    /**
     * Same search as findSpriteAt, keyed by the tile's position.
     */
    private LetterSprite findSpriteForTile(Tile t) {
        for (LetterSprite s : level.getLetterSprites()) {
            if (s.getOwner().matches(t.getPosition())) {
                return s;
            }
        }
        return null;
    }

    /**
     * Returns null for an empty list, which lets the triggers skip their work when no candidate
     * exists.
     */
    private LetterSprite randomSprite(ArrayList list) {
        if (list.size() == 0) {
            return null;
        }
        Random rand = new Random();
        return (LetterSprite) list.get(rand.nextInt(list.size()));
    }

    /**
     * The blast sheet is anchored at its middle, so x and y mark its centre.
     */
    private org.andengine.c.f.a_2 createTextSprite(float x, float y) {
        org.andengine.c.f.a_2 ts = new org.andengine.c.f.a_2(x, y,
                ResourceManager.getInstance(context).getBlastSheet(), context.o());
        ts.i(0.5f, 0.5f);
        ts.d(false);
        return ts;
    }

    /**
     * Converts in place. setupDeadEnd only builds a new sprite when it is given null.
     */
    private LetterSprite toDeadEnd(LetterSprite srcLetter) {
        setupDeadEnd(srcLetter);
        return srcLetter;
    }

    private LetterSprite toSpy(LetterSprite srcLetter) {
        setupSpy(srcLetter);
        return srcLetter;
    }

    /**
     * Forces Normal on the copy whatever the template carried, and gives it a random text
     * animation at half of srcLetter's M() and N().
     */
    private LetterSprite cloneNormal(LetterSprite srcLetter) throws CloneNotSupportedException {
        LetterSprite cloned = srcLetter.duplicate();
        cloned.setBehavior(CellType.Normal);
        cloned.setTextSprite(createRandomTextSprite(srcLetter.M() / 2, srcLetter.N() / 2));
        return cloned;
    }

    /**
     * Reads the time icon at index 1 and this level's time bonus value. For example,
     * TIME_BONUS_EFFECT_VALUE [5, 10] gives 10 at level 2 and above.
     */
    private void setupTimer(LetterSprite letter) {
        org.andengine.opengl.c.c.b_2 timer = iconSprites.get(1).C();
        applyBonus(valueForLevel(timeBonusValues), CellType.NormalTime, timer, letter);
        letter.setBehavior(CellType.NormalTime);
        letter.setLetterListener(timeListener);
    }

    private void setupPoint(LetterSprite letter) {
        org.andengine.opengl.c.c.b_2 point = iconSprites.get(2).C();
        applyBonus(valueForLevel(pointsBonusValues), CellType.NormalPoint, point, letter);
        letter.setBehavior(CellType.NormalPoint);
        letter.setLetterListener(pointListener);
    }

    private void setupMultiplier(LetterSprite letter) {
        org.andengine.opengl.c.c.b_2 multi = iconSprites.get(0).C();
        applyBonus(valueForLevel(multiplierBonusValues), CellType.NormalMultiplier, multi, letter);
        letter.setBehavior(CellType.NormalMultiplier);
        letter.setLetterListener(multiplierListener);
    }

    /**
     * Pistol, dictionary and glass always pass a value of 1, which animateBonus does not turn into
     * digits for these types.
     */
    private void addPistol(LetterSprite letter) {
        org.andengine.opengl.c.c.b_2 multi = iconSprites.get(5).C();
        applyBonus(1, CellType.NormalPistol, multi, letter);
        letter.setBehavior(CellType.NormalPistol);
        letter.setLetterListener(pistolListener);
    }

    private void setupDictionary(LetterSprite letter) {
        org.andengine.opengl.c.c.b_2 dict = iconSprites.get(4).C();
        applyBonus(1, CellType.NormalDictionary, dict, letter);
        letter.setBehavior(CellType.NormalDictionary);
        letter.setLetterListener(dictionaryListener);
    }

    private void setupGlass(LetterSprite letter) {
        org.andengine.opengl.c.c.b_2 glass = iconSprites.get(3).C();
        applyBonus(1, CellType.NormalGlass, glass, letter);
        letter.setBehavior(CellType.NormalGlass);
        letter.setLetterListener(glassListener);
    }

    /**
     * Dresses and returns the same sprite. Passing value -1 with Tnt means animateBonus takes the
     * zoom path with no digit overlay.
     */
    private LetterSprite toTnt(LetterSprite srcLetter) {
        LetterSprite tnt = createTntSprite(srcLetter);
        animateBonus(-1, CellType.Tnt, tnt, new TntAnimationCallback(this));
        return tnt;
    }

    /**
     * Adds the overlay and the registration that toSpy leaves out; the buildSprite path for spy
     * tiles registers its fresh sprite without the overlay.
     */
    private LetterSprite applySpy(LetterSprite letter) {
        LetterSprite sprite = toSpy(letter);
        addFlashOverlay(sprite, ResourceManager.getInstance(context).getLetterBackgrounds().get(1));
        specialSprites.add(sprite);
        return sprite;
    }

    private LetterSprite applyDeadEnd(LetterSprite lSprite) {
        LetterSprite sprite = toDeadEnd(lSprite);
        addFlashOverlay(sprite, ResourceManager.getInstance(context).getLetterBackgrounds().get(0));
        specialSprites.add(sprite);
        return sprite;
    }

    /**
     * Fetched from ResourceManager each time this runs. letterIcons is kept but not read anywhere
     * else in this class.
     */
    private void loadLevelResources() {
        letterIcons = ResourceManager.getInstance(context).getLetterFiles();
        letters = ResourceManager.getInstance(context).getLetterRedFiles();
        letterLikelihoods = ResourceManager.getInstance(context).getLetterLikelihoods();
        letterCodes = ResourceManager.getInstance(context).getLetterCodes();
        letterValues = ResourceManager.getInstance(context).getLetterValues();
    }

    /**
     * A null letter gets a random Normal letter as its base. The sprite receives the bomb frame
     * (number 5), the twist (3), a side timer background (4) and a holder (1) with the side fill,
     * plus nine blast sprites and the effect range 80 to 100.
     */
    private LetterSprite createTntSprite(LetterSprite letter) {
        LetterSprite spriteFrame;
        if (letter != null) {
            spriteFrame = letter;
        } else {
            spriteFrame = pickRandomLetter();
        }

        org.andengine.c.f.i bombFrame = new org.andengine.c.f.i(0, 0,
                bombBorder, context.o());
        bombFrame.c(5);
        bombFrame.d(9);
        bombFrame.i(0, 0);
        bombFrame.d(false);

        org.andengine.c.f.a_2 bombTwist = new org.andengine.c.f.a_2(bombTwistIcon.d() * 0.3f,
                spriteFrame.N() - bombTwistIcon.e() * 0.3f,
                bombTwistIcon,
                context.o());

        bombTwist.i(0.3f, 0.7f);
        bombTwist.c(3);
        bombTwist.d(9);

        org.andengine.c.f.i timerFrame = new org.andengine.c.f.i(0, 0,
                timerBgSide, context.o());

        timerFrame.c(4);
        timerFrame.d(10);
        timerFrame.i(0, 0);
        timerFrame.d(false);

        org.andengine.c.f.i timerFill = new org.andengine.c.f.i(0, 0, timerFillSide, context.o());
        timerFill.c(1);
        timerFill.i(0, 0);

        // Sized to the full fill region, unlike the zero-width holder in addTimerIcons.
        org.andengine.c.a.a_2 timerHolder = new org.andengine.c.a.a_2(
                0, 0,
                timerFill.C().d(),
                timerFill.C().e());
        timerHolder.d(10);
        timerHolder.i(0, 0);
        timerHolder.c(1);
        timerHolder.d(false);

        timerHolder.a(timerFill);

        spriteFrame.a(bombFrame);
        spriteFrame.a(bombTwist);
        spriteFrame.a(timerFrame);
        spriteFrame.a(timerHolder);
        spriteFrame.setPressListener(tntPressListener);
        spriteFrame.setLetterListener(tntListener);

        addBlastSprites(spriteFrame);
        spriteFrame.setEffectRange(new EffectInfo(80.f, 100.f));
        spriteFrame.setBehavior(CellType.Tnt);
        spriteFrame.X();

        return spriteFrame;
    }

    /**
     * Gives each template a slice of the line that pickRandomLetter samples. Likelihoods [0.5,
     * 0.25, 0.25] produce the ranges 0 to 0.5, 0.5 to 0.75 and 0.75 to 1.0, with totalWidth 1.0 at
     * the end. Each template takes the letter region at the same index.
     */
    private void createLetters() {
        totalWidth = 0.0f;
        ArrayList<f> textFrames = ResourceManager.getInstance(context).getLetterRegions();
        for (int i = 0; i < letters.size(); i++) {
            d emptyOff = ResourceManager.getInstance(context).getEmptyFill();
            d textbox = ResourceManager.getInstance(context).getTextboxRegion();
            d emptyOn = ResourceManager.getInstance(context).getBlueLetterBg();
            LetterSprite letter = new LetterSprite(0, 0, textbox, emptyOff, emptyOn, textFrames.get(i), context.o());
            letter.q(scaleX);
            float width = (Float) letterLikelihoods.get(i);
            letter.setLetterWidth(width);
            letter.setEffectRange(new EffectInfo(totalWidth.floatValue(), width + totalWidth.floatValue()));
            letter.setLetter((String) letterCodes.get(i));
            letter.setBaseScale(1.f);
            letter.setPressListener(defaultPressListener);
            letter.setScale(1.f);
            letterTemplates.add(letter);
            float previous = totalWidth;
            totalWidth = (Float) letterLikelihoods.get(i) + previous;
        }
    }

    /**
     * Stored in the order that setupDeadEnd (index 0) and setupSpy (index 1) expect.
     */
    private void addObstacleTextures() {
        f tex = ResourceManager.getInstance(context).getLetterBackgrounds().get(0);
        extraTextures.add(tex);
        tex = ResourceManager.getInstance(context).getLetterBackgrounds().get(1);
        extraTextures.add(tex);
    }

    /**
     * The behavior is set before applyBonusEffect so that addTimerIcons picks the side fill.
     * addCenterSprite runs last and replaces whatever text sprite the letter had.
     */
    private void startCrack(LetterSprite startl) {
        startl.setBehavior(CellType.Crack);
        TntAction effect = new TntAction(0.1f, new CrackHitListener(this, startl));
        addCrackSprite(startl);
        applyBonusEffect(-1, CellType.Crack, null, startl, effect);
        addCenterSprite(startl);

        startl.X();
    }

    /**
     * The indices of this list follow getBonusIcons order, and the setup methods depend on that
     * order.
     */
    private void loadIconSprites() {
        for (d region : ResourceManager.getInstance(context).getBonusIcons()) {
            org.andengine.c.f.i tmp = new org.andengine.c.f.i(0, 0, region,
                    context.o());
            tmp.q(scaleX);
            iconSprites.add(tmp);
        }
    }

    private void addCrackSprite(LetterSprite startl) {
        f frame = ResourceManager.getInstance(context).getCrackOut();
        org.andengine.c.f.j crack = new org.andengine.c.f.j(0, 0, frame, context.o());
        crack.c(6);
        crack.d(0);
        crack.i(0, 0);
        crack.b(0);
        startl.a(crack);
        startl.X();
    }

    /**
     * The two up textures each come from their own 78 by 78 atlas, on which f() is called right
     * after the region is placed. The side textures and the bomb border come from
     * ResourceManager.loadSprite at the same size. This must run before any sprite is dressed,
     * because those methods read these fields.
     */
    private void loadTextures() {
        final int dimension = 78;

        org.andengine.opengl.c.a.a.a_2 textureAtlas = new org.andengine.opengl.c.a.a.a_2(context.p(),
                dimension, dimension, org.andengine.opengl.c.g.f);
        timerBgUp = org.andengine.opengl.c.a.a.b_2.a(textureAtlas,
                context.getAssets(), "new/letter_timer_bg_up.PNG", 0, 0);
        textureAtlas.f();
        timerBgSide = ResourceManager.getInstance(context).loadSprite(dimension, dimension,
                "new/letter_timer_bg_side.PNG");

        textureAtlas = new org.andengine.opengl.c.a.a.a_2(context.p(),
                dimension, dimension, org.andengine.opengl.c.g.f);
        timerFillUp = org.andengine.opengl.c.a.a.b_2.a(textureAtlas,
                context.getAssets(), "new/letter_timer_fill_up.PNG", 0, 0);
        textureAtlas.f();
        timerFillSide = ResourceManager.getInstance(context).loadSprite(dimension, dimension,
                "new/letter_timer_fill_side.PNG");

        bombBorder = ResourceManager.getInstance(
                context).loadSprite(dimension, dimension, "new/bomb_border.png");
        bombTwistIcon = ResourceManager.getInstance(context).getBombTwistIcon();
    }

    /**
     * Uses the third letter animation, placed at half of startl's C() region size.
     */
    private void addCenterSprite(LetterSprite startl) {
        f fontT = ResourceManager.getInstance(context).getLetterAnimation3();

        float width = startl.C().d();
        float height = startl.C().e();
        org.andengine.c.f.a_2 text = new org.andengine.c.f.a_2(width / 2, height / 2,
                fontT, context.o());
        text.i(0.5f, 0.5f);
        text.d(false);
        text.d(10);
        startl.setTextSprite(text);
    }

    /**
     * Rolls 0 to 32 pick the first animation, 33 to 65 the second and 66 to 99 the third, which is
     * 33, 33 and 34 percent.
     */
    private f pickRandomAnimation() {
        int roll = new Random().nextInt(100);
        f font;
        if (roll < 33) {
            font = ResourceManager.getInstance(context).getLetterAnimation1();
        } else if (roll >= 33 && roll < 66) {
            font = ResourceManager.getInstance(context).getLetterAnimation2();
        } else {
            font = ResourceManager.getInstance(context).getLetterAnimation3();
        }

        return font;
    }

    /**
     * The cloud letter is taken off the scene's touch areas before its sparkles and timer are attached.
     * CloudHitListener receives the same scene.
     */
    private void startCloud(LetterSprite startl) {
        // As in startCrack, the behavior is set first so that addTimerIcons uses the side fill.
        startl.setBehavior(CellType.Cloud);
        org.andengine.c.d.e scene = this.context.n().d();
        TntAction cloudOffEffect = new TntAction(0.1f, new CloudHitListener(this, startl, scene));
        scene.b((org.andengine.c.d.d) startl);
        addCornerSparkles(60L, startl);

        applyBonusEffect(-1, CellType.Cloud, null, startl, cloudOffEffect);
    }

    /**
     * Joins the selected letters in selection order. An empty selection yields an empty string.
     */
    final String getWord() {
        String tempWord = "";

        for (LetterSprite spr : level.getSelected()) {
            tempWord += spr.getLetter();
        }
        return tempWord;
    }

    /**
     * Nine blast sprites: one at half of M() and N() passed d(5), four at the pairings of 0 or M()
     * with 0 or N(), and four at -M()/2, 1.5 M(), -N()/2 and 1.5 N() paired with the other axis'
     * half value.
     */
    private void addBlastSprites(LetterSprite spriteFrame) {
        org.andengine.c.f.a_2 center = createTextSprite(spriteFrame.M() / 2, spriteFrame.N() / 2);
        center.d(5);
        spriteFrame.addChildren(center,
                createTextSprite(0, 0),
                createTextSprite(spriteFrame.M(), 0),
                createTextSprite(0, spriteFrame.N()),
                createTextSprite(spriteFrame.M(), spriteFrame.N()),
                createTextSprite(-spriteFrame.M() / 2, spriteFrame.N() / 2),
                createTextSprite(spriteFrame.M() * 1.5f, spriteFrame.N() / 2),
                createTextSprite(spriteFrame.M() / 2, spriteFrame.N() * 1.5f),
                createTextSprite(spriteFrame.M() / 2, -spriteFrame.N() / 2));
    }

    /**
     * A null argument builds a new sprite faced with extraTextures entry 0; otherwise the given
     * sprite is converted in place. Dead end takes the effect range 0 to 50, spy 50 to 80 and TNT
     * 80 to 100.
     */
    private LetterSprite setupDeadEnd(LetterSprite letter) {
        if (letter == null) {
            d emptyOff = ResourceManager.getInstance(context).getEmptyFill();
            d textbox = ResourceManager.getInstance(context).getTextboxRegion();
            d emptyOn = ResourceManager.getInstance(context).getBlueLetterBg();
            letter = new LetterSprite(0, 0, textbox, emptyOff, emptyOn, (f) extraTextures.get(0), context.o());
        }
        letter.setLetterListener(deadEndListener);
        letter.setPressListener(deadEndPressListener);
        letter.setEffectRange(new EffectInfo(0.0f, 50.0f));
        letter.setBehavior(CellType.DeadEnd);
        letter.q(scaleX);
        return letter;
    }

    /**
     * Sprites are hidden, taken off the touch areas and collected now. Their final release is
     * queued through the context as a runnable, and the level list is emptied after queuing.
     */
    private void releaseBoard() {
        List oldTiles = new ArrayList<>();
        for (LetterSprite sprite : level.getLetterSprites()) {
            sprite.d(false);
            unregisterTouchArea(sprite);
            oldTiles.add(sprite);
        }
        context.a(new ReleaseBoardRunnable(this, oldTiles));

        level.getLetterSprites().clear();
    }

    private LetterSprite pickRandomNormal() {
        ArrayList list = new ArrayList<>();
        for (LetterSprite sprite : level.getLetterSprites()) {
            if (sprite.getBehavior() == CellType.Normal &&
                    !level.getSelected().contains(sprite)) {
                list.add(sprite);
            }
        }
        return randomSprite(list);
    }

    /**
     * Same pattern as setupDeadEnd, but with texture entry 1 and the spy listener. It shares the
     * dead-end press listener.
     */
    private LetterSprite setupSpy(LetterSprite letter) {
        if (letter == null) {
            d emptyOff = ResourceManager.getInstance(context).getEmptyFill();
            d textbox = ResourceManager.getInstance(context).getTextboxRegion();
            d emptyOn = ResourceManager.getInstance(context).getBlueLetterBg();
            letter = new LetterSprite(0, 0, textbox, emptyOff, emptyOn, (f) extraTextures.get(1), context.o());
        }

        letter.setLetterListener(spyListener);
        letter.setPressListener(deadEndPressListener);
        letter.setEffectRange(new EffectInfo(50, 80));
        letter.setBehavior(CellType.Spy);
        letter.q(scaleX);
        return letter;
    }

    /**
     * The contains check keeps sprites that are not on the scene's touch list from being passed to
     * b(...).
     */
    private void unregisterTouchArea(LetterSprite lSprite) {
        org.andengine.c.d.e scene = this.context.n().d();
        if (scene.aF().contains(lSprite)) {
            scene.b((org.andengine.c.d.d) lSprite);
        }
    }

    /**
     * The owner is set first, then copyFrom gives it the old sprite's position and scale.
     */
    public LetterSprite createReplacement(final LetterSprite oldSprite) {
        LetterSprite newLetter = pickRandomLetter();
        newLetter.setOwner(oldSprite.getOwner());
        newLetter.copyFrom(oldSprite);
        return newLetter;
    }

    /**
     * Splits the word into single characters and compares each one exactly, so case matters here,
     * unlike cloneTemplate. Each character yields a new Normal clone for every template with that
     * letter, and characters with no template are skipped. Repeated characters are cloned again
     * each time.
     */
    public ArrayList findLetters(String word) {
        ArrayList letters = new ArrayList<>();
        String[] bits = word.split("");
        for (int t = 0; t < bits.length; t++) {
            for (LetterSprite tpl : (ArrayList<LetterSprite>) letterTemplates) {
                if (tpl.getLetter().equals(bits[t])) {
                    try {
                        letters.add(cloneNormal(tpl));
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return letters;
    }

    public void setLevel(GameLevel level) {
        this.level = level;
    }

    /**
     * Only resets the state. Callers that also want the selection emptied call clearSelection
     * themselves, as the dead-end and spy triggers do.
     */
    public void turnOff(ArrayList list) {
        for (LetterSprite letter : (ArrayList<LetterSprite>) list) {
            letter.setState(ToggleState.OFF);
        }
    }

    /**
     * The old sprites are released first, then the new list is installed, then specials are
     * refreshed. If a clone fails, the exception is printed and the level keeps the empty sprite
     * list left by releaseBoard.
     */
    public void rebuildLetters(List letters) {
        try {
            releaseBoard();
            level.setLetterSprites(convertTiles(letters));
            updateTntEffects();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or non-numeric key throws JSONException part way through, and the fields read
     * before it keep their new values.
     */
    public void loadConfig(JSONObject config) throws JSONException {
        levelForPoints = config.getInt("LEVEL_FOR_POINTS");
        levelForTime = config.getInt("LEVEL_FOR_TIME");
        levelForPistol = config.getInt("LEVEL_FOR_PISTOL");
        levelForMultiplier = config.getInt("LEVEL_FOR_MULTIPLIER");
        levelForDictionary = config.getInt("LEVEL_FOR_DICTIONARY");
        levelForGlass = config.getInt("LEVEL_FOR_GLASS");
        levelForCrack = config.getInt("LEVEL_FOR_CRACK");
        levelForCloud = config.getInt("LEVEL_FOR_CLOUD");
        levelForDeadEnd = config.getInt("LEVEL_FOR_DEADEND");
        levelForSpy = config.getInt("LEVEL_FOR_SPY");
        levelForTnt = config.getInt("LEVEL_FOR_TNT");

        crackLimit = config.getInt("CRACK_LIMIT");
        cloudLimit = config.getInt("CLOUD_LIMIT");

        pointsBonusValues = new ArrayList<>(
                toIntList(config.getJSONArray("POINTS_BONUS_EFFECT_VALUE")));

        multiplierBonusValues = new ArrayList<>(
                toIntList(config.getJSONArray("MULTIPLI_BONUS_EFFECT_VALUE")));

        timeBonusValues = new ArrayList<>(
                toIntList(config.getJSONArray("TIME_BONUS_EFFECT_VALUE")));
    }

    /**
     * Builds everything even when the check fails. True means the letter, code and value lists
     * have equal sizes; the likelihood and region lists are not compared.
     */
    boolean loadResources() {
        loadLevelResources();
        createLetters();
        addObstacleTextures();
        loadIconSprites();
        loadTextures();
        return letters.size() == letterCodes.size() && letterCodes.size() == letterValues.size()
                && letters.size() == letterValues.size();
    }

    /**
     * Draws a point between 0 and totalWidth and clones the template whose range holds it. With
     * the ranges from createLetters' example, 0.6 picks the second letter. Returns null when no
     * range holds the point or the clone fails.
     */
    public LetterSprite pickRandomLetter() {
        Random rand = new Random();
        float pos = rand.nextFloat() * totalWidth;
        for (LetterSprite template : (ArrayList<LetterSprite>) letterTemplates) {
            if (!template.getEffectRange().contains(pos)) {
                continue;
            }
            try {
                return cloneNormal(template);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds a new sprite for every tile, in tile order, and reuses none.
     */
    public ArrayList convertTiles(List tiles) throws CloneNotSupportedException {
        ArrayList ls = new ArrayList<>();
        for (Tile t : (List<Tile>) tiles) {
            ls.add(createSprite(t));
        }

        return ls;
    }

    /**
     * Sprites not in specialSprites are ignored, and a Normal sprite stays in the list.
     */
    public void unregisterSpecial(LetterSprite letter) {
        if (specialSprites.contains(letter)) {
            if (letter.getBehavior() != CellType.Normal) {
                specialSprites.remove(letter);

                if (letter.getBonusAction() != null) {
                    this.level.getScene().b(letter.getBonusAction());
                }
            }

            if (letter.getBehavior() == CellType.NormalMultiplier ||
                    letter.getBehavior() == CellType.NormalTime ||
                    letter.getBehavior() == CellType.NormalPoint ||
                    letter.getBehavior() == CellType.NormalDictionary ||
                    letter.getBehavior() == CellType.NormalGlass ||
                    letter.getBehavior() == CellType.NormalPistol) {
                this.level.getScene().b(letter.getBonusAction());
            }
        }
    }

    /**
     * Keeps the sprite already at a tile's position and creates one only when the position is null
     * or nothing sits there. The output follows tile order.
     */
    public List resolveTiles(List tiles) throws CloneNotSupportedException {
        ArrayList ls = new ArrayList<>();
        for (Tile t : (List<Tile>) tiles) {
            if (t.getPosition() == null) {
                ls.add(createSprite(t));
            } else {
                LetterSprite s = findSpriteForTile(t);
                if (s != null) {
                    ls.add(s);
                } else {
                    ls.add(createSprite(t));
                }
            }
        }

        return ls;
    }

    /**
     * Each special sprite recomputes its effect. Callers run this after adding or converting a
     * special sprite.
     */
    public void updateTntEffects() {
        Logger.debug("TNT OBSTACLE", "Update effect");
        for (LetterSprite sprite : (ArrayList<LetterSprite>) specialSprites) {
            sprite.refreshEffect();
        }
    }

    /**
     * Passes 38, the same value refreshDepths gives Cloud sprites.
     */
    public void hideLetter(LetterSprite letter) {
        letter.d(38);
        if (letter.e_() != null) {
            letter.e_().X();
        }
    }

    /**
     * Each trigger does nothing until its level is reached or when no unselected Normal sprite is
     * left.
     */
    public void triggerTimer() {
        if (isLevelReached(levelForTime)) {
            LetterSprite sprite = pickRandomNormal();

            if (sprite != null) {
                setupTimer(sprite);
                sprite.a(new org.andengine.e.a.c.a_2(0, 0.18f, 0.67f));
                refreshDepths();
            }
        }
    }

    public void triggerPoints() {
        if (isLevelReached(levelForPoints)) {
            final LetterSprite sprite = pickRandomNormal();

            if (sprite != null) {
                // The 2 and 1 set here are short-lived: refreshDepths at the end gives point
                // sprites 37 and other sprites their running count.
                sprite.d(2);
                for (LetterSprite ll : level.getLetterSprites()) {
                    if (sprite != ll) {
                        ll.d(1);
                    }
                }
                sprite.e_().X();
                setupPoint(sprite);
                sprite.a(new org.andengine.e.a.c.a_2(0.13f, 0.82f, 0.15f));
                refreshDepths();
            }
        }
    }

    public void triggerMultiplier() {
        if (isLevelReached(levelForMultiplier)) {
            LetterSprite sprite = pickRandomNormal();

            if (sprite != null) {
                setupMultiplier(sprite);
                sprite.a(new org.andengine.e.a.c.a_2(0.76f, 0.28f, 0));
                refreshDepths();
            }
        }
    }

    public void triggerDeadEnd() {
        if (isLevelReached(levelForDeadEnd)) {
            LetterSprite sprite = pickRandomNormal();
            if (sprite != null) {
                Logger.debug("DEADEND TIMER",
                        "Letter " + sprite.getLetter() +
                                " at " + sprite.getOwner().toString() +
                                " is now DEADEND!");
                // pickRandomNormal skips selected sprites; the selection is still checked after
                // the conversion.
                applyDeadEnd(sprite);
                // Run after the conversion so that the new dead end is refreshed together with the
                // other specials.
                updateTntEffects();
                if (level.getSelected().contains(sprite)) {
                    turnOff(level.getSelected());
                    level.clearSelection();
                }
                refreshDepths();
            }
        }
    }

    public void triggerSpy() {
        if (isLevelReached(levelForSpy)) {
            LetterSprite sprite = pickRandomNormal();
            if (sprite != null) {
                applySpy(sprite);
                updateTntEffects();
                if (level.getSelected().contains(sprite)) {
                    turnOff(level.getSelected());
                    level.clearSelection();
                }
                refreshDepths();
            }
        }
    }

    public void triggerTnt() {
        if (isLevelReached(levelForTnt)) {
            LetterSprite sprite = pickRandomNormal();
            if (sprite != null) {
                Logger.debug("TNT OBSTACLE",
                        "Letter: " + sprite.getLetter() + "(" +
                                sprite.getOwner().toString() + ")" + " is now TNT!");
                // toTnt does not register the sprite, so it is added to specialSprites here and
                // refreshed on its own.
                toTnt(sprite);
                sprite.a(new org.andengine.e.a.c.a_2(0.95f, 0.05f, 0.1f));
                specialSprites.add(sprite);
                sprite.refreshEffect();
                refreshDepths();
            }
        }
    }

    public void triggerCrack() {
        if (isLevelReached(levelForCrack)) {
            // The cap is checked before a sprite is picked, so nothing changes once the cap is
            // reached.
            if (isUnderLimit(CellType.Crack, crackLimit)) {
                LetterSprite sprite = pickRandomNormal();
                if (sprite != null) {
                    startCrack(sprite);

                    refreshDepths();
                }
            }
        }
    }

    public void triggerCloud() {
        if (isLevelReached(levelForCloud)) {
            if (isUnderLimit(CellType.Cloud, cloudLimit)) {
                LetterSprite sprite = pickRandomNormal();
                if (sprite != null) {
                    sprite.d(2);
                    for (LetterSprite ll : level.getLetterSprites()) {
                        if (ll != sprite) {
                            ll.d(1);
                        }
                    }

                    sprite.e_().X();
                    startCloud(sprite);

                    refreshDepths();
                }
            }
        }
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * No letter region is given, so the sprite has no letter face. It is scaled like the other
     * letters.
     */
    public LetterSprite createBlankLetters() {
        d emptyOff = ResourceManager.getInstance(context).getEmptyFill();
        d textbox = ResourceManager.getInstance(context).getTextboxRegion();
        d emptyOn = ResourceManager.getInstance(context).getBlueLetterBg();
        LetterSprite letter = new LetterSprite(0, 0, textbox, emptyOff, emptyOn, null, context.o());
        letter.q(scaleX);
        return letter;
    }

    /**
     * Walks rows 5 down to 0 and columns 0 to 5 and counts the sprites it finds. Cloud sprites get
     * 38, point, multiplier and time sprites 37, and the rest their running count. With all 36
     * cells filled, row 5 column 0 gets 1 and row 0 column 5 gets 36, so 37 and 38 stay above
     * every count.
     */
    public void refreshDepths() {
        int z = 0;
        for (int row = 5; row >= 0; row--) {
            for (int col = 0; col < 6; col++) {
                LetterSprite sprite = findSpriteAt(new LetterOwner(row, col));
                if (sprite != null) {
                    z++;

                    if (sprite.getBehavior() == CellType.Cloud) {
                        sprite.d(38);
                    } else if (sprite.getBehavior() == CellType.NormalPoint ||
                            sprite.getBehavior() == CellType.NormalMultiplier ||
                            sprite.getBehavior() == CellType.NormalTime) {
                        sprite.d(37);
                    } else {
                        sprite.d(z);
                    }

                    // The sprite at row 0, column 5 is the last one visited, and it alone gets
                    // this extra call.
                    if (row == 0 && col == 5) {
                        sprite.e_().X();
                    }
                }
            }
        }
    }
}
