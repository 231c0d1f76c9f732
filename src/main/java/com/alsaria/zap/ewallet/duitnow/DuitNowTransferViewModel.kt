/*
 * Backs a DuitNow transfer result screen: on creation it fetches the user's proxy list to decide
 * whether the activation banner should show, and it loads the transaction detail when the saved
 * session holds a transaction id. The banner state joins that linked flag with a feature-flag
 * value. A receipt download needs an account id and uses the loaded detail's subtype. The PDF body
 * is written to a temp file in the given cache directory, and the file is emitted on receiptFlow.
 * setRating should run before submitFeedback, because the stored rating decides whether the
 * feedback text is sent.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import base.BaseViewModel
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.DuitNowNadActivationBannerSettings
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.payments.TransactionDto
import okhttp3.ResponseBody
import payqr.toPresentationModel
import repository.DuitNowRepository
import repository.FeedbackRepository

class DuitNowTransferViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val duitNowNadRepo: DuitNowRepository,
    private val walletRepo: WalletRepository,
    private val feedbacksRepo: FeedbackRepository,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    companion object {
        /**
         * Ratings below this value mark feedback as required and include the text, so 7 requires
         * feedback and 8 does not.
         */
        private const val RATING_THRESHOLD = 8
    }

    /**
     * Comes from the saved-state handle through savedStateValue, and its transactionId drives both
     * the detail loading and the receipt download.
     */
    private val proxyCashTransferSession: ProxyCashTransferSession by handle.savedStateValue()
    /**
     * Starts as true, so the banner stays hidden until the proxy list shows no linked or
     * confirming proxy; if the fetch fails, it stays true.
     */
    private val linkedStatus = MutableStateFlow(true)
    private val _transactionDetail = MutableStateFlow<ReceiptDestination.EWallet?>(null)
    val transactionDetail = _transactionDetail.asStateFlow()
    private val _receiptFlow = MutableSharedFlow<File>()
    val receiptFlow = _receiptFlow.asSharedFlow()
    /**
     * A value of -1 means no rating has been set yet; since it is below the threshold, a
     * submission before setRating still sends the text.
     */
    private var rating = -1
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()
    private val _feedbackRequired = MutableStateFlow(false)
    val feedbackRequired = _feedbackRequired.asStateFlow()
    /**
     * The flow starts eagerly with default settings as its first value, so collectors get a value
     * before the flag resolves; a null flag value maps to null.
     */
    val bannerSettings = combine(
        linkedStatus,
        featureManager.observeValue(
            featureFlag = FeatureFlag.DuitNowNadActivationBanner,
            fallback = DuitNowNadActivationBannerSettings(),
            javaClazz = DuitNowNadActivationBannerSettings::class.java,
        ),
    ) { linkedStatus: Boolean, bannerFeatureFlag: DuitNowNadActivationBannerSettings? ->
        // The banner is hidden once the user already has a linked proxy
        bannerFeatureFlag?.copy(
            enabled = bannerFeatureFlag.enabled && !(linkedStatus),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = DuitNowNadActivationBannerSettings(),
    )

    init {
        viewModelScope.launch {
            val proxyList = duitNowNadRepo.fetchUserProxyList()
            if (proxyList is Either.Value) {
                // An empty proxy list gives false, which lets the banner show if the flag enables
                // it.
                linkedStatus.value = proxyList.value.any { request ->
                    request.isLinkedStatuses() || request.isRppConfirming()
                }
            }
            if (proxyList is Either.Failure) {
                handleError(proxyList.error)
            }
        }

        // When there is no id, no detail is loaded, and downloadReceipt then sends an empty
        // reference id.
        proxyCashTransferSession.transactionId?.let { transactionId ->
            loadTransactionDetail(transactionId)
        }
    }

    private suspend fun writeReceiptFile(cacheDirectory: File, body: ResponseBody): File? {
        // Runs on the IO dispatcher and suspends the calling coroutine until the whole body is read
        // and written to disk.
        return withContext(Dispatchers.IO) {
            try {
                // Creates a uniquely named receipt file in the caller's cache directory and leaves
                // its cleanup to the caller.
                val tempFile = File.createTempFile("receipt", ".temp", cacheDirectory)
                val fos = FileOutputStream(tempFile)
                // bytes() reads the whole body into memory, and use closes the stream even when
                // the write throws.
                fos.use { it.write(body.bytes()) }
                return@withContext tempFile
            } catch (ex: Exception) {
                // A failure goes to both the error handler and the crash reporter, and the null
                // result makes the caller emit nothing.
                handleError(DomainError.SystemException(ex))
                CrashReporter.logException(ex)
                return@withContext null
            }
        }
    }

    private suspend fun saveAndEmitReceipt(cacheDirectory: File, body: ResponseBody) {
        val file = writeReceiptFile(cacheDirectory, body)
        if (file != null) {
            // With no replay or buffer, emit waits for active collectors, and the file is lost if
            // none are collecting.
            _receiptFlow.emit(file)
        }
    }

    fun setRating(rating: Int) {
        this.rating = rating
        _feedbackRequired.value = rating < RATING_THRESHOLD
    }

    fun downloadReceipt(cacheDirectory: File) {
        // Without an account id the method returns before loading is set, so nothing happens.
        val accountId = accountRepo.badgeState.value?.accountId ?: return
        viewModelScope.launch {
            setLoading(true)
            // The subtype is null if the transaction detail has not loaded yet.
            val download = walletRepo.downloadDuitNowTransferPDFReceipt(
                userId = accountId,
                referenceId = proxyCashTransferSession.transactionId.orEmpty(),
                transactionType = TransactionDto.TypeEnum.TRANSFER,
                transactionSubType = transactionDetail.value?.data?.subtype,
            )
            if (download is Either.Value) {
                // A successful result with a null body emits nothing but still clears loading.
                download.value?.let { saveAndEmitReceipt(cacheDirectory, it) }
            }
            if (download is Either.Failure) {
                handleError(download.error)
            }
            setLoading(false)
        }
    }

    fun loadTransactionDetail(referenceId: String) {
        viewModelScope.launch {
            walletRepo.readPayWithScanQRHistory(
                referenceId = referenceId,
                type = TransactionDto.TypeEnum.TRANSFER,
            ).let { result ->
                if (result is Either.Value) {
                    // A failed result is ignored here, so transactionDetail stays null.
                    val transactionModel = result.value.toPresentationModel()
                    _transactionDetail.emit(ReceiptDestination.EWallet(transactionModel))
                }
            }
        }
    }

    fun submitFeedback(transactionId: String, feedback: String) {
        viewModelScope.launch {
            setLoading(true)
            val feedbackResult = feedbacksRepo.submitFeedback(
                topic = FeedbackTopicEnum.DUITNOW_TRANSFER,
                feedback = feedback.takeIf { rating < RATING_THRESHOLD },
                npsRating = rating,
                referenceId = transactionId,
            )

            if (feedbackResult is Either.Value) {
                _loading.emit(true)
            }

            if (feedbackResult is Either.Failure) {
                handleError(feedbackResult.error)
            }
            setLoading(false)
        }
    }
}
