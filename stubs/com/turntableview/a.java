// A replacement for a wheel view library that no registry serves. The names are kept as the callers
// write them, since no real names can be recovered.
package com.turntableview;

/**
 * Told when a spin of the wheel starts and where it stops.
 */
public interface a {
    /** The spin starts. */
    void a();

    /** The spin stopped on sector luckyAward, labelled content. */
    void b(int luckyAward, String content);
}
