// A replacement for a wheel view library that no registry serves. The library's own names can't be
// recovered; these say what each member does.
package com.turntableview;

/**
 * Told when a spin of the wheel starts and where it stops.
 */
public interface RotateListener {
    /** The spin starts. */
    void onRotateStart();

    /** The spin stopped on sector luckyAward, labelled content. */
    void onRotateEnd(int luckyAward, String content);
}
