/*
 * Detects a stylus or eraser stroke that moves past the touch slop and claims it for handwriting.
 * A delegated suspending pointer-input node runs the gesture loop and receives the pointer events
 * and cancellations this node forwards to it. Focus events keep a flag that the loop reads to pick
 * its event pass and to skip requesting focus it already has. Once the slop is passed, it requests
 * focus, runs the callback and consumes the rest of the stroke.
 */
package R

import androidx.compose.foundation.gestures.W_2
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.text.handwriting.a_2
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusRequesterModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TouchBoundsExpansion
import androidx.compose.ui.node.k_2
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastFirstOrNull

open class StylusHandwritingNode(
    var onHandwritingSlopExceeded: () -> Unit
) : DelegatingNode(), PointerInputModifierNode, FocusEventModifierNode, FocusRequesterModifierNode {

    private var isHandwritingFocused: Boolean = false
    
    // Delegate node that handles slop detection.
    private val suspendingPointerInputNode = delegate(SuspendingPointerInputModifierNode(PointerInputEventHandler {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
            
            // Only stylus and eraser pointers start slop detection.
            if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) {
                return@awaitEachGesture
            }
            
            // The down may come from the expanded touch area, outside the node's size; on a 100x40
            // node, a down at x = -5 counts as outside.
            val downPointerPassesThroughBounds = down.position.x >= 0 && down.position.x < 
                size.width && down.position.y >= 0 && down.position.y < size.height
            
            // The Initial pass lets this node consume moves before descendants see them; for an
            // outside down while unfocused, the Main pass lets descendants handle the stroke
            // first.
            val eventPass = if (isHandwritingFocused || downPointerPassesThroughBounds) {
                PointerEventPass.Initial
            } else {
                PointerEventPass.Main
            }
            
            var change: PointerInputChange
            do {
                val event = awaitPointerEvent(eventPass)
                
                // Only the original pointer is tracked, and only while it is pressed and
                // unconsumed; a lift, or consumption elsewhere, abandons the gesture.
                change = event.changes.fastFirstOrNull { 
                    !it.isConsumed && it.id == down.id && it.pressed 
                } ?: return@awaitEachGesture
                
                // A stroke held under the slop until the long-press timeout is left to other
                // handlers.
                val isConfirmedDrag = change.uptimeMillis - down.uptimeMillis >= 
                    viewConfiguration.longPressTimeoutMillis 
                    
                if (isConfirmedDrag || W_2.b(event)) {
                    return@awaitEachGesture
                }
                
                // Moving from (10, 10) to (13, 14) gives a distance of 5, so with a larger slop
                // the loop waits for more movement.
                val dragDistance = (change.position - down.position).getDistance()
                val hasPassedTouchSlop = dragDistance > viewConfiguration.touchSlop
            } while (!hasPassedTouchSlop)
            
            // Slop detected.
            if (!isHandwritingFocused) {
                requestFocus()
            }
            onHandwritingSlopExceeded()
            change.consume()
            
            // Consume all move events until the up.
            do {
                // The stroke's later moves are consumed in the Initial pass, and this ends once no
                // pressed, unconsumed change for this pointer arrives.
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val moveChange = event.changes.fastFirstOrNull { 
                    !it.isConsumed && it.id == down.id && it.pressed 
                }
                moveChange?.consume()
            } while (moveChange != null)
        }
    }))

    // Touch area expansion used for stylus handwriting.
    override val touchBoundsExpansion: TouchBoundsExpansion
        get() = a_2.a().a(k_2.k(this))

    override fun onFocusEvent(focusState: FocusState) {
        val isFocused = focusState.isFocused
        if (isHandwritingFocused != isFocused) {
            isHandwritingFocused = isFocused
        }
    }

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) {
        suspendingPointerInputNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onCancelPointerInput() {
        suspendingPointerInputNode.onCancelPointerInput()
    }
}
