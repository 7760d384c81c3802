/*
 * A tappable scroll entity with a top layer (roll counter, lock icon, optional reward icon) and a
 * bottom layer (title, digit sprites, reward icons) that moves between UNROLLED and ROLLED. A tap
 * while UNROLLED calls rollUp: it sets ROLLED, puts a RollInModifier on the counter whose hook
 * calls d(false) on topLayer and starts a pulse, plays the dip-and-expand sequence, pops the
 * bottom items and notifies rollListener. A tap while ROLLED goes to tapListener. unroll reverses
 * this: the RollOutModifier on the title calls d(false) on bottomLayer and calls
 * onRollOutFinished, which starts a ShrinkModifier and pops the top items again. saveScale and
 * setRollListener must be called before rolling.
 */
package common.View.scroll;

import common.assets.ResourceManager;
import common.assets.SoundManager;
import common.graphics.sprites.BackgroundSprite;
import common.graphics.sprites.DigitSprite;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.b.r;
import org.andengine.c.b.s;
import org.andengine.c.c_2;

public class RewardScroll extends org.andengine.c.f.i {
	/**
	 * Stays 0 until saveScale runs; onRollInFinished, onRollOutFinished and playFinalAnimation all
	 * derive their targets from it.
	 */
	private float savedScale;
	/**
	 * ShrinkModifier and ExpandModifier multiply these heights by the item's P()/b() ratio.
	 */
	final float collapsedHeight = 220.0F;
	final float expandedHeight = 400.0F;

	/**
	 * Package-visible so RollInModifier and RollOutModifier can call d(false) on them from their
	 * hooks.
	 */
	org.andengine.c.a_2 topLayer;
	org.andengine.c.a_2 bottomLayer;

	private RollListener rollListener;
	private BackgroundSprite titleSprite;
	private CounterSprite titleCounter;
	
	private BackgroundSprite rewardSprite;
	
	final org.andengine.d.a.b_2 context;
	private ScrollState state;
	private org.andengine.c.a_2 bonusGroup;
	private CounterSprite rollCounter;
	private org.andengine.c.f.i lockIcon;
	private ScrollTapListener tapListener;
	private org.andengine.c.a_2 numberGroup;
	private ArrayList<c_2> numberSprites;

	public RewardScroll(float pX, float pY, org.andengine.opengl.c.c.d pTextureRegion, org.andengine.d.a.b_2 context)
	{
		
		// context is assigned before the init methods because they load textures through it.
		// initRollCounter runs before initNumberLayer because initTitle copies
		// rollCounter.getValue(), which is 1 at that point.
		super(pX, pY, pTextureRegion, context.o());
		this.context = context;
		state = ScrollState.UNROLLED;
		float tempHeight = M();
		initialHeight = tempHeight;
		h(collapsedHeight);
		i(200);
		initRollCounter();
		initNumberLayer();
	}
	
	/**
	 * shrinkToWidth runs before saveBaseScale, so the base that popItem later returns to is the
	 * reduced one.
	 */
	private BackgroundSprite createReward(float x, float y, int maxWidth, org.andengine.opengl.c.c.d region) {

		BackgroundSprite reward = new BackgroundSprite(x, y, region, context.o());
		shrinkToWidth(maxWidth, reward);
		reward.saveBaseScale();
		return reward;
	}

	
	/**
	 * Clears the item's modifiers, then after `delay` seconds scales it from its current scale to
	 * `scale`.
	 */
	private void popItem(float duration, float scale, float delay, c_2 item) {
		item.ab();
		org.andengine.c.b.d wait = new org.andengine.c.b.d(delay);
		r grow = new r(duration, item.P(), scale, org.andengine.e.g.a.k.a());
		item.a(new s(wait, grow));

	}
	
