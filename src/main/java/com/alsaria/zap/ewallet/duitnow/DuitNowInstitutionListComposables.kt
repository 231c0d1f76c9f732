/*
 * Holds composable lambdas as values on a singleton, so an institution list screen can pass
 * ready-made slot content instead of declaring functions. Each lambda resolves its string and
 * drawable resources and theme colours when composed, so it must run inside a composition. The
 * lambdas share no state and need no call order.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.alsaria.zap.R
import app.theme.Palette
import theme.appColors

object DuitNowInstitutionListComposables {
    /**
     * The 18sp size replaces only the font size of the large title style and keeps its other
     * attributes.
     */
    val institutionListTitle: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = R.string.ewallet_duitnow_list_institution_title),
            style =
                MaterialTheme.typography.titleLarge
                    .copy(fontSize = 18.sp),
            color = MaterialTheme.appColors.textPrimary,
        )
    }

    /**
     * This is the only icon here with a content description; the divider and empty-state icons
     * pass null, so accessibility services skip them.
     */
    val institutionListIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = stringResource(id = R.string.content_desc_icon_search),
        )
    }

    /**
     * The colour comes from Palette, not from the MaterialTheme colours that the title uses.
     */
    val institutionListSubtitle: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = R.string.ewallet_duitnow_list_institution_info),
            style = MaterialTheme.typography.bodyMedium,
            color = Palette.steel,
        )
    }

    val institutionListDivider: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_divider),
            contentDescription = null,
        )
    }

    val institutionListEmptyIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_bad),
            contentDescription = null,
        )
    }
}
