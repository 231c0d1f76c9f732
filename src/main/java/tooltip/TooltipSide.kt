package tooltip

/** The side of its anchor that a tooltip is shown on. */
enum class TooltipSide {
    TOP,
    BOTTOM,
}
