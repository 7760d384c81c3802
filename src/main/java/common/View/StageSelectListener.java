/*
 * Scroll-tap handler that opens its stage through the stage menu; for stage 1, while the stored
 * MapPhase is 1, it first calls unlockMapPhase.
 */
package common.View;

import common.View.scroll.RewardScroll;
import common.View.scroll.ScrollTapListener;

class StageSelectListener implements ScrollTapListener {
	final GameScene owner;
	final int stageIndex;
	
	StageSelectListener(GameScene owner, int stageIndex) {
		this.owner = owner;
		this.stageIndex = stageIndex;
	}
	@Override
	public void onScrollTapped(RewardScroll child) {
		 if(stageIndex == 1 && owner.prefs.getInt("MapPhase", 0) == 1){
			 owner.unlockMapPhase();
			 owner.stageMenu.openStage(stageIndex);

		 }else{
			  owner.stageMenu.openStage(stageIndex);
		}
	}
}
