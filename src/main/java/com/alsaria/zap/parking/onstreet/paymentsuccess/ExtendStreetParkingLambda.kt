/*
 * Extends an on-street parking session by paying for more time with the user's currently selected
 * wallet. It reads the selected duration, wallet and account through the view model's static
 * accessors, builds a payment method and an extension request, and sends them to the street
 * parking repository. Auto refresh is switched on just before this work and off once the
 * repository call returns. A success passes the returned session to the view model unless it is
 * suppressed, a failure is emitted as a domain error, and loading wraps the whole call when
 * showLoading is set.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.HashUtils
import kotlinx.coroutines.flow.first
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.ExtendStreetParkingInput
import my.setel.client.model.parking.streetparking.Method
import my.setel.client.model.payments.PaymentMethodData
import my.setel.client.model.payments.TimelineTransactionDto

class ExtendStreetParkingLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: ParkingAddMoreTimeBottomSheetViewModel,
    private val prefix: String?,
    private val duration: DurationData
) {
    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        ParkingAddMoreTimeBottomSheetViewModel.getAutoRefreshEnabledFor(model).value = true

        val selectedDuration = ParkingAddMoreTimeBottomSheetViewModel.getSelectedDurationStateFor(model)
        // Null when no duration is selected, in which case the request carries a null hour.
        val selectedHour = selectedDuration.value?.value

        // Suspends until the selected wallet flow emits, then uses only that first value.
        val selectedWallet = ParkingAddMoreTimeBottomSheetViewModel.getWalletRepositoryFor(model).observeSelectedWallet().first()

        val accountId = ParkingAddMoreTimeBottomSheetViewModel.getAccountRepositoryFor(model).getAccount().id

        // hash of the prefix and the account id, sent only when a prefix is given
        val hashedUserId = HashUtils.hash(prefix + accountId, HashAlgorithm.SHA256)

        val walletType = WalletType.getServerName(selectedWallet.type)

        // Only the wallet and card types listed here get a sub-method; any other type sends null.
        val subType = when (selectedWallet.type) {
            WalletType.SETEL, WalletType.SETEL_SHARE -> TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL.value
            WalletType.VISA_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_VISA.value
            WalletType.MASTER_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD.value
            else -> null
        }

        // attach payment method data only when the wallet has a token
        val paymentMethodData = selectedWallet.paymentToken?.let {
            PaymentMethodData(
                it
            )
        }

        // set shared wallet information
        val walletGroupId = if (selectedWallet.type == WalletType.SETEL_SHARE) selectedWallet.walletGroupId else null

        // Arguments are positional, so their order must match the Method constructor.
        val payment = Method(
            walletType,
            subType,
            paymentMethodData,
            walletGroupId
        )

        // Missing duration flags default to false, and the view model's request reference id is
        // attached to the request.
        val extendStreetParkingInput = ExtendStreetParkingInput(
            ParkingAddMoreTimeBottomSheetViewModel.getParkingUserSessionFor(model).compoundSessionGroupId,
            selectedHour,
            payment,
            duration.displayedDuration,
            duration.isParkingForRemainingDayTime ?: false,
            duration.isOneDayParking ?: false,
            ParkingAddMoreTimeBottomSheetViewModel.getReqReferenceIdFor(model)
        )

        
        // The hash is sent only when the prefix is non-blank; a null or blank prefix sends null
        // instead.
        val result = ParkingAddMoreTimeBottomSheetViewModel.getStreetParkingRepositoryFor(model).extendStreetParking(
            if (prefix.isNullOrBlank()) null else hashedUserId,
            extendStreetParkingInput
        )

        // Reset after the call returns, on success or failure, so auto refresh stays on only while
        // the request is pending.
        ParkingAddMoreTimeBottomSheetViewModel.getAutoRefreshEnabledFor(model).value = false

        if (result is Either.Value) {
            val session = result.value
            // if not suppressed, handle the streetparking response
            if (!ParkingAddMoreTimeBottomSheetViewModel.isSuppressedFor(model)) {
                ParkingAddMoreTimeBottomSheetViewModel.handleSessionResponseFor(model, session)
            }
        }

        // A failure is emitted as a domain error whatever handleError is; handleError only adds
        // the base view model's onError call below.
        if (result is Either.Failure) {
            ParkingAddMoreTimeBottomSheetViewModel.emitDomainErrorFor(model, result.error)
        }

        if (handleError && result is Either.Failure) {
            baseViewModel.onError(result.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }

}
