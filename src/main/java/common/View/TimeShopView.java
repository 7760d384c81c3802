/*
 * Builds a popup with a time counter, the stored "stars" balance and a star-price check, laid out
 * inside a container scene above a full-screen backdrop. Digit rows come from digitsOf, which
 * yields the lowest digit first. updateDigits later re-draws them in place, and refreshDigits
 * resets the time to 0 and re-reads the balance on every animateIn. Entities are marked with
 * numbers passed to c() and found again with e(): 1 for the backdrop, 10 for the plus button, 11
 * for the buy button, 12 for the time icon and 13 for the prompt label. showPrompt must create
 * label 13 before showMessage or animateClose use it. Static bridges expose private logic to other
 * package classes.
 */
package common.View;

import android.content.Context;
import android.content.SharedPreferences;

import common.assets.DisplayUtil;
import common.assets.ResourceManager;
import common.utils.Logger;
import common.graphics.sprites.BackgroundSprite;
import common.graphics.sprites.DigitSprite;
import common.View.shop.ShopListener;
import common.View.shop.StarsShopScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;

public class TimeShopView extends org.andengine.c.a_2 implements ShopListener {
	org.andengine.d.a.b_2 activity;
	/**
	 * Container made by createScene; every control except the backdrop and the market scene is
	 * added here, so loops over its children see only those.
	 */
	org.andengine.c.a_2 scene;
	SceneOwner listener;
	private BackgroundSprite background;
	private org.andengine.c.f.d closeButton;

	private float baseScale;
	private StarsShopScene marketScene;
	
	/**
	 * Star-balance DigitSprites, lowest digit first; built in buildStarCounter and re-drawn by
	 * refreshDigits.
	 */
	private ArrayList starDigits;
	/**
	 * DigitSprites for timeValue, lowest digit first; updateDigits needs at least one entry, which
	 * layoutDigitsUp guarantees.
	 */
	ArrayList timeDigits;
	int timeValue = 0;
	
	/**
	 * True from animateIn until animateOut; read through isActive.
	 */
	private boolean active = false;
	
	final int minValue = 10;
	final int maxValue = 10;
	
	/**
	 * Seconds for the backdrop fade-in and each child's grow in animateIn; animateOut uses half of
	 * it.
	 */
	private float animDuration = 1.0f;
	/**
	 * Extra delay added per child in animateIn, so the grows are staggered.
	 */
	private final float delayStep = 0.025f;
	
	/**
	 * Static, so each constructor overwrites these for every instance; addBackdrop sizes the
	 * backdrop to four times them.
	 */
	private static int unitWidth;
	private static int unitHeight;
	SharedPreferences prefs;
	
	public TimeShopView(float pX, float pY, SceneOwner listener, org.andengine.d.a.b_2 activity)
	{
		this.activity = activity;
		this.listener = listener;
		b(pX, pY);
		
		int[] units = DisplayUtil.getScreenSize(activity, 0);
		unitWidth = units[0];
		unitHeight = units[1];
		baseScale = 1f;
		// Must be set before addStarCounter, which reads the balance from it.
		prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);

		// Build order matters: createScene must come before anything added to scene, and
		// addBackground before the steps that read background's M(), N() and P(). The backdrop
		// goes on this view, outside scene.
		addBackdrop();

