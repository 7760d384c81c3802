/*
 * Two integer ids, shake and pulse, held as compile-time constants.
 */
package app.res;

public final class AnimIds {
    public static final int shake = 2131034113;
    public static final int pulse = 2131034112;
}
