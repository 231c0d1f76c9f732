package app.compose.keyevent

import android.view.KeyEvent
import androidx.compose.ui.node.j

/**
 * A listener that receives key events.
 */
interface PreKeyEventListener : j {
    /**
     * Both methods take android.view.KeyEvent: the explicit import wins over this package's
     * KeyEvent.
     */
    fun onPreKeyEvent(keyEvent: KeyEvent): Boolean
    fun onPreKeyEventHandled(keyEvent: KeyEvent): Boolean
}
