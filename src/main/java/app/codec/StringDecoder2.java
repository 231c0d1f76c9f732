/*
 * Rebuilds a string from an id and a table of character chunks. decode derives a start index and a
 * seed from the id through HashMixer. Each advance call then mixes the state and xors in one table
 * character. The first character read sets the length, and each later one gives one output char.
 */
package app.codec;

public class StringDecoder2 {

    private StringDecoder2() {
    }

    /**
     * chunks acts as one flat sequence split into 8191-character pieces, so index 8191 reads
     * chunks[1].charAt(0).
     */
    private static long advance(int index, String[] chunks, long state) {
        state = HashMixer.mix(state);
        long charBits = (long) chunks[index / 8191].charAt(index % 8191) << 32;
        return state ^ charBits;
    }

    public static String decode(long id, String[] chunks) {
        long state = HashMixer.finalizeHash(id & 0xFFFFFFFFL);
        state = HashMixer.mix(state);
        long seed = HashMixer.mix(state);
        int index = (int) ((id >>> 32) ^ ((state >>> 32) & 0xFFFF) ^ ((seed >>> 16) & ~0xFFFFL));
        state = advance(index, chunks, seed);
        int length = (int) ((state >>> 32) & 0xFFFF);
        char[] chars = new char[length];

        for (int j = 0; j < length; j++) {
            state = advance(j + index + 1, chunks, state);
            chars[j] = (char) ((state >>> 32) & 0xFFFF);
        }

        return new String(chars);
    }
}