	/**
	 * Built like popItem's modifier, but with 0 as the end value and no wait in front.
	 */
	private void shrinkItem(float duration, c_2 item)
	{
		item.ab();
		item.a(new r(duration, item.P(), 0, org.andengine.e.g.a.f.a()));
	}
	
	
	// Scales the entity down in small steps until its scaled width fits maxWidth.
	private void shrinkToWidth(int maxWidth, org.andengine.c.a_2 item)
	{
		float minSide = item.M();
		float side = item.P()*minSide;
		
		// Example: with M() at 80, P() at 1 and maxWidth 60, side starts at 80 and each pass
		// lowers P() by 0.01 until P()*80 is at most 60, near P() 0.75. If side already fits, the
		// loop does not run.
		while(side> maxWidth)
		{
			item.q(item.P()-0.01f);
			side = item.P()*minSide;
		}
	}
	
	
	private void addRewards(RewardType[] rewards)
	{
		float x = 0f;
		float offsetX = 60;
		float y = 30;
		// The n-th reward, counting from 0, is placed at x texture.d() + 60*n and y 30, capped to
		// width 60; the third one gets d() + 120.
		for(RewardType type: rewards)
		{
			org.andengine.opengl.c.c.d texture = null;
			if(type == RewardType.COMBO)
			{
				texture = ResourceManager.getInstance(context).getShinyHex();
			}
			else if(type == RewardType.POINTS)
			{
				texture = ResourceManager.getInstance(context).loadSprite(80,80, "papirus/new_plus_bonus.png");
			}
			else if(type == RewardType.CRACK)
			{
				texture = (org.andengine.opengl.c.c.d) ResourceManager.getInstance(context).getCrackOut().a(2);
			}
			else
			{
				texture = (org.andengine.opengl.c.c.d) ResourceManager.getInstance(context).getBombTwistIcon().a(0);
			}
			
			BackgroundSprite reward = createReward(texture.d()+offsetX*x,y, (int) offsetX, texture);	
			// q(0.0f) comes after createReward saved the base scale, so animateBonusItems later
			// pops each reward back to that saved value.
			reward.q(0.0f);
			bonusGroup.a(reward);
			
			x++;
		}
	}

	private void clearBonusItems()
	{
		// Collect the items first, then hand them to the resource manager.
		ArrayList<c_2> toRemove = new ArrayList<c_2>();
		
		int itemsNum = bonusGroup.U();
		for(int i=0;i<itemsNum; i++)
		{
			c_2 item = bonusGroup.f(i);
			item.b((c_2)null);
			toRemove.add(item);
		}
		
		for(c_2 item: toRemove)
		{
			ResourceManager.getInstance(context).detachEntity(item);
		}
	}
	
	
	
	private void animateCounters(float delay) {
		// With the 0.3 delay passed by onRollOutFinished, the counter pops at 0.3 s and the reward
		// sprite at 0.5 s.
		popItem(0.4f, rollCounter.getBaseScale(), delay, rollCounter);
		if(rewardSprite != null)
		{
			popItem(0.4f, rewardSprite.getBaseScale(), 0.2f + delay, rewardSprite);
		}
		
		// Undoes the d(false) that RollInModifier applies to topLayer.
		topLayer.d(true);
		
		
	}
	private final float initialHeight;
	
	private void updateLockState() {
		
		// Only the scroll itself, rollCounter (which passes the color to both digits),
		// rewardSprite and the lock icon are changed here; bottom-layer items keep their color.
		if (!enabled) {
			org.andengine.e.a.c.a_2 color = new org.andengine.e.a.c.a_2(0.5F, 0.5F, 0.5F);
			
			this.a(color);
			
			this.rollCounter.a(color);
			if(this.rewardSprite != null)
				this.rewardSprite.a(color);
			
			this.lockIcon.d(true);
		} else {
			org.andengine.e.a.c.a_2 color = new org.andengine.e.a.c.a_2(1F, 1F, 1F);
			
			this.a(color);
			
			this.rollCounter.a(color);
			if(this.rewardSprite != null)
				this.rewardSprite.a(color);
			
			this.lockIcon.d(false);
		}
	}

