/*
 * Stores a true flag under the attribute that hides the card pre-authorisation explainer popup.
 * The call can set the loading state and show errors, each only when asked, and a success result
 * is ignored.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun PumpSelectViewModel.preauthPopupAction(
    shouldSetLoadingState: Boolean,
    baseViewModel: BaseViewModel,
    shouldHandleErrors: Boolean
) {
    if (shouldSetLoadingState) baseViewModel.setLoading(true)

    val result = accountRepo.setUserAttributes(
        hashMapOf<String, Any>("app_retail_fuel_order_hide_popup_credit_debit_preauth_explainer" to true)
    )

    if (shouldHandleErrors) (result as? Either.Failure)?.error?.let { baseViewModel.handleError(it) }

    if (shouldSetLoadingState) baseViewModel.setLoading(false)
}
