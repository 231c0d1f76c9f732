package app.navigation

/**
 * Where the EV charging session screens lead. The host reached through NavigationListener
 * implements it (NavigationListener.evChargingNavigator casts to it).
 */
interface EvChargingNavigator {
    fun showEvChargerSelect(sessionId: String?, showPaymentMethodBottomSheet: Boolean = false)

    fun showDashboard()
}
