/*
 * Runs one GrabPay top-up request and turns its result into events on the top-up view model. run
 * wraps the repository call in the view model's loadingState flag and, when loading is set, the
 * base screen's loading indicator. A success emits either Completed or a redirect event carrying
 * GrabPayTopupDetails. A failure is recorded with CrashReporter and sent either to the screen or
 * to the generic handler. When reportError is set, it is also passed to the base handler.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import base.BaseViewModel

private class GrabPayTopupLambda(
    private val loading: Boolean,
    private val base: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: TopupViewModel,
    private val pay: TopupInput.GrabPay
) {
    suspend fun run() {
        if (loading) {
            base.setLoading(true)
        }
        viewModel.loadingState.value = true
        val result = queryTopup(viewModel)
        viewModel.loadingState.value = false
        // A Value with no next-action redirect URL counts as finished. One with a URL means the
        // user must be sent to GrabPay, so the topup's reference id is packed with it.
        if (result is Either.Value) {
            val redirectUrl = queryResponse(result)
            if (redirectUrl == null) {
                viewModel.resultEvents.emit(TopupEvent.Completed)
            } else {
                val details = queryTopupDetails(redirectUrl, result)
                viewModel.resultEvents.emit(TopupEvent.GrabPayRedirectEvent(details))
            }
        }

        if (result is Either.Failure) {
            reportFailedAttempt()

            handleFailure(result)
        }

        // This check is separate from the failure branch above, so with reportError set a failure
        // reaches both handleFailure and base.handleError.
        if (shouldHandleErrorGlobally(result)) {
            // The cast holds because shouldHandleErrorGlobally is true only for an Either.Failure.
            base.handleError((result as Either.Failure).error)
        }

        if (loading) {
            base.setLoading(false)
        }
    }
    private suspend fun queryTopup(viewModel: TopupViewModel): Either<DomainError, my.setel.client.model.payments.GrabPayTopupSuccess> {

        return viewModel.accountRepo.createGrabPayTopup(pay.toGrabPayTopupInput())

    }

    private fun queryResponse(result: Either.Value<my.setel.client.model.payments.GrabPayTopupSuccess>): String? {

        return result.value.nextAction?.redirectUrl

    }

    private fun queryTopupDetails(redirectUrl: String, result: Either.Value<my.setel.client.model.payments.GrabPayTopupSuccess>): GrabPayTopupDetails {

        // Bundles the original input, the redirect URL and the server's referenceId, so the
        // redirect event carries what the next step needs.
        return GrabPayTopupDetails(pay, redirectUrl, result.value.referenceId)

    }

    private fun reportFailedAttempt() {

        CrashReporter.record(pay.toString())

    }

    private suspend fun handleFailure(result: Either.Failure<DomainError>) {

        // API and network failures are shown on the top-up screen, anything else goes to the generic handler
        if (result.error is DomainError.ApiError<*> || result.error is DomainError.NetworkException) {

            viewModel.resultEvents.emit(TopupEvent.ShowErrorEvent(pay.grabPayDetails().label()))

        } else {

            viewModel.handleError(result.error)

        }

    }

    private fun shouldHandleErrorGlobally(result: Either<DomainError, my.setel.client.model.payments.GrabPayTopupSuccess>): Boolean {

        return reportError && result is Either.Failure

    }

}
