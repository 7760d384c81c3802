/*
 * Builds a panel whose backdrop is attached directly to the scene, while every other element hangs
 * off a separate root entity created in initScene. The constructor wires each control to a
 * listener that calls back into savePreference, isPreferenceOn, updateToggleState, openChangeNick,
 * playExitAnimation and disableTouches. All preferences live in a private SharedPreferences file
 * named after the package. playEntranceAnimation fades the backdrop and steps root's children in
 * one by one, and the StepModifier on the last child calls enableTouches and then
 * onAllEntriesFinished. playExitAnimation runs half-length modifiers on the backdrop and root, and
 * their completions report through the same callback.
 */
package common.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.res.StringIds;
import common.MainActivity;
import common.View.ChangeNick.ChangeNickActivity;
import common.assets.DisplayUtil;
import common.assets.ResourceManager;
import common.graphics.sprites.BackgroundSprite;
import common.graphics.sprites.DigitSprite;

import org.andengine.c.c_2;

public class SettingsScene extends org.andengine.c.a_2 {

    /**
     * Static, so every construction overwrites these values for all instances; they are filled
     * from DisplayUtil.getScreenSize and size the backdrop.
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * Preference keys shared with the four toggle listeners; the stored boolean is true when
     * muted, and a missing key reads as false.
     */
    static String mutedSoundKey = "isMutedSound";
    static String mutedMusicKey = "isMutedMusic";
    /**
     * Parent of every element except the backdrop; it is null until initScene runs, so initScene
     * must precede any add method that calls root.a.
     */
    private org.andengine.c.a_2 root;
    private org.andengine.c.f.d closeButton;
    private org.andengine.c.g.b_2 nickLabel;
    private BackgroundSprite background;
    /**
     * Entrance modifiers run for this value, while both exit modifiers run for half of it, 0.5
     * with the default.
     */
    private float animationDuration = 1.0F;
    private final float stepFactor = 0.025F;
    /**
     * Package-visible so the listeners can reach SoundManager, the preferences and the dialog
     * context through it.
     */
    org.andengine.d.a.b_2 activity;
    final SceneAnimationCallback listener;
    private float scaleX;
    private float scaleY;

    public SettingsScene(float x, float y, SceneAnimationCallback callback, org.andengine.d.a.b_2 activity) {
        this.activity = activity;
        listener = callback;
        b(x, y);
        int[] displayDimensions = DisplayUtil.getScreenSize(activity, 0);
        screenWidth = displayDimensions[0];
        screenHeight = displayDimensions[1];
        // Index 0 and 1 of the returned array become width and height; for example, 1920 and 1080
        // against the 960 by 540 reference give 2.0 for both scales.
        scaleX = screenWidth / 960.0F;
        scaleY = screenHeight / 540.0F;
        // Order matters: initScene creates root before the add methods use it, and addBackground
        // must precede every later call because they read background.M() and background.N().
        addBackdrop();
        initScene();
        addBackground();
        addTitle("USTAWIENIA");
        // Positions derive from the background: with M() 800 and N() 600, the left column sits at
        // x -222 and the right at 222, music at y -160 and info at y -140. The int casts truncate
        // toward zero, so M() 810 gives -224.
        addSoundToggle((int) (-background.M()/4 - 22), 90);
        addNickButton((int) (background.M()/4 + 22), 100, "Zmień Imię");
        addMusicToggle((int) (-background.M()/4 - 22), (int) (-background.N()/2 + 140));
        addInfoButton((int) (background.M()/4 + 22),(int) (-background.N()/2 + 160), "O Grze");
        addCloseButton();
    }

