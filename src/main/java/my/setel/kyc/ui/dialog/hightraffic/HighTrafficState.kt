/*
 * Closed set of display states for the high-traffic dialog.
 */
package my.setel.kyc.ui.dialog.hightraffic

sealed class HighTrafficState {
    data object Default : HighTrafficState()
    data object Waiting : HighTrafficState()
    data object ComebackLater : HighTrafficState()
}
