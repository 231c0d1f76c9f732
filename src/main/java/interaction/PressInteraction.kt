/*
 * Press carries a position, and Release and Cancel each refer back to the Press they end.
 */
package interaction

sealed interface PressInteraction : Interaction {
    class Release(val press: Press) : PressInteraction
    class Press(val pressPosition: Long) : PressInteraction
    class Cancel(val press: Press) : PressInteraction
}
