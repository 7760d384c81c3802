/*
 * Hooks that the shop's animations call as the intro and the outro start and end.
 */
package common.View.shop;

public interface ShopListener {
    
    public void onIntroFinished();
    public void onOutroStarted();
    public void onOutroFinished();
    public void onIntroStarted();
    
}
