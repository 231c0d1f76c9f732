/*
 * Supplies shared empty arrays, binary search over a sorted prefix of int or long arrays, and
 * helpers that grow an element count to a rounded allocation size.
 */
package app.collections

object ArrayUtils {

    val EMPTY_OBJECTS: Array<Any?> = emptyArray()
    val EMPTY_INTS: IntArray = intArrayOf()
    val EMPTY_LONGS: LongArray = longArrayOf()

    /**
     * Searches only indices 0 until size, which must be sorted ascending; returns the match index,
     * or the bitwise complement of the insertion point, so a miss is always negative. Example:
     * [1,3,5] with value 4 ends with lo 2 and returns -3.
     */
    fun binarySearchInts(
        array: IntArray,
        size: Int,
        value: Int
    ): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint non-negative even when lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }

    /**
     * Same contract as binarySearchInts, applied to long values.
     */
    fun binarySearchLongs(
        array: LongArray,
        size: Int,
        value: Long
    ): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }

    fun objectsEqual(a: Any?, b: Any?): Boolean = a == b

    /**
     * Converts elements to bytes, rounds up, and converts back; six ints are 24 bytes, which round
     * to 52, giving 13.
     */
    fun idealIntArraySize(need: Int): Int = roundUpToArraySize(need * SIZE_OF_INT) / SIZE_OF_INT
    fun idealLongArraySize(need: Int): Int = roundUpToArraySize(need * SIZE_OF_LONG) / SIZE_OF_LONG

    /**
     * Returns the first value 2^shift - 12 for shift 4 through 31 that is at least bytes; 20 bytes
     * gives 32 - 12 = 20, while 21 bytes gives 64 - 12 = 52.
     */
    fun roundUpToArraySize(bytes: Int): Int {
        var needed = bytes
        for (shift in SHIFT_SMALL until 32) {
            val alloc = (1 shl shift) - MILLISECOND_OVERHEAD_SIZE
            if (needed <= alloc) return alloc
        }
        return needed
    }

    private const val SHIFT_SMALL = 4
    private const val MILLISECOND_OVERHEAD_SIZE = 12
    private const val SIZE_OF_INT = 4
    private const val SIZE_OF_LONG = 8
}
