package com.alsaria.zap.repo

import androidx.room.withTransaction
import com.alsaria.zap.db.PaymentMethodsDao
import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.toPaymentMethod
import com.alsaria.zap.model.toWallet
import com.alsaria.zap.network.services.WalletsService2
import com.alsaria.zap.payments.AddCreditCardSource
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.payments.SubWalletSettings

class WalletRepositoryImpl @Inject constructor(
    private val paymentMethods: PaymentMethodsDao,
    private val accountDao: PaymentMethodsDao,
    private val walletDao: WalletDao,
    private val walletService2: WalletsService2,
    val database: ZapDatabase,
    private val preferenceManager: PreferenceManager,
    private val featureManager: FeatureManager,
) : WalletRepository {

    /**
     * Without replay or buffer, emit waits for current collectors and drops the wallet when none
     * are collecting.
     */
    private val walletEvents = MutableSharedFlow<Wallet?>()

    /** Marks [condition] as matched whenever a value of [flow] equals its expected value. */
    fun mapCondition(flow: Flow<Boolean>, condition: WalletCondition): Flow<WalletCondition> =
        flow.map { value ->
            condition.isMatched = value == condition.expected
            condition
        }

    /**
     * Emits only once every flow has produced a value, then the latest condition from each on any
     * change.
     */
    fun combineConditions(flows: Array<Flow<WalletCondition>>): Flow<Array<WalletCondition>> =
        combine(*flows) { it }

    suspend fun saveCreditCard(
        creditCardSuccessDto: CreditCardSuccessDto,
        source: AddCreditCardSource,
    ) {
        val paymentMethod = creditCardSuccessDto.toPaymentMethod()
        if (paymentMethod.isDefault()) {
            // The previous default is cleared first so that at most one stored method stays
            // default.
            paymentMethods.clearDefault()
        }
        paymentMethods.deleteSuspend(paymentMethod)
        val wallet = paymentMethod.toWallet()
        walletDao.insertWallet(wallet)

        if (source == AddCreditCardSource.PAYMENT_METHOD ||
            source == AddCreditCardSource.ONE_TAP_FUEL
        ) {
            // Only cards added from the payment method or one-tap fuel flows are broadcast; other
            // sources are stored silently.
            walletEvents.emit(wallet)
        }
    }

    suspend fun clearTransactions(paymentMethodId: String?) {
        // Without a Setel wallet there is nothing to reassign last-used entries to.
        val setelWallet = walletDao.getAllWallets().firstOrNull { it.isSetel() } ?: return
        setelWallet.id?.let { newPaymentMethodId ->
            val newPaymentMethods = if (paymentMethodId == null) {
                accountDao.getAllLastUsed().map { it.copy(paymentMethodId = newPaymentMethodId, isSetelShare = false) }
            } else {
                accountDao.getLastUsedForMethod(paymentMethodId).map {
                    it.copy(paymentMethodId = newPaymentMethodId, isSetelShare = false)
                }
            }
            accountDao.upsertAll(newPaymentMethods)

            // A single reassigned method only pushes the fuel screen's choice, while a full
            // reassignment refreshes methods instead.
            if (paymentMethodId != null) {
                accountDao.getLastUsed(ScreenName.FUEL)?.let { lastUsed ->
                    updateLastUsedPaymentMethod(lastUsed)
                }
            } else {
                walletService2.refreshPaymentMethods()
            }
        }
    }

    private suspend fun syncSubWallet(paymentMethodDto: List<PaymentMethodDto>) {
        val updatedPaymentMethods = paymentMethodDto.firstOrNull { it.isSubWallet }
        val subWallet = featureManager.getFeatureValue(
            flag = FeatureFlag.PaymentMethodSubwalletsFlag,
            defaultValue = SubWalletSettings(),
            inClass = SubWalletSettings::class.java,
        )

        // Holds sub-wallet names already synced, so each remote-config name migrates at most once.
        val subWalletList = preferenceManager.getList("KEY_SYNC_LAST_USED_SUB_WALLET", mutableListOf<String>())

        // Abort if there is no sub wallet with an id
        // or KEY_SYNC_LAST_USED_PAYMENT_METHOD_V2 is still set
        // or remote config name is null
        // or remote config name already exists in store
        // or remote config enable is not true
        if (updatedPaymentMethods?.id == null ||
            preferenceManager.getBoolean("KEY_SYNC_LAST_USED_PAYMENT_METHOD_V2", true) ||
            subWallet?.name == null ||
            subWalletList.contains(subWallet.name) ||
            subWallet.isEnable != true
        ) {
            return
        }

        // Add the remote config name to the store
        subWalletList.add(subWallet.name!!)
        // The name is recorded before the transaction runs, so a failure below is not retried for
        // it.
        preferenceManager.putList("KEY_SYNC_LAST_USED_SUB_WALLET", subWalletList)

        database.withTransaction {
            // Screens without a last-used record are skipped.
            val visitedScreens = listOf(ScreenName.FUEL, ScreenName.D2M, ScreenName.PAY_TAB).mapNotNull { accountDao.getLastUsed(it) }
            visitedScreens.forEach { lastUsedPaymentMethod ->
                accountDao.update(lastUsedPaymentMethod.copy(paymentMethodId = updatedPaymentMethods.id))
                scope.launch {
                    updateLastUsedPaymentMethod(lastUsedPaymentMethod.copy(paymentMethodId = updatedPaymentMethods.id), false)
                }
            }

            syncLastUsedPaymentMethod(ScreenName.FUEL)
        }
    }
}
