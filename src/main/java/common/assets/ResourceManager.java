/*
 * Loads the game's images, sprite sheets and fonts from the app's assets and hands them out
 * through getters, plus a few builders that assemble sprites from them. One shared instance comes
 * from getInstance; its constructor reads the screen size and works out scale factors against a
 * 960x540 base layout. loadEssentials loads the splash, frame and loading-bar images.
 * loadAllResources then reads the letter lists from the dictionary database and loads everything
 * else in a fixed order, calling onProgress on the optional callbacks after each step. Every
 * result lives in an instance field that stays null until its loader has run, so a getter called
 * earlier returns null.
 */
package common.assets;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.opengl.GLES20;

import app.db.WordDictionaryHelper;
import common.utils.Logger;
import common.utils.fonts.FontHolder;
import common.utils.fonts.StrokeFontFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.opengl.c.a.a.b_2;
import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.f;
import org.andengine.opengl.c.g;

public class ResourceManager {
    /**
     * Set by the first getInstance call and never reset in this class.
     */
    private static ResourceManager instance = null;

    /**
     * Makes a new textureWidth x textureHeight object for one image file at origin 0,0. It builds
     * the result with b_2.a, calls f() on the texture and returns the result. The texture itself
     * goes into no field. Many single-image loaders below repeat these steps inline instead of
     * calling this method.
     */
    public d loadSprite(int textureWidth, int textureHeight, String assetPath) {
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(textureManager, textureWidth, textureHeight, g.f);
        d region = b_2.a(texture, activity.getApplicationContext(), assetPath, 0, 0);
        texture.f();
        return region;
    }

    /**
     * Same steps as loadSprite, with tilesHorizontal and tilesVertical passed on to b_2.a. Every
     * caller in this class picks a height that divides evenly by the vertical count, e.g. 931 / 7
     * = 133 for the blast sheet.
     */
    public f loadTiledSprite(int textureWidth, int textureHeight, int tilesHorizontal, int tilesVertical, String assetPath) {
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(textureManager, textureWidth, textureHeight, g.f);
        f tiledRegion = b_2.a(texture, activity.getApplicationContext(), assetPath, 0, 0, tilesHorizontal, tilesVertical);
        texture.f();
        return tiledRegion;
    }

    /**
     * Later calls return the first instance and ignore their argument, so the activity and screen
     * size captured at first creation stay in use.
     */
    public static ResourceManager getInstance(org.andengine.d.a.b_2 activity) {
        if (instance == null) {
            instance = new ResourceManager(activity);
        }
        return instance;
    }

    protected ResourceManager(org.andengine.d.a.b_2 activity) {
        this.activity = activity;
        // Index 0 is read as the width and index 1 as the height.
        int[] screenSize = DisplayUtil.getScreenSize(this.activity, 0);
        screenWidth = screenSize[0];
        screenHeight = screenSize[1];
        // Ratios against the 960x540 base layout: a 1920x1080 screen gives 2.0 for both, a
        // 1280x720 screen about 1.333 for both. The float literal keeps the int division from
        // truncating.
        scaleX = screenWidth / 960.0F;
        scaleY = screenHeight / 540.0F;
        // Stored once and passed to the textures the loaders build. A few loaders call
        // activity.p() directly instead, which is the same call.
        textureManager = activity.p();
    }

    /**
     * The order matters. loadDictionary must run before loadLetterTiles, which builds one region
     * per letter. With non-null callbacks, onProgress fires 21 times here, plus 8 more
     * from loadAllFonts on the first run, so 29 in total.
     */
    public void loadAllResources(ActivityCallbacks callbacks) {
        loadDictionary();
        notifyProgress(callbacks);
        loadMenuBackground();
        notifyProgress(callbacks);
        // Returns at once when loadEssentials has already filled frameRegion.
        loadFrameRegion();
        notifyProgress(callbacks);
        loadTempIndicator();
        notifyProgress(callbacks);
        loadLevelNumbers();
        notifyProgress(callbacks);
        loadLetterTiles();
        notifyProgress(callbacks);
        loadLetterAnimations();
        notifyProgress(callbacks);
        loadBlastTexture();
        notifyProgress(callbacks);
        // No notifyProgress follows this call, because loadAllFonts reports its own steps. On a
        // repeat run the fonts already exist and it reports none, so only 21 steps are reported.
        loadAllFonts(callbacks);
        loadTimeIcon();
        notifyProgress(callbacks);
        // Must stay ahead of loadStarIcon, which reads the szyflingTexture field this step sets.
        loadSzyflingIconSmall();
        notifyProgress(callbacks);
        loadUnderframeShop();
        notifyProgress(callbacks);
        loadPowerupTiles();
        notifyProgress(callbacks);
        loadLetterBackgrounds();
        notifyProgress(callbacks);
        loadBonusIcons();
        notifyProgress(callbacks);
        loadCounterLayers();
        notifyProgress(callbacks);
        loadShinyHex();
        notifyProgress(callbacks);
        loadWarningIcon();
        notifyProgress(callbacks);
        // Null-guarded, so a repeat run keeps the first endBackground.
        loadEndBackground();
        notifyProgress(callbacks);
        loadRibbons();
        notifyProgress(callbacks);
        loadStarIcon();
        notifyProgress(callbacks);
        loadTimerTextures();
        notifyProgress(callbacks);
    }

