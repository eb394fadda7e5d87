/*
 * Callback contract that hands an implementer the integer position of a clicked item.
 */
package com.mirotor.antqueen.util;

public interface ActiveInterface {
    void onclick(int position);
}
