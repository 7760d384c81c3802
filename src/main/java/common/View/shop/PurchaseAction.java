/*
 * The command a buy button runs on tap, one per package row.
 */
package common.View.shop;

public interface PurchaseAction {
    
    public void execute();
    
}
