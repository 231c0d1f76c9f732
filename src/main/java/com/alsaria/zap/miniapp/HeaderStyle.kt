/*
 * Models a header as either the default, never expanded, or colored with a color string, theme and
 * expansion flag.
 */
package com.alsaria.zap.miniapp

sealed class HeaderStyle {
    open val isExpanded: Boolean = false

    data object Default : HeaderStyle()

    data class Colored(
        val color: String,
        private val theme: HeaderTheme,
        override val isExpanded: Boolean,
    ) : HeaderStyle() {
        /**
         * True only when the private theme is HeaderTheme.DARK.
         */
        val isDarkTheme: Boolean
            get() = theme == HeaderTheme.DARK
    }
}
