/*
 * A board tile: a clickable button whose textbox region is the base, with three layers attached on
 * top in a fixed order: an empty background, a selection shadow that starts hidden, and, when
 * letter frames are given, a two-frame letter sprite. setState switches the shadow and the letter
 * frame together, so both always show the same selection. The rest of the class holds game data
 * (letter, behaviour, owner, listeners, bonus action, effect range) that other code reads and
 * writes. duplicate and copyFrom let one tile stand in for another at the same place and scale.
 */
package common.View;

import common.assets.listener.ITouchListener;
import common.assets.listener.LetterListener;
import common.game.EffectInfo;
import common.game.LetterOwner;
import common.game.TntAction;

/**
 * A board tile: a button over the empty background, with a shadow shown while selected and the
 * letter's two frames on top (frame 0 normal, 1 selected). A tap toggles it through
 * CellToggleListener.
 */
public class LetterSprite extends org.andengine.c.f.d {

    /**
     * The regions and buffer are kept only so that duplicate can build a tile that looks the same.
     */
    private final org.andengine.opengl.c.c.d textbox;
    private final org.andengine.opengl.c.c.d emptyOff;
    private final org.andengine.opengl.c.c.d emptyOn;
    private final org.andengine.opengl.c.c.f letterFrames;
    private final org.andengine.opengl.d.e vbo;
    private final org.andengine.c.f.i shadowSprite;
    private final org.andengine.c.f.j flashSprite;
    /**
     * A new tile is Normal until setBehavior is called.
     */
    private CellType behavior = CellType.Normal;
    private LetterOwner owner;
    private LetterListener letterListener;
    private ITouchListener pressListener;
    private String letter;
    private float duration = -1;
    private float letterWidth;
    private float baseScale = 1;
    private float scale = 1;
    private TntAction bonusAction;
    private EffectInfo effectRange;
    private org.andengine.c.f.a_2 textSprite;

    public LetterSprite(float x, float y, org.andengine.opengl.c.c.d textbox, org.andengine.opengl.c.c.d emptyOff,
                        org.andengine.opengl.c.c.d emptyOn, org.andengine.opengl.c.c.f letterFrames,
                        org.andengine.opengl.d.e vbo) {
        super(x, y, textbox, vbo);
        this.textbox = textbox;
        this.emptyOff = emptyOff;
        this.emptyOn = emptyOn;
        this.letterFrames = letterFrames;
        this.vbo = vbo;
        // Attached first, before the shadow and the letter frames, so it sits beneath them.
        a(new org.andengine.c.f.i(M() / 2, N() / 2, emptyOff, vbo));
        shadowSprite = new org.andengine.c.f.i(M() / 2, N() / 2, emptyOn, vbo);
        // The shadow starts hidden, and only setState with ON shows it.
        shadowSprite.d(false);
        a(shadowSprite);
        // Without letter frames there is no flash sprite: setState then changes only the shadow,
        // and getFlashSprite returns null.
        flashSprite = letterFrames == null ? null : new org.andengine.c.f.j(M() / 2, N() / 2, letterFrames, vbo);
        if (flashSprite != null) {
            a(flashSprite);
        }
        a(new CellToggleListener(this, this));
    }

    /** A new tile with the same look, letter, behaviour, owner, listeners and ranges. */
    public LetterSprite duplicate() throws CloneNotSupportedException {
        // The constructor gives the copy its own new background, shadow and frame children, so the
        // copy starts unselected whatever state this tile is in.
        LetterSprite copy = new LetterSprite(K(), L(), textbox, emptyOff, emptyOn, letterFrames, vbo);
        copy.q(P());
        copy.behavior = behavior;
        copy.owner = owner;
        copy.letterListener = letterListener;
        copy.pressListener = pressListener;
        copy.letter = letter;
        copy.duration = duration;
        copy.letterWidth = letterWidth;
        copy.baseScale = baseScale;
        copy.scale = scale;
        // The bonus action and the effect animation are not copied, so the copy has none until
        // they are set again.
        copy.effectRange = effectRange;
        return copy;
    }

    /** Takes the old tile's place on the board: its position and scale. */
    public void copyFrom(LetterSprite old) {
        // Only position and scale are taken over. The old tile's letter, data and selection state
        // are left as they were.
        b(old.K(), old.L());
        q(old.P());
    }

    /** Shows the tile as selected (ON) or not. */
    public void setState(ToggleState state) {
        if (flashSprite != null) {
            // ON shows frame 1, and any other state shows frame 0.
            flashSprite.b(state == ToggleState.ON ? 1 : 0);
        }
        shadowSprite.d(state == ToggleState.ON);
    }

    /** The centred effect animation, shown by refreshEffect; replaces the earlier one. */
    public void setTextSprite(org.andengine.c.f.a_2 sprite) {
        // The earlier animation is removed first, so each call leaves one effect sprite on the
        // tile.
        if (textSprite != null) {
            textSprite.V();
        }
        textSprite = sprite;
        a(sprite);
    }

    /** Plays the effect animation once. */
    public void refreshEffect() {
        // Does nothing until setTextSprite has supplied a sprite.
        if (textSprite != null) {
            textSprite.d(true);
            textSprite.a(50L, null);
        }
    }

    public void addChildren(org.andengine.c.c_2... children) {
        // Children are attached in the order given, after the tile's own layers.
        for (org.andengine.c.c_2 child : children) {
            a(child);
        }
    }

    public org.andengine.c.f.j getFlashSprite() {
        return flashSprite;
    }

    public org.andengine.c.c_2 getShadowSprite() {
        return shadowSprite;
    }

    public CellType getBehavior() {
        return behavior;
    }

    public void setBehavior(CellType behavior) {
        this.behavior = behavior;
    }

    public LetterOwner getOwner() {
        return owner;
    }

    public void setOwner(LetterOwner owner) {
        this.owner = owner;
    }

    public LetterListener getLetterListener() {
        return letterListener;
    }

    public void setLetterListener(LetterListener letterListener) {
        this.letterListener = letterListener;
    }

    public ITouchListener getPressListener() {
        return pressListener;
    }

    public void setPressListener(ITouchListener pressListener) {
        this.pressListener = pressListener;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /** -1 when unset. */
    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public TntAction getBonusAction() {
        return bonusAction;
    }

    public void setBonusAction(TntAction bonusAction) {
        this.bonusAction = bonusAction;
    }

    public EffectInfo getEffectRange() {
        return effectRange;
    }

    public void setEffectRange(EffectInfo effectRange) {
        this.effectRange = effectRange;
    }

    public void setLetterWidth(float letterWidth) {
        this.letterWidth = letterWidth;
    }

    public void setBaseScale(float baseScale) {
        this.baseScale = baseScale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
