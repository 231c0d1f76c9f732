/*
 * Draws a bottom sheet header: a drag handle above a title and a subtitle, both full width and
 * start-aligned, in the theme's primary and secondary text colours. The column passes Compose
 * nested scrolling to the View-based host through an interop connection, so a vertical drag on the
 * header can move the enclosing sheet.
 */
package app.ui.sheets

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import theme.appColors

import com.dorvobex.core.designsystem.component.DialogHeader
import com.dorvobex.core.designsystem.component.HeaderType

@Composable
fun BottomSheetHeader(
    title: String,
    subtitle: String,
) {
    // nestedScroll sits before scrollable so that the scroll deltas scrollable dispatches go
    // through the interop connection. nestedScroll alone detects no drags, which is why scrollable
    // is added.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection())
            // Consumes no delta itself, so vertical drags reach the nested scroll connection
            .scrollable(
                state = rememberScrollableState { 0f },
                orientation = Orientation.Vertical,
            )
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The drag handle is centred by the column's horizontal alignment, unlike the texts below
        // it.
        DialogHeader(type = HeaderType.DragHandle)
        // fillMaxWidth makes the text span the column, so TextAlign.Start places it at the start
        // edge instead of centring it.
        Text(
            text = title,
            textAlign = TextAlign.Start,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.typography.headlineLarge,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = subtitle,
            textAlign = TextAlign.Start,
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
