/*
 * Draws one group's title as a single text element for the grouped station list.
 */
package app.ixneren

import android.content.res.Resources
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.appColors
import com.alsaria.zap.parking.onstreet.resolveText

internal class StationGroupHeader(
    private val group: StationGroup,
    private val resources: Resources,
) {

    /**
     * The group name is resolved against the Resources given at construction and then upper-cased
     * with Kotlin's locale-independent uppercase(). The 24dp top padding sets each group apart
     * from the rows above, and text beyond two lines is ellipsized.
     */
    @Composable
    fun renderHeader() {
        Text(
            text = group.name.resolveText(resources).uppercase(),
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.appColors.primary,
            textAlign = TextAlign.Start,
            maxLines = 2,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 4.dp)
                .testTag("text_group_name"),
            overflow = TextOverflow.Ellipsis,
        )
    }
}
