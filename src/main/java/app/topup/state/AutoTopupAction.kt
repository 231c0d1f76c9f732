/*
 * Lists the one-off outcomes of an auto top-up request that the UI reacts to, from showing
 * requirements or a cooling period through to success.
 */
package app.topup.state

import com.alsaria.zap.model.errors.AutoTopupEligibilityError

sealed class AutoTopupAction {
    /**
     * Carries the list of eligibility requirements to show to the user.
     */
    data class ShowAutoTopupRequirement(
        val requirements: List<AutoTopupEligibilityError.Requirement>,
    ) : AutoTopupAction()

    data class ShowCoolingPeriod(val message: String) : AutoTopupAction()

    data object ShowUnavailableAutoTopup : AutoTopupAction()

    data object ShowLinkTrustedDeviceBottomSheet : AutoTopupAction()

    data object ShowKycVerification : AutoTopupAction()

    data object Success : AutoTopupAction()
}
