/*
 * Builds a star shop overlay: a backdrop rectangle on this scene, plus an inner scene holding a
 * board, a title ribbon, a close button and two package rows with buy buttons. runIntroAnimation
 * reveals the inner scene's children in a staggered wave; the wave's last step attaches the
 * buttons and calls ShopListener. runOutroAnimation animates both layers away. Buy actions go
 * either to BillingManager or, through startSmsPurchase, to SmsSender, and SmsSentReceiver then
 * credits the stars to SharedPreferences.
 */
package common.View.shop;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import common.assets.DisplayUtil;
import common.assets.ResourceManager;
import common.assets.SmsSender;
import common.utils.Logger;
import common.graphics.sprites.BackgroundSprite;
import common.graphics.sprites.DigitSprite;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.b.s;
import org.andengine.c.c_2;
import org.andengine.e.g.a.p;

public class StarsShopScene extends org.andengine.c.a_2 {
	
	/**
	 * These are static, so all instances share them and each constructor overwrites them;
	 * addBackground reads them, so they must be set before it runs.
	 */
	private static int screenWidth;
	private static int screenHeight;
	
    org.andengine.d.a.b_2 activity;
    private org.andengine.c.a_2 scene;

	private BackgroundSprite board;
	private org.andengine.c.f.d closeButton;

	private final SmsSender purchaser;
    ShopListener listener;
	
	private final float baseScale = 1.0f;
	private final float stepDelay = 0.025f;
	private float scaleX;
	private float scaleY;
	final PaymentMethod paymentMethod = PaymentMethod.Wallet;
	/**
	 * Set on the main thread by ShowProgressTask and dismissed by SmsSentReceiver; it is null
	 * until that task has run.
	 */
	ProgressDialog progressDialog;
	
	public StarsShopScene(float width, float height, ShopListener _listener, org.andengine.d.a.b_2 _activity) {
		super();
        this.activity = _activity;
		this.listener = _listener;
		
		b(width, height);
		int[] screenInfo = DisplayUtil.getScreenSize(activity, 0);
		screenWidth = screenInfo[0];
		screenHeight = screenInfo[1];
		// These are ratios to a 960×540 layout: a 1920×1080 screen gives 2.0 on both axes.
		this.scaleX = (float) screenWidth/ 960.0f;
		this.scaleY = (float) screenHeight/ 540.0f;
		this.purchaser = new SmsSender(activity);
		
		// The order matters: initScene must create this.scene before anything is added to it, and
		// addBoard must come before addTitle and addCloseButton because both read the board's N().
		addBackground();
		initScene();
		addBoard();
		addTitle("TARG");
		addCloseButton();
		addPurchaseButtons();
	}
	
	/**
	 * Registers a new receiver pair for each purchase; each receiver unregisters itself in its own
	 * onReceive.
	 */
	private void registerSmsReceivers(int amount) {
	    
		activity.registerReceiver(
		        new SmsSentReceiver(this, amount), new IntentFilter("SMS_SENT"));

		// ---when the SMS has been delivered---
		activity.registerReceiver(
		        new SmsDeliveredReceiver(this), new IntentFilter("SMS_DELIVERED"));
	}
	
	/**
	 * Lays out the digits from right to left starting at xOffset, stepping 1.1 × digitWidth each
	 * time. digitsOf gives the lowest digit first, so that digit lands rightmost. For 25, the 5
	 * sits at x=50 and the 2 at 50 − 1.1·digitWidth.
	 */
	private void addDigitSprites(int xOffset, float yOffset, int value, org.andengine.c.a_2 scene) {
		
		org.andengine.opengl.c.c.f tiles = ResourceManager.getInstance(activity).getSmallLevelNumberTiles();
		List digits = new ArrayList(digitsOf(value));
		float digitWidth = tiles.d();
		
		for (int i = 0; i < digits.size(); i++) {
			
			int digit = (Integer) digits.get(i);
			
			DigitSprite digitSprite = new DigitSprite(xOffset, yOffset, tiles, activity.o());
			digitSprite.b(digit);
			// saveBaseScale runs while q holds 1.8, and then q is set to 0. runIntroAnimation
			// later takes getBaseScale as the end value of each child's wave, which starts from 0.
			digitSprite.q(baseScale * 1.8f);
			digitSprite.saveBaseScale();
			digitSprite.q(0);
			xOffset -= digitWidth * 1.1f;
			this.scene.a(digitSprite);
		}
	}
	