    /**
     * A database error is only printed and no loaded flag is written. The dictionary lists then stay
     * at their earlier values, null on the first run, and loadLetterTiles dereferences
     * letterFiles.
     */
    private void loadDictionary() {
        try {
            // Create the dictionary helper
            dictionary = new WordDictionaryHelper(activity);
            // The five lists are read one after another. If a later read throws, the lists read
            // before it keep their new values and the rest keep their old ones.
            letterFiles = dictionary.getFileNames();
            letterRedFiles = dictionary.getRedFileNames();
            letterLikelihoods = dictionary.getLikelihoods();
            letterCodes = dictionary.getCodes();
            letterValues = dictionary.getValues();
            // Set SharedPreferences to inform the App that dictionary is already loaded
            SharedPreferences.Editor sp = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
            // These flags are written once the letter lists have been read.
            sp.putBoolean("isDictionaryLoaded", true);
            // Store the language of the loaded dictionary (Polish)
            sp.putString("DictionaryLang", "PL");
            // commit writes synchronously and its boolean result is ignored. It is reached only
            // when all five reads succeeded.
            sp.commit();
        } catch (SQLException e) {
            // Only SQLException is caught. Any other exception from the helper propagates out of
            // loadAllResources.
            e.printStackTrace();
        }
    }

