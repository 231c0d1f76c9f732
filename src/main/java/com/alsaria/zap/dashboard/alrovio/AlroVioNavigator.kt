/*
 * Declares the callbacks an onboarding screen uses to skip, advance, close or open a link.
 */
package com.alsaria.zap.dashboard.alrovio

interface AlroVioNavigator {
    fun skipOnboarding()
    fun navigateNext()
    fun isBackNavigationEnabled(): Boolean
    fun onClose()
    fun openUrl(url: String)
}
