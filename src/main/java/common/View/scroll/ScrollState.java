/*
 * The two states the touch handler switches on; a new scroll starts UNROLLED.
 */
package common.View.scroll;

enum ScrollState
{
	ROLLED, UNROLLED
}
