/*
 * Maps a code point to its numeric value, e.g. '7' to 7; both mode branches do the same.
 */
package com.briderel.sarrasevn.mainproject;

import java.util.function.IntUnaryOperator;

public final class DigitValueOperator implements IntUnaryOperator {
    public final int mode;

    public DigitValueOperator(int i) {
        this.mode = i;
    }

    @Override // java.util.function.IntUnaryOperator
    public final int applyAsInt(int codePoint) {
        switch (mode) {
            case 0:
                // Character.getNumericValue returns -1 for characters with no numeric value and -2
                // for ones whose value is not a non-negative integer.
                return Character.getNumericValue(codePoint);
            default:
                return Character.getNumericValue(codePoint);
        }
    }
}
