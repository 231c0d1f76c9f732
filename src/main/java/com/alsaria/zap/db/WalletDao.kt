/*
 * Declares abstract Wallet queries and writes, plus one concrete save path. saveWallet looks the
 * wallet up by id. A stored wallet has its fields overwritten through updateWallet. A new wallet
 * first gets a priority by type, and for SETEL and SETEL_SHARE an active flag, before insertWallet
 * stores it. Several reads come in suspend, blocking and Flow forms. Some reads take a WalletType
 * that defaults, so callers can omit the type.
 */
package com.alsaria.zap.db

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType
import kotlinx.coroutines.flow.Flow
import my.setel.client.model.payments.Card
import my.setel.client.model.payments.SmartpayAccountPlan
import java.math.BigDecimal

abstract class WalletDao : BaseDao<Wallet>() {

    abstract fun observeDefaultWallet(): Flow<Wallet?>

    abstract suspend fun getActiveWallet(): Wallet?

    abstract suspend fun getWalletById(walletId: String): Wallet?

    abstract suspend fun getSmartPayWallet(smartPayWalletType: WalletType = WalletType.SMARTPAY): List<Wallet>

    abstract fun observeWalletsByType(type: WalletType): Flow<List<Wallet>>

    abstract suspend fun clearWalletsOfType(type: WalletType, matchingIds: List<String>)

    abstract suspend fun getWalletsByType(type: WalletType): List<Wallet>

    /**
     * Takes each field separately, so saveWallet can change a stored wallet by id. isBlocked and
     * ownerWalletType are non-null; every other field may be null.
     */
    abstract fun updateWallet(
        walletId: String,
        type: WalletType?,
        status: Card.StatusEnum?,
        balance: BigDecimal?,
        cardNumber: String?,
        schema: String?,
        cardExpiry: String?,
        isBlocked: Boolean,
        companyEmbossName: String?,
        circleOwnerId: String?,
        ownerWalletType: WalletType,
        isEnabled: Boolean?,
        fleetCardExpirationStatus: Card.FleetCardExpirationStatus?,
        cardlessSmartpayDisplaySettingType: String?,
        cardlessSmartpayDisplaySettingValue: String?,
        cardlessSmartpayDisplaySettingAmount: BigDecimal?,
        smartpayAccountPlan: SmartpayAccountPlan?,
        smartpayAccountOverdue: Boolean?,
        isMaintenance: Boolean?
    )

    abstract fun setMaintenance(walletId: String, isMaintenance: Boolean?)

    abstract suspend fun setSetelWalletActive(setelWalletType: WalletType = WalletType.SETEL)

    /**
     * For a new wallet this mutates the passed object's isActive, priority and status, so the
     * caller sees those values afterwards.
     */
    open suspend fun saveWallet(wallet: Wallet) {
        // An already stored wallet is only updated; a new one gets its priority before being inserted
        getWalletById(wallet.id)?.let {
            // Priority and isActive are not passed, so this path gives a stored wallet no new
            // value for them. Status is taken from cardStatus, not from status.
            updateWallet(
                walletId = wallet.id,
                type = wallet.type,
                status = wallet.cardStatus,
                balance = wallet.balance,
                cardNumber = wallet.cardNumber,
                schema = wallet.scheme,
                cardExpiry = wallet.cardExpiry,
                isBlocked = wallet.isBlocked,
                companyEmbossName = wallet.companyEmbossName,
                circleOwnerId = wallet.circleOwnerId,
                ownerWalletType = wallet.ownerWalletType,
                isEnabled = wallet.isEnabled,
                fleetCardExpirationStatus = wallet.fleetCardExpirationStatus,
                cardlessSmartpayDisplaySettingType = wallet.cardlessSmartpayDisplaySettingType,
                cardlessSmartpayDisplaySettingValue = wallet.cardlessSmartpayDisplaySettingValue,
                cardlessSmartpayDisplaySettingAmount = wallet.cardlessSmartpayDisplaySettingAmount,
                smartpayAccountPlan = wallet.smartpayAccountPlan,
                smartpayAccountOverdue = wallet.smartpayAccountOverdue,
                isMaintenance = wallet.isMaintenance
            )
            // This return exits saveWallet itself, because let is inline. Without it, a stored
            // wallet would fall through and be inserted again.
            return
        }
        // Priorities for new wallets: SETEL 1, SUB_WALLET 40, SETEL_SHARE 50, CARDLESS_SMARTPAY
        // 60, SMARTPAY 100, GIFT_CARD 150, and every other type 200.
        when (wallet.type) {
            WalletType.SETEL -> {
                // Active only if no active wallet is found at this moment. For example, a first
                // SETEL wallet saved with none active gets true, and a later one gets false.
                wallet.isActive = getActiveWallet() == null
                wallet.priority = 1
                // Only new SETEL wallets have status forced to ACTIVE. Other types keep the status
                // they came with.
                wallet.status = Card.StatusEnum.ACTIVE
            }

            WalletType.SMARTPAY -> {
                wallet.priority = 100
            }

            WalletType.CARDLESS_SMARTPAY -> {
                wallet.priority = 60
            }

            WalletType.SETEL_SHARE -> {
                // Same active rule as SETEL, but status is left as given.
                wallet.isActive = getActiveWallet() == null
                wallet.priority = 50
            }

            WalletType.SUB_WALLET -> {
                wallet.priority = 40
            }

            WalletType.GIFT_CARD -> {
                wallet.priority = 150
            }

            else -> wallet.priority = 200
        }

        // Reached only when no wallet with this id was found, after priority and any flags are
        // set.
        insertWallet(wallet)
    }

    abstract suspend fun removeWallet(walletId: String)

    abstract suspend fun insertWallet(wallet: Wallet)

    abstract suspend fun deleteAllWallets()

    abstract suspend fun deleteWalletById(walletId: String)

    abstract suspend fun getSetelShareWallet(walletType: WalletType = WalletType.SETEL_SHARE): Wallet?

    abstract fun observeWallets(): Flow<List<Wallet>>

    abstract fun getAllWallets(): List<Wallet>

    abstract fun getWalletList(): List<Wallet>

    abstract fun observeWalletById(walletId: String): Flow<Wallet?>

    abstract fun observeActiveWallet(): Flow<Wallet?>
}
