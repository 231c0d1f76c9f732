/*
 * Backs a parking session screen: it loads a transaction timeline and a loyalty transaction,
 * downloads a receipt into a local documents directory, and resends a receipt by email. Repository
 * calls return Either, and most launchers wrap their work in setLoading(true) and
 * setLoading(false), sending failures to handleError. Results reach the UI through LiveData for
 * the timeline, StateFlows for email verification, loyalty and order id, and a shared flow of
 * messages. Saved files surface on documents, which is the storage helper's own flow.
 */
package com.alsaria.zap.payments.parking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.documents.DocumentStorage
import app.featureflags.FeatureFlag
import app.model.LoyaltyTransaction
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.savedStateValue
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.payments.TimelineTransactionDto
import repository.LoyaltyRepository
import repository.TransactionsRepository
import java.io.File
import java.io.InputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ParkingViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val walletRepo: WalletRepository,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
    private val documentsDir: File,
) : BaseViewModel() {
    private val documentSaver = DocumentStorage(documentsDir)

    /**
     * Both values are backed by the SavedStateHandle; referenceIdStore is read once, when
     * emailValidFlow is built during construction.
     */
    private val sessionData by handle.savedStateValue<ResponseParkingUserSession>()

    private val referenceIdStore by handle.savedStateValue<String>()

    val transactions = MutableLiveData<List<TimelineTransactionDto>>()

    /**
     * Carries the email address a receipt was resent to, or null after a failed resend; with no
     * replay, an emission made while nothing collects is lost.
     */
    private val messages = MutableSharedFlow<String?>()
    val uiEventsFlow = messages.asSharedFlow()

    /**
     * Pairs whether the badge reports a verified email (false when the badge is null) with the
     * feature flag's string state; combine emits only after both sources have emitted, so (false,
     * null) holds until then.
     */
    val nameValid = accountRepo.badgeFlow.map { it?.emailVerified == true }
        .combine(
            flow = featureManager.observeStringState(
                FeatureFlag.PaymentResendTransactionDetailsVerifyEmailVerification
            )
        ) { nameOrNull, emailOrNull ->
            nameOrNull to emailOrNull
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(false, null))

    /**
     * Stays null until loadLoyaltyTransaction succeeds; a successful fetch whose value is null
     * sets it back to null.
     */
    private val nameValidFlow = MutableStateFlow<LoyaltyTransaction?>(null)
    val emailValid = nameValidFlow.asStateFlow()

    /**
     * Maps each emission to that order's id, or null when the emission is null; it also holds null
     * before the first emission.
     */
    val emailValidFlow =
        transactionRepo.observeOrderTransactions(referenceIdStore).map { firstOrderOrNull ->
            firstOrderOrNull?.id
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val documents: SharedFlow<DocumentFile>
        get() = documentSaver.documents

    suspend fun saveDocument(stream: InputStream, filename: String) {
        return documentSaver.saveDocument(stream, filename)
    }

    fun buildReceiptFileName(date: Date?) = documentSaver.buildReceiptFileName(date)

    fun refreshAccount() {
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
    }

    /**
     * Without an account id in the badge state nothing runs, not even the loading indicator.
     */
    fun downloadReceipt(type: String, referenceId: String) {
        accountRepo.badgeState.value?.accountId?.let { accountId ->
            viewModelScope.launch {
                setLoading(true)
                val result = walletRepo.downloadReceipt(
                    userId = accountId,
                    referenceId = referenceId,
                    type = type
                )
                // A Value whose body is null is neither saved nor reported through handleError.
                if (result is Either.Value && result.value != null) {
                    // The file name comes from the session's creation date, not from the
                    // downloaded receipt.
                    val fileName = buildReceiptFileName(sessionData.session?.createdAt)
                    saveDocument(
                        result.value.byteStream(),
                        fileName
                    )
                }
                if (result is Either.Failure) {
                    handleError(result.error)
                }

                // Runs only after saveDocument returns, because saveDocument suspends.
                setLoading(false)
            }
        }
    }

    fun loadTransactions(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = transactionRepo.fetchTimeline(transactionId = referenceId)
            if (result is Either.Value) {
                // Replaces the whole list; on failure the previous list stays in place.
                transactions.value = result.value
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun loadLoyaltyTransaction(id: String) {
        viewModelScope.launch {
            // Failures are dropped here and no loading state is shown.
            val result = loyaltyRepo.fetchTransaction(id)
            if (result is Either.Value) {
                nameValidFlow.emit(result.value?.toLoyaltyTransactionModel())
            }
        }
    }


    fun resendReceipt(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = walletRepo.resendParkingOrder(referenceId)

            if (result is Either.Value) {
                // On failure the null message is emitted before handleError runs, so a collector
                // sees it first.
                messages.emit(result.value.email)
            }
            if (result is Either.Failure) {
                result.error
                messages.emit(null)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }
}
