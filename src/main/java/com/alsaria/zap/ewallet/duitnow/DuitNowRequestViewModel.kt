/*
 * Runs the confirmation of a DuitNow transfer and publishes its outcome as a TransferState.
 * launchTransfer reads the saved transfer session, cleans the reference, hashes the PIN with the
 * account id, stores the recipient proxy, then confirms the transfer and maps the reply to a
 * state. observeSession follows session updates for one session id and moves the state on from
 * there. Both paths write the same state flow and change it only while it is pending, so the first
 * Success or Failed they reach is kept.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.db.model.DuitNowProxy
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.HashUtils
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.DuitNowTransferConfirmationInput
import my.setel.client.model.payments.DuitNowTransferMetaData
import my.setel.client.model.payments.ProxyType
import repository.DuitNowRepository
import repository.TransactionsRepository

class DuitNowRequestViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val paymentTransactionRepo: TransactionsRepository,
    private val duitNowNadRepo: DuitNowRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Loading and CheckStatus are pending states; Success and Failed are final.
     */
    sealed class TransferState {
        data object Loading : TransferState() {
            override fun toString(): String = "Loading"
        }
        data object CheckStatus : TransferState() {
            override fun toString(): String = "CheckDuitNowStatus"
        }
        data class Success(val response: DuitNowSessionResponse) : TransferState()
        data class Failed(val errorCode: String? = null) : TransferState()

        /**
         * Gates every state update in this class, because once a final state is set, later replies
         * and session updates are ignored.
         */
        fun isLoading(): Boolean = this !is Success && this !is Failed
    }

    /**
     * Restored through the SavedStateHandle; launchTransfer takes every transfer field from this
     * session.
     */
    private var proxyCashTransferSession by handle.savedStateValue<ProxyCashTransferSession>()

    private val mutableState = MutableStateFlow<TransferState>(TransferState.Loading)
    val state: StateFlow<TransferState> = mutableState.asStateFlow()

    private suspend fun registerProxy(
        proxyValue: String,
        proxyName: String,
        proxyType: ProxyType,
        contactId: String?,
        passportCountryName: String?,
        selectedInstitution: DuitNowInstitutionDto?,
    ) {
        // The id joins the institution BIC, or an empty string when there is none, with the proxy
        // value; for example, BIC "ABCD" and proxy "0123" give "ABCD0123", and with no institution
        // the id is just "0123".
        val duitNowProxy = DuitNowProxy(
            id = selectedInstitution?.bic.orEmpty() + proxyValue,
            proxyName = proxyName,
            proxyType = proxyType,
            contactId = contactId,
            passportCountryName = passportCountryName,
            institutionId = selectedInstitution?.bic,
            institutionName = selectedInstitution?.defaultName,
            logoUrl = selectedInstitution?.logoUrl,
        )
        duitNowNadRepo.saveProxy(duitNowProxy)
    }

    fun launchTransfer() {
        viewModelScope.launch {
            val sessionId = proxyCashTransferSession.sessionId
            val pin = proxyCashTransferSession.pin
            val amount = proxyCashTransferSession.amount
            // Removes every character that is not a letter, digit, plus or space, then keeps at
            // most 40 characters; for example, "Rent-May #2" becomes "RentMay 2". A null reference
            // stays null and is sent as an empty string.
            val reference = proxyCashTransferSession.reference?.replace(
                Regex("[^a-zA-Z0-9+ ]+"),
                "",
            )?.take(40)

            // the PIN is hashed together with the account id before it is sent
            val accountState = accountRepo.observeAccountState()
            // When there is no PIN, the hash is skipped and pinToken is sent as null.
            val hashedPin = pin?.let { token -> HashUtils.hash(token + accountState.accountId, HashAlgorithm.SHA256) }
            // The proxy is saved before the confirmation call, so it is stored whatever the
            // transfer result turns out to be.
            registerProxy(
                proxyValue = proxyCashTransferSession.proxyValue,
                proxyName = proxyCashTransferSession.receiverName,
                proxyType = proxyCashTransferSession.proxyType,
                contactId = proxyCashTransferSession.contactId,
                passportCountryName = proxyCashTransferSession.passportCountryName,
                selectedInstitution = proxyCashTransferSession.selectedInstitution,
            )
            // Resetting to Loading reopens the isLoading gate, so this confirmation's reply is
            // applied even if an earlier run ended in a final state.
            mutableState.emit(TransferState.Loading)
            walletRepo.confirmDuitNowTransfer(
                proxyType = proxyCashTransferSession.proxyType,
                paymentIntentId = sessionId,
                input = DuitNowTransferConfirmationInput(amount = amount.orEmpty(), pinToken = hashedPin, meta = DuitNowTransferMetaData(reference.orEmpty())),
            ).onValue { newSession ->
                if (state.value.isLoading()) {
                    // A reply that is neither successful nor failed becomes CheckStatus, which is
                    // still pending, so a later update from observeSession can settle it.
                    val newState = when {
                        newSession.isSuccessfulTransaction() -> TransferState.Success(newSession)
                        newSession.isFailedTransaction() -> TransferState.Failed(newSession.error?.code)
                        else -> TransferState.CheckStatus
                    }
                    mutableState.emit(newState)
                }
            }.onFailure {
                // A failed confirmation call does not mark the transfer as failed; the state stays
                // pending and the outcome is left to session updates.
                mutableState.emit(TransferState.CheckStatus)
            }
        }
    }

    /**
     * Each call starts another collection in viewModelScope, which ends when the view model is
     * cleared.
     */
    fun observeSession(sessionId: String) {
        SessionFilteredFlow(paymentTransactionRepo.getDuitNowSessionState().filterNotNull(), sessionId).onEach { session ->
            if (state.value.isLoading()) {
                // An unfinished session maps to Loading rather than CheckStatus; both count as
                // pending.
                val newState = when {
                    session.isSuccessfulTransaction() -> TransferState.Success(session)
                    session.isFailedTransaction() -> TransferState.Failed(session.error?.code)
                    else -> TransferState.Loading
                }
                mutableState.emit(newState)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Passes the upstream session flow through while forwarding only the responses for one
     * session, by wrapping each downstream collector in SessionFilterCollector.
     */
    private class SessionFilteredFlow(
        private val flow: Flow<DuitNowSessionResponse>,
        private val sessionId: String,
    ) : Flow<DuitNowSessionResponse> {
        override suspend fun collect(collector: FlowCollector<DuitNowSessionResponse>) {
            flow.collect(SessionFilterCollector(collector, sessionId))
        }

        private class SessionFilterCollector(
            private val collector: FlowCollector<DuitNowSessionResponse>,
            private val sessionId: String,
        ) : FlowCollector<DuitNowSessionResponse> {
            override suspend fun emit(value: DuitNowSessionResponse) {
                // A response matches when either its referenceId or its id equals the session id;
                // responses that don't match are dropped without being emitted.
                if (value.referenceId == sessionId || value.id == sessionId) {
                    collector.emit(value)
                }
            }
        }
    }
}