	private void animateBonusItems(float duration) {

		// Items are staggered by 0.1 s: with duration 0.4 the title pops at 0.4, its counter at
		// 0.5, and the third number or bonus item at 0.6.
		popItem(0.4f, titleSprite.getBaseScale(), 0 + duration, titleSprite);
		popItem(0.4f, titleCounter.getBaseScale(), duration + 0.1f, titleCounter);

		for (int i = 0; i < numberGroup.U(); i++) {
			c_2 item = numberGroup.f(i);
			float mod_duration = duration + i * 0.1f;
			if (item instanceof BackgroundSprite) {
				popItem(0.4f, ((BackgroundSprite) item).getBaseScale(), mod_duration, item);
			} else if (item instanceof DigitSprite) {
				popItem(0.4f, ((DigitSprite) item).getBaseScale(), mod_duration, item);
			}
		}
		// bonusGroup stays null until setRewards is first called.
		if(bonusGroup != null)
		{
			int itemsNum = bonusGroup.U();
			for(int i=0;i<itemsNum; i++)
			{
			
				c_2 item = bonusGroup.f(i);
				float modDuration = duration +  i * 0.1f;
				if (item instanceof BackgroundSprite) {
					popItem(0.4f, ((BackgroundSprite) item).getBaseScale(), modDuration, item);
				} else if (item instanceof DigitSprite) {
					popItem(0.4f, ((DigitSprite) item).getBaseScale(), modDuration, item);
				}
			}
		}
		
		// Undoes the d(false) that initNumberLayer and RollOutModifier apply to bottomLayer.
		bottomLayer.d(true);
		
	}

	/**
	 * While this is false, the touch handler ignores every tap.
	 */
	private boolean enabled = true;
	
	
	private void prepareNumbers()
	{
		// The list is created on the first setNumber call; later calls detach and drop the
		// previous sprites instead.
		if(numberSprites != null)
		{
			removeNumbers();
		}
		else
		{
			numberSprites = new ArrayList<c_2>();
		}
	}
	
	private void removeNumbers()
	{				
		ArrayList<c_2> temp = new ArrayList<c_2>();
		
		for(c_2 item: numberSprites)
		{
			temp.add(item);
		}
		
		// The list is cleared before the old sprites go to detachEntity, so numberSprites is empty
		// once this returns.
		numberSprites.clear();
		
		for(c_2 item: temp)
		{
			ResourceManager.getInstance(context).detachEntity(item);
		}
	}
	
	private void buildNumbers(int number)
	{
	
		org.andengine.opengl.c.c.f tiles = ResourceManager.getInstance(context).loadTiledSprite( 33, 370, 1, 10, "papirus/numberStory.png");
		
		// Digits arrive lowest first, so with tile width w the number 352 gives [2, 5, 3], placed
		// at x -w, -2w and -3w. The ones digit sits nearest the origin, and 0 or a negative number
		// yields only the background.
		ArrayList<Integer> values = new ArrayList<Integer>(splitDigits(number));
		
		org.andengine.opengl.c.c.d texturePkt = ResourceManager.getInstance(context).loadSprite(57,42,"papirus/whitePkt.png");
		
		BackgroundSprite background = new BackgroundSprite(10, 0, texturePkt, context.o());
		background.saveBaseScale();
		background.q(0.0f);
		numberSprites.add(background);
		
		// Digits are laid out right to left, starting one tile left of the origin.
		int x = (int) (tiles.d()*(-1));
		float offset = tiles.d();
		
		for (int i = 0; i < values.size(); i++) {
			int value = values.get(i);
			DigitSprite digitSprite = new DigitSprite(x, 0, tiles, context.o());
			digitSprite.b(value);
		
			digitSprite.q(2.0f);
			
			// saveBaseScale sits between q(2.0f) and q(0.0f), so the pop in animateBonusItems
			// targets the base saved after q(2.0f).
			digitSprite.saveBaseScale();
			digitSprite.q(0.0f);

			numberSprites.add(digitSprite);
			x = (int)(x - offset*1.0f);

		}
		
	}
	
	/**
	 * 1203 gives [3, 0, 2, 1]; 0 and negative numbers give an empty list.
	 */
	private List splitDigits(int source) {
		ArrayList<Integer> array = new ArrayList<Integer>();

		while (source > 0) {
			int d = source % 10;
			array.add(d);
			source /= 10;
		}
		return array;

	}
	
