/*
 * Models carousel cells as a closed set of four kinds that share an id, display text, a click
 * callback receiving the cell itself, and a loading flag. TextCell, UrlCell and LinkCell always
 * pass false for loading, so only LoadingCell lets the caller choose it. UrlCell and LinkCell both
 * add a url.
 */
package ui.carousel

internal sealed class CarouselCell(
    val id: String,
    val text: String,
    val clickListener: (CarouselCell) -> Unit,
    val isLoading: Boolean
) {
    class TextCell(
        id: String,
        text: String,
        clickListener: (CarouselCell) -> Unit
    ) : CarouselCell(id, text, clickListener, false)

    class UrlCell(
        id: String,
        text: String,
        clickListener: (CarouselCell) -> Unit,
        val url: String
    ) : CarouselCell(id, text, clickListener, false)

    class LoadingCell(
        id: String,
        text: String,
        clickListener: (CarouselCell) -> Unit,
        isLoading: Boolean
    ) : CarouselCell(id, text, clickListener, isLoading)

    class LinkCell(
        id: String,
        text: String,
        clickListener: (CarouselCell) -> Unit,
        val url: String
    ) : CarouselCell(id, text, clickListener, false)
}
