/*
 * Interaction that holds a Start value, shaped like DragStart, with no behaviour.
 */
package interaction

class DragStop(
    val start: Start
) : Interaction
