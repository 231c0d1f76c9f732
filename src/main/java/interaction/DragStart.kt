/*
 * Interaction that holds a Start value and adds no behaviour.
 */
package interaction

class DragStart(
    val start: Start
) : Interaction
