package com.alsaria.zap.cstore.purchase.newpurchase

import base.BaseViewModel
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.launchdarkly.PayInStoreOutageMessage
import com.alsaria.zap.model.launchdarkly.StoreOrdersOutageSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.CreateWalletTopupResponse
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.store_orders.StoreOrderStateEnum
import payqr.PurchaseLimit
import payqr.StorePurchaseRule
import repository.MaintenanceState
import java.math.BigDecimal

internal class PayTabViewModel {
	class FuelFromStoreFilter {
		suspend fun createWithSettings(settings: FuelSubsidySettings, enabled: Boolean): Boolean {
			// A null setting counts as disabled, so both the setting and the flag must be true.
			return settings.isFuelFromStoreEnabled == true && enabled
		}
	}

	class StoreOrderErrorEmitter(private val orderState: StoreOrderStateEnum, private val model: PayTabViewModel) {
		private suspend operator fun invoke() {
			// Any state besides these five limit errors maps to PurchaseLimit.None, but
			// ExceedPurchaseLimit is still emitted.
			val limit: PurchaseLimit = when (orderState) {
				StoreOrderStateEnum.MAX_AMOUNT_LIMIT_ERROR -> {
					PurchaseLimit.SingleTransactionLimit()
				}

				StoreOrderStateEnum.MAX_TRANSACTION_PER_DAY_ERROR -> {
					PurchaseLimit.DailyTransactionCount()
				}

				StoreOrderStateEnum.MAX_CHARGE_PER_DAY_ERROR -> {
					PurchaseLimit.DailyCharge()
				}

				StoreOrderStateEnum.MAX_CHARGE_PER_MONTH_ERROR -> {
					PurchaseLimit.Monthly()
				}

				StoreOrderStateEnum.MAX_CHARGE_PER_YEAR_ERROR -> {
					PurchaseLimit.Annually()
				}

				else -> {
					PurchaseLimit.None
				}
			}
			this.model.getErrorStateFlow().emit(
				PurchaseState2.ExceedPurchaseLimit(
					limit = limit
				)
			)
		}
	}

	class CombinedPaymentFlow(private val flows: Array<Flow<*>>) : Flow<PaymentMaintenanceNotification> {
		override suspend fun collect(collector: FlowCollector<PaymentMaintenanceNotification>) {
			// The flows must be supplied in this order: payment status, outage variation,
			// pay-in-store message, station status, station, banner, store-order settings. At
			// least seven are needed, and a wrong type fails its cast with a ClassCastException.
			combine(
				*this.flows
			) {
				// Values arrive in the order of the combined flows
				PaymentMaintenanceNotification(
					it[0] as PaymentStatusEnum,
					(it[1] as PaymentOutageVariation).value,
					it[3] as StationStatusEnum,
					it[2] as PayInStoreOutageMessage,
					it[4] as Station?,
					it[5] as PayTabBanner,
					it[6] as StoreOrdersOutageSettings
				)
			}.collect(collector)
		}
	}

	class BooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
		override suspend fun collect(collector: FlowCollector<Boolean>) {
			// Every upstream value is forwarded unchanged, and each collect starts the upstream
			// again.
			flow.collect(object: FlowCollector<Boolean> {

				override suspend fun emit(value: Boolean) {
					collector.emit(
						value
					)
				}
			})
		}
	}

	class PurchaseRuleBuilder {
		internal operator fun invoke(wallet: Wallet, paymentMethod: PaymentMethod, amount: BigDecimal, option: MaintenanceState): StorePurchaseRule {
			// A wallet with no balance is treated as having zero.
			return StorePurchaseRule(
				balance = wallet.balance ?: BigDecimal.ZERO,
				walletType = wallet.type,
				paymentMethod = paymentMethod,
				amount = amount,
				isEcommerce = option.isTopupCard
			)
		}
	}

	class CardTopupCoroutine(private val showLoading: Boolean, private val ui: BaseViewModel, private val showError: Boolean, private val model: PayTabViewModel, private val input: CreateWalletTopupInput, private val amount: BigDecimal) {
		suspend operator fun invoke() {
			if (this.showLoading) {
				ui.setLoading(
					true
				)
			}
			val result =
				model.getWalletRepo().topupViaCreditCard(this.input)
			// Only a successful top-up emits card data, carrying the requested amount with the
			// response.
			if (result is Either.Value) {
				model.getTopupDataFlow().emit(
					com.alsaria.zap.payments.topup.toTopupCardData(
						result.value as CreateWalletTopupResponse, this.amount
					)
				)
			}
			// Failures stay silent unless showError is set.
			if (this.showError && (result is Either.Failure)) {
				ui.showError(
					result.error
				)
			}
			// Loading is cleared only when this call turned it on.
			if (this.showLoading) {
				ui.setLoading(
					false
				)
			}
		}
	}
}
