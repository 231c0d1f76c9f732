package interaction

/**
 * An [Interaction] ending a [Focus].
 *
 * @see Focus
 */
class Unfocus(
    /**
     * [Focus] which this [Unfocus] is canceling.
     */
    val focus: Focus
) : Interaction