	private void addNumbersToLayer()
	{
		for(c_2 item: numberSprites)
		{
			numberGroup.a(item);
		}
	}
	
	
	private void initRollCounter()
	{
		topLayer = new org.andengine.c.a_2(0, 20);
		topLayer.c(2);
		a(topLayer);
		org.andengine.opengl.c.c.f texture = ResourceManager.getInstance(context).getLevelNumberTiles();
		// Starts at 1; setCounterValue later changes both this counter and titleCounter.
		rollCounter = new CounterSprite(this, 1, texture);
		rollCounter.q(0.6f);	
		// saveBaseScale follows q(0.6f), so popItem in animateCounters returns the counter to that
		// saved value.
		rollCounter.saveBaseScale();
		rollCounter.b(M()/2, N()/2 + rollCounter.N());
		topLayer.a(rollCounter);
		initLockIcon();
	}
	
	
	private void initLockIcon()
	{
		org.andengine.opengl.c.c.d textureLock = ResourceManager.getInstance(context).loadSprite(143, 143, "new/icon_shop_lock.PNG");
		lockIcon = new org.andengine.c.f.i(30, 30, textureLock, context.o());
		topLayer.a(lockIcon);
	}
	
	private void initNumberLayer()
	{
		bottomLayer = new org.andengine.c.a_2(-60, 20);
		// bottomLayer starts with d(false); animateBonusItems calls d(true) on it when the scroll
		// rolls up.
		bottomLayer.d(false);
		numberGroup = new org.andengine.c.a_2(310, N()/2 - 30);
		a(bottomLayer);
		bottomLayer.a(numberGroup);
		initTitle();
	}
	
	
	private org.andengine.c.a_2 titleGroup;
	
	private void initTitle()
	{
		titleGroup = new org.andengine.c.a_2();
		org.andengine.opengl.c.c.d textureTitle = ResourceManager.getInstance(context).loadSprite(158,58, "papirus/stage_title.png");
		titleSprite = new BackgroundSprite(235,N()/2 + 20, textureTitle, context.o());
		titleSprite.saveBaseScale();
		titleSprite.q(0.0f);
		
		org.andengine.opengl.c.c.f texture = ResourceManager.getInstance(context).getLevelNumberTiles();
		// Uses spread factor 0.8 instead of CounterSprite's default 0.6.
		titleCounter = new CounterSprite(this,345, N() / 2 + 20, rollCounter.getValue(), 0.8f, texture);
		titleCounter.q(0.3f);
		titleCounter.saveBaseScale();
		titleCounter.q(0.0f);
		titleGroup.a(titleSprite);
		titleGroup.a(titleCounter);
		bottomLayer.a(titleGroup);
		
	}
	
	final void onRollInFinished()
	{
		// Called from RollInModifier's hook. After 0.5 s the scale goes from savedScale to 1.2
		// times it and back, 1 s each way, so a savedScale of 0.5 peaks at 0.6.
		r grow = new r(1.0f, savedScale,savedScale*1.2f, org.andengine.e.g.a.g.a());
		r shrink = new r(1.0f, savedScale*1.2f, savedScale, org.andengine.e.g.a.e.a());
		org.andengine.c.b.d delay = new org.andengine.c.b.d(0.5f);
		s pulseSequence = new s(delay, grow, shrink);
		a( new org.andengine.c.b.k(pulseSequence));
	
	}
	
	
	final void onRollOutFinished()
	{
		
		// Called from RollOutModifier's hook. The ShrinkModifier runs from the current P() to half
		// of savedScale (1 gives 0.5), and the counters pop after 0.3 s, when the shrink ends.
		ab();
		a(new ShrinkModifier(this, 0.3f, P(),savedScale*0.5f, org.andengine.e.g.a.b_2.a()));	
		animateCounters(0.3f);
	}
	
	
	private void playFinalAnimation()
	{
		
		// The dip takes 0.4 s down to 80% of P(), then the expand takes 0.3 s from there to
		// savedScale. The bonus items start popping at 0.4 s, when the dip ends.
		DipModifier dip = new DipModifier(this, 0.4f, P(),P()*0.8f, org.andengine.e.g.a.f.a());
		ExpandModifier expand = new ExpandModifier(this, 0.3f, P()*0.8f , savedScale, org.andengine.e.g.a.c.a());
		a(new s(dip, expand));
		animateBonusItems(0.4f);
	}

	public void rollUp(float duration)
	{
		// Unlike unroll, there is no state check here, and rollListener is called as soon as the
		// animations start, with no null check.
		state = ScrollState.ROLLED;
		rollCounter.a(new RollInModifier(this, duration, rollCounter.P(), 0.0f, org.andengine.e.g.a.f.a()));
		if(rewardSprite != null)
			shrinkItem(duration, rewardSprite);
		playFinalAnimation();
		rollListener.onRolled(this);
	}
	
