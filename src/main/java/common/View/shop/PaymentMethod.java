/*
 * The routes a buy action can take; StarsShopScene fixes its choice at Wallet.
 */
package common.View.shop;

enum PaymentMethod {
	
	Wallet, Sms

}