    private void addMusicToggle(int x , int y) {
        addToggleTitle(x, y, "Muzyka w Grze", false);
        // The title row goes at y and its two buttons 80 units below it; for example, y -160 puts
        // the buttons at -240.
        addMusicToggles(x, y - 80);

    }
    private void addNickButton(int x , int y, String prompt) {
        // This button is an org.andengine.c.f.i, not an org.andengine.c.f.d, so enableTouches
        // skips it and input for the nick goes through nickLabel instead.
        org.andengine.c.f.i button = new org.andengine.c.f.i(x, y, ResourceManager.getInstance(activity).getFlagSprite(), activity.o());
        button.f(true);
        button.q(1.5F);
        org.andengine.opengl.a.h font = ResourceManager.getInstance(activity).getBodyFont();
        // Falls back to the StringIds.giveName resource when no nick is stored; refreshNick
        // repeats this read on each entrance.
        String nick = activity.getSharedPreferences(activity.getPackageName(),Context.MODE_PRIVATE).getString("nick", activity.getString(StringIds.giveName));
        org.andengine.c.g.b_2 textLabel = new org.andengine.c.g.b_2(button.K(),button.L(), font,prompt,prompt.length(),activity.o());
        textLabel.q(1.5F);
        org.andengine.opengl.a.h font2 = ResourceManager.getInstance(activity).getTitleFontAlt();
        // Sits 80 below the button with a capacity of 32, and calls openChangeNick on ACTION_DOWN.
        nickLabel = new NickTextLabel(this, button.K(),button.L() - 80, font2,nick,32,activity.o());
        root.a(button);
        root.a(textLabel);
        root.a(nickLabel);
    }



    /**
     * Shared by both toggle rows; the org.andengine.c.f.i it adds is not an org.andengine.c.f.d,
     * so it is never handed to registerTouchable, and checked is unboxed.
     */
    private void addToggleTitle(int x,  int y, String title, Boolean checked){
        org.andengine.opengl.c.c.d region = ResourceManager.getInstance(activity).getFlagSprite();
        org.andengine.c.f.i checkBox = new org.andengine.c.f.i(x, y, region, activity.o());
        checkBox.q(1.5F);
        checkBox.f(checked);
        org.andengine.opengl.a.h font = ResourceManager.getInstance(activity).getBodyFont();
        org.andengine.c.g.b_2 title1 = new org.andengine.c.g.b_2(checkBox.K(),checkBox.L(), font,title,title.length(),activity.o());
        title1.q(1.5F);
        root.a(checkBox);
        root.a(title1);
    }

     // Shows the highlighted frame on the icon that matches the current state
     void updateToggleState(boolean isOn,
                                          org.andengine.c.f.j onState, org.andengine.c.f.j offState) {
        // Listeners pass the muted flag as isOn, so a mute gives the on icon 1 and the off icon 0
        // and an unmute the reverse, matching the initial values chosen in addSoundToggles and
        // addMusicToggles.
        if (isOn) {
            offState.b(0);
            onState.b(1);
        } else {
            offState.b(1);
            onState.b(0);
        }
    }

     /**
      * Reads the same package-named file that savePreference writes; a key never saved returns
      * false.
      */
     boolean isPreferenceOn(String preferenceKey) {
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getBoolean(preferenceKey, false);
    }

    private void addSoundToggle(int x, int y) {
        addToggleTitle(x, y, "D\u017awi\u0119ki w Grze", false);
        addSoundToggles(x, y - 80);
    }


    private void addInfoButton(int x , int y, String prompt) {
        org.andengine.c.f.d button = new org.andengine.c.f.d(x, y, ResourceManager.getInstance(activity).getFlagSprite(), activity.o());
        button.a(new InfoButtonListener(this));
        button.f(true);
        button.q(1.5F);
        org.andengine.opengl.a.h font = ResourceManager.getInstance(activity).getBodyFont();
        org.andengine.c.g.b_2 textLabel = new org.andengine.c.g.b_2(button.K(),button.L(), font,prompt,prompt.length(),activity.o());
        textLabel.q(1.5F);
        root.a(button);
        root.a(textLabel);
    }

    private void addTitle(String title) {
        org.andengine.opengl.c.c.d textureRegion = ResourceManager.getInstance(activity).getGoldRibbon();
        float titleY = background.N() / 2 * 0.9F;
        org.andengine.c.f.i titleSprite = new org.andengine.c.f.i(0.0F, titleY, textureRegion, activity.o());
        titleSprite.d(false);
        titleSprite.q(0.0F);
        root.a(titleSprite);
        float textX = titleSprite.K();
        float textY = titleSprite.L() * 0.9F;
        org.andengine.opengl.a.h font = ResourceManager.getInstance(activity).getTitleFont();
        org.andengine.c.g.b_2 titleText = new org.andengine.c.g.b_2(textX, textY, font, title, 25, activity.o());
        titleText.d(false);
        titleText.q(0.0F);
        root.a(titleText);
    }





