/*
 * Each call returns a new, independent source, and Java callers reach it through the
 * InteractionSourceFactory class.
 */
@file:JvmName("InteractionSourceFactory")

package interaction

fun createMutableInteractionSource(): MutableInteractionSource = MutableInteractionSourceImpl()