	/**
	 * Only the flag uses xOffset and yOffset. The label, digits, star and buy button use fixed x
	 * values and the label's L(), which is itself the flag's L(). The star sits at 50 + 1.2 × its
	 * texture's d(), so a d() of 40 puts it at 98; the button sits half its own texture's d()
	 * further right.
	 */
	private void addPackageRow(int xOffset, int yOffset, int value, PurchaseAction buy) {
        
		org.andengine.opengl.c.c.d tex = ResourceManager.getInstance(activity).getFlagSprite();
		BackgroundSprite flagSprite = new BackgroundSprite(xOffset, yOffset, tex, activity.o());
		flagSprite.q(baseScale * 1.6f);
		flagSprite.saveBaseScale();
		this.scene.a(flagSprite);
		
		org.andengine.opengl.a.h mTitleFont = ResourceManager.getInstance(activity).getTitleFont();
		org.andengine.c.g.b_2 packageLabel = new org.andengine.c.g.b_2(-100, flagSprite.L(), mTitleFont, "PAKIET", 25, activity.o());
		this.scene.a(packageLabel);
		addDigitSprites(50, packageLabel.L(), value, this.scene);
		
		tex = ResourceManager.getInstance(activity).getStarIcon();
		float floatEndX = 50 + tex.d()*1.2f;
		BackgroundSprite starIconSprite = new BackgroundSprite(floatEndX, packageLabel.L(), tex, activity.o());
		starIconSprite.q(baseScale * 1.2f);
		starIconSprite.saveBaseScale();
		this.scene.a(starIconSprite);
		
		tex = ResourceManager.getInstance(activity).loadSprite(150, 100, "new/kup.png");
		floatEndX = floatEndX + tex.d()/2f;
		float buttonYpos = packageLabel.L();
		org.andengine.c.f.d buyButton = new org.andengine.c.f.d(floatEndX, buttonYpos, tex, activity.o());
		
		buyButton.a(new PurchaseClickListener(this, buy));
		
		this.scene.a(buyButton);
		
		
	}
	
	/**
	 * Places the ribbon at 0.35 × board.N() (baseScale 1, halved, times 0.7), so a board.N() of
	 * 400 gives 140. The title sits at 0.9 of the ribbon's L(), starting at the ribbon's K().
	 */
	private void addTitle(String title) {
		org.andengine.opengl.c.c.d tex = ResourceManager.getInstance(activity).getGoldRibbon();
		float floatEndY = board.N()*baseScale/2f*0.7f;
		org.andengine.c.f.i ribbonSprite = new org.andengine.c.f.i(0, floatEndY, tex, activity.o());
		ribbonSprite.d(false);
		ribbonSprite.q(0);
		this.scene.a(ribbonSprite);
		
		float xMin = ribbonSprite.K();
		float titleYpos = 0.9f * ribbonSprite.L();
		org.andengine.opengl.a.h mTitleFont = ResourceManager.getInstance(activity).getTitleFont();
		org.andengine.c.g.b_2 titleLabel = new org.andengine.c.g.b_2(xMin, titleYpos, mTitleFont, title, 25, activity.o());
		titleLabel.d(false);
		titleLabel.q(0);
		this.scene.a(titleLabel);
	}

