/*
 * Holds the state for a personalised list of items.
 */
package com.alsaria.zap.dashboard.alrovio

data class PersonalisedAlroVioRule(
    val isSettingEnabled: Boolean = false,
    val title: HashMap<String, String>? = null,
    val isLoading: Boolean = false,
    val alroVioList: List<AlroVioState> = emptyList()
) {
    /**
     * False when the setting is off, even if items have loaded.
     */
    val isAlroVioAvailable: Boolean
        get() = isSettingEnabled && alroVioList.isNotEmpty()
}
