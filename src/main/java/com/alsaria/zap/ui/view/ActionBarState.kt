/*
 * Ordinal order matters, since ActionBarItemView maps its XML state integer through values().
 */
package com.alsaria.zap.ui.view

enum class ActionBarState {
    LOADING,
    SUCCESS,
    ERROR,
    INTERNET_OUTAGE,
    CLICKABLE_ERROR,
}
