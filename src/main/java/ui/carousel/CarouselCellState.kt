/*
 * Bundles the cell data list, an optional avatar state and rendering options; the defaults are an
 * empty list, no avatar and a default CarouselRendering.
 */
package ui.carousel

import zendesk.ui.android.conversation.avatar.b_2
import zendesk.ui.android.conversation.carousel.a_2

internal data class CarouselCellState(
    val cellData: List<a_2> = emptyList(),
    val avatarImageState: b_2? = null,
    val rendering: CarouselRendering = CarouselRendering()
)
