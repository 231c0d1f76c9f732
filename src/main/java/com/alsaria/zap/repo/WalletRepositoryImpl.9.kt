package com.alsaria.zap.repo

import androidx.room.withTransaction
import app.featureflags.FeatureFlag
import app.dispatch.DispatcherProvider
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.toWalletList
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.DuitNowService
import com.alsaria.zap.network.services.PaymentMethodService
import com.alsaria.zap.network.services.ReceiptService
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.network.services.ReceiptRepository
import com.alsaria.zap.db.ScreenConfigDao
import app.model.LastUsedPaymentMethod
import my.setel.client.model.payments.AutoTopUpInput
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.BankTopupMethod
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.DuitNowPaymentInput
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.GiftCardRestrictionResponse
import my.setel.client.model.payments.LastUsedPaymentMethodResponse
import my.setel.client.model.payments.MetaLastUsedPaymentMethod
import my.setel.client.model.payments.PayWithScanQRCodeInput
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ScreenData
import my.setel.client.model.payments.SubWalletBalancesResponse
import my.setel.client.model.payments.ValidateGiftCardInput
import java.math.BigDecimal
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

@Singleton
internal open class WalletRepositoryImpl(
    override val database: ZapDatabase,
    override val dispatchers: DispatcherProvider,
    private val cardApi: CreditCardService,
    private val walletService2: PaymentMethodService,
    private val receiptService: ReceiptService,
    private val preferenceManager: PreferenceManager,
    private val walletService: PaymentsApiRepository,
    private val featureManager: FeatureManager,
    private val cardService: ReceiptRepository,
    private val walletApi: DuitNowService,
    private val walletRepository: WalletDao,
    private val screenConfigDao: ScreenConfigDao
) :
    BaseRepository(),
    WalletRepository {

    /**
     * Latest auto top-up result; null until the first successful autoTopUp call.
     */
    private val autoTopUpState = MutableStateFlow<AutoTopUpResponse?>(null)
    private val paymentMethodsState = MutableStateFlow<List<PaymentMethodDto>?>(null)
    /**
     * Replays the last emitted value to new collectors; once the single replay slot is full and no
     * collector has room, newer values are dropped rather than suspending the emitter.
     */
    private val walletEvents2 = MutableSharedFlow<Wallet?>(replay = 1, onBufferOverflow = DROP_LATEST)
    private val subWalletBalances = MutableStateFlow<SubWalletBalancesResponse?>(null)
    /**
     * Same replay-one, drop-latest policy as walletEvents2: a late collector sees the last
     * reference, and emitters never suspend.
     */
    private val referenceEvents = MutableSharedFlow<String>(replay = 1, onBufferOverflow = DROP_LATEST)
    private val balance = MutableStateFlow<BigDecimal?>(null)

    override suspend fun autoTopUp(input: AutoTopUpInput): Either<DomainError, AutoTopUpResponse> = withContext(dispatchers.mainDispatcher) {
        // The response is returned unchanged; only a successful value with a non-null payload
        // updates autoTopUpState, so an error leaves the previous state in place.
        walletService.autoTopUp(input).apply {
            (this as? Either.Value)?.value?.let {
                autoTopUpState.value = it
            }
        }
    }

    private suspend fun fetchBankTopupMethods(): Either<DomainError, List<BankTopupMethod>> = withContext(dispatchers.mainDispatcher) {
        walletService.getBankTopupMethods()
    }

    private fun saveWallets(paymentMethods: ArrayList<PaymentMethod>) {
        val wallets = paymentMethods.toWalletList()
        // An empty conversion result skips the transaction entirely, so existing stored wallets
        // are not touched when nothing is converted.
        if (wallets.isNotEmpty()) {
            runInTransaction {
                walletRepository.saveWallets(wallets)
            }
        }
    }

    private fun isBindCard20Enabled(): Boolean {
        // Defaults to enabled when the flag has no value, unlike isTopup20Enabled, which defaults
        // to disabled.
        return featureManager.isEnabled(FeatureFlag.PaymentBindCard20Flag, true)
    }

    private suspend fun lastUsedPaymentMethod(lastUsed: LastUsedPaymentMethod, saveToDatabase: Boolean): Either<DomainError, LastUsedPaymentMethodResponse> =
        withContext(dispatchers.mainDispatcher) {
            // The local copy is written before the network call and is not rolled back if that
            // call fails, so the database can hold a choice the server never received.
            if (saveToDatabase) {
                database.withTransaction {
                    screenConfigDao.saveLastUsedPaymentMethod(lastUsed)
                }
            }

            // The meta object is only sent when isSetelShare is true; a false value is sent as
            // null rather than as an explicit false.
            val setelShareMeta = if (lastUsed.isSetelShare) MetaLastUsedPaymentMethod(lastUsed.isSetelShare) else null
            walletService2.setLastUsedPaymentMethod(
                ScreenData(
                    lastUsed.paymentMethodId,
                    setelShareMeta,
                    lastUsed.screen
                )
            )
        }

    private fun isTopup20Enabled() = featureManager.isEnabled(FeatureFlag.WalletTopupTopup20On, false)

    /**
     * Persist wallet changes in a Room transaction.
     */
    private suspend fun saveWalletInTransaction(wallet: Wallet) {
        database.withTransaction {
            walletRepository.saveWallet(wallet)
        }
    }

    private suspend fun fetchCreditCardsFromApi(): Either<DomainError, List<CreditCardSuccessDto>> =
        withContext(dispatchers.mainDispatcher) {
            // isPaymentEnabled chooses which card endpoint supplies the list; either way the
            // result has the same type and is stored the same way.
            val response = if (isPaymentEnabled()) cardService.getSchemeCards() else cardService.indexCreditCards()
            // Only a successful, non-null card list is saved; errors pass through to the caller
            // without touching the database.
            response.apply {
                (this as? Either.Value)?.value?.let { cards ->
                    runInTransaction {
                        walletRepository.saveCreditCards(cards)
                    }
                }
            }
        }

    private suspend fun validateGiftCard(
        input: ValidateGiftCardInput
    ): Either<DomainError, GiftCardRestrictionResponse>  = withContext(dispatchers.backgroundDispatcher) {
        walletService.validateGiftCard(input)
    }

    private suspend fun duitNowPayment(
        paymentIntentId: String,
        input: DuitNowPaymentInput
    ): Either<DomainError, DuitNowSessionResponse> = withContext(dispatchers.mainDispatcher) {
        walletApi.payWithDuitNow(
            paymentIntentId = paymentIntentId,
            input = input
        )
    }

    private suspend fun payWithScanQr(
        qrCode: String,
        input: PayWithScanQRCodeInput
    ): Either<DomainError, PayWithScanQRCodeResponse> = withContext(dispatchers.mainDispatcher) {
        walletService2.payWithScanQRCode(qrCode, input)
    }
}
