package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.model.Either
import my.setel.client.model.circles.CirclesMaximumMembersNumResponse
import my.setel.client.model.payments.AutoTopUpResponse

class MyCircleViewModel {
    private suspend fun removeMember(showProgress: Boolean, showErrors: Boolean, circleId: String, accountId: String) {
        val loadingDelegate = this
        if (showProgress) loadingDelegate.setLoading(true)

        val result = circlesRepository.redeemInvitationCode(circleId)

        if (result is Either.Value) {
            val response = result.value
            removeMemberSuspend(accountId)
            // The update event follows removeMemberSuspend, so observers see the member already
            // removed.
            membersUpdateEvents.emit(Unit)
        }
        // A failure is dropped silently when showErrors is false; the caller decides whether the
        // user sees it.
        if (showErrors && result is Either.Failure) {
            loadingDelegate.handleError(result.error)
        }

        // The loading flag is cleared only when this call set it, so a caller that passes
        // showProgress false keeps control of its own indicator.
        if (showProgress) loadingDelegate.setLoading(false)
    }

    /**
     * A null response yields false, because null == false is false, so the check passes only when
     * auto top-up is known to be off and the method is the Setel wallet.
     */
    private fun autoTopUpWalletCheck(autoTopUpResponse: AutoTopUpResponse?, paymentMethod: CirclesPaymentMethod): Boolean {
        return autoTopUpResponse?.isIsActivated() == false &&
            paymentMethod.type == CirclesPaymentMethodType.WALLET_SETEL
    }

    private suspend fun cancelPendingMember(showProgress: Boolean, showErrors: Boolean, accountId: String) {
        val loadingDelegate = this
        if (showProgress) loadingDelegate.setLoading(true)

        val result = circlesRepository.cancelPendingAccount(accountId)

        if (result is Either.Value) {
            val response = result.value
            // Unlike removeMember, no members update event is emitted here.
            removeMemberSuspend(accountId)
        }
        if (showErrors && result is Either.Failure) {
            loadingDelegate.handleError(result.error)
        }

        if (showProgress) loadingDelegate.setLoading(false)
    }

    private suspend fun loadCircle(showProgress: Boolean, showErrors: Boolean) {
        val loadingDelegate = this
        if (showProgress) loadingDelegate.setLoading(true)

        val repositoryResult = circlesRepository.getCircle(true)

        if (repositoryResult is Either.Value) {
            val setCircle = repositoryResult.value
            // showCircle receives the current isExpanded before setExpanded(true) runs, so this
            // render uses the previous expansion state.
            showCircle(setCircle, isExpanded)
            setExpanded(true)
        }
        if (showErrors && repositoryResult is Either.Failure) {
            loadingDelegate.handleError(repositoryResult.error)
        }

        if (showProgress) loadingDelegate.setLoading(false)
    }

    internal suspend fun pairWithMaxMembers(circlesMaximumMembersNumResponse: CirclesMaximumMembersNumResponse, second: Boolean) = Pair(circlesMaximumMembersNumResponse, second)

    internal suspend fun pairWithFlag(t: String, second: Boolean) = Pair(t, second)

    private suspend fun updateValue(showProgress: Boolean, showErrors: Boolean, circleId: String, newName: String) {
        val loadingDelegate = this
        if (showProgress) loadingDelegate.setLoading(true)

        val result = circlesRepository.renameCircle(circleId, newName)

        if (result is Either.Value) {
            val updateCircleResponse = result.value
            referralCodeState.value = newName
            smartpayEnabledEvents.emit(true)
        }
        // False is emitted on every failure, even when showErrors is false, so listeners hear
        // about the outcome whether or not an error is shown.
        if (result is Either.Failure) {
            val error = result.error
            smartpayEnabledEvents.emit(false)
        }
        if (showErrors && result is Either.Failure) {
            loadingDelegate.handleError(result.error)
        }

        if (showProgress) loadingDelegate.setLoading(false)
    }

    private suspend fun deleteCircleAndNotify(showProgress: Boolean, showErrors: Boolean) {
        val loadingDelegate = this
        if (showProgress) loadingDelegate.setLoading(true)

        val result = circlesRepository.deleteCircle()

        if (result is Either.Value) {
            val deleteMemberResponse = result.value
            // Both events fire only on success; the refresh is sent before the payment method
            // change.
            refreshEvents.emit(Unit)
            paymentMethodChangeEvents.emit(Unit)
        }
        if (showErrors && result is Either.Failure) {
            loadingDelegate.handleError(result.error)
        }

        if (showProgress) loadingDelegate.setLoading(false)
    }
}