    private void addSoundToggles(int offsetX, int offsetY) {
        org.andengine.opengl.c.c.d main = ResourceManager.getInstance(activity).loadSprite(200, 130, "new/button.png");
        org.andengine.opengl.c.c.f onIcons = ResourceManager.getInstance(activity).loadTiledSprite(64, 70, 1 , 2,"new/wl_out.png");
        org.andengine.opengl.c.c.f offIcons = ResourceManager.getInstance(activity).loadTiledSprite(84, 74, 1 , 2,"new/wyl_out.png");

        // Both buttons share the main texture and sit 80 units either side of offsetX; for
        // example, offsetX -222 puts them at -302 and -142.
        org.andengine.c.f.d soundButtonOn = new org.andengine.c.f.d(offsetX - 80, offsetY, main, activity.o());
        org.andengine.c.f.j soundStateOn = new org.andengine.c.f.j(soundButtonOn.M()/2, soundButtonOn.N()/2, onIcons, activity.o());
        // The initial value follows the stored muted flag: muted gives this icon 1 and the off
        // icon 0, and unmuted gives the reverse.
        soundStateOn.b(isPreferenceOn(mutedSoundKey) ? 1 : 0);
        soundButtonOn.q(0.6f);
        soundStateOn.q(1.3f);
        soundButtonOn.a(soundStateOn);
        org.andengine.c.f.d soundButtonOff = new org.andengine.c.f.d(offsetX + 80, offsetY, main, activity.o());
        // This icon takes its position from soundButtonOn's M() and N() even though it is attached
        // to soundButtonOff.
        org.andengine.c.f.j soundStateOff = new org.andengine.c.f.j(soundButtonOn.M()/2, soundButtonOn.N()/2, offIcons, activity.o());
        soundStateOff.b(isPreferenceOn(mutedSoundKey) ? 0 : 1);
        soundButtonOff.q(0.6f);
        soundStateOff.q(1.3f);
        // Each listener gets both icons, so a press on either button refreshes the pair through
        // updateToggleState.
        soundButtonOn.a(new SoundOnClickListener(this, soundStateOn, soundStateOff));
        soundButtonOff.a(new SoundOffClickListener(this, soundStateOn, soundStateOff));
        soundButtonOff.a(soundStateOff);
        root.a(soundButtonOn);
        root.a(soundButtonOff);

    }


    private void addMusicToggles(int offsetX, int offsetY) {
        // Same layout as addSoundToggles, but keyed on mutedMusicKey and wired to the music
        // listeners.
        org.andengine.opengl.c.c.d main = ResourceManager.getInstance(activity).loadSprite(200, 130, "new/button.png");
        org.andengine.opengl.c.c.f onIcons = ResourceManager.getInstance(activity).loadTiledSprite(64, 70, 1 , 2,"new/wl_out.png");
        org.andengine.opengl.c.c.f offIcons = ResourceManager.getInstance(activity).loadTiledSprite(84, 74, 1 , 2,"new/wyl_out.png");
        org.andengine.c.f.d musicButtonOn = new org.andengine.c.f.d(offsetX - 80, offsetY, main, activity.o());
        org.andengine.c.f.j musicStateOn = new org.andengine.c.f.j(musicButtonOn.M()/2, musicButtonOn.N()/2, onIcons, activity.o());
        musicStateOn.b(isPreferenceOn(mutedMusicKey) ? 1 : 0);
        musicButtonOn.q(0.6f);
        musicStateOn.q(1.3f);
        musicButtonOn.a(musicStateOn);
        org.andengine.c.f.d musicButtonOff = new org.andengine.c.f.d(offsetX + 80, offsetY, main, activity.o());
        org.andengine.c.f.j musicStateOff = new org.andengine.c.f.j(musicButtonOn.M()/2, musicButtonOn.N()/2, offIcons, activity.o());
        musicStateOff.b(isPreferenceOn(mutedMusicKey) ? 0 : 1);
        musicButtonOff.q(0.6f);
        musicStateOff.q(1.3f);
        musicButtonOff.a(musicStateOff);
        musicButtonOn.a(new MusicOnClickListener(this, musicStateOn, musicStateOff));
        musicButtonOff.a(new MusicOffClickListener(this, musicStateOn, musicStateOff));
        root.a(musicButtonOn);
        root.a(musicButtonOff);

    }


