package interaction

/**
 * An event of a user's interaction with a component, emitted through a [MutableInteractionSource].
 */
interface Interaction
