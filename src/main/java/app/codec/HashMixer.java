/*
 * Mixes 64-bit values in two static steps: mix scrambles the low 32 bits as two 16-bit halves, and
 * finalizeHash xor-shifts and multiplies the whole value.
 */
package app.codec;

public class HashMixer {

    private HashMixer() {
    }

    /**
     * Only the low 32 bits of l are read: x1 is bits 0–15 and x2 is bits 16–31.
     */
    public static long mix(long l) {
        short x1 = (short) (l & 0xFFFF);
        short x2 = (short) ((l >>> 16) & 0xFFFF);
        short x3 = (short) (x1 + rotate((short) (x1 + x2), 9));
        short x4 = (short) (x1 ^ x2);
        short x5 = (short) (x4 ^ rotate(x1, 13));
        short x6 = (short) (x5 ^ ((x4 << 5) & 0xFFFF));
        short x7 = (short) (rotate(x4, 10));

        // The short parts are sign-extended when widened to long.
        return ((long) x3 << 16 | x7) << 16 | x6;
    }

    private static short rotate(short value, int i) {
        // The shifts run on the value widened to int, and the cast keeps only the low 16 bits.
        return (short) ((value >>> (32 - i)) | (value << i));
    }

    public static long finalizeHash(long hash) {
        long l = hash;
        l = (l ^ (l >>> 33)) * 7109453100751455733L;
        l = (l ^ (l >>> 28)) * -3808689974395783757L;
        // The unsigned shift keeps only the top 32 bits, so the result is never negative.
        return l >>> 32;
    }
}
