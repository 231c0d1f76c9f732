/*
 * Models the entries of a mini-app list: either a tile carrying its links, flags and display
 * settings, or a loading placeholder that only records whether to animate.
 */
package com.alsaria.zap.dashboard.miniapp

import android.content.Context
import androidx.annotation.DrawableRes
import com.alsaria.zap.R

sealed class MiniAppListItem {
    /**
     * A tile with no explicit values gets order 99 and category key "others".
     */
    data class MiniApp(
        val id: String? = null,
        val option: String? = null,
        val isNew: Boolean = false,
        val isPilot: Boolean = false,
        val imageUrl: String? = null,
        val miniAppUrl: String? = null,
        val logoUrl: String? = null,
        val helpUrl: String? = null,
        val isNative: Boolean = false,
        // If true, WebView title would take priority over LaunchDarkly title.
        val showWebPageTitle: Boolean = false,
        val title: String? = null,
        val titleRes: Int? = null,
        val headerActionUrl: String? = null,
        val order: Int = 99,
        @param:DrawableRes val iconRes: Int = 0,
        val isHighlight: Boolean = false,
        val categoryKey: String? = "others",
        val isViewAll: Boolean = false,
    ) : MiniAppListItem() {
        /**
         * The new badge wins when both isNew and isPilot are set; 0 means no badge drawable.
         */
        val badgeRes: Int
            @DrawableRes get() = when {
                isNew -> R.drawable.ic_badge_new
                isPilot -> R.drawable.ic_badge_pilot
                else -> 0
            }

        val isNewOrPilot: Boolean
            get() = isNew || isPilot

        /**
         * A string resource id, when present, takes priority over the plain title, so the title
         * text is used only when titleRes is null.
         */
        fun resolveTitle(context: Context): String? =
            titleRes?.let { context.getString(it) } ?: title
    }

    data class Loading(val animate: Boolean = true) : MiniAppListItem()
}
