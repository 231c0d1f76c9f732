/*
 * Tells item views apart from the avatar view; declaration order fixes each ordinal.
 */
package ui.carousel

internal enum class CarouselViewType {
    ITEM, AVATAR
}
