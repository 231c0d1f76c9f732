package interaction

/**
 * A drag began; a [DragStop] holding this instance ends it.
 */
class Start : Interaction
