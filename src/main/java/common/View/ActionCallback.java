package common.View;

/**
 * Callback akcji.
 */
public interface ActionCallback 
{
	/**
	 * Called once when the action has finished.
	 */
	void onComplete();
}