		createScene();
		addBackground();
		addTitle("DODAJ CZAS");
		addStarCounter();
		addCloseButton();
		addTimeButtons();
		addEqualsRow();
		addBuyPrompt();
		addMarket();
	}
	
	/**
	 * Needs the label that showPrompt gives c(13). MessageLabelModifier takes it from baseScale to
	 * 0, then a second 0.4-second modifier takes it from 0 back to baseScale; both are passed to
	 * one org.andengine.c.b.s.
	 */
	final void showMessage() {
		org.andengine.c.g.b_2 label = (org.andengine.c.g.b_2) scene.e(13);
		MessageLabelModifier shrink = new MessageLabelModifier(this, 0.4f, baseScale, 0f, org.andengine.e.g.a.l.a(), label);
		org.andengine.c.b.r grow = new org.andengine.c.b.r(0.4f, 0f, baseScale, org.andengine.e.g.a.k.a());
		label.a(new org.andengine.c.b.s(shrink, grow));
	}
	
	// places the digits from right to left, lowest digit first
	private float layoutDigitsUp(float anchorX, float anchorY, float scale, float spacing, int number, ArrayList sprites,
			org.andengine.c.a_2 parent) {

		org.andengine.opengl.c.c.f region = ResourceManager.getInstance(activity).getSmallLevelNumberTiles();
		ArrayList list = new ArrayList(digitsOf(number));
		
		// digitsOf returns an empty list for 0 and for negatives, so a lone 0 is drawn; this also
		// keeps every digit list non-empty for updateDigits.
		if (list.size() == 0)
			list.add(0);
		
		float digitWidth = region.d();
		// Example: 25 from anchorX 40 with spacing 1.1 puts 5 at 40 and 2 at 40 - 1.1·d(), and
		// returns 40 - 2.2·d(), the slot after the last digit, where callers place the next item.
		float x = anchorX;
		
		for (int i = 0; i < list.size(); i++) {
			int mod = (Integer)list.get(i);
			DigitSprite sprite = new DigitSprite(x, anchorY, region, activity.o());
			sprite.b(mod);
			// The scale given to q is kept by saveBaseScale before q(0.0f); animateIn later grows
			// the sprite to getBaseScale().
			sprite.q(scale);
			sprite.saveBaseScale();
			sprite.q(0.0f);
			// A null list is allowed; the sprite is then only added to parent.
			if (sprites != null)
				sprites.add(sprite);
			x -= digitWidth * spacing;
			parent.a(sprite);
		}

		return x;
	}
	
	// places the digits from left to right, highest digit first
	private float layoutDigitsDown(float anchorX, float anchorY, float scale, float spacing, int number,
			org.andengine.c.a_2 parent) {

		org.andengine.opengl.c.c.f region = ResourceManager.getInstance(activity).getSmallLevelNumberTiles();
		ArrayList list = new ArrayList(digitsOf(number));
		
		if (list.size() == 0)
			list.add(0);
		
		float digitWidth = region.d();
		float x = anchorX;
		
		// Walks from the highest digit rightward. For 10 the list is [0, 1], so 1 goes at anchorX
		// and 0 at anchorX + 0.8·d(), and the method returns anchorX + 1.6·d(). No sprite list is
		// kept, so updateDigits cannot re-draw this row.
		for (int i = list.size() - 1; i >= 0; i--) {
			int mod = (Integer)list.get(i);
			DigitSprite sprite = new DigitSprite(x, anchorY, region, activity.o());
			sprite.b(mod);
			sprite.q(scale);
			sprite.saveBaseScale();
			sprite.q(0.0f);
			x += digitWidth * spacing;
			parent.a(sprite);
		}

		return x;
	}
	
	/**
	 * Attaches a 0.4-second org.andengine.c.b.b_2 from root's T() to targetColor. It returns that
	 * modifier, then, depth first, whatever each recursion returns. It returns null when root
	 * fails H(), G() or S() > 0, or is an org.andengine.c.c.a_2 like the backdrop.
	 */
	private List addAnimationRecursive(c_2 root, org.andengine.e.a.c.a_2 targetColor) {
		if (!root.H() || !root.G() || root.S() <= 0 || root instanceof org.andengine.c.c.a_2) {
			return null;
		} else {
			int numChildren = root.U();
			ArrayList toReturn = new ArrayList();
			org.andengine.e.a.c.a_2 rColor = root.T();
			org.andengine.c.b.b_2 toAdd = new org.andengine.c.b.b_2(0.4f, rColor, targetColor);
			toReturn.add(toAdd);
			root.a(toAdd);
			if (numChildren != 0) {
				for (int i = 0; i < numChildren; i++) {
					c_2 child = root.f(i);
					// Same four conditions as the root test, so the recursion below never returns
					// null, which addAll would reject. A qualifying child gets one modifier here,
					// starting from the parent's color, and another from the recursion, starting
					// from its own.
					if (child.H() && child.G() && !(child.S() <= 0)
							&& !(child instanceof org.andengine.c.c.a_2))
					{
						child.a(new org.andengine.c.b.b_2(0.4f, rColor, targetColor));
						toReturn.addAll(addAnimationRecursive(child, targetColor));
					}
				}
			}
			return toReturn;
		}
	}
	
	/**
	 * Writes the balance minus numStars with a synchronous commit; it does not check the balance,
	 * and canAfford is the separate check.
	 */
	private void deductStars(int numStars){
		int starCount = prefs.getInt("stars", 0);
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("stars", starCount - numStars);
		editor.commit();
	};

	/**
	 * x and y place only the flag. Digits always start at x = 40 on the flag's L() and run
	 * leftward, and the returned x2 offsets the text label. The star icon sits at 40 + 1.5·d().
	 */
	private void buildStarCounter (int x, int y, int count) {
		
		org.andengine.opengl.c.c.d bgRegion = ResourceManager.getInstance(activity).getFlagSprite();
		BackgroundSprite bg = new BackgroundSprite(x, y, bgRegion, activity.o());
		bg.q(2.0f);
		bg.saveBaseScale();
		scene.a(bg);

		// Replaced on each call; only the constructor calls this, so refreshDigits updates the
		// sprites made here.
		starDigits = new ArrayList();
		float x2 = layoutDigitsUp(40, bg.L(), 1.8f, 1.1f, count, starDigits, scene);

		org.andengine.opengl.c.c.d iconRegion = ResourceManager.getInstance(activity).getStarIcon();
		float x3 = 40 + iconRegion.d() * 1.5f;
		BackgroundSprite icon = new BackgroundSprite(x3, bg.L(), iconRegion, activity.o());
		icon.q(1.5f);
		icon.saveBaseScale();
		scene.a(icon);
		
		org.andengine.opengl.a.h labelFont = ResourceManager.getInstance(activity).getTitleFont();
		org.andengine.c.g.b_2 display = new org.andengine.c.g.b_2(0, bg.L(), labelFont, "Masz", 25, activity.o());
		display.f(x2 - display.M() / 2f);
		scene.a(display);
	}
	
	/**
	 * Re-draws a digit row in place; sprites must already hold a DigitSprite, since new ones are
	 * placed from the last one.
	 */
	private void updateDigits(int number, ArrayList sprites) {
		org.andengine.opengl.c.c.f region = ResourceManager.getInstance(activity).getSmallLevelNumberTiles();
		ArrayList list = new ArrayList(digitsOf(number));
		if (list.size() == 0)
			list.add(0);

		// Example: three sprites and number 7 give list [7]. Sprite 0 gets d(true) and digit 7;
		// sprites 1 and 2 get d(false) and stay in the list for reuse.
		if (sprites.size() > list.size()) {
			// hide some objects
			int numToHide = sprites.size();
			for (int i = 0; i < numToHide; i++) {
				DigitSprite sprite = (DigitSprite)sprites.get(i);
				if (i >= list.size()) {
					Logger.debug("update", "hide number: " + sprite.aH());
					sprite.d(false);
				} else {
					Logger.debug("update", "show number: " + sprite.aH());
					sprite.d(true);
					sprite.b(((Integer)list.get(i)).intValue());
				}
			}
		} else {
			int numToAdd = list.size();
			for (int i = 0; i < numToAdd; i++) {
				int mod = (Integer)list.get(i);
				// Example: one sprite and number 123 give [3, 2, 1]. Sprite 0 becomes 3, and 2 and
				// 1 become new sprites, each at K() - 1.1·M() of the previous last sprite with its
				// P() copied, matching layoutDigitsUp's spacing.
				if (i >= sprites.size()) {
					// add to the digit list and to layer
					DigitSprite sprite1 = (DigitSprite)sprites.get(sprites.size() - 1);
					float x = sprite1.K() - sprite1.M() * 1.1f;
					float y = sprite1.L();
					DigitSprite newSprite = new DigitSprite(x, y, region, activity.o());
					newSprite.b(mod);
					newSprite.q(sprite1.P());
					newSprite.saveBaseScale();
					sprites.add(newSprite);
					scene.a(newSprite);
				} else {
					DigitSprite sprite2 = (DigitSprite)sprites.get(i);
					sprite2.d(true);
					sprite2.b(mod);
				}
			}
		}
	}

	/**
	 * Static bridge giving package classes the private updateDigits.
	 */
	static void updateDigitsOf(TimeShopView view, int number, ArrayList sprites) {
		view.updateDigits(number, sprites);
	}
	
	/**
	 * Ribbon and text start at q(0f), and animateIn grows them to 1 because they are neither
	 * BackgroundSprite nor DigitSprite. Reads background, so addBackground must run first.
	 */
	private void addTitle(String text) {
		org.andengine.opengl.c.c.d ribbon = ResourceManager.getInstance(activity).getGoldRibbon();
		float y = (background.N() / 2f) * 0.85f;
		org.andengine.c.f.i box = new org.andengine.c.f.i(0, y, ribbon, activity.o());
		box.q(0f);
		scene.a(box);

		float pX = box.K();
		float pY = box.L() * 0.9f;
		org.andengine.opengl.a.h mFont = ResourceManager.getInstance(activity).getTitleFont();
		org.andengine.c.g.b_2 label2 = new org.andengine.c.g.b_2(pX, pY, mFont, text, 25, activity.o());
		label2.q(0f);
		scene.a(label2);
	}

	static boolean canAffordFor(TimeShopView view, int productTier) {
		return view.canAfford(productTier);
	}
	
	// helper method to check if user can afford a product based on its tier
	private boolean canAfford(int productTier) {
		// Integer division sets the price: tier 10 costs 1 star, tier 25 costs 2, and any tier
		// under 10 costs 0, so it passes even at zero stars.
		int stars = prefs.getInt("stars", 0);
		return stars - productTier / 10 >= 0;
	}

	/**
	 * Static bridge to the private deductStars.
	 */
	static void deductStarsFrom(TimeShopView view, int numStars) {
		view.deductStars(numStars);
	}
	
	/**
	 * Only org.andengine.c.f.d instances go into the list from aF(); the contains check stops a
	 * button being added twice, as enableButtons would otherwise do with closeButton.
	 */
	private void attachButton(c_2 button) {
		if (button instanceof org.andengine.c.f.d) {
			org.andengine.c.d.e engine = activity.n().d();
			if (!engine.aF().contains(button)) {
				engine.a((org.andengine.c.d.d)button);
			}
		}
	}
	
	/**
	 * Mirror of attachButton; buttons that are not registered are skipped.
	 */
	private void detachButton(c_2 button) {
		if (button instanceof org.andengine.c.f.d) {
			org.andengine.c.d.e engine = activity.n().d();
			if (engine.aF().contains(button)) {
				engine.b((org.andengine.c.d.d)button);
			}
		}
	}
	
	/**
	 * Lowest digit first: 305 gives [5, 0, 3]; 0 or any negative gives an empty list, which
	 * callers turn into [0].
	 */
	private List digitsOf(int value) {
		ArrayList digits = new ArrayList();
		while (value > 0) {
			digits.add(value % 10);
			value /= 10;
		}
		return digits;
	}
	/**
	 * The StarsShopScene receives this view as its ShopListener. It is added to this view rather
	 * than to scene, so the loops over scene skip it.
	 */
	private void addMarket() {
		marketScene = new StarsShopScene(0, 0, this, activity);
		marketScene.q(1.0f);
		// Kept hidden until showMarket re-parents it onto the scene.
		marketScene.d(false);
        a(marketScene);
	}
	
	/**
	 * Sizes come from background's M() and N() times P(). The sign and the text share the +91/-52
	 * offset and l(-30f), the sign relative to box and the text to box's K() and L(). The star
	 * icon is placed off the text's K(), M() and L().
	 */
	private void addBuyPrompt() {
		float width = background.M() * 0.22f * background.P();
		float height = background.N() * 0.25f * background.P();
		org.andengine.c.a.a_2 box = new org.andengine.c.a.a_2(width, -height, background.M() / 2f, background.N() / 2f * background.P());
		box.a(true);

		org.andengine.opengl.c.c.d starRegion = ResourceManager.getInstance(activity).getFlagSprite();
		org.andengine.c.f.i sign = new org.andengine.c.f.i(box.M() / 2f + 91, box.N() / 2f - 52, starRegion, activity.o());
		sign.l(-30f);
		sign.q(1f);
		box.a(sign);
		scene.a(box);

		org.andengine.opengl.a.a_2 cooperFont = ResourceManager.getInstance(activity).getTitleFont();
		org.andengine.c.g.b_2 label3 = new org.andengine.c.g.b_2(box.K() + 91, box.L() - 52, cooperFont, "CHCESZ WIĘCEJ", activity.o());
		label3.l(-30f);
		scene.a(label3);

		org.andengine.opengl.c.c.d starRegion2 = ResourceManager.getInstance(activity).getStarIcon();
		float x = label3.K() + label3.M() * 0.52f;
		float y = label3.L() + 46f;
		BackgroundSprite icon = new BackgroundSprite(x, y, starRegion2, activity.o());
		icon.l(-30f);
		icon.q(0.6f);
		icon.saveBaseScale();
		scene.a(icon);

		org.andengine.opengl.c.c.d yesRegion = ResourceManager.getInstance(activity).loadSprite(120, 100, "new/Tak_addTome.png");
		float x2 = background.M() * 0.5f * 0.85f;
		float y2 = background.N() * 0.5f * 0.85f;
		// x2 and y2 are 85% of background's half M() and N(); y is negated, the opposite sign from
		// the close button's.
		org.andengine.c.f.d yesButton = new org.andengine.c.f.d(x2, -y2, yesRegion, activity.o());
		yesButton.a(new ConfirmClickListener(this));
		
		scene.a(yesButton);
	}
	
	/**
	 * Passes marketScene to scene.a() and sets d(true) before running its intro.
	 */
	final void showMarket() {
		scene.a(marketScene);
		marketScene.d(true);
		marketScene.runIntroAnimation();
	}
	
	/**
	 * Fixed row of star, equals sign, the number 10 and a time icon; 10 is also canAfford's
	 * divisor. Drawn with layoutDigitsDown, so refreshDigits does not re-draw it.
	 */
	private void addEqualsRow() {
		float x = -(background.M() / 2f) * 0.82f;
		float y = -(background.N() / 2f) * 0.8f;
		
		org.andengine.opengl.c.c.d starRegion = ResourceManager.getInstance(activity).getStarIcon();
		org.andengine.c.f.i starIcon = new org.andengine.c.f.i(x, y, starRegion, activity.o());
		scene.a(starIcon);
		
		// equals icon
		org.andengine.opengl.c.c.d equalsRegion = ResourceManager.getInstance(activity).loadSprite(40, 40, "new/equal.png");
		float x2 = x + equalsRegion.d();
		org.andengine.c.f.i equalsIcon = new org.andengine.c.f.i(x2, y, equalsRegion, activity.o());
		scene.a(equalsIcon);

		// the number 10
		x2 += 30;
		float x3 = layoutDigitsDown(x2, y, 1.0f, 0.8f, 10, scene);
		
		org.andengine.opengl.c.c.d timeRegion = ResourceManager.getInstance(activity).getTimeIcon();
		// x3 is the slot after the last digit; the icon sits 10 units before it and lower by 0.2
		// of its region's e().
		float y2 = y - timeRegion.e() * 0.2f;
		float x4 = x3 -10;
		BackgroundSprite timeIcon = new BackgroundSprite(x4, y2, timeRegion, activity.o());
		timeIcon.q(0.5f);
		timeIcon.saveBaseScale();
		scene.a(timeIcon);
	}
	
	/**
	 * c(10), c(11) and c(12) mark the plus button, buy button and time icon for the e() lookups in
	 * showPrompt and animateClose.
	 */
	private void addTimeButtons() {
		// up button
		org.andengine.opengl.c.c.d upRegion = ResourceManager.getInstance(activity).loadSprite(100, 70, "new/plus_buyTime.png");
		float x = upRegion.d() * 0.9f + 0f;
		float y = -50f;
		org.andengine.c.f.d upButton = new org.andengine.c.f.d(x, y, upRegion, activity.o());
		upButton.a(new PlusClickListener(this));
		upButton.c(10);
		
		scene.a(upButton);

		// timeValue is 0 during construction, so one 0 sprite is made; the returned x2 is the slot
		// past it, and the minus button goes 0.6·d() before that.
		timeDigits = new ArrayList();
		
		// time value
		float x2 = layoutDigitsUp(0, y, 1.8f, 1.1f, timeValue, timeDigits, scene);
		
		// down button
		org.andengine.opengl.c.c.d downRegion = ResourceManager.getInstance(activity).loadSprite(100, 70, "new/minus_buyTime.png");
		float x3 = x2 - downRegion.d() * 0.6f;
		float y2 = y;
		org.andengine.c.f.d downButton = new org.andengine.c.f.d(x3, y2, downRegion, activity.o());
		downButton.a(new MinusClickListener(this));
		
		scene.a(downButton);
		
		org.andengine.opengl.c.c.d kRegion = ResourceManager.getInstance(activity).getTimeIcon();
		float y4 = y - kRegion.e() / 4f;
		float x4 = (kRegion.e() / 2f) + 0f;
		BackgroundSprite ksprite = new BackgroundSprite(x4, y4, kRegion, activity.o());
		ksprite.c(12);
		ksprite.q(0.5f);
		ksprite.saveBaseScale();
		scene.a(ksprite);
		
		org.andengine.opengl.c.c.b_2 kplusRegion = ResourceManager.getInstance(activity).getButtonRegions().get(4);
		float y3 = y - kplusRegion.e() * 1.2f;
		org.andengine.c.f.d kplusSprite = new org.andengine.c.f.d(0.0f, y3, kplusRegion, activity.o());
		kplusSprite.c(11);
		kplusSprite.a(new BuyTimeClickListener(this));
		scene.a(kplusSprite);
	}
	
	/**
	 * Does nothing when label 13 is absent or its G() is false; otherwise ResourceManager detaches
	 * it.
	 */
	final void hideMessage() {
		org.andengine.c.g.b_2 label = (org.andengine.c.g.b_2)scene.e(13);
		if (label == null || !label.G())
			return;

		ResourceManager.getInstance(activity).detachEntity(label);
	}
	
	/**
	 * Run by animateIn, so every opening starts the time at 0 and shows the current balance.
	 */
	private void refreshDigits() {
		timeValue = 0;
		int starCount = prefs.getInt("stars", 0);

		updateDigits(timeValue, timeDigits);
		updateDigits(starCount,  starDigits);
	}
	
	private void addStarCounter()
    {
        buildStarCounter(0, 45, prefs.getInt("stars", 0));
    }
	
	/**
	 * Added to this view rather than scene, so animateIn's child loop does not scale it. c(1)
	 * matches the e(1) lookups in animateIn and animateOut.
	 */
	private void addBackdrop() {
		org.andengine.c.c.a_2 background = new org.andengine.c.c.a_2(0, 0, unitWidth * 4f, 4f * unitHeight, activity.o());
		background.c(1);
		background.d(false);
		background.a(org.andengine.e.a.c.a_2.b);
		a(background);
	}
	
	/**
	 * Kept in a field because later layout steps read its M(), N() and P(); animateIn grows it
	 * back to the 0.9 saved here.
	 */
	private void addBackground() {
		org.andengine.opengl.c.c.d bgRegion = ResourceManager.getInstance(activity).getEndBackground();
		background = new BackgroundSprite(0, 0, bgRegion, activity.o());
		background.q(0.9f);
		background.saveBaseScale();
		scene.a(background);
	}
	
	private void addCloseButton() {
		org.andengine.opengl.c.c.d closeRegion = ResourceManager.getInstance(activity).loadSprite(100, 100, "new/x_closeButton.png");
		// 0.9 of half of background's M() and N().
		float x = (background.M() / 2f) * 0.9f;
		float y = (background.N() / 2f) * 0.9f;
		closeButton = new org.andengine.c.f.d(x, y, closeRegion, activity.o());
		closeButton.a(new CloseClickListener(this));

		
		scene.a(closeButton);
	}

	/**
	 * closeButton is also a child of scene, so the loop reaches it again, and attachButton's
	 * contains check keeps it single. The loop also registers the plus and buy buttons, whatever
	 * showPrompt or animateClose set.
	 */
	final void enableButtons() {
		attachButton(closeButton);

		int globalCount = scene.U();
		for (int i = 0; i < globalCount; i++) {
			c_2 child = scene.f(i);
			if (child instanceof org.andengine.c.f.d) {
				attachButton(child);
			}
		}
	}
	
	/**
	 * Same walk as enableButtons, unregistering every org.andengine.c.f.d child.
	 */
	final void disableButtons() {
		// locate buttons and disable global
		detachButton(closeButton);
		int globalCount = scene.U();
		for (int i = 0; i < globalCount; i++) {
			c_2 child = scene.f(i);
			if (child instanceof org.andengine.c.f.d) {
				detachButton(child);
			}
		}
	}

	/**
	 * Buttons stay unregistered from the market's intro start until its outro finishes.
	 */
	@Override
	public void onIntroStarted() {
		disableButtons();
	}
	@Override
	public void onOutroFinished() {
		enableButtons();
	}
	@Override
	public void onIntroFinished() {}
	@Override
	public void onOutroStarted() {}
	
	/**
	 * c(2) marks the container; everything except the backdrop and market goes into it.
	 */
	public void createScene() {
		scene = new org.andengine.c.a_2();
		scene.c(2);
		a(scene);
	}
	
	/**
	 * Fades the backdrop from its S() to 0 and runs the scene from P() to 0, both over half of
	 * animDuration (0.5 s) with the same ease.
	 */
	public void animateOut() {
		active = false;
		c_2 bg = e(1);
		bg.ab();
		
		org.andengine.e.g.a.a_2 easeFunction = org.andengine.e.g.a.a_2.a();
		bg.a(new BackdropFadeOutModifier(this, animDuration / 2, bg.S(), 0f, easeFunction));
		
		scene.ab();
		scene.a(new SceneScaleOutModifier(this, animDuration / 2, scene.P(), 0f, easeFunction));
	}

	/**
	 * refreshDigits runs first so that the growing digits already show the reset values;
	 * scene.q(1f) is needed because animateOut's scene modifier ends at 0.
	 */
	public void animateIn() {
		refreshDigits();
		active = true;
		scene.q(1f);
		
		c_2 bg = e(1);
		bg.ab();
		// c_(0f) comes before the fade-in, which runs from S() to 0.75 over animDuration.
		bg.c_(0f);
		bg.a(new BackdropFadeInModifier(this, animDuration, bg.S(), 0.75f, org.andengine.e.g.a.g.a()));
		
		int numObjects = scene.U();
		// Child i waits 0.1 + 0.025·i seconds before growing; with 20 children the last starts at
		// 0.575 s.
		float delay = 0.1f;
		for (int i = 0; i < numObjects; i++) {
			c_2 child = scene.f(i);
			child.ab();
			child.q(0f);
			org.andengine.c.b.d delaySprite = new org.andengine.c.b.d(delay);
			float targetScale;
			// BackgroundSprite and DigitSprite children return to their saved base scale, others
			// to 1.
			if (child instanceof BackgroundSprite)
				targetScale = ((BackgroundSprite)child).getBaseScale();
			else if (child instanceof DigitSprite)
				targetScale = ((DigitSprite)child).getBaseScale();
			else
				targetScale = 1f;
			
			org.andengine.e.g.a.k growInto = org.andengine.e.g.a.k.a();
			ChildGrowModifier extended = new ChildGrowModifier(this, animDuration, 0f, targetScale, growInto, i, numObjects);
			org.andengine.c.b.s sequence = new org.andengine.c.b.s(delaySprite, extended);
			child.a(sequence);
			delay += delayStep;
		}
	}
	
	public boolean isActive() {
		return active;
	}
	
	/**
	 * Grays all of scene after animateIn and puts OpenFinishedListener on the last modifier in the
	 * list; every modifier there lasts 0.4 s. scene must pass addAnimationRecursive's root test,
	 * or the list is null.
	 */
	public void openWithCallback() {
		animateIn();
		
		org.andengine.e.a.c.a_2 gray = new org.andengine.e.a.c.a_2(0.4f, 0.4f, 0.4f);
		List listOfAnimated = addAnimationRecursive(scene, gray);
		org.andengine.c.b.b_2 animation = (org.andengine.c.b.b_2)listOfAnimated.get(listOfAnimated.size() - 1);
		animation.a(new OpenFinishedListener(this));

	}
	
	/**
	 * Creates the label marked c(13), which showMessage, hideMessage and animateClose look up; it
	 * starts with d(false) and a 1.2-second PromptScaleModifier from 0 to 1.
	 */
	public void showPrompt() {
		org.andengine.opengl.a.h font = ResourceManager.getInstance(activity).getBodyFont();
		org.andengine.c.g.b_2 label2 = new org.andengine.c.g.b_2(0, 0, font, "Wybierz potrzebny Ci czas", 255, activity.o());
		label2.d(99);
		label2.c(13);
		label2.a(org.andengine.e.a.a.a_2.CENTER);
		label2.d(false);

		scene.a(label2);

		PromptScaleModifier animation = new PromptScaleModifier(this, 1.2f, 0.0f, 1.0f, org.andengine.e.g.a.k.a());
		label2.a(animation);
		
		org.andengine.e.a.c.a_2 white = new org.andengine.e.a.c.a_2(1.0f, 1.0f, 1.0f);
		// Registers the plus button and tints the time digits, plus button and time icon white,
		// lifting them out of openWithCallback's gray; the returned lists are unused.
		c_2 plus = scene.e(10);
		attachButton(plus);
		
		c_2 timeIcon = scene.e(12);
		// recursive list of children to animate
		for (DigitSprite sprite : (ArrayList<DigitSprite>)timeDigits)
			addAnimationRecursive(sprite, white);
		addAnimationRecursive(plus, white);
		addAnimationRecursive(timeIcon, white);
	}
	
	/**
	 * Reverses showPrompt's highlight: label 13 must exist and goes baseScale to 0 and back, the
	 * time controls turn gray, and the buy button turns white.
	 */
	public void animateClose() {
		org.andengine.c.g.b_2 label = (org.andengine.c.g.b_2)scene.e(13);
		CloseLabelModifier shrink = new CloseLabelModifier(this, 0.4f, baseScale, 0f, org.andengine.e.g.a.l.a(), label);
		org.andengine.c.b.r grow = new org.andengine.c.b.r(0.4f, 0f, baseScale, org.andengine.e.g.a.k.a());
		label.a(new org.andengine.c.b.s(shrink, grow));
		
		org.andengine.e.a.c.a_2 gray = new org.andengine.e.a.c.a_2(0.4f, 0.4f, 0.4f);
		org.andengine.e.a.c.a_2 white = new org.andengine.e.a.c.a_2(1.0f, 1.0f, 1.0f);
		c_2 plus = scene.e(10);
		c_2 buyButton = scene.e(11);
		detachButton(plus);
		// Closing swaps the active control: plus stops taking touches while the buy button starts.
		attachButton(buyButton);
		
		c_2 timeIcon = scene.e(12);
		// recursive list of children to animate
		for (DigitSprite sprite : (ArrayList<DigitSprite>)timeDigits)
			addAnimationRecursive(sprite, gray);
		addAnimationRecursive(plus, gray);
		addAnimationRecursive(timeIcon, gray);
		addAnimationRecursive(buyButton, white);
	}
}
