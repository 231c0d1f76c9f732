/*
 * Copy-based insert and remove for untyped arrays, where each call returns a new array one slot
 * longer or shorter and leaves the input unchanged, plus a five-bit bucket index helper.
 */
package arrays

internal fun Array<Any?>.insert(index: Int, element: Any?): Array<Any?> = insertElement(this, index, element)
internal fun Array<Any?>.remove(index: Int): Array<Any?> = removeElement(this, index)

private fun <E> insertElement(array: Array<Any?>, index: Int, element: E): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size + 1)
    array.copyInto(result, 0, 0, index)
    // Shifts the tail right by one, so inserting at index 1 into [a, b, c] gives [a, x, b, c].
    array.copyInto(result, index + 1, index, array.size)
    result[index] = element
    return result
}

// Five-bit bucket index of the given index at the given shift level
internal fun getBucketIndex(index: Int, shift: Int) = (index shr shift) and 0b11111

private fun removeElement(array: Array<Any?>, index: Int): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(result, 0, 0, index)
    array.copyInto(result, index, index + 1, array.size)
    return result
}
