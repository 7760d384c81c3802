package common.View.shop;

public interface ShopListener {
    
    public void onSequenceFinished();
    public void onItemLanded();
    public void onItemSettled();
    public void onIntroStarted();
    
}
