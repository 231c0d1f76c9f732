/*
 * Draws a chat message bubble and outlines it when it has focus. Its corner rounding depends on
 * the message direction and on its place in a run of grouped messages. Bubble gets its shape from
 * bubbleShape, which hands off to inboundShape or outboundShape. That one shape serves as the
 * Surface outline and as the clip, so the background, border and clipped content all share the
 * same corners.
 */
package common2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alsaria.zap.R
import zendesk.core.ui.android.internal.model.MessageDirection
import zendesk.core.ui.android.internal.model.MessageShape

@Composable
internal fun Bubble(
    direction: MessageDirection,
    shape: MessageShape,
    color: Color,
    borderColor: Color,
    cornerRadius: Dp,
    squareRadius: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // onFocusChanged below writes to this flag, and remember keeps it across recompositions. Each
    // change recomposes the bubble, which adds or removes the border.
    var isFocused by remember { mutableStateOf(false) }
    val bubbleShape = bubbleShape(direction, shape, cornerRadius, squareRadius)
    // For example, with a borderColor of blue, a focused bubble gets a 1dp blue border and an
    // unfocused bubble has no border at all.
    val border = if (isFocused) BorderStroke(1.dp, borderColor) else null
    // onFocusChanged sits before focusable in the chain because it reports focus changes of the
    // focus modifier that follows it. Padding comes before the clip, so the clip shapes only the
    // area inside the start padding.
    Surface(
        shape = bubbleShape,
        color = color,
        border = border,
        modifier = modifier
            .padding(start = dimensionResource(id = R.dimen.bubble_padding_start))
            .clip(bubbleShape)
            .onFocusChanged { focusState -> isFocused = focusState.isFocused }
            .focusable(enabled = true),
        content = content
    )
}

/**
 * For inbound messages, the squared corners sit on the start side where grouped bubbles meet. For
 * example, GROUP_TOP with a 16dp cornerRadius and a 4dp squareRadius gives 16, 16 and 16dp at
 * topStart, topEnd and bottomEnd, and 4dp at bottomStart.
 */
private fun inboundShape(shape: MessageShape, cornerRadius: Dp, squareRadius: Dp): RoundedCornerShape =
    when (shape) {
        MessageShape.STANDALONE ->
            RoundedCornerShape(cornerRadius)
        MessageShape.GROUP_TOP ->
            RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius,
                bottomEnd = cornerRadius,
                bottomStart = squareRadius
            )
        MessageShape.GROUP_MIDDLE ->
            RoundedCornerShape(
                topStart = squareRadius,
                topEnd = cornerRadius,
                bottomEnd = cornerRadius,
                bottomStart = squareRadius
            )
        MessageShape.GROUP_BOTTOM ->
            RoundedCornerShape(
                topStart = squareRadius,
                topEnd = cornerRadius,
                bottomEnd = cornerRadius,
                bottomStart = cornerRadius
            )
    }

/**
 * Outbound shapes mirror the inbound ones: the squared corners move to the end side. GROUP_TOP
 * squares only bottomEnd, GROUP_MIDDLE squares both end corners, and GROUP_BOTTOM squares only
 * topEnd.
 */
private fun outboundShape(shape: MessageShape, cornerRadius: Dp, squareRadius: Dp): RoundedCornerShape =
    when (shape) {
        MessageShape.STANDALONE ->
            RoundedCornerShape(cornerRadius)
        MessageShape.GROUP_TOP ->
            RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius,
                bottomEnd = squareRadius,
                bottomStart = cornerRadius
            )
        MessageShape.GROUP_MIDDLE ->
            RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = squareRadius,
                bottomEnd = squareRadius,
                bottomStart = cornerRadius
            )
        MessageShape.GROUP_BOTTOM ->
            RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = squareRadius,
                bottomEnd = cornerRadius,
                bottomStart = cornerRadius
            )
    }

/**
 * This when has no else branch, so any further MessageDirection value would need its own branch
 * here before the code compiles.
 */
private fun bubbleShape(direction: MessageDirection, shape: MessageShape, cornerRadius: Dp, squareRadius: Dp): RoundedCornerShape =
    when (direction) {
        MessageDirection.INBOUND -> inboundShape(shape, cornerRadius, squareRadius)
        MessageDirection.OUTBOUND -> outboundShape(shape, cornerRadius, squareRadius)
    }