	/**
	 * A missing "stars" key counts as 0, so with 15 stored, adding 10 stores 25. commit writes
	 * synchronously before it returns.
	 */
	void addStarsToPrefs(int amount) {
		Logger.log("market", amount + "x Star is added");

		SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), 0);
        int currentStars = pref.getInt("stars", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("stars", currentStars + amount);
        editor.commit();
        
	}
	
	private void addPurchaseButtons() {
		
		// The value only draws the digits, while the action decides what is bought, so each value
		// and action pair must match. The rows sit 120 apart.
		addPackageRow(0, 45, 10, new BuyTenAction(this));
		addPackageRow(0, -75, 25, new BuyTwentyFiveAction(this));
 
	}
	
	/**
	 * closeButton is also a child of this.scene, so the loops in attachAllButtons and
	 * detachAllButtons reach it as well as the explicit call.
	 */
	private void addCloseButton() {
		org.andengine.opengl.c.c.d tex = ResourceManager.getInstance(activity).loadSprite(100, 100, "new/x_closeButton.png");
		float floatEndX =  board.M()*baseScale/2f*0.7f;
		float floatEndY =  board.N()*baseScale/2f*0.7f;
		
		closeButton = new org.andengine.c.f.d(floatEndX, floatEndY, tex, activity.o());
		closeButton.a(new CloseClickListener(this));
		
		closeButton.d(false);
		
		
		
		this.scene.a(closeButton);
	}
	
	/**
	 * Handles only org.andengine.c.f.d instances, against whatever scene activity.n().d() returns
	 * at call time. The aF() check stops closeButton, which is visited twice per pass, from being
	 * added twice.
	 */
	private void attachButton(c_2 couldBeButton) {
		if (couldBeButton instanceof org.andengine.c.f.d) {
			org.andengine.c.f.d dButton = (org.andengine.c.f.d) couldBeButton;
			org.andengine.c.d.e currentScene = this.activity.n().d();
			if (!currentScene.aF().contains(dButton)) {
				currentScene.a((org.andengine.c.d.d) dButton);
			}
		}
	}
	
	private void detachButton(c_2 couldBeButton) {
		if (couldBeButton instanceof org.andengine.c.f.d) {
			org.andengine.c.f.d dButton = (org.andengine.c.f.d) couldBeButton;
			org.andengine.c.d.e currentScene = this.activity.n().d();
			if (currentScene.aF().contains(dButton)) {
				currentScene.b((org.andengine.c.d.d) dButton);
			}
		}
	}
	
	/**
	 * The rectangle is four times the screen size (7680×4320 on a 1920×1080 screen). It is
	 * attached to this scene rather than to the inner one, so the intro wave skips it.
	 */
	private void addBackground() {

		float scale = 4.0f;


		org.andengine.c.c.a_2 rect = new org.andengine.c.c.a_2(0, 0,
				screenWidth * scale, scale * screenHeight, activity.o());

		rect.c(1);

		rect.d(false);
		rect.a(org.andengine.e.a.c.a_2.b);

		this.a(rect);
	}

	// Least significant digit first; zero yields no digits.
	private List digitsOf(int number) {
		List digits = new ArrayList();
	    for (; number > 0; number /= 10) {
	        digits.add(number % 10);
	    }
	    return digits;
	}

	final void attachAllButtons() {
		this.attachButton(closeButton);
		float childCount = scene.U();
		for (int i=0; i < childCount; i++) {
			c_2 currentChild = scene.f(i);
			
			if (currentChild instanceof org.andengine.c.f.d) {
				this.attachButton(currentChild);
			}
		}
	}
	
	final void detachAllButtons() {
		this.detachButton(closeButton);
		float childCount = scene.U();
		for (int i=0; i < childCount; i++) {
			c_2 currentChild = scene.f(i);
			if (currentChild instanceof org.andengine.c.f.d) {
				this.detachButton(currentChild);
			}
		}
	}
	
	private void addBoard() {
		org.andengine.opengl.c.c.d tex = ResourceManager.getInstance(activity).getEndBackground();
		board = new BackgroundSprite(0, 0, tex, activity.o());
		board.q(baseScale * 0.7f);
		board.saveBaseScale();
		this.scene.a(board);
	}

	public void initScene() {

		this.scene = new org.andengine.c.a_2();
		scene.c(2);
		this.a(scene);
	}
	
	/**
	 * The dialog is posted to the main looper, so it can appear after sendPurchaseSms returns. The
	 * receivers are registered before the send so the result broadcast cannot arrive before
	 * anything is listening.
	 */
	public void startSmsPurchase(int amount, String serverResponse) {
		Logger.log("market", "Buy Stars" + amount + " by SMS");
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new ShowProgressTask(this));
		this.registerSmsReceivers(amount);
		this.purchaser.sendPurchaseSms(amount, "stars" + amount, serverResponse);
	}
	
	public void runIntroAnimation() {
		this.scene.q(1f);
		c_2 backdrop = e(1);
		backdrop.ab();
		backdrop.c_(0);
		org.andengine.c.b.a_2 fadeIn = new IntroAnimation(this, 1f, backdrop.S(), 0.75f, org.andengine.e.g.a.g.a());
		backdrop.a(fadeIn);
		
		int childCount = scene.U();
		// Child i waits 0.1 + 0.025·i seconds, so with 12 children the last waits 0.375 s and ends
		// at 1.375 s. Every wave lasts 1 s, so the highest index always ends last, which
		// WaveAnimation relies on.
		float delayTime = 0.1f;
		
		for (int i = 0; i < childCount; i++) {
			c_2 currentChild = scene.f(i);
			currentChild.ab();
			currentChild.d(false);
			org.andengine.c.b.d delayMod = new org.andengine.c.b.d(
					delayTime
				);
			float ScaleBase;
			// Only BackgroundSprite and DigitSprite keep a saved base value; labels, buttons and
			// any other children end at 1.
			if (currentChild instanceof BackgroundSprite) {
				BackgroundSprite bgSprite = (BackgroundSprite) currentChild;
				ScaleBase = bgSprite.getBaseScale();
			} else if (currentChild instanceof DigitSprite) {
				DigitSprite digitSprite = (DigitSprite) currentChild;
				ScaleBase = digitSprite.getBaseScale();
			} else {
				ScaleBase = 1f;
			}
			org.andengine.c.b.r waveJump = new WaveAnimation(this, 1f, 0f, ScaleBase, org.andengine.e.g.a.k.a(), i, childCount);
			s sequence = new s(delayMod, waveJump);
			currentChild.a(sequence);
			delayTime += stepDelay;
		}
	}
	
	/**
	 * Both layers run for 0.5 s with the same easing: the backdrop goes from S() to 0 through
	 * FadeOutAnimation, and the inner scene goes from P() to 0 through ScaleOutAnimation.
	 */
	public void runOutroAnimation() {
		c_2 backdrop = e(1);
		backdrop.ab();
		p easing = org.andengine.e.g.a.a_2.a();
		org.andengine.c.b.a_2 fadeOut = new FadeOutAnimation(this, 0.5f, backdrop.S(), 0f, easing);
		backdrop.a(fadeOut);
		
		scene.ab();
		org.andengine.c.b.r scaleOut = new ScaleOutAnimation(this, 0.5f, scene.P(), 0f, easing);
		scene.a(scaleOut);
	}

}
