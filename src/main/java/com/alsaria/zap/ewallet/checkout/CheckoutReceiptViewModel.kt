/*
 * Receipt screen state: reads a reference id from saved state, loads its transaction timeline on
 * creation, and exposes results as flows for the UI. Receipt emails go through one of two wallet
 * calls depending on the order response. Downloaded PDF bytes are held in pdfInputStream between
 * sendReceipt and savePdf, so savePdf needs a prior successful sendReceipt. A true on loadingState
 * follows assignment of a fresh stream.
 */
package com.alsaria.zap.ewallet.checkout

import android.os.ParcelFileDescriptor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.TimelineTransactionDto
import qh.LoyaltyTransactionModel
import base.BaseViewModel
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CheckoutReceiptViewModel @Inject constructor(
    private val transactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Replaced and closed on each successful download, consumed and closed by savePdf, and closed
     * in onCleared; the isInitialized checks avoid touching it before the first download.
     */
    lateinit var pdfInputStream: InputStream
    /**
     * Nullable; every repository call below receives it unchanged, including null.
     */
    private val referenceId: String? by handle.savedStateValue()

    private val transactions: MutableStateFlow<List<TimelineTransactionDto>> = MutableStateFlow(emptyList())
    val transactionsState = transactions.asStateFlow()

    /**
     * A null account counts as auto top-up off, so the combined pair always has a Boolean first
     * value.
     */
    private val autoTopupFlow = accountRepo.badgeState.map { acc -> acc?.isAutoTopupEnabled() ?: false }
    val resendEmailState =
        combine(autoTopupFlow, featureManager.observeFeatureValue(FeatureFlag.AutoAssistanceFeature)) { enabled, value ->
            enabled to value
        }

    /**
     * No replay: emit suspends until current collectors take the value, and with no collectors the
     * value is dropped.
     */
    private val loadingEvents = MutableSharedFlow<Boolean>()
    val loadingState = loadingEvents.asSharedFlow()

    /**
     * Starts null and keeps its last value when a later load fails.
     */
    private val loyaltyTransactionEvents = MutableStateFlow<LoyaltyTransactionModel?>(null)
    val loyaltyTransactionState = loyaltyTransactionEvents.asStateFlow()

    private val emailEvents = MutableSharedFlow<String?>()
    val emailState = emailEvents.asSharedFlow()

    /**
     * Eager sharing starts collecting when the ViewModel is built, so the value is ready before
     * any observer; it reads null until the repository emits.
     */
    val referenceIdState = transactionRepo.observeTransaction(referenceId)
        .map { it?.getReferenceId() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Loads the transaction timeline for the receipt
        viewModelScope.launch {
            setLoading(true)
            val result = transactionRepo.getTimeline(referenceId)
            // Failure leaves the list empty rather than clearing earlier data, since this runs
            // once.
            if (result is Either.Value) {
                transactions.value = result.value
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun getCurrentUserId(): String? = accountRepo.getAccountState().value?.getUserId()

    fun loadLoyaltyTransaction() {
        viewModelScope.launch {
            val result = accountRepo.getLoyaltyTransaction(referenceId)
            if (result is Either.Value) {
                loyaltyTransactionEvents.emit(
                    result.value.toLoyaltyTransactionModel()
                )
            }
        }
    }

    /**
     * Reading uses pdfInputStream.use, which closes the stream, so a second save without a new
     * sendReceipt reads a closed stream.
     */
    fun savePdf(parcelFileDescriptor: ParcelFileDescriptor) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor).use { fos ->
                    fos.write(pdfInputStream.use { it.readBytes() })
                }
            } catch (e: FileNotFoundException) {
                // Failures are only printed; no state or event reports them to the UI.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun resendReceipt() {
        viewModelScope.launch {
            setLoading(true)
            val result = walletRepo.resendAutoTopupReceipt(referenceId)
            if (result is Either.Value) {
                emailEvents.emit(result.value.email)
            }
            if (result is Either.Failure) {
                emailEvents.emit(null)
            }
            setLoading(false)
        }
    }

    fun onReceiptResponse(data: CheckoutReceiptOrderResponse) {
        // A null flag is not equal to true, so null goes to the generic resend path below.
        if (data.isSmartpayAutoTopup == true) {
            resendReceipt()
        } else {
            viewModelScope.launch {
                setLoading(true)
                val result = walletRepo.resendReceipt(referenceId)
                if (result is Either.Value) {
                    emailEvents.emit(result.value.email)
                }
                if (result is Either.Failure) {
                    // Null on emailState marks a failed resend; success carries the address from
                    // the response.
                    emailEvents.emit(null)
                }
                setLoading(false)
            }
        }
    }

    override fun onCleared() {
        // Checked first because accessing an unassigned lateinit throws.
        if (::pdfInputStream.isInitialized) pdfInputStream.close()
        super.onCleared()
    }

    fun loadAccount() {
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
    }

    fun sendReceipt(type: String) {
        // Without a user id the call returns at once, with no loading change and no event.
        val userId = accountRepo.getAccountState().value?.getUserId() ?: return
        viewModelScope.launch {
            setLoading(true)
            // Reset to false before downloading so an observer sees false, then true once the new
            // stream is assigned.
            loadingEvents.emit(false)
            val result = walletRepo.downloadReceipt(userId, referenceId, type)
            if (result is Either.Value) {
                // Closes the previous download before replacing it, so only one stream is open at
                // a time.
                if (::pdfInputStream.isInitialized) pdfInputStream.close()
                pdfInputStream = result.value.byteStream()
                loadingEvents.emit(true)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }
}
