package app.compose.keyevent

import android.view.KeyEvent as NativeKeyEvent

/**
 * Wraps a native Android key event.
 */
@JvmInline
value class KeyEvent internal constructor(
    val nativeKeyEvent: NativeKeyEvent
)
