/*
 * Converts native Android key codes to Compose Key values and back, keeping the native code in the
 * upper 32 bits and zero in the lower 32.
 */
package app.compose.keyevent

import androidx.compose.ui.input.key.Key

fun nativeKeyCodeToKey(nativeKeyCode: Int): Key =
    Key((0L and 0xffffffffL) or (nativeKeyCode.toLong() shl 32))

fun Key.nativeKeyCode(): Int = (keyCode shr 32).toInt()
