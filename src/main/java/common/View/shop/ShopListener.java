package common.View.shop;

public interface ShopListener {
    
    public void onSequenceFinished();
    public void onOutroStarted();
    public void onOutroFinished();
    public void onIntroStarted();
    
}
