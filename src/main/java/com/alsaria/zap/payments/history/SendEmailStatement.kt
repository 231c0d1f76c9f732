/*
 * Asks the account repository to email a statement. On success it emits on reload; on failure it
 * reports the error only when reportError is set. Loading can be switched on and off around the
 * call.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import my.setel.client.model.payments.EmailStatementDto
import base.BaseViewModel

suspend fun PaymentHistoryViewModel.sendEmailStatement(
    loading: Boolean,
    viewModel: BaseViewModel,
    reportError: Boolean,
    emailStatement: EmailStatementDto
) {
    if (loading) {
        viewModel.setLoading(true)
    }

    val sendEmailStatementResponse = accountRepository.sendStatementEmail(emailStatement)

    // reload receives only Unit as a signal, and nothing from the response is passed on.
    if (sendEmailStatementResponse is Either.Value) {
        reload.emit(Unit)
    }

    if (reportError && sendEmailStatementResponse is Either.Failure) {
        viewModel.handleError(sendEmailStatementResponse.error)
    }

    if (loading) {
        viewModel.setLoading(false)
    }
}
