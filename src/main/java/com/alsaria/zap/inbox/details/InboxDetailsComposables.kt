/*
 * Holds two ready-made icon slots, help and people, that can be passed straight to composable slot
 * parameters.
 */
package com.alsaria.zap.inbox.details

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alsaria.zap.R
import theme.appColors

object InboxDetailsComposables {
    /**
     * This is a lambda value rather than a composable function, so the drawable, the localized
     * description and the theme's primary tint are read only when a caller invokes it inside
     * composition.
     */
    val HelpIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_help3),
            contentDescription = stringResource(R.string.ic_help_desc),
            tint =
                MaterialTheme.appColors.primary,
        )
    }

    val PeopleIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_people),
            contentDescription = stringResource(R.string.ic_people_desc),
            tint =
                MaterialTheme.appColors.primary,
        )
    }
}
