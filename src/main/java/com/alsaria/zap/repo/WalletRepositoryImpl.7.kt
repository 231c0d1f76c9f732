package com.alsaria.zap.repo

import androidx.room.withTransaction
import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.db.PaymentMethodDao
import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.toCardlessSmartpayWallet
import com.alsaria.zap.model.toSetelShareWallet
import com.alsaria.zap.model.toSmartpayWallet
import com.alsaria.zap.model.toSubWallet
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.DuitNowService
import com.alsaria.zap.network.services.PaymentMethodService
import com.alsaria.zap.network.services.ReceiptRepository
import com.alsaria.zap.network.services.ReceiptService
import repository.MaintenanceRepository
import my.setel.client.model.payments.LastTopupMethodResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ReadWalletSuccess
import my.setel.client.model.payments.SubWalletSettings
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.invoke

// Excerpt: this part of WalletRepositoryImpl holds the code that syncs payment methods into the
// local wallet tables, plus a few service calls. Members declared in other parts that this part uses:
//   suspend fun syncWallets()
//   val walletRepository: WalletDao
//   val walletService: WalletService
//   val database: ZapDatabase
//   suspend fun deleteWalletsOfType(type: WalletType)
//   suspend fun syncCardWallets(paymentMethods: List<PaymentMethodDto>)
//   suspend fun syncExternalWallets(paymentMethods: List<PaymentMethodDto>)
//   suspend fun savePaymentMethods(paymentMethods: List<PaymentMethodDto>)
//   fun syncFleetWallets()
@Singleton
open class WalletRepositoryImpl @Inject constructor(
    override val dispatchers: DispatcherProvider,
    private val receiptService: ReceiptService,
    private val creditCardService: CreditCardService,
    private val preferenceManager: PreferenceManager,
    private val paymentMethodDao: PaymentMethodDao,
    private val loyaltyDao: LoyaltyDao,
    private val paymentMethodService: PaymentMethodService,
    private val receiptRepository: ReceiptRepository,
    private val featureManager: FeatureManager,
    private val maintenanceRepository: MaintenanceRepository,
    private val duitNowService: DuitNowService,
    private val sessionManager: SessionManager,
    private val screenConfigDao: ScreenConfigDao,
) : TransactionalRepository(), WalletRepository {

    private val _balance = MutableStateFlow(BigDecimal.ZERO)
    private val _referenceIds: SharedFlow<String> = MutableSharedFlow()

    private suspend fun fetchBalance(): Either<DomainError, BigDecimal> = dispatchers.io {
        walletService.getBalance()
    }

    /**
     * Refreshes every local wallet table from one payment-method fetch. Any failed fetch returns
     * early and leaves all local wallets as they were, so stale data survives an error rather than
     * being wiped.
     */
    private suspend fun syncPaymentMethods() {
        val result = paymentMethodService.getPaymentMethods()
        if (result !is Either.Value) return
        val paymentMethods = result.value

        // The Setel Share delete or replace runs in one transaction, so readers never see the
        // table with the old entries cleared and the new one not yet saved.
        database.withTransaction {
            val circlesMethod = paymentMethods.firstOrNull { it.isCirclesMethod }
            // No circles method in a successful response means the user no longer has one, so
            // local Setel Share wallets are removed.
            if (circlesMethod == null) {
                deleteWalletsOfType(WalletType.SETEL_SHARE)
                return@withTransaction
            }
            // Clears Setel Share wallets of that type except the ids passed. All circles ids are
            // passed, but only the first circles method is saved. A null id becomes an empty
            // string.
            walletRepository.clearWalletsOfType(
                WalletType.SETEL_SHARE,
                paymentMethods.filter { it.isCirclesMethod }.map { it.id.orEmpty() }
            )
            walletRepository.saveWallet(circlesMethod.toSetelShareWallet())
        }

        // These steps run outside the transaction above, each on its own. A failure partway leaves
        // the earlier wallet types updated and the later ones stale.
        syncSmartPayWallets(paymentMethods)
        syncCardWallets(paymentMethods)
        syncSubWallets(paymentMethods)
        syncExternalWallets(paymentMethods)
        savePaymentMethods(paymentMethods)
    }

    private suspend fun fetchLastTopupMethod(): Either<DomainError, LastTopupMethodResponse> =
        paymentMethodService.getLastTopupMethod()

    private suspend fun syncSmartPayWallets(
        paymentMethods: List<PaymentMethodDto>
    ) = dispatchers.io {
        val isCardlessSmartPay = featureManager.isEnabled(FeatureFlag.RetailFleetEnableCardlessSmartpay)
        // Circles methods are excluded so a method can't be stored as both a Setel Share wallet
        // and a SmartPay wallet.
        val smartPayCardlessWallet = paymentMethods.firstOrNull { it.isCardlessSmartpay && !it.isCirclesMethod }
        val status = smartPayCardlessWallet?.card?.status

        // The cardless path needs the flag on, a matching method and a card status. If any of
        // these is missing, it falls back to the card-based SmartPay sync.
        if (isCardlessSmartPay && smartPayCardlessWallet != null && status != null) {
            walletRepository.clearWalletsOfType(WalletType.CARDLESS_SMARTPAY, listOf(smartPayCardlessWallet.id.orEmpty()))
            walletRepository.saveWallet(smartPayCardlessWallet.toCardlessSmartpayWallet(status))
            syncFleetWallets()
        } else {
            syncWallets()

            // Methods with no card status are dropped before mapping, so the `!!` on the status
            // cannot throw here.
            val smartpayWallets = paymentMethods
                .filter { it.isSmartpay && !it.isCirclesMethod }
                .filter { it.card?.status != null }
                .map { method -> method.toSmartpayWallet(method.card!!.status!!) }

            // When there is no SmartPay wallet, only the fleet sync runs, and the transaction
            // below is skipped.
            if (smartpayWallets.isEmpty()) {
                syncFleetWallets()
                return@io
            }

            database.withTransaction {
                smartpayWallets.forEach { walletRepository.saveWallet(it) }
                // All wallets are saved before any is toggled, so each toggle runs after every
                // SmartPay wallet from this batch is stored.
                smartpayWallets.forEach { walletRepository.toggleWallet(it) }
            }
        }
    }

    private suspend fun fetchWallet(walletId: String): Either<DomainError, ReadWalletSuccess> =
        paymentMethodService.readWallet(walletId)

    private suspend fun syncSubWallets(
        paymentMethods: List<PaymentMethodDto>,
    ) = dispatchers.io {
        // If the flag has no value, default SubWalletSettings are used, so sub-wallets are still
        // saved.
        val subWalletSettings: SubWalletSettings =
            featureManager.getValue(
                FeatureFlag.PaymentMethodSubwalletsFlag,
                SubWalletSettings(),
                SubWalletSettings::class.java
            )

        database.withTransaction {
            // Only active methods that match at least one sub-wallet criterion are saved. Inactive
            // ones are skipped here but not removed.
            paymentMethods
                .filter { ModelConstants.SUBWALLET_CRITERIA.any(it::matches) && it.isActive }
                .forEach { paymentMethod ->
                    walletRepository.saveWallet(
                        paymentMethod.toSubWallet(subWalletSettings)
                    )
                }
        }
    }

}
