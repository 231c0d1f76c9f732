/*
 * Interaction that holds an Enter value and adds nothing else.
 */
package interaction

class HoverEnter(
    val enter: Enter
) : Interaction
