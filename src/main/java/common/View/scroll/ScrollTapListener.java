/*
 * Receives taps on an enabled scroll that is already ROLLED.
 */
package common.View.scroll;

public interface ScrollTapListener {
	void onScrollTapped(RewardScroll scroll);
}
