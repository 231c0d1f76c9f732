/*
 * Builds the list shown on the incoming balance screen and turns user actions into one-off events
 * for the view. Fetched transactions are kept in a state flow, and itemsFlow combines them with
 * the feature flag, the version check and the KYC state to put fixed header rows in front. The
 * transaction fetch and the KYC check start in init, so each runs once per instance. Verification
 * refresh and transaction opening each run on viewModelScope, set loading on before the request
 * and off after it, report results through shared flows and pass failures to handleError.
 */
package com.alsaria.zap.payments.incomingwallet

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.AppVersion
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.DateUtils2
import repository.TransactionsRepository
import app.featureflags.FeatureFlag
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import base.BaseViewModel
import yj.CancelVerificationUseCase
import yj.CheckKycApprovedUseCase
import yj.GetLatestVerificationUseCase
import yj.VerificationResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine

class IncomingBalanceViewModel @Inject constructor(
    private val paymentTransactionRepo: TransactionsRepository,
    featureManager: FeatureManager,
    private val checkKycApprovedUseCase: CheckKycApprovedUseCase,
    private val getLatestVerificationUseCase: GetLatestVerificationUseCase,
    private val cancelVerificationUseCase: CancelVerificationUseCase
) : BaseViewModel() {

    /**
     * Holds only the mapped transactions; header rows are never stored here and are added each
     * time itemsFlow emits.
     */
    private val incomingBalanceItems = MutableStateFlow<List<IncomingBalanceItem>>(emptyList())

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val transactionIdEvents = MutableSharedFlow<String>()
    val transactionIdFlow: SharedFlow<String> = transactionIdEvents.asSharedFlow()

    private val kycApprovedEvents = MutableSharedFlow<Unit>()
    val kycApprovedFlow: SharedFlow<Unit> = kycApprovedEvents.asSharedFlow()

    private val ixrerexVerificationEvents = MutableSharedFlow<IxrerexVerificationDto>()
    val ixrerexVerificationFlow: SharedFlow<IxrerexVerificationDto> = ixrerexVerificationEvents.asSharedFlow()

    // Visible only when the flag is on and this app version is at least the configured minimum
    private val balanceVisibleFlow: Flow<Boolean> = combine(
        featureManager.observeBoolean(FeatureFlag.IncomingBalanceFeatureKey),
        featureManager.observeString(FeatureFlag.MinIncomingBalanceVersionKey)
    ) { isFeatureEnabled, minIncomingBalanceVersion ->
        val versionConstraint = minIncomingBalanceVersion?.let { AppVersion(it) } ?: return@combine false
        val currentVersion = AppVersion("1.148.3")
        // A missing minimum version has already returned false, so the flag alone never shows the
        // balance without a configured minimum.
        return@combine isFeatureEnabled && (currentVersion >= versionConstraint)
    }

    /**
     * Stays false until the KYC check in init succeeds, so a failed check leaves the notice row
     * showing whenever the feature is visible.
     */
    private val kycApprovedState = MutableStateFlow(false)

    /**
     * Pairs both conditions so itemsFlow can destructure them; it emits again whenever either one
     * changes.
     */
    private val kycAndFeatureFlow = combine(balanceVisibleFlow, kycApprovedState) { a, b -> a to b }

    val itemsFlow: Flow<List<IncomingBalanceItem>> = combine(incomingBalanceItems, kycAndFeatureFlow) { items, (canShow, isKycApproved) ->
        val firstItems: List<IncomingBalanceItem> = when {
            // The notice row appears only for the pair visible and not approved, giving three
            // fixed rows; every other pair gives two.
            canShow && !isKycApproved -> listOf(
                IncomingBalanceItem.BalanceHeaderItem,
                IncomingBalanceItem.BalanceNoticeItem,
                IncomingBalanceItem.TransactionsHeaderItem
            )

            else -> listOf(
                IncomingBalanceItem.BalanceHeaderItem,
                IncomingBalanceItem.TransactionsHeaderItem
            )
        }

        // Fixed rows always come first, followed by transactions in the order the repository
        // returned them.
        firstItems + items
    }

    init {
        loadTransactions()
        viewModelScope.launch {
            when (val isKycApprovedEither = checkKycApprovedUseCase(true)) {
                is Either.Value -> {
                    kycApprovedState.value = isKycApprovedEither.value.isApproved
                }

                is Either.Failure -> handleError(isKycApprovedEither.error)
            }
        }
    }

    /**
     * Maps one transaction to a list row, with the date written as day, short month name and
     * four-digit year.
     */
    private fun IndexTransactionsDto.toPresentationModel() = IncomingBalanceItem.IncomingBalancePresentationModel(
        transactionId = id,
        amount = amount,
        addedDate = DateUtils2.formatDate(createdAt, "d MMM yyyy"),
        title = message
    )

    private suspend fun handleLatestVerification(verificationDto: LatestVerificationDto) {
        // Without data there is nothing to cancel, so no event is emitted and the caller's loading
        // state is still cleared afterwards.
        val latestVerification = verificationDto.data ?: return
        val cancelVerification = CancelVerification("NO_SUBMISSION_TO_IXREREX")

        // The verification returned by the cancel call goes out on the same stream as a
        // verification returned directly by refreshVerificationStatus.
        when (val cancelVerificationEither = cancelVerificationUseCase(latestVerification.id, cancelVerification)) {
            is Either.Value -> ixrerexVerificationEvents.emit(cancelVerificationEither.value)
            is Either.Failure -> handleError(cancelVerificationEither.error)
        }
    }

    private fun loadTransactions() {
        viewModelScope.launch {
            setLoading(true)
            // On success the whole list is replaced, not appended to.
            when (val either = paymentTransactionRepo.getIndexTransactions()) {
                is Either.Value -> incomingBalanceItems.value = either.value.map {
                    it.toPresentationModel()
                }

                is Either.Failure -> handleError(either.error)
            }
            setLoading(false)
        }
    }

    fun refreshVerificationStatus() {
        viewModelScope.launch {
            setLoading(true)
            when (val either = getLatestVerificationUseCase()) {
                is Either.Value -> {
                    when (val result = either.value) {
                        is VerificationResult.LatestVerificationResult -> handleLatestVerification(result.latestVerification)
                        is VerificationResult.IxrerexVerificationResult -> ixrerexVerificationEvents.emit(result.ixrerexVerification)
                        // Signals the view through kycApprovedFlow only; kycApprovedState and the
                        // header rows are left unchanged.
                        VerificationResult.UnchangedResult -> kycApprovedEvents.emit(Unit)
                    }
                }

                is Either.Failure -> handleError(either.error)
            }
            setLoading(false)
        }
    }

    fun openTransaction(id: String) {
        viewModelScope.launch {
            setLoading(true)
            // Emits the id from the fetched transaction, so a failed fetch emits nothing and no
            // transaction is opened.
            when (val either = paymentTransactionRepo.getTransaction(id)) {
                is Either.Value -> transactionIdEvents.emit(either.value.id)
                is Either.Failure -> handleError(either.error)
            }
            setLoading(false)
        }
    }
}
