/*
 * Sixty-two integer view ids held as compile-time constants and inlined into every class that
 * reads them. Their values fill one gapless range with each value used once. The declaration order
 * differs from the numeric order.
 */
package app.res;

public final class ViewIds
{
	public final static int layout_root = 2131492897;
	public final static int textView11 = 2131492894;
	public final static int textView10 = 2131492893;
	public final static int streetnumber = 2131492892;
	public final static int street = 2131492891;
	public final static int zipcode = 2131492890;
	/**
	 * Each anwserN, anwserButtonN and titleN trio holds three consecutive values, and the four
	 * trios follow one another upward from anwser1.
	 */
	public final static int anwser4 = 2131492887;
	public final static int anwserButton4 = 2131492888;
	public final static int title4 = 2131492889;
	public final static int anwser3 = 2131492884;
	public final static int anwserButton3 = 2131492885;
	public final static int title3 = 2131492886;
	public final static int anwser2 = 2131492881;
	public final static int anwserButton2 = 2131492882;
	public final static int title2 = 2131492883;
	public final static int anwser1 = 2131492878;
	public final static int anwserButton1 = 2131492879;
	public final static int title1 = 2131492880;
	public final static int timeToClose = 2131492877;
	public final static int closeAd = 2131492867;
	public final static int adFragment = 2131492865;
	public final static int root = 2131492864;
	/**
	 * textView and textView2 to textView11 are unrelated constants, not a numbered series in value
	 * order. For example, textView5 is lower than textView.
	 */
	public final static int textView3 = 2131492915;
	public final static int textView2 = 2131492914;
	public final static int textView = 2131492913;
	public final static int textView4 = 2131492916;
	public final static int textView5 = 2131492911;
	public final static int scrollView = 2131492917;
	public final static int textView6 = 2131492912;
	public final static int regTxt = 2131492918;
	public final static int regTxt2 = 2131492919;
	public final static int regTxt3 = 2131492920;
	public final static int infoText2 = 2131492923;
	/**
	 * Spellings such as regualmin, anwser and apartamentNumber must be used exactly as they stand
	 * by callers.
	 */
	public final static int regualmin = 2131492921;
	public final static int personaldataText2 = 2131492922;
	public final static int loginButton = 2131492866;
	public final static int question = 2131492868;
	public final static int imageView2 = 2131492869;
	public final static int textView7 = 2131492870;
	public final static int firstname = 2131492871;
	public final static int textView8 = 2131492872;
	public final static int lastname = 2131492873;
	public final static int textView9 = 2131492874;
	public final static int date = 2131492875;
	public final static int next = 2131492876;
	public final static int email = 2131492896;
	public final static int apartamentNumber = 2131492895;
	public final static int title = 2131492899;
	public final static int closeButton = 2131492898;
	public final static int background = 2131492900;
	public final static int nick = 2131492901;
	/**
	 * Shares its name with StringIds.nickRule but not its value, so code that uses both must
	 * qualify each reference with its class.
	 */
	public final static int nickRule = 2131492902;
	public final static int okButton = 2131492903;
	public final static int action_settings = 2131492924;
	public final static int personalInfo = 2131492904;
	public final static int personaldataCheckbox = 2131492905;
	public final static int personaldataText = 2131492906;
	public final static int info = 2131492907;
	public final static int infoCheckbox = 2131492908;
	public final static int infoText = 2131492909;
	public final static int aboutText = 2131492910;
	public final static int play = 2131492925;
}