    // Only buttons and the nick label take part in touch handling
    private void registerTouchable(c_2 entity) {
        // Only org.andengine.c.f.d instances and nickLabel pass. The contains check stops an
        // entity offered more than once, as closeButton is in enableTouches, from being added
        // twice to the activity.n().d() object.
        if ((entity instanceof org.andengine.c.f.d) || (entity == nickLabel)) {
            org.andengine.c.d.e touchLayer = activity.n().d();
            if (!touchLayer.aF().contains(entity)) {
                touchLayer.a((org.andengine.c.d.d) entity);
            }
        }
    }

    private void unregisterTouchable(c_2 entity) {
        if ((entity instanceof org.andengine.c.f.d) || (entity == nickLabel)) {
            org.andengine.c.d.e touchLayer = activity.n().d();
            // The contains check makes removing an entity that was never added a no-op, so
            // disableTouches may run before enableTouches.
            if (touchLayer.aF().contains(entity)) {
                touchLayer.b((org.andengine.c.d.d) entity);
            }
        }
    }

    /**
     * Clears MainActivity.resumed only when the activity is a MainActivity, then starts
     * ChangeNickActivity; the new nick is shown by refreshNick on the next entrance.
     */
    final void openChangeNick(){
        if(activity instanceof MainActivity) {
            ((MainActivity)activity).resumed = false;
        }
        Intent intent = new Intent(activity, ChangeNickActivity.class);
        activity.startActivity(intent);
    }

    private void addBackdrop() {
        // Four times the screen in each direction, so 1920 by 1080 gives 7680 by 4320; the 1
        // passed to c pairs with the e(1) calls in both animations.
        org.andengine.c.c.a_2 backdrop = new org.andengine.c.c.a_2(0.0F, 0.0F, screenWidth * 4.0F, 4.0F * screenHeight, activity.o());
        backdrop.c(1);
        backdrop.d(false);
        backdrop.a(org.andengine.e.a.c.a_2.b);
        // Added to this scene rather than to root, so it is not among the children that
        // playEntranceAnimation steps through.
        a(backdrop);
    }

    private void addBackground() {
        org.andengine.opengl.c.c.d backgroundTexture = ResourceManager.getInstance(activity).getEndBackground();
        background = new BackgroundSprite(0.0F, 0.0F, backgroundTexture, activity.o());
        background.q(1.0F);
        // Records the value set by q(1.0F), so playEntranceAnimation can use getBaseScale as this
        // child's end value.
        background.saveBaseScale();
        root.a(background);
    }

    private void addCloseButton() {
        org.andengine.opengl.c.c.d buttonTexture = ResourceManager.getInstance(activity).loadSprite(100, 100, "new/x_closeButton.png");
        // Placed at half of the background's M() and N(); for example, M() 800 and N() 600 give
        // 400, 300.
        float buttonX = background.M() / 2.0F;
        float buttonY = background.N() / 2.0F;
        closeButton = new org.andengine.c.f.d(buttonX, buttonY, buttonTexture, activity.o());
        closeButton.a(new CloseButtonListener(this));
        closeButton.d(false);
        root.a(closeButton);
    }

    /**
     * closeButton is also a root child, so the loop offers it again and the contains check in
     * registerTouchable skips it.
     */
    final void enableTouches() {
        registerTouchable(closeButton);
        registerTouchable(nickLabel);

        int childCount = root.U();
        for(int i = 0; i < childCount; i++){
            c_2 entity = root.f(i);
            if(entity instanceof org.andengine.c.f.d){
                registerTouchable(entity);
            }
        }


    }

