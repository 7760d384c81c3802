/*
 * Fifty-five integer string ids held as compile-time constants. javac copies each value into the
 * code that reads it, so changing a value means recompiling every user. The values form one
 * gapless ascending run in the sorted order of the names, capitals first, although the
 * declarations are not in that order.
 */
package app.res;

public final class StringIds {
    public static final int active = 2131296259;
    public static final int app_name = 2131296261;
    /**
     * APP_TYPE and WithBouns sort before the lower-case names, so they hold the two lowest values
     * of the run.
     */
    public static final int APP_TYPE = 2131296256;
    public static final int addTime = 2131296260;
    public static final int awards = 2131296262;
    public static final int back = 2131296263;
    /**
     * action_settings and play also exist in ViewIds with different values, so the class used in
     * the reference decides which id is meant.
     */
    public static final int action_settings = 2131296258;
    public static final int cancel = 2131296266;
    /**
     * Names such as bounsAcquired, WithBouns and unactive are referenced exactly as spelled, so
     * renaming one breaks every caller that uses it.
     */
    public static final int bounsAcquired = 2131296264;
    public static final int buy = 2131296265;
    public static final int hello_blank_fragment = 2131296277;
    public static final int guessWord = 2131296276;
    public static final int gadgets = 2131296274;
    public static final int category = 2131296267;
    public static final int changeNick = 2131296268;
    public static final int congrats = 2131296269;
    public static final int endGame = 2131296273;
    public static final int dummy_button = 2131296271;
    public static final int dictionary = 2131296270;
    public static final int hello_world = 2131296278;
    public static final int help = 2131296279;
    public static final int dummy_content = 2131296272;
    public static final int giveName = 2131296275;
    public static final int inShop = 2131296280;
    public static final int maze = 2131296285;
    public static final int keepTrying = 2131296281;
    public static final int menu = 2131296287;
    public static final int letters = 2131296282;
    public static final int level = 2131296283;
    public static final int noWord = 2131296289;
    public static final int locked = 2131296284;
    public static final int mazeOfDay = 2131296286;
    public static final int nickRule = 2131296288;
    public static final int ok = 2131296290;
    public static final int pointsBonusTemp = 2131296293;
    public static final int play = 2131296291;
    public static final int price = 2131296294;
    public static final int pointsBonusPerm = 2131296292;
    public static final int settings = 2131296297;
    public static final int reset = 2131296295;
    public static final int sentence = 2131296296;
    public static final int shop = 2131296298;
    public static final int timeBonusTemp = 2131296302;
    public static final int unlocked = 2131296306;
    public static final int timeBonusPerm = 2131296301;
    public static final int title_activity_ad = 2131296303;
    public static final int WithBouns = 2131296257;
    public static final int treasures = 2131296304;
    public static final int yes = 2131296307;
    public static final int storeroom = 2131296299;
    public static final int youMayGot = 2131296309;
    public static final int yourNick = 2131296310;
    public static final int youGot = 2131296308;
    public static final int tasks = 2131296300;
    public static final int unactive = 2131296305;
}
