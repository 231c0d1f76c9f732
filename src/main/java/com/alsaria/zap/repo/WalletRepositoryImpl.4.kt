package com.alsaria.zap.repo

import androidx.room.withTransaction
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.DuitNowService
import com.alsaria.zap.network.services.ExpiryWalletService
import com.alsaria.zap.network.services.PaymentMethodService
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.network.services.ReceiptRepository
import com.alsaria.zap.network.services.ReceiptService
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import com.alsaria.zap.utils.toArrayList
import prefs.AppSharedPreference
import app.dispatch.DispatcherProvider
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.TransactionDto
import okhttp3.ResponseBody
import repository.MaintenanceRepository

import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

/**
 * Repository for wallets, payment methods and receipts. Local wallet rows and the current
 * account's wallet id are kept in Room, and multi-row changes run in one database transaction.
 */
@Singleton
class WalletRepositoryImpl @Inject constructor(
    override val dispatchers: DispatcherProvider,
    private val walletService: PaymentsApiRepository,
    private val cardService: ReceiptRepository,
    private val receiptService: ReceiptService,
    private val expiryWalletService: ExpiryWalletService,
    private val preferenceManager: PreferenceManager,
    private val walletDao: WalletDao,
    private val screenConfigDao: ScreenConfigDao,
    override val database: ZapDatabase,
    private val walletService2: PaymentMethodService,
    private val cardApi: CreditCardService,
    private val featureManager: FeatureManager,
    private val analyticsTracker: MaintenanceRepository,
    private val paymentApi: DuitNowService,
    private val accountDao: LoyaltyDao,
    private val analyticsTracker2: AppSharedPreference,
    private val listeners: List<@JvmSuppressWildcards IndividualWalletOutage>,
) : TransactionalRepository(),
    WalletRepository {
    private val _balance = MutableStateFlow(BigDecimal.ZERO)

    /**
     * Replay of 1 lets a new collector get the latest wallet at once. With DROP_OLDEST and a spare
     * slot, emitting never suspends, and a slow collector only misses older wallets.
     */
    private val walletEvents =
        MutableSharedFlow<Wallet>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    private val walletUpdates: SharedFlow<Wallet> = walletEvents.asSharedFlow()

    private suspend fun resendReceipt(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> =
        withContext(dispatchers.io) {
            receiptService.resendReceipt(referenceId)
        }

    private suspend fun resendOrderReceipt(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> =
        walletService.resendOrderReceipt(referenceId)

    private suspend fun deleteWalletsByType(type: WalletType) {
        // An empty result deletes nothing and never resets the default.
        var hadDefault = false
        for (wallet in walletDao.getWalletsByType(type)) {
            if (wallet.isDefault) {
                hadDefault = true
            }
            walletDao.deleteWallet(wallet.id)
        }
        // A removed wallet was the default one, so another default has to be picked
        if (hadDefault) {
            walletDao.resetDefaultWallet()
        }
    }

    private suspend fun deleteWallet(walletId: String) {
        withContext(dispatchers.io) {
            database.withTransaction {
                walletDao.deleteWallet(walletId)
            }
        }
    }

    private suspend fun getTransactionReceipt(
        transactionId: String,
        referenceId: String,
        type: TransactionDto.TypeEnum,
        subtype: TransactionDto.SubtypeEnum,
    ): Either<DomainError, ResponseBody> =
        withContext(dispatchers.io) {
            receiptService.getTransactionReceipt(transactionId, referenceId, type, subtype)
        }

    private suspend fun savePaymentMethods(paymentMethods: List<PaymentMethod>) {
        database.withTransaction {
            // The stored list is replaced as a whole, so a method missing from the new list is
            // gone afterwards. An empty list clears the table.
            paymentMethodDao.deleteAll()
            paymentMethodDao.insertAll(paymentMethods)
            // The listener runs inside the transaction, so if it throws, the delete and insert are
            // rolled back as well.
            onPaymentMethodsUpdated(paymentMethods.toArrayList())
        }
    }

    private suspend fun getSignedReceipt(
        first: String,
        second: String,
        third: String,
    ): Either<DomainError, ResponseBody> =
        withContext(dispatchers.io) {
            // The three values joined with "-" are hashed and sent along as a checksum
            val checksum = "$first-$second-$third".hash(HashAlgorithm.SHA256)
            receiptService.getSignedReceipt(first, second, third, checksum)
        }

    private suspend fun saveSetelWallet(wallet: Wallet) {
        // Only SETEL wallets are saved here; any other type is ignored with no error.
        if (wallet.type != WalletType.SETEL) {
            return
        }
        // The account link, the removal of other SETEL wallets and the upsert commit together, so
        // no reader sees two SETEL wallets or an account pointing at a deleted one.
        launchTransaction {
            // The account row is only written when its wallet id differs, so saving the same
            // wallet twice leaves it untouched. With no current account the comparison is null
            // against the id, so an update is still issued.
            if (accountDao.getCurrentAccount()?.walletId != wallet.id) {
                accountDao.updateWalletId(wallet.id)
            }
            // Every SETEL wallet except this one is removed, so at most one SETEL wallet stays
            // stored.
            walletDao.deleteOtherWallets(WalletType.SETEL, listOf(wallet.id))
            walletDao.upsertWallet(wallet)
        }
    }

    private suspend fun downloadReceipt(referenceId: String): Either<DomainError, ResponseBody> =
        withContext(dispatchers.io) {
            receiptService.downloadReceipt(referenceId)
        }

    private suspend fun clearWallets() {
        database.withTransaction {
            walletDao.deleteAllWallets()
            // Resetting after the delete leaves no default wallet id pointing at a removed row.
            walletDao.resetDefaultWallet()
        }
    }
}