	public void setNumber(int value)
	{
		
		
		prepareNumbers();
		buildNumbers(value);
		addNumbersToLayer();	
	}

	public void showReward(RewardType reward) {
		
		// The old sprite is detached only when the new type is not NONE; with NONE the texture
		// stays null, so the old sprite is kept and nothing is added.
		if(reward != RewardType.NONE && rewardSprite != null)
		{
			ResourceManager.getInstance(context).detachEntity(rewardSprite);
		}

		float x = M()-50;
		float y = N() / 2 + 60;
		org.andengine.opengl.c.c.d texture = null;
		if(reward != RewardType.NONE)
		{
			
			
			if(reward == RewardType.COMBO)
			{
				texture = ResourceManager.getInstance(context).getShinyHex();
			}
			else if(reward == RewardType.POINTS)
			{
				texture = ResourceManager.getInstance(context).loadSprite(80,80, "papirus/new_plus_bonus.png");
			}
			else if(reward == RewardType.CRACK)
			{
				texture = (org.andengine.opengl.c.c.d) ResourceManager.getInstance(context).getCrackOut().a(2);
			}else if(reward == RewardType.TNT)
			{
				texture = (org.andengine.opengl.c.c.d) ResourceManager.getInstance(context).getBombTwistIcon().a(0);
			}
		}
		
		if(texture != null)
		{
			rewardSprite = createReward(x, y, 60, texture);
			topLayer.a(rewardSprite);
		}
	}

	public void setRollListener(RollListener rollListener) {
		this.rollListener = rollListener;
		
	}

	public void setTapListener(ScrollTapListener scrollTapListener) {
		this.tapListener = scrollTapListener;
		
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		updateLockState();
	}

	public void setRewards(RewardType[] rewards) {
		
		if(bonusGroup == null)
		{
			// Created on the first call at (80, 60) inside bottomLayer; later calls clear the old
			// icons before adding the new ones.
			bonusGroup = new org.andengine.c.a_2(80, 60);	
			bottomLayer.a(bonusGroup);
		}
		else
		{
			clearBonusItems();
		}
		addRewards(rewards);
	}
	
	public boolean isRolled()
	{
		return state == ScrollState.ROLLED;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent,
			float touchAreaLocalX, float touchAreaLocalY) 
	{
		// tapListener must be set even for the first tap, which rolls the scroll up, and the
		// handler returns true whether or not it acted.
		if ((enabled) && (tapListener!=null) && (touchEvent.f())) 
		{
			SoundManager.getInstance(context).playClickSound();
			if(state == ScrollState.UNROLLED)
			{
				ab();
				rollUp(0.4f);
			}
			else if(state == ScrollState.ROLLED)
			{
				tapListener.onScrollTapped(this);
			}
				
		}

		return true;
	}

	public int getCount() {
		// Returns the value last passed to setCounterValue, or 1 before any call.
		return rollCounter.getValue();
	}

	/**
	 * Does nothing when already unrolled. Otherwise it shrinks the lower content, and the roll-out
	 * modifier finishes the shrink.
	 */
	public void unroll(float duration)
	{
		if(state != ScrollState.UNROLLED)
		{
			
			ab();
			state = ScrollState.UNROLLED;
			// Only titleSprite gets the RollOutModifier, so its hook alone triggers
			// onRollOutFinished; the other bottom items just shrink over the same duration.
			titleSprite.a(new RollOutModifier(this, duration, titleSprite.P(), 0.0f, org.andengine.e.g.a.f.a()));
			for(int i=0; i< numberGroup.U(); i++)
			{
				c_2 item = numberGroup.f(i);
				shrinkItem(duration, item);		
			}
			shrinkItem(duration, titleCounter);
			if(bonusGroup != null)
			{
				int itemsNum = bonusGroup.U();
				for(int i=0;i<itemsNum; i++)
				{
			
					shrinkItem(duration, bonusGroup.f(i));
				}
			}
		}
	}

	public void setCounterValue(int number) {
		rollCounter.showValue(number);
		titleCounter.showValue(number);		
	}

	// Remembers the current scale as the base for the pulse and shrink animations.
	public void saveScale() {
		// Must run before rollUp or unroll, since savedScale is 0 until then.
		savedScale = P();
	}
}
