package tooltip

/** Where a tooltip sits across its anchor: its start, centre or end edge lines up with the anchor's. */
enum class HorizontalAlignment {
    START,
    CENTER,
    END,
}
