/*
 * Builds the incoming wallet balance list and passes one-shot navigation events to the screen. On
 * creation it loads reward transactions and the latest verification. The transaction list, the two
 * feature flags and the approval state are combined, so incomingBalanceItems re-emits whenever any
 * of them changes, always putting header items before the transactions. checkVerification and
 * selectTransaction report their outcomes through shared flows that have no replay, so an event
 * emitted while nothing is collecting is dropped.
 */
package com.alsaria.zap.payments.incomingwallet

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.AppVersion
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.DateUtils2
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import app.kyc.KycState
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.verifications.IxrerexVerificationDto
import repository.TransactionsRepository

class IncomingWalletViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    featureManager: FeatureManager,
    private val checkKycApprovedUseCase: FetchLatestVerification,
    private val getLatestVerificationUseCase: GetRejectedKycStatus,
) : BaseViewModel() {
    /**
     * Starts empty, so the list holds only header items until loadTransactions succeeds. A failed
     * fetch leaves it empty.
     */
    private val transactions = MutableStateFlow<List<IncomingBalanceItem>>(emptyList())

    private val mutableTransactionRefs: MutableSharedFlow<String> = MutableSharedFlow()
    val transactionRefs: SharedFlow<String> = mutableTransactionRefs.asSharedFlow()

    private val mutableNotRequired: MutableSharedFlow<Unit> = MutableSharedFlow()
    val notRequired: SharedFlow<Unit> = mutableNotRequired.asSharedFlow()

    private val mutableIxrerexEvents: MutableSharedFlow<IxrerexVerificationDto> = MutableSharedFlow()
    val ixrerexEvents: SharedFlow<IxrerexVerificationDto> = mutableIxrerexEvents.asSharedFlow()

    // Enabled when the flag is on and this build is at least the configured app version.
    private val kycEnabled: Flow<Boolean> = combine(
        featureManager.observeBoolean(
            featureFlag = FeatureFlag.ComplianceControlEkycV2Enable,
            fallback = false,
        ),
        featureManager.observeString(
            featureFlag = FeatureFlag.ComplianceControlEkycAppVersionEnable,
            fallback = null,
        ),
    ) { enabled, appVersion ->
        appVersion != null &&
            enabled &&
            AppVersion("1.196.1") >= AppVersion(appVersion)
    }

    /**
     * Stays false until the fetch in init succeeds, and stays false if that fetch fails. In both
     * of those cases the banner shows whenever KYC is enabled.
     */
    private val kycApproved: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The pair is (enabled, approved). incomingBalanceItems reads first and second in that order.
     */
    private val kycFlags = combine(
        kycEnabled,
        kycApproved,
        ::Pair,
    )

    val incomingBalanceItems: Flow<List<IncomingBalanceItem>> = combine(
        transactions,
        kycFlags,
    ) { transactions, flags ->
        // The banner is shown only while KYC is enabled but not yet approved.
        val headers = if (flags.first && !flags.second) {
            // The banner sits between the content header and the sticky header.
            listOf(
                IncomingBalanceItem.ContentHeader,
                IncomingBalanceItem.Banner,
                IncomingBalanceItem.StickyHeader,
            )
        } else {
            listOf(IncomingBalanceItem.ContentHeader, IncomingBalanceItem.StickyHeader)
        }

        // Example: with KYC enabled, not approved and two transactions loaded, the result is
        // ContentHeader, Banner, StickyHeader and then the two transaction items, five entries in
        // all.
        headers + transactions
    }

    init {
        // loadTransactions launches its own coroutine, so the transaction fetch and the
        // verification fetch below run concurrently.
        loadTransactions()
        viewModelScope.launch {
            when (val result = checkKycApprovedUseCase.fetchLatestVerification()) {
                is Either.Value -> kycApproved.value = result.value.isApproved()
                is Either.Failure -> handleError(result.error)
            }
        }
    }

    private fun loadTransactions() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = transactionRepo.fetchRewardsTransactions()) {
                is Either.Value -> transactions.value = result.value.map(::toPresentationModel)
                is Either.Failure -> handleError(result.error)
            }
            // Runs after either branch, so loading is cleared on both success and failure.
            setLoading(false)
        }
    }

    /**
     * Maps one transaction DTO to a list row, formatting createdAt with the "d MMM yyyy" pattern.
     */
    private fun toPresentationModel(dto: IndexTransactionsDto) =
        IncomingBalanceItem.IncomingBalancePresentationModel(
            transactionId = dto.id,
            amount = dto.amount,
            addedDate = DateUtils2.formatDate(dto.createdAt, "d MMM yyyy"),
            title = dto.message,
        )

    fun checkVerification() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = getLatestVerificationUseCase.fetchKycState()) {
                is Either.Value -> when {
                    result.value is KycState.ShowKycStatus -> {
                        mutableIxrerexEvents.emit(result.value.ixrerexVerificationDto)
                    }
                    // Compared with == rather than is, so ShowKycScreen is matched as a single
                    // value.
                    result.value == KycState.ShowKycScreen -> {
                        mutableNotRequired.emit(Unit)
                    }
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun selectTransaction(id: String) {
        viewModelScope.launch {
            setLoading(true)
            // On success, the id emitted is the one in the fetched transaction, not the id that
            // was passed in.
            when (val transaction = transactionRepo.fetchTransaction(id)) {
                is Either.Value -> {
                    mutableTransactionRefs.emit(transaction.value.id)
                }
                is Either.Failure -> handleError(transaction.error)
            }
            setLoading(false)
        }
    }
}
