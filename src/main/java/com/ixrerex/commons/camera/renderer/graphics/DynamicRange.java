/*
 * Value type that pairs an encoding code with a bit depth. It provides fixed presets for common
 * ranges, an HDR check, and equality and hashing over both fields. Two instances are equal only
 * when both fields match, so ADVANCED and ADVANCED_8BIT share encoding 6 but are not equal,
 * because their depths are 10 and 8.
 */
package com.ixrerex.commons.camera.renderer.graphics;

public final class DynamicRange {
    public static final DynamicRange$Companion companion;
    public static final DynamicRange ADVANCED;
    public static final DynamicRange ADVANCED_8BIT;
    public static final DynamicRange DOLBY_VISION;
    public static final DynamicRange HDR10;
    public static final DynamicRange HDR10_PLUS;
    public static final DynamicRange HLG;
    public static final DynamicRange SDR_8BIT;
    public static final DynamicRange UNKNOWN;
    public final int bitDepth;
    public final int encoding;

    static {
        companion = new DynamicRange$Companion(null);
        UNKNOWN = new DynamicRange(0, 0);
        SDR_8BIT = new DynamicRange(1, 8);
        HDR10 = new DynamicRange(2, 10);
        HLG = new DynamicRange(3, 10);
        HDR10_PLUS = new DynamicRange(4, 10);
        DOLBY_VISION = new DynamicRange(5, 10);
        ADVANCED = new DynamicRange(6, 10);
        ADVANCED_8BIT = new DynamicRange(6, 8);
    }

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    /**
     * Returns true only when encoding is not 0, 1 or 2 and bitDepth is 10. For example, HLG (3,
     * 10) and DOLBY_VISION (5, 10) pass, while HDR10 (2, 10), SDR_8BIT (1, 8) and ADVANCED_8BIT
     * (6, 8) do not.
     */
    public final boolean isHdrCompatible() {
        int currentEncoding = this.encoding;
        if (currentEncoding != 0) {
            if (currentEncoding != 2) {
                int currentBitDepth = this.bitDepth;
                if (currentBitDepth != 0) {
                    if (currentEncoding != 1) {
                        if (currentBitDepth == 10) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the argument must be a DynamicRange
        // whose encoding and bitDepth both match.
        if (obj != this) {
            if (!(obj instanceof DynamicRange) || this.encoding != ((DynamicRange) obj).encoding
                    || this.bitDepth != ((DynamicRange) obj).bitDepth) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Mixes both fields with 1000003 using wrapping int arithmetic. Equal instances share both
        // fields, so they always get the same hash, which keeps hashCode consistent with equals.
        return ((this.encoding ^ 1000003) * 1000003) ^ this.bitDepth;
    }

    public final String toString() {
        // The identity hash makes the text differ between two instances that are equal.
        String str = "DynamicRange@" + Integer.toHexString(System.identityHashCode(this));
        // Shows the encoding through the companion's label lookup rather than as the raw code.
        return str + "{encoding=" + DynamicRange$Companion._access$getEncodingLabel(companion, this.encoding) + ", bitDepth=" + this.bitDepth + '}';
    }
}