    // Loading fonts
    private void loadSmallFont() {
        // font28 is MARKERFLET at size 28 on its own 256x256 texture. loadDictFont loads the same
        // file and size into a separate object.
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 256, 256, g.f);
        font28 = org.andengine.opengl.a.b_2.a( activity.q()
                , texture, activity.getAssets(), "font/MARKERFLET.ttf", 28, true, org.andengine.e.a.c.a_2.a.g());
        font28.d();

    }

    /**
     * The same face at size 30 on a 512x512 texture, with 2 and the outline value passed as extra
     * arguments.
     */
    private void loadStrokeFont30() {
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 512, 512, g.f);
        org.andengine.e.a.c.a_2 outlineColor = new org.andengine.e.a.c.a_2(0.37F, 0.0F, 0.0F);
        strokeFont30 = org.andengine.opengl.a.b_2.a(activity.q()
                , texture, activity.getAssets(), "font/MARKERFLET.ttf", 30f, true,
                org.andengine.e.a.c.a_2.a.g(), 2, outlineColor.g());
        strokeFont30.d();
    }

    /**
     * Two fonts, at sizes 50 and 45, each on its own 512x512 texture. Both share one outlineColor
     * object and pass 2 before it.
     */
    private void loadTitleFonts() {
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 512, 512, g.f);
        org.andengine.e.a.c.a_2 outlineColor = new org.andengine.e.a.c.a_2(0.37F, 0.0F, 0.0F);
        titleFont = org.andengine.opengl.a.b_2.a( activity.q()
                , texture, activity.getAssets(), "font/MARKERFLET.ttf", 50, true,
                org.andengine.e.a.c.a_2.a.g(), 2, outlineColor.g());
        titleFont.d();

        org.andengine.opengl.c.a.a.a_2 texture2 = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 512, 512, g.f);
        titleFontAlt = org.andengine.opengl.a.b_2.a(activity.q()
                , texture2, activity.getAssets(), "font/MARKERFLET.ttf", 45, true, org.andengine.e.a.c.a_2.a.g()
                , 2, outlineColor.g());
        titleFontAlt.d();
    }

    /**
     * Builds four fonts. Sizes 30 and 25 go on 256x256 textures with 1 before the outline value.
     * Sizes 60 and 90 are built through StrokeFontFactory on 512x512 textures with separate fill
     * and border values. bodyFont and strokeFont30 use the same file and size but differ in
     * texture size and in 1 versus 2.
     */
    private void loadStrokeFonts() {
        //Small font
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 256, 256, g.f);
        org.andengine.e.a.c.a_2 outlineColor = new org.andengine.e.a.c.a_2(0.37F, 0.0F, 0.0F);
        bodyFont = org.andengine.opengl.a.b_2.a(activity.q()
                , texture, activity.getAssets(), "font/MARKERFLET.ttf", 30f, true, org.andengine.e.a.c.a_2.a.g()
                , 1, outlineColor.g());
        bodyFont.d();

        org.andengine.opengl.c.a.a.a_2 texture2 = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 256, 256, g.f);
        smallTitleFont = org.andengine.opengl.a.b_2.a(activity.q()
                , texture2, activity.getAssets(), "font/MARKERFLET.ttf", 25f, true, org.andengine.e.a.c.a_2.a.g()
                , 1, outlineColor.g());
        smallTitleFont.d();

        //Large font
        org.andengine.opengl.c.a.a.a_2 fontTexture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 512, 512, g.f);
        // fontColor and borderColor are shared by both factory-built fonts below.
        org.andengine.e.a.c.a_2 fontColor = new org.andengine.e.a.c.a_2(1.0F, 0.99F, 0.08F);
        org.andengine.e.a.c.a_2 borderColor = new org.andengine.e.a.c.a_2(1.0F, 0.42F, 0.06F);
        strokeFontLarge = StrokeFontFactory.create(activity.q()
                , fontTexture, activity.getAssets(), "font/MARKERFLET.ttf", 60f, true, fontColor, borderColor,
                2, org.andengine.e.a.c.a_2.b);
        strokeFontLarge.d();

        org.andengine.opengl.c.a.a.a_2 fontTexture2 = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 512, 512, g.f);
        strokeFontHuge = StrokeFontFactory.create(activity.q()
                , fontTexture2, activity.getAssets(), "font/MARKERFLET.ttf", 90f, true, fontColor,
                borderColor, 2, org.andengine.e.a.c.a_2.b);
        strokeFontHuge.d();
    }

    private void loadFont18() {
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 256, 256, g.f);
        font18 = org.andengine.opengl.a.b_2.a( activity.q()
                , texture, activity.getAssets(), "font/MARKERFLET.ttf", 18, true, org.andengine.e.a.c.a_2.a.g());
        font18.d();
    }

    private void loadFont16() {
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 256, 256, g.f);
        font16 = org.andengine.opengl.a.b_2.a(activity.q()
                , texture, activity.getAssets(), "font/MARKERFLET.ttf", 16, true, org.andengine.e.a.c.a_2.a.g());
        font16.d();
    }

    /**
     * Repeats loadFont16's arguments exactly but gets its own texture, so font16 and font16Alt are
     * separate objects.
     */
    private void loadFont16Alt() {
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 256, 256, g.f);
        font16Alt = org.andengine.opengl.a.b_2.a(activity.q()
                , texture, activity.getAssets(), "font/MARKERFLET.ttf", 16, true, org.andengine.e.a.c.a_2.a.g());
        font16Alt.d();
    }

    /**
     * dictFont serves as the marker that the fonts are loaded. loadDictFont runs first and sets
     * it, so after one full pass a repeat call skips all eight loads and their progress ticks. If
     * a later font load throws, dictFont is already set, and a rerun would skip the fonts that
     * were never built.
     */
    private void loadAllFonts(ActivityCallbacks callbacks) {
        if (dictFont == null){
            loadDictFont();
            notifyProgress(callbacks);
            loadSmallFont();
            notifyProgress(callbacks);
            loadStrokeFont30();
            notifyProgress(callbacks);
            loadFont18();
            notifyProgress(callbacks);
            loadFont16();
            notifyProgress(callbacks);
            loadFont16Alt();
            notifyProgress(callbacks);
            loadTitleFonts();
            notifyProgress(callbacks);
            loadStrokeFonts();
            notifyProgress(callbacks);
        }

    }

    /**
     * Null callbacks are allowed and just turn progress reporting off.
     */
    private void notifyProgress(ActivityCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onProgress();
        }
    }

    /**
     * Loads the time icon
     */
    private void loadTimeIcon() {
        // Builds its result from activity.getAssets(), where loadSprite passes an application
        // Context.
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 60, 75, g.f);
        timeIcon = b_2.a(texture
                , activity.getAssets(), "new/icon_time.PNG", 0, 0);
        texture.f();
    }

    private void loadSzyflingIconSmall() {
        // Unlike most loaders, this one keeps its texture in a field instead of a local, and
        // loadStarIcon reads that field again.
        szyflingTexture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 60, 54, g.f);
        szyflingIcon = b_2.a(szyflingTexture
                , activity, "new/szyfling_icon_small.png", 0, 0);
        szyflingTexture.f();
    }

    private void loadUnderframeShop() {
        underframeTexture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 55, 53, g.f);
        underframeShopSprite = b_2.a(underframeTexture
                , activity, "new/underframe_shop.png", 0, 0);
        underframeTexture.f();
    }

    /**
     * Called only from loadEssentials, never from loadAllResources. getLoadingFrame,
     * getLoadingFill and getLoadingBgPiece therefore return null until loadEssentials has run.
     */
    private void loadLoadingBar() {
        org.andengine.opengl.c.a.a.a_2 loadingFrameTexture = new org.andengine.opengl.c.a.a.a_2(
                activity.p(), 264, 98, g.f);
        loadingFrame = b_2.a(loadingFrameTexture
                , activity, "new/loading_frame.PNG", 0, 0);
        loadingFrameTexture.f();

        org.andengine.opengl.c.a.a.a_2 loadingFillTexture = new org.andengine.opengl.c.a.a.a_2(
                activity.p(), 264, 98, g.f);
        loadingFill = b_2.a(loadingFillTexture
                , activity, "new/loading_fill.PNG", 0, 0);
        loadingFillTexture.f();

        org.andengine.opengl.c.a.a.a_2 loadingBgPieceTexture = new org.andengine.opengl.c.a.a.a_2(
                activity.p(), 3, 41, g.f);
        loadingBgPiece = b_2.a(loadingBgPieceTexture
                , activity, "new/loading_bg_piece.png", 0, 0);
        loadingBgPieceTexture.f();
    }

    /**
     * Like loadStarIcon's first texture, this one passes g.i. The other loaders pass g.f or g.e.
     */
    private void loadSplashScreen() {
        org.andengine.opengl.c.a.a.a_2 splashTexture = new org.andengine.opengl.c.a.a.a_2(activity.p(), 960, 540
                , g.i);
        splashSprite = b_2.a(splashTexture, activity, "new/spalsh.jpg", 0, 0);
        splashTexture.f();
    }

    /**
     * tutorialCrack is one column of four rows: 624 / 4 = 156 per row.
     */
    private void loadTimerTextures() {
        timerFill = loadSprite(78, 78, "new/letter_timer_fill_up.PNG");
        timerBg = loadSprite(78, 78, "new/letter_timer_bg_up.PNG");
        tutorialCrack = loadTiledSprite(154, 624, 1, 4, "new/tutorial_crack.png");
    }

    /**
     * Every sheet is one column 159 wide. Its height divided by its row count also gives 159: 2703
     * / 17, 1272 / 8 and 1590 / 10.
     */
    private void loadLetterAnimations() {
        letterAnimation1 = loadTiledSprite(159, 2703, 1, 17, "letters/letter_animation1.png");
        letterAnimation2 = loadTiledSprite(159, 1272, 1, 8, "letters/letter_animation2.png");
        letterAnimation3 = loadTiledSprite(159, 1590, 1, 10, "letters/letter_animation3.png");
    }

    private void loadBlastTexture() {
        blastSheet = loadTiledSprite(133, 931, 1, 7, "letters/blast.png");
    }

    /**
     * The full 960x540 base-layout image that createBackgroundSprite builds on. It stays null
     * until this step runs.
     */
    private void loadMenuBackground() {
        menuBackground = loadSprite(960, 540, "new/menu_background.jpg");
    }

    private void loadStarIcon() {

        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
                activity.p(), 47, 48, g.i);
        starIcon = b_2.a(texture
                , activity.getAssets(), "new/icon_star.PNG", 0, 0);
        texture.f();

        org.andengine.opengl.c.a.a.a_2 texture2 = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 60, 54, g.f);
        // szyflingTexture must already be non-null here. That holds inside loadAllResources
        // because loadSzyflingIconSmall runs earlier there.
        szyflingIconSmall = b_2.a(szyflingTexture
                , activity, "new/szyfling_icon_small.png", 0, 0);
        texture2.f();
    }

    private void loadWarningIcon() {
        org.andengine.opengl.c.a.a.a_2 warningTexture = new org.andengine.opengl.c.a.a.a_2(
                activity.p(), 960, 540, g.f);
        warningSprite = b_2.a(warningTexture
                , activity.getAssets(), "new/warning.png", 0, 0);
        warningTexture.f();
    }

    private void loadShinyHex() {
        org.andengine.opengl.c.a.a.a_2 shinyTexture = new org.andengine.opengl.c.a.a.a_2(
                activity.p(), 93, 104, g.f);
        shinyHex = b_2.a(shinyTexture, activity.getAssets(), "new/shiny_hex.png", 0, 0);
        shinyTexture.f();
    }

    /**
     * Builds three results from the same file on one 428x698 texture. Each then gets (0, y, 428,
     * 232), with y stepping by the 232 height: 0, 232, 464. The last band ends at 464 + 232 = 696,
     * inside the 698 height.
     */
    private void loadCounterLayers() {
        org.andengine.opengl.c.a.a.a_2 counterTexture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 428, 698, g.f);
        d counter1 = b_2.a(counterTexture, activity.getApplicationContext()
                , "new/counter_layer_out.png", 0, 0);
        counter1.a(0f, 0f, 428f, 232f);
        d counter2 = b_2.a(counterTexture, activity.getApplicationContext()
                , "new/counter_layer_out.png", 0, 0);
        counter2.a(0f, 232f, 428f, 232f);
        d counter3 = b_2.a(counterTexture, activity.getApplicationContext()
                , "new/counter_layer_out.png", 0, 0);
        counter3.a(0f, 464f, 428f, 232f);
        counterTexture.f();

        // The list order is third, first, second, so the entry given y 464 comes first.
        // Arrays.asList gives a fixed-size list: add or remove on it throws
        // UnsupportedOperationException.
        counterLayers = Arrays.asList(counter3, counter1, counter2);

        org.andengine.opengl.c.a.a.a_2 signOutTexture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 378, 1235, g.f);
        // 1235 / 5 = 247 per row across the 378 width.
        signOut = b_2.a(signOutTexture, activity.getApplicationContext()
                , "new/sign_out.png", 0, 0, 1, 5);
        signOutTexture.f();

        org.andengine.opengl.c.a.a.a_2 comboTexture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 140, 840, g.f);
        // 840 / 6 = 140 per row, equal to the 140 width.
        comboIconOut = b_2.a(comboTexture, activity.getApplicationContext()
                , "new/combo_icon_out.png", 0, 0, 1, 6);
        comboTexture.f();
    }

    /**
     * Six results over one 270x45 strip, with x stepping by 45 (0, 45, 90, 135, 180, 225), so 225
     * + 45 = 270 is the full width. bonusIcons keeps that left-to-right order.
     */
    private void loadBonusIcons() {
        org.andengine.opengl.c.a.a.a_2 iconsTexture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 270, 45, g.f);
        d b1 = b_2.a(iconsTexture, activity.getAssets(), "new/ikony-bonusy.png"
                , 0, 0);
        b1.a(0f, 0f, 45f, 45f);
        d b2 = b_2.a(iconsTexture, activity.getAssets(), "new/ikony-bonusy.png"
                , 0, 0);
        b2.a(45f, 0f, 45f, 45f);
        d b3 = b_2.a(iconsTexture, activity.getAssets(), "new/ikony-bonusy.png"
                , 0, 0);
        b3.a(90f, 0f, 45f, 45f);
        d b4 = b_2.a(iconsTexture, activity.getAssets(), "new/ikony-bonusy.png"
                , 0, 0);
        b4.a(135f, 0f, 45f, 45f);
        d b5 = b_2.a(iconsTexture, activity.getAssets(), "new/ikony-bonusy.png"
                , 0, 0);
        b5.a(180f, 0f, 45f, 45f);
        d b6 = b_2.a(iconsTexture, activity.getAssets(), "new/ikony-bonusy.png"
                , 0, 0);
        b6.a(225f, 0f, 45f, 45f);
        iconsTexture.f();

        // Copied into an ArrayList, so unlike counterLayers this list accepts add and remove.
        bonusIcons = new ArrayList<>(Arrays.asList(b1, b2, b3, b4, b5, b6));

        org.andengine.opengl.c.a.a.a_2 pktTex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 110, 70, g.f);
        pktSprite = b_2.a(pktTex, activity.getAssets(), "new/pkt.png", 0, 0);
        pktTex.f();

        org.andengine.opengl.c.a.a.a_2 sekTex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 110, 70, g.f);
        sekSprite = b_2.a(sekTex, activity.getAssets(), "new/sek.png", 0, 0);
        sekTex.f();

        org.andengine.opengl.c.a.a.a_2 plusTex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 50, 50, g.f);
        plusSprite = b_2.a(plusTex, activity.getAssets(), "new/+.png", 0, 0);
        plusTex.f();

        org.andengine.opengl.c.a.a.a_2 xTex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 50, 50, g.f);
        xSprite = b_2.a(xTex, activity.getAssets(), "new/x.png", 0, 0);
        xTex.f();
    }

    /**
     * letterBackgrounds holds lock at index 0 and assassin at index 1. bombUnlockBg,
     * bombTwistIcon, crackOut and cloudOut each go into their own field.
     */
    private void loadLetterBackgrounds() {
        org.andengine.opengl.c.a.a.a_2 lockTexture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 78, 155, g.f);
        f lock = b_2.a(lockTexture, activity.getAssets()
                , "new/ingame_letter_bg_lock.PNG", 0, 0, 1, 2);
        lockTexture.f();

        org.andengine.opengl.c.a.a.a_2 assassinTexture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 78, 155, g.f);
        f assassin = b_2.a(assassinTexture
                , activity.getAssets(), "new/ingame_letter_bg_assasin.PNG", 0, 0, 1, 2);
        assassinTexture.f();

        org.andengine.opengl.c.a.a.a_2 bombTex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 78, 78, g.f);
        bombUnlockBg = b_2.a(bombTex
                , activity.getAssets(), "new/ingame_letter_bg_bomb_unlock.PNG", 0, 0);
        bombTex.f();

        // 645 / 15 = 43 per row. activity.p() is the same call the constructor stored in
        // textureManager.
        org.andengine.opengl.c.a.a.a_2 temp = new org.andengine.opengl.c.a.a.a_2(
                activity.p(), 42, 645, g.f);
        bombTwistIcon = b_2.a(temp, activity.getAssets()
                , "new/bomb_twist_icon.png", 0, 0, 1, 15);
        temp.f();

        letterBackgrounds = new ArrayList<>(Arrays.asList(lock, assassin));

        org.andengine.opengl.c.a.a.a_2 crack = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 77, 234, g.f);
        // 234 / 3 = 78 per row.
        crackOut = b_2.a(crack, activity.getAssets()
                , "letters/crack_out.png", 0, 0, 1, 3);
        crack.f();

        org.andengine.opengl.c.a.a.a_2 cloud = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 115, 500, g.f);
        // 500 / 5 = 100 per row.
        cloudOut = b_2.a(cloud, activity.getAssets()
                , "letters/cloud_out.png", 0, 0, 1, 5);
        cloud.f();
    }

    /**
     * Nine results on one 375x270 texture, in a 3x3 grid of 125x90 cells (3 x 125 = 375, 3 x 90 =
     * 270). The x value picks the column: 0 for random joker, 125 for in-order joker, 250 for
     * add-time. The y value picks the row: 0, 90 and 180 for A, B and C. This texture and
     * loadTempIndicator's pass g.e.
     */
    private void loadPowerupTiles() {
        org.andengine.opengl.c.a.a.a_2 tex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 375, 270, g.e);
        d jokerRandomA = b_2.a(tex, activity.getApplicationContext()
                , "new/powerup-tiled.png", 0, 0);
        jokerRandomA.a(0f, 0f, 125f, 90f);
        d jokerRandomB = b_2.a(tex, activity.getApplicationContext()
                , "new/powerup-tiled.png", 0, 0);
        jokerRandomB.a(0f, 90f, 125f, 90f);
        d jokerRandomC = b_2.a(tex, activity.getApplicationContext()
                , "new/powerup-tiled.png", 0, 0);
        jokerRandomC.a(0f, 180f, 125f, 90f);

        d jokerInOrderA = b_2.a(tex, activity.getApplicationContext()
                , "new/powerup-tiled.png", 0, 0);
        jokerInOrderA.a(125f, 0f, 125f, 90f);
        d jokerInOrderB = b_2.a(tex, activity.getApplicationContext()
                , "new/powerup-tiled.png", 0, 0);
        jokerInOrderB.a(125f, 90f, 125f, 90f);
        d jokerInOrderC = b_2.a(tex, activity.getApplicationContext()
                , "new/powerup-tiled.png", 0, 0);
        jokerInOrderC.a(125f, 180f, 125f, 90f);

        d addTime10A = b_2.a(tex, activity.getApplicationContext()
                , "new/powerup-tiled.png", 0, 0);
        addTime10A.a(250f, 0f, 125f, 90f);
        d addTime10B = b_2.a(tex, activity.getApplicationContext()
                , "new/powerup-tiled.png", 0, 0);
        addTime10B.a(250f, 90f, 125f, 90f);
        d addTime10C = b_2.a(tex, activity.getApplicationContext()
                , "new/powerup-tiled.png", 0, 0);
        addTime10C.a(250f, 180f, 125f, 90f);
        tex.f();

        // The order is column by column: indices 0-2 are random joker A-C, 3-5 in-order joker, 6-8
        // add-time. For example, index 4 is jokerInOrderB, given (125, 90).
        powerupTiles = new ArrayList<>(Arrays.asList(jokerRandomA, jokerRandomB, jokerRandomC,
                jokerInOrderA, jokerInOrderB, jokerInOrderC, addTime10A, addTime10B, addTime10C));

    }

    /**
     * smallLevelNumber and smallLevelNumberTiles both come from small_level_number_out.png, on
     * separate 40x440 textures. 440 / 11 = 40, the same step buildNumberText uses when it passes
     * 40 * digit. levelNumberTiles gets 1940 / 10 = 194 per row.
     */
    private void loadLevelNumbers() {
        org.andengine.opengl.c.a.a.a_2 tex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 40, 440, g.f);
        smallLevelNumber = b_2.a(tex, activity.getApplicationContext()
                , "new/small_level_number_out.png", 0, 0);
        tex.f();

        org.andengine.opengl.c.a.a.a_2 tex2 = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 170, 1940, g.f);
        levelNumberTiles = b_2.a(tex2, activity.getApplicationContext()
                , "new/level_number_out.png", 0, 0, 1, 10);
        tex2.f();

        org.andengine.opengl.c.a.a.a_2 tex3 = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 40, 440, g.f);
        smallLevelNumberTiles = b_2.a(tex3, activity.getApplicationContext()
                , "new/small_level_number_out.png", 0, 0, 1, 11);
        tex3.f();

        org.andengine.opengl.c.a.a.a_2 tex4 = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 315, 106, g.f);
        levelLabel = b_2.a(tex4, activity.getApplicationContext()
                , "new/level_label.png", 0, 0);
        tex4.f();

        org.andengine.opengl.c.a.a.a_2 tex5 = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 292, 237, g.f);
        levelupBackground = b_2.a(tex5, activity.getApplicationContext()
                , "new/levelup_background.png", 0, 0);
        tex5.f();

        org.andengine.opengl.c.a.a.a_2 tex6 = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 685, 194, g.f);
        startButton = b_2.a(tex6, activity.getApplicationContext()
                , "new/start.png", 0, 0);
        tex6.f();
    }

    /**
     * The null guard means the call from loadEssentials and the later one from loadAllResources
     * build this only once.
     */
    private void loadFrameRegion() {
        if (frameRegion == null) {
            org.andengine.opengl.c.a.a.a_2 srcTex = new org.andengine.opengl.c.a.a.a_2(
                    textureManager, 254, 254, g.f);
            frameRegion = b_2.a(srcTex, activity.getAssets(), "new/ramka-przezroczysta.png"
                    , 0, 0);
            srcTex.f();
        }
    }

    public d getShinyHex() {
        return shinyHex;
    }

    private void loadEndBackground() {
        if (endBackground == null) {
            org.andengine.opengl.c.a.a.a_2 srcTex = new org.andengine.opengl.c.a.a.a_2(
                    textureManager, 742, 447, g.f);
            endBackground = b_2.a(srcTex, activity.getAssets(), "new/end_bg.jpg"
                    , 0, 0);
            srcTex.f();
        }
    }

    /**
     * Three independent images. None reads another's field, so their order among themselves
     * doesn't matter.
     */
    private void loadRibbons() {
        loadGoldRibbon();
        loadFlag();
        loadResultBadge();
    }

    private void loadGoldRibbon() {
        org.andengine.opengl.c.a.a.a_2 tex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 379, 129, g.f);
        goldRibbon = b_2.a(tex, activity.getAssets(), "new/gold_ribbon.png"
                , 0, 0);
        tex.f();
    }

    private void loadFlag() {
        org.andengine.opengl.c.a.a.a_2 tex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 346, 82, g.f);
        flagSprite = b_2.a(tex, activity.getAssets(), "new/flag.png"
                , 0, 0);
        tex.f();
    }

    private void loadResultBadge() {
        org.andengine.opengl.c.a.a.a_2 tex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 405, 102, g.f);
        resultBadge = b_2.a(tex, activity.getApplicationContext(),
                "new/szyflingi_wynik.png", 0, 0);
        tex.f();
    }

    private void loadTempIndicator() {
        org.andengine.opengl.c.a.a.a_2 indiTex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 96, 96, g.e);
        indiTex.f();
        tempIndicator = b_2.a(indiTex, activity.getApplicationContext()
                , "new/icon_temp_indi.png", 0, 0);
    }

    private void loadLetterTiles() {
        // A new list on every call, so a repeat run replaces the earlier regions instead of
        // appending to them. An empty letterFiles leaves it empty.
        letterRegions = new ArrayList<>();
        // One 78x155 texture per letter, cut into two 78x77 frames. The letter's file entry is used
        // as a file name under "letters/". letterRegions keeps the same indices as letterFiles.
        for (int i = 0; i < letterFiles.size(); i++) {
            org.andengine.opengl.c.a.a.a_2 bg = new org.andengine.opengl.c.a.a.a_2(
                    textureManager, 78, 155, g.f);
            // Each file name is logged before its load call.
            Logger.log("letters", "" + letterFiles.get(i));
            f bgRegion = b_2.a(bg, activity.getAssets()
                    , "letters/" + letterFiles.get(i), 0, 0, 1, 2);
            bg.f();
            letterRegions.add(bgRegion);
        }

        org.andengine.opengl.c.a.a.a_2 emptyFrameTex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 78, 78, g.f);
        emptyFill = b_2.a(emptyFrameTex
                , activity.getAssets(), "new/empty_fill.png", 0, 0);
        emptyFrameTex.f();

        org.andengine.opengl.c.a.a.a_2 blueLetterBgTex = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 78, 78, g.f);
        blueLetterBg = b_2.a(blueLetterBgTex, activity.getAssets()
                , "new/ingame_letter_bg_blue.PNG", 0, 0);
        blueLetterBgTex.f();
    }

    /**
     * Must run first in loadAllFonts, because dictFont is the field loadAllFonts tests to skip the
     * font loads.
     */
    private void loadDictFont() {
        org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
                textureManager, 256, 256, g.f);
        dictFont = org.andengine.opengl.a.b_2.a(activity.q()
                , texture, activity.getAssets(), "font/MARKERFLET.ttf", 28, true,
                org.andengine.e.a.c.a_2.a.g());
        dictFont.d();
    }

    /**
     * The board tile's base and hit box. The letter backgrounds the tile draws are the empty
     * fill, the blue (selected) background and its letter frames; the bomb-unlock background is
     * the only other loaded 78x78 letter background, and nothing else exposes it.
     */
    public d getTextboxRegion() {
        return bombUnlockBg;
    }

    /** The word dictionary; a level checks its words with wordExists. */
    public WordDictionaryHelper getDictionary() {
        return dictionary;
    }

    public d getWarningSprite() {
        return warningSprite;
    }

    public f getSignOut() {
        return signOut;
    }

    public d getStartButton() {
        return startButton;
    }

    public d getEmptyFill() {
        return emptyFill;
    }

    public d getBlueLetterBg() {
        return blueLetterBg;
    }

    public d getGoldRibbon() {
        return goldRibbon;
    }

    /**
     * The time shop's button images, in the order close, plus, minus, yes and buy; loaded on the
     * first call.
     */
    public List<d> getButtonRegions() {
        // The five loadSprite calls run only while buttonRegions is null, creating textures of
        // 100x100, 100x70, 100x70, 120x100 and 150x100. The returned list is fixed-size.
        if (buttonRegions == null) {
            buttonRegions = Arrays.asList(loadSprite(100, 100, "new/x_closeButton.png"),
                    loadSprite(100, 70, "new/plus_buyTime.png"), loadSprite(100, 70, "new/minus_buyTime.png"),
                    loadSprite(120, 100, "new/Tak_addTome.png"), loadSprite(150, 100, "new/kup.png"));
        }
        return buttonRegions;
    }

    /**
     * Needs neither the dictionary nor the fonts. Its frameRegion load turns the later
     * loadFrameRegion call in loadAllResources into a no-op.
     */
    public void loadEssentials() {
        loadSplashScreen();
        loadFrameRegion();
        loadLoadingBar();
    }

    public f getBlastSheet() {
        return blastSheet;
    }

    public f getLetterAnimation1() {
        return letterAnimation1;
    }

    public f getLetterAnimation2() {
        return letterAnimation2;
    }

    public f getLetterAnimation3() {
        return letterAnimation3;
    }

    public d getEndBackground() {
        return endBackground;
    }

    public d getFlagSprite() {
        return flagSprite;
    }

    public f getComboIconOut() {
        return comboIconOut;
    }

    public d getPktSprite() {
        return pktSprite;
    }

    public d getSekSprite() {
        return sekSprite;
    }

    public d getPlusSprite() {
        return plusSprite;
    }

    public d getXSprite() {
        return xSprite;
    }

    public f getCrackOut() {
        return crackOut;
    }

    public f getCloudOut() {
        return cloudOut;
    }

    public f getSmallLevelNumberTiles() {
        return smallLevelNumberTiles;
    }

    public FontHolder getStrokeFontLarge() {
        return strokeFontLarge;
    }

    public d getStarIcon() {
        return starIcon;
    }

    public org.andengine.opengl.a.a_2 getSmallTitleFont() {
        return smallTitleFont;
    }

    public f getBombTwistIcon() {
        return bombTwistIcon;
    }

    public f getLevelNumberTiles() {
        return levelNumberTiles;
    }

    public d getTimerFill() {
        return timerFill;
    }

    public d getTimerBg() {
        return timerBg;
    }

    public f getTutorialCrack() {
        return tutorialCrack;
    }

    public d getLevelLabel() {
        return levelLabel;
    }

    public d getLoadingBgPiece() {
        return loadingBgPiece;
    }

    public d getLoadingFill() {
        return loadingFill;
    }

    /**
     * Null until loadEssentials has run. loadAllResources does not set it.
     */
    public d getLoadingFrame() {
        return loadingFrame;
    }

    /**
     * Builds a new object on every call from menuBackground and the screen-centre coordinates,
     * then passes scaleX and scaleY on. menuBackground is null until loadAllResources has run
     * loadMenuBackground.
     */
    public org.andengine.c.f.i createBackgroundSprite() {
        org.andengine.c.f.i bgSprite = new org.andengine.c.f.i(screenWidth / 2, screenHeight / 2, menuBackground, activity.o());
        bgSprite.o(scaleX);
        bgSprite.p(scaleY);
        return bgSprite;
    }

    /**
     * Builds a new object on every call. It gets the 960x540 base size, 90 for each of four sides,
     * then scaleX and scaleY. It reads frameRegion, which loadEssentials or loadAllResources sets.
     */
    public org.andengine.c.f.h createFrameSprite() {
        org.andengine.c.f.h frame = new org.andengine.c.f.h(screenWidth / 2, screenHeight / 2, 960, 540,
                frameRegion, 90, 90, 90, 90, activity.o());

        frame.d(10);
        frame.o(scaleX);
        frame.p(scaleY);
        return frame;
    }

    /**
     * GL_SRC_ALPHA with GL_ONE_MINUS_SRC_ALPHA is the standard blend pair for straight alpha. The
     * object built from 10, 0 and -360 is wrapped in loopModifier. Both it and the one built from
     * 0.5, 0 and 1 are then handed to sprite.a, one after the other.
     */
    public org.andengine.c.f.i createTempIndicatorSprite() {
        org.andengine.c.f.i sprite = new org.andengine.c.f.i(screenWidth / 2, screenHeight / 2, tempIndicator, activity.o());
        sprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        org.andengine.c.b.q rotate = new org.andengine.c.b.q(10f, 0, -360);
        org.andengine.c.b.k loopModifier = new org.andengine.c.b.k(rotate);
        org.andengine.c.b.a_2 opacity = new org.andengine.c.b.a_2(0.5f, 0f, 1f);
        sprite.a(loopModifier);
        sprite.a(opacity);
        return sprite;
    }

    /**
     * Returns the live list, not a copy. Its indices match letterFiles, and each loadLetterTiles
     * call replaces it.
     */
    public ArrayList<f> getLetterRegions() {
        return letterRegions;
    }

    public d getSmallLevelNumber() {
        return smallLevelNumber;
    }

    /**
     * Null until loadAllFonts has run once.
     */
    public org.andengine.opengl.a.a_2 getDictFont() {
        return dictFont;
    }

    public FontHolder getStrokeFontHuge() {
        return strokeFontHuge;
    }

    public org.andengine.opengl.a.h getTitleFont() {
        return titleFont;
    }

    public org.andengine.opengl.a.h getTitleFontAlt() {
        return titleFontAlt;
    }

    public org.andengine.opengl.a.h getBodyFont() {
        return bodyFont;
    }

    public d getTimeIcon() {
        return timeIcon;
    }

    /**
     * The same list object loadDictionary stored, or null if its first database read failed.
     */
    public ArrayList<String> getLetterFiles() {
        return letterFiles;
    }

    public ArrayList<String> getLetterRedFiles() {
        return letterRedFiles;
    }

    public ArrayList<Float> getLetterLikelihoods() {
        return letterLikelihoods;
    }

    public ArrayList<String> getLetterCodes() {
        return letterCodes;
    }

    public ArrayList<Integer> getLetterValues() {
        return letterValues;
    }

    /**
     * Raw ArrayList laid out as loadPowerupTiles describes: three entries per power-up type, A to
     * C.
     */
    public ArrayList getPowerupTiles() {
        return powerupTiles;
    }

    public ArrayList<f> getLetterBackgrounds() {
        return letterBackgrounds;
    }

    public ArrayList<d> getBonusIcons() {
        return bonusIcons;
    }

    public d getSplashSprite() {
        return splashSprite;
    }

    /**
     * The fixed-size list from loadCounterLayers, with the y-464 entry first.
     */
    public List getCounterLayers() {
        return counterLayers;
    }


    /**
     * Splits level into decimal digits and adds one sprite per digit to a new container. For
     * example, level 305 gives digits 3, 0, 5. With offset 1 the sprites sit at x 0, 40 and 80,
     * and smallLevelNumber receives (0, 120, 40, 40), then (0, 0, 40, 40), then (0, 200, 40, 40).
     */
    public org.andengine.c.a_2 buildNumberText(final int level, final float offset) {
        org.andengine.c.a_2 container = new org.andengine.c.a_2();

        // A negative level yields a '-' character, which Character.getNumericValue turns into -1,
        // giving -40 as the y argument.
        char[] digits = ("" + level).toCharArray();
        final int[] result = new int[digits.length];
        for (int i = 0; i < digits.length; i++) {
            result[i] = Character.getNumericValue(digits[i]);
        }

        for (int i = 0; i < result.length; i++) {
            int y = result[i];
            // The one shared smallLevelNumber object gets new arguments on every pass and is
            // handed to every sprite built in this loop.
            smallLevelNumber.a(0f, 40f * y, 40f, 40f);
            org.andengine.c.f.i letterSprite = new org.andengine.c.f.i(i * 40f * offset, 0, smallLevelNumber, activity.o());
            letterSprite.c(i);
            container.a(letterSprite);
        }
        // Passed the digit count times 40, e.g. 120 for three digits, whatever offset is.
        container.h(result.length * 40f);

        return container;
    }

    /**
     * entity.d(false) runs at once on the calling thread, ahead of the queued DetachEntityAction,
     * which receives both this manager and the entity.
     */
    public void detachEntity(final org.andengine.c.c_2 entity) {
        // A null entity is ignored.
        if (entity != null) {
            entity.d(false);
            // It is detached later, on the update thread.
            activity.a(new DetachEntityAction(this, entity));
        }

    }

    /**
     * Null until the first getButtonRegions call.
     */
    private List<d> buttonRegions;
    private d splashSprite;
    private List counterLayers;
    private f signOut;
    private f blastSheet;
    private f letterAnimation1;
    private f letterAnimation2;
    private f letterAnimation3;
    private d warningSprite;
    private d shinyHex;
    private f levelNumberTiles;
    private d levelLabel;
    private d levelupBackground;
    private d startButton;
    private d blueLetterBg;
    private d emptyFill;
    private d goldRibbon;
    private d flagSprite;
    private f comboIconOut;
    private d pktSprite;
    private d sekSprite;
    private d plusSprite;
    private d xSprite;
    private d resultBadge;
    private d endBackground;
    private f crackOut;
    private f cloudOut;
    private d smallLevelNumber;
    private f smallLevelNumberTiles;
    private d starIcon;
    private FontHolder strokeFontLarge;
    private FontHolder strokeFontHuge;
    private f bombTwistIcon;
    private d bombUnlockBg;
    private d timerFill;
    private d timerBg;
    private f tutorialCrack;
    private d loadingFill;
    private d loadingFrame;
    private d loadingBgPiece;

    private d szyflingIconSmall;
    private ArrayList powerupTiles;
    private ArrayList<f> letterBackgrounds;
    private ArrayList<d> bonusIcons;
    private org.andengine.opengl.a.h titleFont;
    private org.andengine.opengl.a.h titleFontAlt;
    private org.andengine.opengl.a.h bodyFont;
    private org.andengine.opengl.a.a_2 smallTitleFont;

    private d menuBackground;
    private d tempIndicator;
    private d frameRegion;
    private ArrayList<f> letterRegions;

    private org.andengine.opengl.a.a_2 dictFont;
    private org.andengine.opengl.a.a_2 font16;
    private org.andengine.opengl.a.a_2 strokeFont30;
    private org.andengine.opengl.a.a_2 font16Alt;
    private org.andengine.opengl.a.a_2 font18;
    private org.andengine.opengl.a.a_2 font28;
    private d timeIcon;

    /**
     * letterFiles through letterValues are filled by loadDictionary and stay null if its first
     * read fails. The size of letterFiles sets how many regions loadLetterTiles builds.
     */
    private ArrayList<String> letterFiles;
    private ArrayList<String> letterRedFiles;
    private ArrayList<Float> letterLikelihoods;
    private ArrayList<String> letterCodes;
    private ArrayList<Integer> letterValues;
    private WordDictionaryHelper dictionary;

    private d underframeShopSprite;
    /**
     * underframeTexture and szyflingTexture are the only textures kept in fields. Every other
     * texture lives only in a local variable.
     */
    private org.andengine.opengl.c.a.a.a_2 underframeTexture;
    private org.andengine.opengl.c.a.a.a_2 szyflingTexture;
    private d szyflingIcon;
    private org.andengine.d.a.b_2 activity;
    /**
     * screenWidth, screenHeight, scaleX and scaleY are fixed at construction from the first
     * activity's screen size.
     */
    private final int screenWidth;
    private final int screenHeight;
    private final float scaleX;
    private final float scaleY;
    /**
     * The value of activity.p() captured at construction.
     */
    private org.andengine.opengl.c.f textureManager;
}
