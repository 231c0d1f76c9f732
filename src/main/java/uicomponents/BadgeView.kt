/*
 * Draws a small rounded status badge whose color and label depend on the `BadgeType`. Both vals
 * are declared without values, and every branch of the `when` must assign both for Kotlin to
 * accept them. A new `BadgeType` therefore needs its own branch. The label is then drawn as white,
 * uppercased, single-line text on the chosen color.
 */
package uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.zap.R
import com.alsaria.zap.ui.view.BadgeType

@Composable
fun BadgeView(
    type: BadgeType,
    modifier: Modifier = Modifier,
) {
    // Each branch below assigns both of these vals exactly once.
    val badgeColor: Color
    val badgeText: String

    when (type) {
        BadgeType.NEW -> {
            badgeColor = colorResource(id = R.color.green)
            badgeText = stringResource(id = R.string.keychain_badge_new)
        }

        BadgeType.ERROR -> {
            badgeColor = colorResource(id = R.color.error)
            badgeText = stringResource(id = R.string.keychain_badge_error)
        }

        BadgeType.INFO -> {
            badgeColor = colorResource(id = R.color.blue)
            badgeText = stringResource(id = R.string.keychain_badge_info)
        }

        BadgeType.SUCCESS -> {
            badgeColor = colorResource(id = R.color.success)
            badgeText = stringResource(id = R.string.keychain_badge_success)
        }

        BadgeType.WARNING -> {
            badgeColor = colorResource(id = R.color.warning)
            badgeText = stringResource(id = R.string.keychain_badge_warning)
        }

        BadgeType.INACTIVE -> {
            badgeColor = colorResource(id = R.color.gray)
            badgeText = stringResource(id = R.string.keychain_badge_inactive)
        }

        // `ENABLED` uses the same color as `SUCCESS`, and `DISABLED` uses the same gray as
        // `INACTIVE`. Both take their text from the status strings instead of the keychain badge
        // strings.
        BadgeType.ENABLED -> {
            badgeColor = colorResource(id = R.color.success)
            badgeText = stringResource(id = R.string.status_enabled)
        }

        BadgeType.DISABLED -> {
            badgeColor = colorResource(id = R.color.gray)
            badgeText = stringResource(id = R.string.status_disabled)
        }
    }

    // The text is uppercased here, so the string resources can use any case. Background comes
    // before padding, so the colored shape includes the padding around the text. `maxLines = 1`
    // keeps a long translation on one line instead of letting it wrap.
    Text(
        text = badgeText.uppercase(),
        modifier = modifier
            .background(badgeColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = colorResource(id = R.color.white),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall.copy(
            letterSpacing = 0.1.sp,
        ),
    )
}
