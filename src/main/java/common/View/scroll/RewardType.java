/*
 * Chooses the icon texture in addRewards and showReward; showReward adds nothing for NONE.
 */
package common.View.scroll;

public enum RewardType
{
	 COMBO, CRACK, POINTS, TNT, NONE
	 
}