     /**
      * Called by CloseButtonListener right after playExitAnimation starts.
      */
     final void disableTouches() {
        unregisterTouchable(closeButton);
        unregisterTouchable(nickLabel);

        int childCount = root.U();
        for(int i = 0; i < childCount; i++){
            c_2 entity = root.f(i);
            if(entity instanceof org.andengine.c.f.d){
                unregisterTouchable(entity);
            }
        }
    }

    /**
     * Runs after addBackdrop in the constructor, so root follows the backdrop among this scene's
     * children; it is passed 2 where the backdrop got 1.
     */
    public void initScene() {
        root = new org.andengine.c.a_2();
        root.c(2);
        a(root);
    }

    public void savePreference(String key, boolean value) {
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the isPreferenceOn call each listener makes right
        // afterwards sees the new value.
        editor.commit();
    }

    /**
     * Fades the backdrop (tag 1) in to alpha 0.75, then pops in each root child one after
     * another.
     */
    public void playEntranceAnimation() {
        // Refreshed first, so a nick changed in ChangeNickActivity since the last entrance is
        // shown.
        refreshNick();
        root.q(1.0F);
        // e(1) pairs with c(1) in addBackdrop; the fade modifier starts from that element's S()
        // value and moves toward 0.75.
        c_2 largeElement = e(1);
        largeElement.ab();
        largeElement.c_(0.0F);
        SettingsFadeInModifier fadeInModifier = new SettingsFadeInModifier(this, animationDuration, largeElement.S(), 0.75F, org.andengine.e.g.a.g.a());
        largeElement.a(fadeInModifier);
        // With no root children the loop adds no StepModifier, so nothing here calls enableTouches
        // or onAllEntriesFinished.
        int childCount = root.U();
        float delay = 0.1F;
        // Each child appears after a slightly longer delay than the previous one
        for(int i = 0; i < childCount; i++) {
            c_2 child = root.f(i);
            child.ab();
            // Reversed by d(true) in StepModifier.onStepShown once this child's step begins.
            child.d(false);
            // Child i waits 0.1 + 0.025 * i, so with 10 children the last one starts at 0.325 and
            // ends at 1.325. Because delays rise and durations match, the child at index
            // childCount - 1 finishes last, which is why StepModifier treats that index as the
            // end.
            org.andengine.c.b.d delayModifier = new org.andengine.c.b.d(delay);
            float scale = 1.0F;
            // The end value is the saved base scale for BackgroundSprite and DigitSprite children,
            // and 1.0 for everything else.
            if (child instanceof BackgroundSprite) {
                scale = ((BackgroundSprite)child).getBaseScale();
            } else if (child instanceof DigitSprite) {
                scale = ((DigitSprite)child).getBaseScale();
            }
            StepModifier stepModifier = new StepModifier(this, animationDuration, 0.0F, scale, org.andengine.e.g.a.k.a(), i, childCount);
            child.a(new org.andengine.c.b.s(delayModifier, stepModifier));
            delay += 0.025F;
        }

    }

    /**
     * Fades the backdrop (tag 1) out and shrinks root to 0 over half the entrance duration. The exit
     * callback fires when root's animation ends.
     */
    public void playExitAnimation() {
        // Both modifiers run for animationDuration / 2 with the same easing. The backdrop's
        // completion calls onBackdropExitFinished and root's calls onExitFinished, with no order
        // between them set here.
        c_2 largeElement = e(1);
        largeElement.ab();
        org.andengine.e.g.a.a_2 easing = org.andengine.e.g.a.a_2.a();
        SettingsFadeOutModifier fadeOutModifier = new SettingsFadeOutModifier(this, animationDuration / 2.0F, largeElement.S(), 0.0F, easing);
        largeElement.a(fadeOutModifier);
        root.ab();
        SettingsScaleOutModifier scaleOutModifier = new SettingsScaleOutModifier(this, animationDuration / 2.0F, root.P(), 0.0F, easing);
        root.a(scaleOutModifier);
    }

    /**
     * Reads the same key and fallback as addNickButton and passes the result to nickLabel.a.
     */
    public void refreshNick(){
        String nick = activity.getSharedPreferences(activity.getPackageName(),Context.MODE_PRIVATE).getString("nick", activity.getString(StringIds.giveName));
        nickLabel.a(nick);
    }
}
