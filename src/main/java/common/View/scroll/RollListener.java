/*
 * Callback that rollUp invokes with the scroll right after starting its roll-up animations.
 */
package common.View.scroll;

public interface RollListener {
	void onRolled(RewardScroll scroll);
}
