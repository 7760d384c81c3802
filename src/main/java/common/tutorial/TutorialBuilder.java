/*
 * Builds the tutorial popups for the map screen and for game stages, and decides which one to show
 * from phase numbers kept in SharedPreferences. showMapTutorial takes its phase from the caller,
 * while showStageTutorial maps a stage to a checkStage method that reads the stored phase for a
 * preference key and picks a show method. Each stage popup is made by buildHintPanel, which
 * returns a dimmed backdrop with tag 1 and a content group with tag 2 holding texts and a next
 * button. The show method adds demo sprites to the content, starts animatePanelIn and hands the
 * panel to callback.showTutorial. The next button's listener gets the key and the phase to move
 * to, and closeHintPanel animates a panel away.
 */
package common.tutorial;

import android.content.Context;
import android.content.SharedPreferences;

import common.View.CatSprite;
import common.View.GameScene;
import common.View.scroll.RewardScroll;
import common.assets.DisplayUtil;
import common.assets.GameScreen;
import common.assets.GameStage;
import common.assets.ResourceManager;
import common.assets.SoundManager;
import common.game.SparkleSprite;
import common.graphics.sprites.BackgroundSprite;
import common.utils.fonts.FontHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.andengine.c.c_2;

/**
 * One instance serves every popup for its context, and each show call builds a fresh panel. The
 * helper modifier and listener classes are all constructed with this builder passed in.
 */
public class TutorialBuilder {

	/**
	 * Read once in the constructor from index 0 of DisplayUtil.getScreenSize(context, 0);
	 * screenHeight takes index 1.
	 */
	private final float screenWidth;
	private final float screenHeight;
	/**
	 * The screen width divided by 960: a 1920-wide screen gives 2.0 and a 480-wide one gives 0.5.
	 */
	private final float unitScale;
	private final float baseDelay = 2.0f;
	/**
	 * The end value given to BackgroundFadeModifier in animatePanelIn, so a backdrop runs from 0
	 * to 0.75 over 2s.
	 */
	private float defaultAlpha = 0.75f;
	private final int maxLetters = 100;
	private final float defaultDuration = 2.0f;
	/**
	 * Supplies preferences, the package name, screen size and resources, and its o() result goes
	 * to every sprite and text built here.
	 */
	org.andengine.d.a.b_2 context;
	final SharedPreferences prefs;
	/**
	 * Stays 0f until setScale is called, and is read each time buildHintPanel or showMissionHint
	 * builds a group, so setScale must come before any show call.
	 */
	private float scale;
	/**
	 * Receives each finished panel through showTutorial; checkStageSeven also calls finishTutorial
	 * on it.
	 */
	TutorialCallback callback;

