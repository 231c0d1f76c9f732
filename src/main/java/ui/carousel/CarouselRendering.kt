/*
 * Colors, a margin and an avatar flag for drawing the carousel; every Int defaults to 0 and
 * showAvatar to true.
 */
package ui.carousel

internal data class CarouselRendering(
    val navigationButtonColor: Int = 0,
    val navigationIconColor: Int = 0,
    val systemMessageColor: Int = 0,
    val textColor: Int = 0,
    val margin: Int = 0,
    val inboundMessageColor: Int = 0,
    val actionTextColor: Int = 0,
    val actionDisabledTextColor: Int = 0,
    val focusedStateBorderColor: Int = 0,
    val showAvatar: Boolean = true,
    val actionDisabledBackgroundColor: Int = 0,
    val actionBackgroundColor: Int = 0
)
