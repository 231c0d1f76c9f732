package com.alsaria.zap.repo

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers that the user opened a mini app or the auto assistance tile from the home screens.
 */
@Singleton
class DashboardRepository @Inject constructor() {
    private var miniAppOpened = false
    private var autoAssistanceOpened = false

    fun setMiniAppOpened(opened: Boolean) {
        miniAppOpened = opened
    }

    fun setAutoAssistanceOpened(opened: Boolean) {
        autoAssistanceOpened = opened
    }
}