	public TutorialBuilder(TutorialCallback callback, org.andengine.d.a.b_2 context) {
		this.context = context;
		this.callback = callback;
		// Tutorial phases and the star count share one private preference file named after the
		// package. Stage checks read it; the next buttons and star updates write it.
		prefs = context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE);
		int[] size = DisplayUtil.getScreenSize(context, 0);
		screenWidth = size[0];
		screenHeight = size[1];
		unitScale = (screenWidth / 960f);

	}

	/**
	 * Maps nextFloat, which lies in [0, 1), onto [min, max): randomBetween(2, 4) with a draw of
	 * 0.5 gives 0.5 * 2 + 2 = 3.0.
	 */
	private float randomBetween(float min, float max) {
		return new Random().nextFloat() * (max - min) + min;
	}

	/**
	 * Attaches the new sprite to parent before returning it, so callers only keep the reference
	 * for animation.
	 */
	private SparkleSprite createSparkle(float x, float y, c_2 parent,
			org.andengine.opengl.c.c.f texture) {
		SparkleSprite letter = new SparkleSprite(x, y,
				texture, context.o());

		letter.q(1.6f);
		letter.c(6);
		letter.d(9);
		letter.b(0);
		parent.a(letter);
		return letter;
	}

	/**
	 * Places four sparkles inset from parent's corners by 20 times parent.P(). On a parent 155
	 * wide with P() of 1, the x values are 20 and 135. The list keeps the order top-left,
	 * top-right, bottom-left, bottom-right, and createCloudSequence hands it to ClipSweepModifier.
	 */
	private List createSparkles(long frameMillis, c_2 parent) {
		org.andengine.opengl.c.c.f letterTexture = ResourceManager
				.getInstance(context).getCloudOut();
		float parentWidth = parent.M();
		float parentHeight = parent.N();
		float padding = 20 * parent.P();

		SparkleSprite topLeft = createSparkle(padding, padding, parent,
				letterTexture);
		SparkleSprite topRight = createSparkle(parentWidth - padding, padding,
				parent, letterTexture);
		SparkleSprite bottomLeft = createSparkle(padding, parentHeight - padding,
				parent, letterTexture);
		SparkleSprite bottomRight = createSparkle(parentWidth - padding,
				parentHeight - padding, parent, letterTexture);

		parent.X();

		// Each corner gets its own random slide time and start delay, so the four letters drift
		// out of step. Flipping reverse on the right-hand letters sends them toward the centre.
		addSlideAnimation(randomBetween(2, 4), topLeft, false);
		addSlideAnimation(randomBetween(2, 5), topRight, true);
		addSlideAnimation(randomBetween(3, 5), bottomLeft, false);
		addSlideAnimation(randomBetween(2, 3), bottomRight, true);

		// Bottom-left draws its delay from 0.1 to 0.5 and bottom-right from 1 to 1.5, so those two
		// can never start at the same moment.
		scheduleSparkle(randomBetween(0.2f, 1f), frameMillis, topLeft);
		scheduleSparkle(randomBetween(0.7f, 1f), frameMillis, topRight);
		scheduleSparkle(randomBetween(0.1f, 0.5f), frameMillis, bottomLeft);
		scheduleSparkle(randomBetween(1f, 1.5f), frameMillis, bottomRight);

		return Arrays.asList(topLeft, topRight, bottomLeft, bottomRight);
	}

	/**
	 * Nine blast sprites, none attached here: the centre, the four corners, then four points half
	 * a parent size beyond each edge. For a 155 by 155 parent these are (77.5, 77.5), the corners,
	 * then x of -77.5 and 232.5 and y of 232.5 and -77.5. buildBomb attaches them, and
	 * BombTimerModifier gets the list in this order.
	 */
	private List<org.andengine.c.f.a_2> createBlasts(c_2 parent) {
		return Arrays.asList(

		createCenteredSprite(parent.M() / 2, parent.N() / 2),
				createCenteredSprite(0, 0),
				createCenteredSprite(parent.M(), 0),
				createCenteredSprite(0, parent.N()),
				createCenteredSprite(parent.M(), parent.N()),
				createCenteredSprite(-parent.M() / 2, parent.N() / 2),
				createCenteredSprite(parent.M() * 1.5f, parent.N() / 2),
				createCenteredSprite(parent.M() / 2, parent.N() * 1.5f),
				createCenteredSprite(parent.M() / 2, -parent.N() / 2));
	}

	/**
	 * Builds a scene of the given size holding a cloud and three stacked point rows (25, 50, 100).
	 * Both timelines shift by delay and total delay + 7s. The scene action is delay, then 0.5, 6
	 * and 0.5. The rows and cloud each run delay + 0.5, then 2, then 4.5. With delay 1 both total
	 * 8s, so changing one duration makes them drift apart.
	 */
	private org.andengine.c.a_2 buildCloudScene(float delay, int number, int width, int height) {
		org.andengine.c.a_2 scene = new org.andengine.c.a_2(width, height);
		scene.q(0f);
		org.andengine.opengl.c.c.d texture = ResourceManager
				.getInstance(context).getPktSprite();
		// Each row leads with the getPktSprite texture handed to buildTexturedNumberRow.
		org.andengine.c.a_2 row25 = buildTexturedNumberRow(25, texture);
		org.andengine.c.a_2 row50 = buildTexturedNumberRow(50, texture);
		org.andengine.c.a_2 row100 = buildTexturedNumberRow(100, texture);
		org.andengine.c.a_2 rows = new org.andengine.c.a_2();
		rows.a(row25);
		rows.a(row50);
		rows.a(row100);

		org.andengine.opengl.c.c.d letterCloudTexture = ResourceManager
				.getInstance(context).loadSprite(
						155, 155, "new/A_letter_tutorial_cloud.png");

		org.andengine.c.f.i cloud = new org.andengine.c.f.i(0f, 0f,
				letterCloudTexture, context.o());

		cloud.a(new org.andengine.e.a.c.a_2(0.13f, 0.82f, 0.15f));

		org.andengine.c.a.a_2 cloudFrame = createTimerFrame(cloud);
		cloudFrame.d(false);

		org.andengine.opengl.c.c.d label = ResourceManager
				.getInstance(context).getBonusIcons().get(2);

		// Placed from the cloud's M() and the label's d() and e(), shifted by +12 and -10.
		// buildLetterCloud uses the same formula, so both clouds put their label in the same spot.
		org.andengine.c.f.i number25 = new org.andengine.c.f.i((cloud.M() - label
				.d() / 2f) + 12, label.e() / 2f - 10, label, context.o());
		number25.q(2f);
		number25.d(false);
		cloud.a(number25);

		scene.a(cloud);
		scene.a(rows);

		org.andengine.e.g.a.e ease = org.andengine.e.g.a.e.a();

		org.andengine.c.b.d wait0sec = new org.andengine.c.b.d(delay);
		CloudRevealModifier moveDone = new CloudRevealModifier(this,
				0.5f, 0f, 1f, ease, rows, cloud, cloudFrame, number25);

		// Two wait instances of the same length, one for the rows sequence and one for the cloud
		// sequence, so each timeline has its own object.
		org.andengine.c.b.d cameraWait = new org.andengine.c.b.d(delay + 0.5f);
		org.andengine.c.b.d wait = new org.andengine.c.b.d(delay + 0.5f);
		org.andengine.c.b.r rowsFade = new org.andengine.c.b.r(2f, rows.P(), 1f, ease);
		CloudFadeInModifier move = new CloudFadeInModifier(this, 2f, 0f, 1f,
				ease, cloud, cloudFrame, number25, rows);

		org.andengine.c.b.s seqClouds = new org.andengine.c.b.s(cameraWait,
				rowsFade, new org.andengine.c.b.d(4.5f));
		org.andengine.c.b.s seq = new org.andengine.c.b.s(wait, move,
				new org.andengine.c.b.d(4.5f));
		rows.a(new org.andengine.c.b.k(seqClouds));
		cloud.a(new org.andengine.c.b.k(seq));

		org.andengine.c.b.d letterWait = new org.andengine.c.b.d(6f);

		org.andengine.c.b.r rotateDone = new org.andengine.c.b.r(0.5f, 1f, 0f,
				org.andengine.e.g.a.g.a());
		// LetterSpawnAction gets the four steps in the order wait0sec, moveDone, letterWait,
		// rotateDone, together with the scene and the three rows.
		LetterSpawnAction bubbleScale = new LetterSpawnAction(this,
				new org.andengine.c.b.i[] { wait0sec, moveDone, letterWait, rotateDone },
				scene, row25, row50, row100);

		scene.a(new org.andengine.c.b.k(bubbleScale));
		return scene;

	}

	/**
	 * Builds a row of digit tiles between a prefix sprite fixed at -20 and a suffix sprite. Digits
	 * come least significant first and each is placed further toward negative x, so the number
	 * reads in order. For 14 with a tile width of 50, digitsOf gives [4, 1]: 4 is at -25, 1 at
	 * -35, and the suffix at -65.
	 */
	private org.andengine.c.a_2 buildNumberRow(int number) {
		org.andengine.c.a_2 lettersNumberGroup = new org.andengine.c.a_2();
		org.andengine.opengl.c.c.f texture = ResourceManager
				.getInstance(context).getLevelNumberTiles();

		ArrayList<Integer> digits = new ArrayList(
				digitsOf(number));

		org.andengine.opengl.c.c.d prefixTexture = ResourceManager
				.getInstance(context).getPktSprite();
		org.andengine.c.f.i prefix = new org.andengine.c.f.i(-20f, 0f,
				prefixTexture, context.o());
		lettersNumberGroup.a(prefix);

		// xpos is an int, so each compound subtraction truncates toward zero. With a width of 47
		// the first digit lands at -23 (from -23.5) and the next at -32 (from -32.4).
		int xpos = (int) (-texture.d() / 2f);
		float letterWidth = texture.d();
		for (int ix = 0; ix < digits.size(); ix++) {
			int digit = digits.get(ix);
			final org.andengine.c.f.j letter = new org.andengine.c.f.j(xpos, 0f, texture,
					context.o());
			letter.b(digit);
			letter.q(0.4f);
			lettersNumberGroup.a(letter);
			xpos -= 0.2f * letterWidth;
		}

		org.andengine.opengl.c.c.d suffixTexture = ResourceManager
				.getInstance(context).getPlusSprite();
		// For 0 or a negative number digitsOf returns no digits, so only the prefix and the suffix
		// at -d()/2 - 20 are added.
		xpos -= 20;
		org.andengine.c.f.i suffix = new org.andengine.c.f.i(xpos, 0f,
				suffixTexture, context.o());
		lettersNumberGroup.a(suffix);
		return lettersNumberGroup;

	}

	/**
	 * Builds a cloud sprite at (x, y) carrying four corner sparkles and a timer frame. The
	 * sparkles are created first because the frame's sequence needs their list for
	 * ClipSweepModifier.
	 */
	private org.andengine.c.a_2 buildFallingLetter(int x, int y) {
		org.andengine.opengl.c.c.d cloudTexture = ResourceManager
				.getInstance(context).loadSprite(
						155, 155, "new/A_letter_tutorial_cloud.png");

		org.andengine.c.f.i root = new org.andengine.c.f.i(x, y, cloudTexture,
				context.o());
		// Every corner sparkle plays at 100 ms a frame.
		List letters = createSparkles(100, root);
		org.andengine.c.a.a_2 frame = createTimerFrame(root);
		frame.a(createCloudSequence(frame, letters));
		return root;
	}

	/**
	 * Builds a scene with a number row for spawnTime, led by getSekSprite, plus a cloud with a
	 * timer frame and a label. Three timelines are attached, each 7.5s long. The numbers run blink
	 * 2, hide 2, then wait 3.5. The cloud runs grow 2, wait 4, show 0.5, then wait 1. The label
	 * runs wait 2, grow 2, then wait 3.5. The frame's drop sequence runs 4 + 2 + 1 = 7s.
	 */
	private org.andengine.c.a_2 buildLetterCloud(int spawnTime, int width, int height) {
		org.andengine.c.a_2 scene = new org.andengine.c.a_2(width, height);

		org.andengine.c.a_2 numbers = buildTexturedNumberRow(spawnTime,
				ResourceManager.getInstance(context)
						.getSekSprite());
		numbers.q(1.2f);

		org.andengine.opengl.c.c.d letterCloudTexture = ResourceManager
				.getInstance(context).loadSprite(
						155, 155, "new/A_letter_tutorial_cloud.png");

		org.andengine.c.f.i cloud = new org.andengine.c.f.i(0f, 0f,
				letterCloudTexture, context.o());

		cloud.a(new org.andengine.e.a.c.a_2(0f, 0.18f, 0.67f));
		// The cloud starts at q(0f), and ZoomAction, attached to the cloud with cloudFrame and
		// number25, later runs from 0 to 1 over 2s.
		cloud.q(0f);

		org.andengine.c.a.a_2 cloudFrame = createTimerFrame(cloud);
		cloudFrame.d(false);

		org.andengine.opengl.c.c.d label = ResourceManager
				.getInstance(context).getBonusIcons().get(1);

		org.andengine.c.f.i number25 = new org.andengine.c.f.i((cloud.M() - label
				.d() / 2f) + 12, label.e() / 2f - 10, label, context.o());
		number25.q(2f);
		number25.d(false);
		cloud.a(number25);

		scene.a(cloud);
		scene.a(numbers);

		org.andengine.e.g.a.e ease = org.andengine.e.g.a.e.a();

		LetterBlinkAction blink = new LetterBlinkAction(this, 2.0f,
				numbers.P(), 1f, cloud);
		// o pairs a 2s r step from 0 to 2 with a 2s ShakeAction centred on half the cloud's M()
		// and N().
		org.andengine.c.b.o numGrow = new org.andengine.c.b.o(
				new org.andengine.c.b.r(2.0f, 0.0f, 2.0f, ease), new ShakeAction(this, 2.0f,
						cloud.M() / 2, cloud.N() / 2, cloud.M(), 0f, ease));
		// o pairs a 2s r step from 1 to 0 with a 2s l step from the cloud's K(), L() to K() +
		// M()/2 and L() - N()/2. dropCloud gives its numbers the same pair.
		org.andengine.c.b.o letterHide = new org.andengine.c.b.o(
				new org.andengine.c.b.r(2.0f, 1.0f, 0f, ease), new org.andengine.c.b.l(
						2.0f, cloud.K(), cloud.L(), cloud.K()
								+ cloud.M() / 2, cloud.L() - cloud.N() / 2,
						ease));

		ZoomAction letterGrow = new ZoomAction(this, 2f, 0f, 1f, cloudFrame,
				number25);

		org.andengine.c.b.r letterShow = new org.andengine.c.b.r(0.5f, 1f, 0f);

		org.andengine.c.b.d wait = new org.andengine.c.b.d(4.0f);
		org.andengine.c.b.d waitAfterShow = new org.andengine.c.b.d(1.0f);
		org.andengine.c.b.d waitAfterHide = new org.andengine.c.b.d(3.5f);
		org.andengine.c.b.d waitAfterGrow = new org.andengine.c.b.d(3.5f);
		org.andengine.c.b.d wait2 = new org.andengine.c.b.d(2.0f);
		org.andengine.c.b.s seqBlinking = new org.andengine.c.b.s(blink,
				letterHide, waitAfterHide);
		org.andengine.c.b.s seqImage = new org.andengine.c.b.s(wait2, numGrow,
				waitAfterGrow);
		org.andengine.c.b.s seq = new org.andengine.c.b.s(letterGrow, wait,
				letterShow, waitAfterShow);

		numbers.a(new org.andengine.c.b.k(seqBlinking));
		cloud.a(new org.andengine.c.b.k(seq));
		number25.a(new org.andengine.c.b.k(seqImage));
		// The frame waits 4s, runs DropModifier across its width from 0 to frame.M() over 2s, then
		// holds for 1s.
		org.andengine.c.b.s drop = new org.andengine.c.b.s(new org.andengine.c.b.d(4.0f),
				createDropAction(cloudFrame), new org.andengine.c.b.d(1.0f));
		cloudFrame.a(new org.andengine.c.b.k(drop));

		return scene;

	}

	/**
	 * Lays out a leading sprite from the texture parameter at (10, -60), then the digits, then the
	 * getPlusSprite sprite. xpos starts at half the total tile width and steps back 0.9 tile
	 * widths per digit. For 25 with a tile width of 40, digits [5, 2] sit at 40 and 4, xpos ends
	 * at -32, and the last sprite goes at -37.
	 */
	private org.andengine.c.a_2 buildTexturedNumberRow(int num, org.andengine.opengl.c.c.d texture) {

		org.andengine.c.a_2 lettersNumberGroup = new org.andengine.c.a_2();
		ArrayList<Integer> digits = new ArrayList(
				digitsOf(num));
		org.andengine.opengl.c.c.f numbersTexture = ResourceManager
				.getInstance(context).getSmallLevelNumberTiles();
		float xpos = (numbersTexture.d() * digits
				.size()) / 2f;
		org.andengine.c.f.i t = new org.andengine.c.f.i(10f, -60f, texture,
				context.o());
		if (t != null) {
			lettersNumberGroup.a(t);
		}
		for (Integer digit : digits) {
			final org.andengine.c.f.j letter = new org.andengine.c.f.j(xpos, 0f, numbersTexture,
					context.o());

			letter.q(1.8f);
			letter.b(digit);
			lettersNumberGroup.a(letter);
			xpos -= 0.9f * numbersTexture.d();
		}
		// The texture parameter is reused here for the trailing sprite; the caller's texture was
		// only needed for the leading one.
		texture = ResourceManager
				.getInstance(context).getPlusSprite();
		t = new org.andengine.c.f.i(xpos - 5, 0f, texture,
				context.o());
		if (t != null) {
			lettersNumberGroup.a(t);
		}
		return lettersNumberGroup;

	}

	/**
	 * animatePanelIn and closeHintPanel look up the backdrop and content by tags 1 and 2. The show
	 * methods also fetch the content with e(2) to add demo sprites, so these tag numbers must not
	 * change.
	 */
	private org.andengine.c.a_2 buildHintPanel(String hintHeader, String hintText,
			int nextPhase, String key, HintCloseListener closeListener) {
		org.andengine.c.a_2 panel = new org.andengine.c.a_2();
		panel.q(scale);
		// tag 1: dimmed backdrop, tag 2: panel content
		org.andengine.c.c.a_2 backdrop = new org.andengine.c.c.a_2(0f, 0f, 1440f, 810f, context.o());
		backdrop.a(org.andengine.e.a.c.a_2.b);
		backdrop.d(false);
		backdrop.c(1);
		panel.a(backdrop);
		org.andengine.c.a_2 content = new org.andengine.c.a_2();
		content.c(2);
		addHintTexts(hintHeader, hintText, content);
		org.andengine.c.f.d nextButton = createNextButton(nextPhase, key, panel, closeListener);
		// The button sits in content, so it scales in with the other content children. It is also
		// registered as a touch area of the current scene.
		nextButton.b(420f, -240f);
		content.a(nextButton);
		context.n().d().a((org.andengine.c.d.d) nextButton);
		panel.a(content);
		return panel;
	}

	/**
	 * Runs a 1s ClipPauseModifier on the frame, then a 2s ClipSweepModifier from 0 to the frame's
	 * width M(), which also gets the sparkle list.
	 */
	private org.andengine.c.b.s createCloudSequence(org.andengine.c.a.a_2 frame, List letters) {
		ClipPauseModifier pause = new ClipPauseModifier(this, 1.0f, frame);
		ClipSweepModifier sweep = new ClipSweepModifier(this, 2.0f, 0.0f, frame.M(), letters, frame);
		return new org.andengine.c.b.s(pause, sweep);
	}

	private org.andengine.c.b.t createDropAction(org.andengine.c.a.a_2 frame) {
		return new DropModifier(this, 2.0f, 0.0f, frame.M(), frame);
	}

	/**
	 * The frame is only used for its width, the end value of the 2s CrackModifier; the letter and
	 * crack sprite are what the modifier receives.
	 */
	private org.andengine.c.b.t createCrackAction(org.andengine.c.f.j letter, org.andengine.c.a.a_2 frame,
			org.andengine.c.f.a_2 crack) {
		return new CrackModifier(this, 2.0f, 0.0f, frame.M(), letter, crack);
	}

	/**
	 * Used by showRemoveLettersHint, whose word sprite animates at 100 ms a frame with this
	 * listener holding the text sprite.
	 */
	private org.andengine.c.f.b_2 createChainedListener(org.andengine.c.f.a_2 sprite) {
		return new ChainedAnimationListener(this, sprite);
	}

	/**
	 * The button is created at the origin; buildHintPanel moves it to (420, -240).
	 * NextButtonListener keeps the key, target phase, panel and close listener it needs when
	 * pressed.
	 */
	private org.andengine.c.f.d createNextButton(int nextPhase, String key, org.andengine.c.a_2 panel,
			HintCloseListener closeListener) {
		org.andengine.opengl.c.c.d texture = ResourceManager.getInstance(context).loadSprite(130, 130,
				"new/dalej_tutorial.png");
		org.andengine.c.f.d button = new org.andengine.c.f.d(0f, 0f, texture, context.o());
		button.a(new NextButtonListener(this, closeListener, key, nextPhase, panel));
		return button;
	}

	/**
	 * Raises the star count only while it is below 1: from 0 it becomes 1, and from 3 it stays 3.
	 * Repeated calls never add a second star.
	 */
	private void awardFirstStar() {
		if (!hasStar()) {
			addStar();
		}
	}

	private void scheduleSparkle(float delay, long frameMillis, SparkleSprite sparkle) {
		sparkle.a(new SparkleStartTimer(this, delay, sparkle, frameMillis));
	}

	// Moves the letter 100px sideways and back along two bezier curves.
	private void addSlideAnimation(float duration, SparkleSprite letter, boolean reverse) {
		// Worked case, not reversed, from (20, 20): the end is (120, 20), control 1 is (100, 120)
		// and control 2 is (20, -80). Reversed from (135, 20): the end is (35, 20), control 1 is
		// (135, -80) and control 2 is (100, 120).
		float startX = letter.K();
		float startY = letter.L();
		float endX = letter.K() + (!reverse ? 100.0f : -100.0f);
		float endY = letter.L();
		float controlY2 = startY - 100.0f;
		// 100 is used here as an absolute x, not an offset from startX.
		float controlX2 = 100.0f;
		float highY = 100.0f + startY;
		float controlY1;
		float controlX1;
		if (!reverse) {
			controlY1 = highY;
			controlX1 = 100.0f;
			controlX2 = startX;
		} else {
			controlY1 = controlY2;
			controlX1 = startX;
			controlY2 = highY;
		}
		// Each half takes duration / 2, so a 3s draw gives 1.5s out and 1.5s back. The return trip
		// reuses the same control points with the endpoints swapped.
		org.andengine.c.b.c there = new org.andengine.c.b.c(duration / 2.0f, startX, startY, controlX1, controlY1,
				controlX2, controlY2, endX, endY);
		org.andengine.c.b.c back = new org.andengine.c.b.c(duration / 2.0f, endX, endY, controlX1, controlY1,
				controlX2, controlY2, startX, startY);
		org.andengine.c.b.s slide = new org.andengine.c.b.s(there, back);
		letter.a(new org.andengine.c.b.k(slide));
	}

	/**
	 * Builds the map's mission hint without buildHintPanel, so it has no backdrop, tags or next
	 * button. The mission text scales in over 2s, and an alert text is placed above it and run by
	 * WarningTextFadeModifier over 2.2s. mapScene's tree is darkened before the hint is handed to
	 * the callback.
	 */
	private void showMissionHint(GameScene mapScene) {
		SoundManager.getInstance(context).playPopupSound();
		org.andengine.c.a_2 hint = new org.andengine.c.a_2();
		hint.q(scale);
		org.andengine.opengl.a.h missionFont = ResourceManager.getInstance(context).getTitleFontAlt();
		org.andengine.c.g.b_2 missionText = new org.andengine.c.g.b_2(0f, 0f, missionFont,
				"Kliknij zatem w ikon\u0119 MISJI 1\ni zdob\u0105d\u017a 50pkt\nto twoje pierwsze wyzwanie...", 255,
				context.o());
		missionText.q(0f);
		missionText.a(org.andengine.e.a.a.a_2.CENTER);
		// The text starts at scale 0 and is moved by half its own size, so its corner lines up
		// with the hint origin. MissionTextScaleInModifier then animates it over 2s from 0 to 1.
		missionText.d(false);
		missionText.b(missionText.M() / 2.0f, missionText.N() / 2.0f);
		missionText.a(new MissionTextScaleInModifier(this, 2.0f, 0.0f, 1.0f, org.andengine.e.g.a.k.a()));
		hint.a(missionText);
		// Read after the move on the line above, so the alert follows the shifted position and
		// sits 100 above it in L().
		float alertX = missionText.K();
		float alertY = 100.0f + missionText.L();
		FontHolder alertFont = ResourceManager.getInstance(context).getStrokeFontHuge();
		org.andengine.c.g.b_2 alertText = new org.andengine.c.g.b_2(alertX, alertY, alertFont,
				"ODWA\u017bNIE !!!", 255, context.o());
		alertText.d(false);
		alertText.a(new WarningTextFadeModifier(this, 2.2f, 0.0f, 1.0f, org.andengine.e.g.a.k.a()));
		hint.a(alertText);
		// The hint is not a child of mapScene, so it stays outside the darkening.
		darkenChildren(mapScene);
		callback.showTutorial(hint);
	}

	/**
	 * Only phase 0 shows anything; any other stored phase leaves stage ten untouched.
	 */
	private void checkStageTen(GameScreen screen, String key) {
		switch (prefs.getInt(key, 0)) {
			case 0:
				showExtraTimeHint(screen, key);
				break;
			default:
				break;
		}
	}

	/**
	 * The placer is given the tag-2 content before the pop-in starts, so the content pops in where
	 * the placer put it, each child up to its own scale. The extra argument is
	 * not used here.
	 */
	private void showHint(String header, String text, int nextPhase, String key, Object extra,
			HintPlacer placer, HintCloseListener closeListener) {
		// The placer works on the content before animatePanelIn records each child's P() as its
		// target.
		SoundManager.getInstance(context).playPopupSound();
		org.andengine.c.a_2 panel = buildHintPanel(header, text, nextPhase, key, closeListener);
		placer.place(panel.e(2));
		// The close listener goes only to buildHintPanel's next button; animatePanelIn always gets
		// null from here.
		animatePanelIn(panel, null);
		callback.showTutorial(panel);
	}

	/**
	 * The header sits at (0, 180). The body is centred and placed at the header's K() with its L()
	 * minus 150, so moving the header moves the body with it.
	 */
	private void addHintTexts(String header, String text, org.andengine.c.a_2 content) {
		FontHolder headerFont = ResourceManager.getInstance(context).getStrokeFontLarge();
		org.andengine.c.g.b_2 headerText = new org.andengine.c.g.b_2(0f, 180f, headerFont, header, 255,
				context.o());
		headerText.d(false);
		content.a(headerText);
		org.andengine.opengl.a.h textFont = ResourceManager.getInstance(context).getBodyFont();
		org.andengine.c.g.b_2 bodyText = new org.andengine.c.g.b_2(0f, 0f, textFont, text, 255, context.o());
		bodyText.d(false);
		bodyText.a(org.andengine.e.a.a.a_2.CENTER);
		bodyText.b(headerText.K(), headerText.L() - 150.0f);
		content.a(bodyText);
	}

	/**
	 * Each content child's P() is read as its target before q(0f), then a ChildScaleInModifier
	 * runs over 2s from 0 to that target after a growing delay. With three children the delays are
	 * 0, 0.1 and 0.2s. A missing backdrop is skipped, but a missing tag 2 content makes
	 * content.U() throw NullPointerException.
	 */
	private void animatePanelIn(org.andengine.c.a_2 panel, HintCloseListener closeListener) {
		org.andengine.e.g.a.k ease = org.andengine.e.g.a.k.a();
		c_2 backdrop = panel.e(1);
		c_2 content = panel.e(2);
		if (backdrop != null) {
			// The backdrop's c_ is set to 0 first, so the fade always starts from 0 and not from
			// whatever value the backdrop had.
			backdrop.c_(0f);
			backdrop.a(new BackgroundFadeModifier(this, 2.0f, 0.0f, defaultAlpha, org.andengine.e.g.a.g.a()));
		}
		int index = 0;
		float delay = 0f;
		// children pop in one after another, 0.1s apart
		while (index < content.U()) {
			c_2 child = content.f(index);
			float targetScale = child.P();
			child.q(0f);
			org.andengine.c.b.d wait = new org.andengine.c.b.d(delay);
			ChildScaleInModifier scaleIn = new ChildScaleInModifier(this, 2.0f, 0.0f, targetScale, ease,
					closeListener, index, content);
			child.a(new org.andengine.c.b.s(wait, scaleIn));
			index++;
			delay = 0.1f + delay;
		}
	}

	/**
	 * Gives the numbers the same paired 2s r and l step as buildLetterCloud's letterHide. The
	 * label gets a 2s r step from 0 to 2 paired with a FrameShakeModifier centred on the cloud,
	 * which also receives the frame.
	 */
	private void dropCloud(org.andengine.c.f.i cloud, org.andengine.c.a.a_2 frame, org.andengine.c.f.i label,
			org.andengine.c.a_2 numbers) {
		org.andengine.e.g.a.e ease = org.andengine.e.g.a.e.a();
		numbers.a(new org.andengine.c.b.o(new org.andengine.c.b.r(2.0f, 1.0f, 0.0f, ease),
				new org.andengine.c.b.l(2.0f, cloud.K(), cloud.L(), cloud.K() + cloud.M() / 2.0f,
						cloud.L() - cloud.N() / 2.0f, ease)));
		label.a(new org.andengine.c.b.o(new org.andengine.c.b.r(2.0f, 0.0f, 2.0f, ease),
				new FrameShakeModifier(this, 2.0f, cloud.M() / 2.0f, cloud.N() / 2.0f, cloud.M(), 0.0f, ease,
						frame)));
	}

	/**
	 * Returns digits least significant first, keeping inner zeros: 105 gives [5, 0, 1]. Zero or a
	 * negative number gives an empty list, because the loop needs number > 0.
	 */
	private List digitsOf(int number) {
		ArrayList list = new ArrayList<>();
		for (; number > 0; number /= 10) {
			list.add(Integer.valueOf(number % 10));
		}
		return list;
	}

	/**
	 * Attaches a background sprite at the parent's centre, then a clip at (0, N()/2) sized at
	 * twice the background's M() and N(). A fill sprite, given the background's P(), is centred in
	 * the clip. For a 78 by 78 background the clip is 156 by 156 and the fill sits at (78, 78).
	 * The clip is returned so callers can attach its actions.
	 */
	private org.andengine.c.a.a_2 createTimerFrame(c_2 parent) {
		org.andengine.opengl.c.c.d backTexture = ResourceManager.getInstance(context).getTimerBg();
		org.andengine.c.f.i back = new org.andengine.c.f.i(parent.M() / 2.0f, parent.N() / 2.0f, backTexture,
				context.o());
		back.q(2.0f);
		parent.a(back);
		org.andengine.c.a.a_2 frame = new org.andengine.c.a.a_2(0f, parent.N() / 2.0f, back.M() * 2.0f,
				back.N() * 2.0f);
		frame.v(0f);
		parent.a(frame);
		org.andengine.opengl.c.c.d frontTexture = ResourceManager.getInstance(context).getTimerFill();
		org.andengine.c.f.i front = new org.andengine.c.f.i(frame.M() / 2.0f, frame.N() / 2.0f, frontTexture,
				context.o());
		front.q(back.P());
		frame.a(front);
		return frame;
	}

	/**
	 * Builds the bomb demo on a cloud sprite at (x, y) with a border, a spark near one corner, a
	 * side timer and the nine blasts. The timer runs a 1s reset then a 2s BombTimerModifier, and
	 * the spark runs a 1s BombSparkMoveModifier then a 2s pause. Both cycles last 3s, so the spark
	 * and the timer stay in step.
	 */
	private org.andengine.c.a_2 buildBomb(int x, int y) {
		org.andengine.opengl.c.c.d cloudTexture = ResourceManager.getInstance(context).loadSprite(155, 155,
				"new/A_letter_tutorial_cloud.png");
		org.andengine.c.f.i root = new org.andengine.c.f.i(x, y, cloudTexture, context.o());
		root.a(new org.andengine.e.a.c.a_2(0.95f, 0.05f, 0.1f));
		org.andengine.opengl.c.c.d borderTexture = ResourceManager.getInstance(context).loadSprite(78, 78,
				"new/bomb_border.png");
		org.andengine.c.f.i border = new org.andengine.c.f.i(0f, 0f, borderTexture, context.o());
		border.i(0f, 0f);
		border.q(2.0f);
		root.a(border);
		org.andengine.opengl.c.c.f sparkTexture = ResourceManager.getInstance(context).getBombTwistIcon();
		org.andengine.c.f.a_2 spark = new org.andengine.c.f.a_2(sparkTexture.d() * 0.3f,
				root.N() - sparkTexture.e() * 0.3f, sparkTexture, context.o());
		spark.i(0.3f, 0.7f);
		root.a(spark);
		org.andengine.opengl.c.c.d timerBackTexture = ResourceManager.getInstance(context).loadSprite(78, 78,
				"new/letter_timer_bg_side.PNG");
		org.andengine.opengl.c.c.d timerFillTexture = ResourceManager.getInstance(context).loadSprite(78, 78,
				"new/letter_timer_fill_side.PNG");
		org.andengine.c.f.i timerBack = new org.andengine.c.f.i(root.M() / 2.0f, root.N() / 2.0f, timerBackTexture,
				context.o());
		timerBack.q(2.0f);
		// The timer clip is as big as the background scaled by its own scale, with the fill
		// centred inside it. The clip's action loops a 1s reset followed by a 2s run across the
		// clip's width, which also receives the blasts.
		org.andengine.c.a.a_2 timerClip = new org.andengine.c.a.a_2(root.M() / 2.0f, 0f,
				timerBack.M() * timerBack.P(), timerBack.N() * timerBack.P());
		org.andengine.c.f.i timerFill = new org.andengine.c.f.i(0f, 0f, timerFillTexture, context.o());
		timerFill.q(timerBack.P());
		// The fill is centred only after the clip's size is fixed on creation, because its
		// position is half the clip's M() and N().
		timerClip.w(0f);
		timerFill.b(timerClip.M() / 2.0f, timerClip.N() / 2.0f);
		timerClip.a(timerFill);
		root.a(timerBack);
		root.a(timerClip);
		List<org.andengine.c.f.a_2> blasts = createBlasts(root);
		// Blasts are added after the timer clip, so they follow it in the root's child order.
		for (org.andengine.c.f.a_2 blast : blasts) {
			root.a(blast);
			blast.q(2.0f);
		}
		// The modifier gets the root's centre and the spark's K() and L() as read here, right
		// after its placement from the spark texture's d() and e().
		BombSparkMoveModifier sparkMove = new BombSparkMoveModifier(this, 1.0f, root.M() / 2.0f, root.N() / 2.0f,
				spark.K(), spark.L(), spark);
		TimerResetModifier timerReset = new TimerResetModifier(this, 1.0f, timerClip);
		org.andengine.c.b.d pause = new org.andengine.c.b.d(2.0f);
		org.andengine.c.b.t timerRun = createBombTimerAction(timerClip, blasts);
		org.andengine.c.b.s timerSeq = new org.andengine.c.b.s(timerReset, timerRun);
		org.andengine.c.b.s sparkSeq = new org.andengine.c.b.s(sparkMove, pause);
		org.andengine.c.b.k timerLoop = new org.andengine.c.b.k(timerSeq);
		org.andengine.c.b.k sparkLoop = new org.andengine.c.b.k(sparkSeq);
		timerClip.a(timerLoop);
		spark.a(sparkLoop);
		return root;
	}

	/**
	 * Runs 2s from 0 to the clip's width M(), with the blast list.
	 */
	private org.andengine.c.b.t createBombTimerAction(org.andengine.c.a.a_2 clip, List<org.andengine.c.f.a_2> blasts) {
		return new BombTimerModifier(this, 2.0f, 0.0f, clip.M(), blasts);
	}

	/**
	 * The sprite is set to i(0.5f, 0.5f) and d(false) but not attached, so the caller must add it
	 * to a parent.
	 */
	private org.andengine.c.f.a_2 createCenteredSprite(float x, float y) {
		org.andengine.c.f.a_2 sprite = new org.andengine.c.f.a_2(x, y,
				ResourceManager.getInstance(context).getBlastSheet(), context.o());
		sprite.i(0.5f, 0.5f);
		sprite.d(false);
		return sprite;
	}

	private org.andengine.c.f.b_2 createFollowUpListener(org.andengine.c.f.a_2 sprite) {
		return new FollowUpAnimationListener(this, sprite);
	}

	/**
	 * Reads, increments and commits in one step: 2 stars become 3. commit writes synchronously,
	 * and its boolean result is not checked here.
	 */
	private void addStar() {
		int stars = prefs.getInt("stars", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("stars", stars + 1);
		editor.commit();
	}

	private void showExtraTimeHint(GameScreen screen, String key) {
		showHint("Podpowied\u017a", "Zbieraj litery z dodatkowym czasem", 1, key, null,
				new ExtraTimeHintPlacer(this), null);
	}

	/**
	 * Expects the tagged children from buildHintPanel; without either one, backdrop or content is
	 * null and the call throws NullPointerException. Both animations last 1s, and
	 * PanelScaleOutModifier also gets the panel and close listener. No method in this file calls
	 * it.
	 */
	void closeHintPanel(org.andengine.c.a_2 panel, HintCloseListener closeListener) {
		c_2 backdrop = panel.e(1);
		c_2 content = panel.e(2);
		org.andengine.e.g.a.a_2 ease = org.andengine.e.g.a.a_2.a();
		backdrop.a(new org.andengine.c.b.a_2(1.0f, backdrop.S(), 0.0f, ease));
		content.a(new PanelScaleOutModifier(this, 1.0f, content.P(), 0.0f, ease, panel, closeListener));
	}

	/**
	 * Builds a tiled letter at (x, y) with a timer frame and a hidden crack sprite at its centre.
	 * The frame runs CrackModifier over its width, passing the letter and crack.
	 */
	private org.andengine.c.a_2 buildCrackingLetter(int x, int y) {
		org.andengine.opengl.c.c.f letterTexture = ResourceManager.getInstance(context).getTutorialCrack();
		org.andengine.c.f.j letter = new org.andengine.c.f.j(x, y, letterTexture, context.o());
		org.andengine.c.a.a_2 frame = createTimerFrame(letter);
		org.andengine.opengl.c.c.f crackTexture = ResourceManager.getInstance(context).getLetterAnimation3();
		org.andengine.c.f.a_2 crack = new org.andengine.c.f.a_2(letter.M() / 2.0f, letter.N() / 2.0f, crackTexture,
				context.o());
		crack.q(2.0f);
		crack.d(false);
		letter.a(crack);
		frame.a(new org.andengine.c.b.k(createCrackAction(letter, frame, crack)));
		return letter;
	}

	private void checkStageNine(GameScreen screen, String key) {
		switch (prefs.getInt(key, 0)) {
			case 0:
				showBonusLettersHint(screen, key);
				break;
			default:
				break;
		}
	}

	/**
	 * Recurses depth first through parent's tree. For a RewardScroll the modifier and the
	 * recursion go to its tag 2 child, so the scroll itself is skipped. Each child gets a 1s
	 * DarkenModifier from its T() to the 0.2, 0.2, 0.2 value held in dark.
	 */
	private void darkenChildren(c_2 parent) {
		org.andengine.e.a.c.a_2 dark = new org.andengine.e.a.c.a_2(0.2f, 0.2f, 0.2f);
		int count = parent.U();
		for (int index = 0; index < count; index++) {
			c_2 child = parent.f(index);
			if (child instanceof RewardScroll) {
				child = ((RewardScroll) child).e(2);
			}
			child.a(new DarkenModifier(this, 1.0f, child.T(), dark, parent));
			darkenChildren(child);
		}
	}

	/**
	 * True for any count of 1 or more, which is why awardFirstStar adds at most one star.
	 */
	private boolean hasStar() {
		return prefs.getInt("stars", 0) >= 1;
	}

	/**
	 * Uses the fixed key "MapPhase" with next phase 1. This phase is not read back here, because
	 * showMapTutorial takes its phase from the caller.
	 */
	private void showWelcome() {
		SoundManager.getInstance(context).playPopupSound();
		org.andengine.c.a_2 panel = buildHintPanel("Witaj!",
				"Znalaz\u0142e\u015b si\u0119 w \u015bwiecie wyraz\u00f3w.\n\u015awiecie w kt\u00f3rym przetrwaj\u0105 tylko najsprytniejsi...\nCzy jeste\u015b gotowy podj\u0105\u0107 w wyzwanie ?",
				1, "MapPhase", null);
		animatePanelIn(panel, null);
		callback.showTutorial(panel);
	}

	private void showBonusLettersHint(GameScreen screen, String key) {
		showHint("Podpowied\u017a", "Aby zwi\u0119kszy\u0107zdobywane punkty\nWybieraj litery z bonusami", 1, key, null,
				new BonusHintPlacer(this), null);
	}

	private void checkStageEight(GameScreen screen, String key) {
		switch (prefs.getInt(key, 0)) {
			case 0:
				showInventoryHint(screen, key);
				break;
			default:
				break;
		}
	}

	private void showInventoryHint(GameScreen screen, String key) {
		showHint("Podpowied\u017a", "W ekwipunku znajdziesz kolejn\u0105 pomoc", 1, key, null,
				new InventoryHintPlacer(this), null);
	}

	/**
	 * The only stage check with three outcomes. Phase 0 awards the first star then shows the
	 * hourglass hint, phase 1 resumes play, and any higher phase ends the tutorial.
	 * showStageTutorial reaches it for stage 3.
	 */
	private void checkStageSeven(GameScreen screen, String key) {
		switch (prefs.getInt(key, 0)) {
			case 0:
				awardFirstStar();
				showHourglassHint(screen, key);
				break;
			case 1:
				continueStage(screen, key);
				break;
			default:
				callback.finishTutorial();
				break;
		}
	}

	/**
	 * The cast requires screen to be a GameStage; any other GameScreen throws ClassCastException.
	 */
	private void continueStage(GameScreen screen, String key) {
		((GameStage) screen).resumeGame();
	}

	private void showHourglassHint(GameScreen screen, String key) {
		showHint("Podpowied\u017a", "Wybierz klepsydr\u0119 z ekwipunku\naby wyd\u0142u\u017cy\u0107 czas", 1, key, null,
				new HourglassHintPlacer(this), null);
	}

	private void checkStageSix(GameScreen screen, String key) {
		switch (prefs.getInt(key, 0)) {
			case 0:
				showPointBonusHint(screen, key);
				break;
			default:
				break;
		}
	}

	private void showPointBonusHint(GameScreen screen, String key) {
		showHint("Podpowied\u017a", "U\u017cywaj bonus\u00f3w punktowych!", 1, key, null,
				new PointBonusHintPlacer(this), null);
	}

	private void checkStageFive(GameScreen screen, String key) {
		switch (prefs.getInt(key, 0)) {
			case 0:
				showCloudHint(screen, key);
				break;
			default:
				break;
		}
	}

	private void showCloudHint(GameScreen screen, String key) {
		showHint("Podpowied\u017a", "Te z\u0142o\u015bliwe chmury,\nnieraz zas\u0142oni\u0105 Ci liter\u0119 ...", 1, key,
				null, new CloudHintPlacer(this), null);
	}

	/**
	 * Phase 0 shows the combo hint with next phase 1, and phase 1 shows the combo level hint with
	 * next phase 2. Phase 2 and beyond show nothing.
	 */
	private void checkStageTwo(GameScreen screen, String key) {
		switch (prefs.getInt(key, 0)) {
			case 0:
				showComboHint(screen, key);
				break;
			case 1:
				showComboLevelHint(screen, key);
				break;
			default:
				break;
		}
	}

	private void checkStageThree(GameScreen screen, String key) {
		switch (prefs.getInt(key, 0)) {
			case 0:
				showCrackingLettersHint(screen, key);
				break;
			default:
				break;
		}
	}

	private void checkStageFour(GameScreen screen, String key) {
		switch (prefs.getInt(key, 0)) {
			case 0:
				showBombHint(screen, key);
				break;
			default:
				break;
		}
	}

	/**
	 * The bomb is added to the content before animatePanelIn, so it also pops in, after the
	 * header, body and button.
	 */
	private void showBombHint(GameScreen screen, String key) {
		SoundManager.getInstance(context).playPopupSound();
		org.andengine.c.a_2 panel = buildHintPanel("Podpowied\u017a", "Przedstawienie bomby!", 1, key, null);
		panel.e(2).a(buildBomb(0, -100));
		animatePanelIn(panel, null);
		callback.showTutorial(panel);
	}

	private void showCrackingLettersHint(GameScreen screen, String key) {
		SoundManager.getInstance(context).playPopupSound();
		org.andengine.c.a_2 panel = buildHintPanel("Podpowied\u017a",
				"Uwa\u017caj na p\u0119kaj\u0105ce litery!\nPotrafi\u0105 naprawd\u0119 utrudni\u0107 wyzwanie...", 1,
				key, null);
		panel.e(2).a(buildCrackingLetter(0, -100));
		animatePanelIn(panel, null);
		callback.showTutorial(panel);
	}

	/**
	 * The first word sits at (-100, -80) with 9 points at x 250 beside it. The second word is
	 * offset down by its N()/1.5 with 14 points aligned to the first row's K(). The combo bubble
	 * sits 30% across and 20% up the second word.
	 */
	private void showComboHint(GameScreen screen, String key) {
		SoundManager.getInstance(context).playPopupSound();
		org.andengine.c.a_2 panel = buildHintPanel("Podpowied\u017a",
				"Tw\u00f3rz kombinacje,\nprzez szybkie wprowadzanie kolejnych\nwyraz\u00f3w...", 1, key, null);
		c_2 content = panel.e(2);
		org.andengine.opengl.c.c.d firstWordTexture = ResourceManager.getInstance(context).loadSprite(260, 115,
				"new/kot_tutorial.png");
		org.andengine.c.f.i firstWord = new org.andengine.c.f.i(-100f, -80f, firstWordTexture, context.o());
		content.a(firstWord);
		org.andengine.c.a_2 firstPoints = buildNumberRow(9);
		firstPoints.b(250f, firstWord.L());
		content.a(firstPoints);
		org.andengine.opengl.c.c.d secondWordTexture = ResourceManager.getInstance(context).loadSprite(260, 115,
				"new/kot_tutorial.png");
		org.andengine.c.f.i secondWord = new org.andengine.c.f.i(firstWord.K(), firstWord.L() - firstWord.N() / 1.5f,
				secondWordTexture, context.o());
		content.a(secondWord);
		org.andengine.opengl.c.c.d bubbleTexture = ResourceManager.getInstance(context).getShinyHex();
		float bubbleX = secondWord.K() + secondWord.M() * 0.3f;
		float bubbleY = secondWord.L() + secondWord.N() * 0.2f;
		BackgroundSprite bubble = new BackgroundSprite(bubbleX, bubbleY, bubbleTexture, context.o());
		bubble.q(0.7f);
		// Called after q(0.7f), so what it records reflects that call.
		bubble.saveBaseScale();
		org.andengine.opengl.c.c.b_2 iconRegion = ResourceManager.getInstance(context).getComboIconOut().a(1);
		bubble.a(new org.andengine.c.f.i(bubble.M() * 0.5f, bubble.N() * 0.5f, iconRegion, context.o()));
		content.a(bubble);
		org.andengine.c.a_2 secondPoints = buildNumberRow(14);
		secondPoints.b(firstPoints.K(), secondWord.L());
		content.a(secondPoints);
		animatePanelIn(panel, null);
		callback.showTutorial(panel);
	}

	private void showComboLevelHint(GameScreen screen, String key) {
		SoundManager.getInstance(context).playPopupSound();
		org.andengine.c.a_2 panel = buildHintPanel("Podpowied\u017a",
				"Zdob\u0105d\u017a jak najwy\u017cszy poziom kombinacji!", 2, key, null);
		c_2 content = panel.e(2);
		// startAnimation runs before the panel is shown, so the cat is already animating while it
		// scales in.
		CatSprite cat = new CatSprite(0f, -70f, context);
		cat.q(1.5f);
		cat.startAnimation();
		content.a(cat);
		animatePanelIn(panel, null);
		callback.showTutorial(panel);
	}

	/**
	 * Each phase's hint passes the next phase number to its button: word building gives 1,
	 * removing letters gives 2 and longer words gives 3. After phase 3, stage one shows nothing.
	 */
	private void checkStageOne(GameScreen screen, String key) {
		switch (prefs.getInt(key, 0)) {
			case 0:
				showWordBuildingHint(screen, key);
				break;
			case 1:
				showRemoveLettersHint(screen, key);
				break;
			case 2:
				showLongerWordsHint(screen, key);
				break;
			default:
				break;
		}
	}

	/**
	 * The only hint that gives buildHintPanel a close listener; FirstStageCloseListener keeps the
	 * screen.
	 */
	private void showWordBuildingHint(GameScreen screen, String key) {
		SoundManager.getInstance(context).playPopupSound();
		org.andengine.c.a_2 panel = buildHintPanel("Podpowied\u017a", "U\u0142\u00f3\u017c wyraz naciskaj\u0105c litery...",
				1, key, new FirstStageCloseListener(this, screen));
		c_2 content = panel.e(2);
		org.andengine.opengl.c.c.f textTexture = ResourceManager.getInstance(context).loadTiledSprite(360, 600, 1, 4,
				"new/kot_text_out.png");
		org.andengine.c.f.a_2 wordText = new org.andengine.c.f.a_2(-200f, -111f, textTexture, context.o());
		content.a(wordText);
		org.andengine.opengl.c.c.f catTexture = ResourceManager.getInstance(context).loadTiledSprite(200, 2000, 1, 10,
				"new/kot_out.png");
		org.andengine.c.f.a_2 cat = new org.andengine.c.f.a_2(200f, -111f, catTexture, context.o());
		content.a(cat);
		// The cat animates at 100 ms a frame, and the listener holds the word text sprite.
		cat.a(100L, createFollowUpListener(wordText));
		animatePanelIn(panel, null);
		callback.showTutorial(panel);
	}

	private void showRemoveLettersHint(GameScreen screen, String key) {
		SoundManager.getInstance(context).playPopupSound();
		org.andengine.c.a_2 panel = buildHintPanel("Podpowied\u017a",
				"Super! \nW szybki spos\u00f3b mo\u017cesz usun\u0105\u0107 wybrane \nlitery...", 2, key, null);
		c_2 content = panel.e(2);
		org.andengine.opengl.c.c.f textTexture = ResourceManager.getInstance(context).loadTiledSprite(360, 1050, 1, 7,
				"new/towar_text_out.png");
		org.andengine.c.f.a_2 wordText = new org.andengine.c.f.a_2(-200f, -111f, textTexture, context.o());
		wordText.q(1.5f);
		content.a(wordText);
		org.andengine.opengl.c.c.f wordTexture = ResourceManager.getInstance(context).loadTiledSprite(200, 2600, 1, 13,
				"new/towa_out.png");
		org.andengine.c.f.a_2 word = new org.andengine.c.f.a_2(200f, -111f, wordTexture, context.o());
		content.a(word);
		word.a(100L, createChainedListener(wordText));
		animatePanelIn(panel, null);
		callback.showTutorial(panel);
	}

	private void showLongerWordsHint(GameScreen screen, String key) {
		SoundManager.getInstance(context).playPopupSound();
		org.andengine.c.a_2 panel = buildHintPanel("Podpowied\u017a",
				"Doskonale! \nUk\u0142adaj\u0105c d\u0142u\u017csze wyrazy zdobywasz wi\u0119cej \npunkt\u00f3w...", 3,
				key, null);
		c_2 content = panel.e(2);
		org.andengine.opengl.c.c.d firstWordTexture = ResourceManager.getInstance(context).loadSprite(260, 115,
				"new/kot_tutorial.png");
		org.andengine.c.f.i firstWord = new org.andengine.c.f.i(-100f, -80f, firstWordTexture, context.o());
		content.a(firstWord);
		org.andengine.c.a_2 firstPoints = buildNumberRow(9);
		firstPoints.b(250f, firstWord.L());
		content.a(firstPoints);
		org.andengine.opengl.c.c.d secondWordTexture = ResourceManager.getInstance(context).loadSprite(260, 115,
				"new/wata tutorial.png");
		org.andengine.c.f.i secondWord = new org.andengine.c.f.i(firstWord.K() + 20f,
				firstWord.L() - firstWord.N() / 1.5f, secondWordTexture, context.o());
		content.a(secondWord);
		// The row for 16 points sits beside the second word, against 9 for the first word.
		org.andengine.c.a_2 secondPoints = buildNumberRow(16);
		secondPoints.b(firstPoints.K(), secondWord.L());
		content.a(secondPoints);
		animatePanelIn(panel, null);
		callback.showTutorial(panel);
	}

	/**
	 * Must be called before any panel is built, since the value is copied into each panel when it
	 * is built.
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 * Phase 0 shows the welcome panel and phase 1 the mission hint. Any other value shows nothing,
	 * and no preference is read here.
	 */
	public void showMapTutorial(int phase, GameScene mapScene) {
		switch (phase) {
			case 0:
				showWelcome();
				break;
			case 1:
				showMissionHint(mapScene);
				break;
			default:
				break;
		}
	}

	/**
	 * Stage numbers and preference keys do not line up one to one: stage 3 reads "StageSevenPhase"
	 * and runs checkStageSeven, and stage 7 reads "StageThreePhase" and runs checkStageThree.
	 * Renaming a key here changes which stored phase a stage sees, so existing saved
	 * progress would no longer match. Stages outside 1 to 10 show nothing.
	 */
	public void showStageTutorial(int stage, GameScreen screen) {
		switch (stage) {
			case 1:
				checkStageOne(screen, "StageOnePhase");
				break;
			case 2:
				checkStageTwo(screen, "StageTwoPhase");
				break;
			case 3:
				checkStageSeven(screen, "StageSevenPhase");
				break;
			case 4:
				checkStageFour(screen, "StageFourPhase");
				break;
			case 5:
				checkStageFive(screen, "StageFivePhase");
				break;
			case 6:
				checkStageSix(screen, "StageSixPhase");
				break;
			case 7:
				checkStageThree(screen, "StageThreePhase");
				break;
			case 8:
				checkStageEight(screen, "StageEightPhase");
				break;
			case 9:
				checkStageNine(screen, "StageNinePhase");
				break;
			case 10:
				checkStageTen(screen, "StageTenPhase");
				break;
			default:
				break;
		}
	}

}
