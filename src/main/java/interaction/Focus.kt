package interaction

/**
 * A component gained focus; an [Unfocus] holding this instance ends it.
 */
class Focus : Interaction
