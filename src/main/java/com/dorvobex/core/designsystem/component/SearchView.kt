/*
 * Renders a single-line search bar whose text is owned by the caller: the field shows only the
 * passed query and reports each edit through onQueryChange, keeping no text state of its own.
 * While the query is empty a hint is drawn under the field as a placeholder. Once there is text, a
 * close button appears at the right end and calls onClear.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alsaria.zap.R
import app.theme.Palette
import theme.appColors

/**
 * Typed text only shows if onQueryChange feeds it back into query, and the field empties only if
 * onClear resets that query, since this function stores nothing.
 */
@Composable
fun SearchView(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    hint: String
) {
    // The caller's modifier goes first, and the paddings come before clip and background, so the
    // 12dp sides and the 4dp top and 8dp bottom act as outer margins around a 44dp bar with 8dp
    // rounded corners.
    Box(
        modifier = modifier.padding(horizontal = 12.dp)
            .padding(top = 4.dp, bottom = 8.dp)
            .fillMaxWidth()
            .height(44.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.appColors.surfaceGreyLighter),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxHeight().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = "Search",
                tint = MaterialTheme.appColors.iconTint,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives this box all the row width left after the icon, the 8dp spacer and
            // any clear button, which keeps the clear button pinned at the right end.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Hint acts as a placeholder while nothing has been typed
                if (query.isEmpty()) {
                    Text(
                        text = hint,
                        style = MaterialTheme.typography.bodyLarge.copy(color = Palette.steel),
                    )
                }

                // Declared after the hint inside the same box, so the field draws on top of it;
                // both start at the box's top-start corner, so the placeholder lines up with the
                // cursor.
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.appColors.textPrimary),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                    cursorBrush = SolidColor(Palette.blue500)
                )
            }
            // When text appears, this 24dp button joins the row and the weighted field box narrows
            // by that much.
            if (query.isNotEmpty()) {
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = onClear,
                    content = { Icon(imageVector = Icons.Default.Close, contentDescription = "Clear") }
                )
            }
        }
    }
}
