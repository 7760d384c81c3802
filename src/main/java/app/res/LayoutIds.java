/*
 * Nine integer layout ids held as compile-time constants. Their values run without gaps in the
 * sorted order of the names, even though they are declared out of that order.
 */
package app.res;

public final class LayoutIds
{
	public final static int activity_main = 2130968579;
	public final static int activity_ad = 2130968576;
	public final static int fragment_ad = 2130968581;
	public final static int activity_ad_form_one = 2130968577;
	public final static int activity_ad_form_two = 2130968578;
	public final static int requlation_dialog = 2130968584;
	public final static int fragment_form_two = 2130968582;
	public final static int custom_dialog = 2130968580;
	public final static int fragment_from_one = 2130968583;
}
