/*
 * EntityVisitor that acts only on an org.andengine.c.f.i. It fetches the reward scroll for the
 * stored unlockedStageBorder index (default 1) and shows it with a ScrollRollUpVisitor callback.
 * It then commits animateStageBorder as false.
 */
package common.View;

import android.content.SharedPreferences;

import common.View.scroll.RewardScroll;

import org.andengine.c.c_2;

class StageBorderListener implements EntityVisitor {
	final GameScene owner;
	StageBorderListener(GameScene owner) {
		this.owner = owner;
	}

	@Override
	public void visit(c_2 root) {
		if (root instanceof org.andengine.c.f.i)
		{
			int rewardIndex = owner.prefs.getInt("unlockedStageBorder", 1);
			RewardScroll reward = GameScene.getStageBorder(owner, rewardIndex);
			reward.a(true);
			GameScene.showStageBorder(owner, 0f, GameScene.CLOSED_SCALE, reward, new ScrollRollUpVisitor(this));
			
			SharedPreferences.Editor editor = owner.prefs.edit();
			editor.putBoolean("animateStageBorder", false);
			editor.commit();
		}
	}

}
