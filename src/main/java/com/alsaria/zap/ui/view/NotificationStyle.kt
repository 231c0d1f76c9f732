/*
 * Fixed resource sets for the notification looks: each data object bundles text, background and
 * scrim color ids with an icon drawable id. Because the class is sealed, a when over it can cover
 * all three cases without else.
 */
package com.alsaria.zap.ui.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.alsaria.zap.R

/**
 * All four values are resource ids, not resolved colors or drawables, so a Context is needed to
 * turn them into actual values.
 */
sealed class NotificationStyle(
    @ColorRes val textColorRes: Int,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val scrimColorRes: Int,
    @DrawableRes val icon: Int,
) {
    data object Error : NotificationStyle(
        textColorRes = R.color.red_700,
        backgroundColorRes = R.color.red_200,
        scrimColorRes = R.color.red_300,
        R.drawable.ic_exclamation_filled_24,
    )

    data object Warning : NotificationStyle(
        textColorRes = R.color.yellow_900,
        backgroundColorRes = R.color.yellow_100,
        scrimColorRes = R.color.yellow_400,
        R.drawable.ic_alert_filled_yellow_24,
    )

    data object Info : NotificationStyle(
        textColorRes = R.color.gray_900,
        backgroundColorRes = R.color.gray_200,
        scrimColorRes = R.color.gray_300,
        R.drawable.ic_info_filled_24,
    )
}
