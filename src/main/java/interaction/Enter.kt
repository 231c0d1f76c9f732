package interaction

/**
 * A pointer began hovering over a component.
 */
class Enter : Interaction
