/*
 * Renders a bottom-sheet menu: a surface with rounded top corners that holds a header and a
 * scrolling list of entries, each of which reports itself to a caller-supplied callback when
 * tapped. BottomSheetMenu lays out the header and a LazyColumn padded above the navigation bar,
 * and hands each entry to the private MenuItem. MenuItem resolves the label from either a plain
 * string or a string resource, and colors destructive entries differently. It delivers clicks
 * through a throttled handler that launches a delayed coroutine.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.rememberCoroutineScope
import app.theme.Palette
import ui.support.throttleClick
import theme.appColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * With the default empty list only the header and the trailing spacer appear; with a null
 * callback, entries still ripple when tapped but do nothing.
 */
@Composable
fun BottomSheetMenu(modifier: Modifier = Modifier, type: HeaderType = HeaderType.DragHandle, list: List<BottomSheetMenuContent> = emptyList(), function: ((BottomSheetMenuContent) -> Unit)? = null) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DialogHeader(type = type)
            val state = rememberLazyListState()
            // The bottom padding equals the navigation bar inset, so the last entries are not
            // drawn under the system navigation bar.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
                state = state,
            ) {
                // No key is given, so entries are identified by position across recompositions.
                items(list.size) { item ->
                    MenuItem(content = list[item], function = function)
                }
                // The spacer has no size of its own, so its 16 dp padding on every side gives it
                // 32 dp of height below the last entry.
                item { Spacer(modifier = Modifier.padding(16.dp)) }
            }
        }
    }
}

@Composable
private fun MenuItem(
    content: BottomSheetMenuContent,
    modifier: Modifier = Modifier,
    function: ((BottomSheetMenuContent) -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    // Remembered so the same interaction source survives recomposition and the ripple keeps
    // tracking presses on this item.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier.clickable(
            interactionSource,
            ripple(bounded = true),
            onClick = throttleClick {
                // The coroutine runs in the composition's scope, so if the item leaves composition
                // before the delay ends, the coroutine is cancelled and the callback never runs.
                scope.launch {
                    // Wait 200 ms before delivering the click
                    delay(200.milliseconds)
                    function?.invoke(content)
                }
            },
        ),
    ) {
        // The row is capped at 56 dp, and 18 dp of padding above and below leaves 20 dp for the
        // text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 56.dp)
                .padding(vertical = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = when (content) {
                    is BottomSheetMenuContent.Text -> content.text
                    is BottomSheetMenuContent.Resource -> stringResource(content.stringRes)
                },
                modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                color = if (content.isDestructive) {
                    // Destructive entries use the palette red in place of the theme's primary text
                    // color.
                    Palette.red
                } else {
                    MaterialTheme.appColors.textPrimary
                },
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
