/*
 * Shows a fuel receipt's payment timeline in a RecyclerView, with one row per transaction. Each
 * row shows a status message, the amount and date, a payment method label, an optional failure
 * message and a coloured status dot. Rows are joined by a dash line. Lists arrive through
 * submitNewItems, which may keep only the first entry, and ListAdapter diffs them with
 * diffCallback. Each holder reads the adapter's live list to find out whether its row is the last
 * one. Subtitle taps pass through a debounced listener to the callback given to the adapter.
 */
package com.alsaria.zap.fuel.receipt

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextListBinding
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatDate
import app.ui.DebouncedClickListener
import my.setel.client.model.payments.TimelineTransactionDto
import java.util.Locale

/**
 * userId is compared with each transaction's circleOwnerId to spot member charges, and
 * onManualChargeListener is handed to every holder for subtitle taps.
 */
class TimelineTransactionAdapter(
    private val userId: String?,
    private val onManualChargeListener: () -> Unit,
) : ListAdapter<TimelineTransactionDto, TimelineTransactionAdapter.TransactionViewHolder>(
    diffCallback,
) {

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * This list keeps no elements of its own, because size and get call itemCount and getItem each
     * time they are read.
     */
    private val liveList: List<TimelineTransactionDto> = object : AbstractList<TimelineTransactionDto>() {
        override val size: Int get() = itemCount
        override fun get(index: Int): TimelineTransactionDto = getItem(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val itemView = ImageTextListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Passes a view that always reads the adapter's current list, so a later submitNewItems
        // is seen by holders created before it.
        return TransactionViewHolder(itemView, liveList, userId, onManualChargeListener)
    }

    /**
     * @param showOnlyLatest flag used for condition check to just show latest entry in status list
     */
    fun submitNewItems(newItems: List<TimelineTransactionDto>, showOnlyLatest: Boolean) {
        // With showOnlyLatest set, only the first element is submitted, so three items become one.
        // An empty list takes the else branch, which submits the same empty list.
        if (showOnlyLatest && newItems.isNotEmpty()) {
            submitList(newItems.take(1))
        } else {
            submitList(newItems)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TimelineTransactionDto>() {
            override fun areItemsTheSame(
                oldItem: TimelineTransactionDto,
                newItem: TimelineTransactionDto,
            ): Boolean {
                // Identity needs state, status and orderId all to match. The same order with a new
                // status therefore counts as a different item, and DiffUtil removes and inserts
                // the row instead of rebinding it in place.
                return oldItem.state == newItem.state &&
                    oldItem.status == newItem.status &&
                    oldItem.orderId == newItem.orderId
            }

            // Compares the whole transaction through TimelineTransactionDto's equals.
            override fun areContentsTheSame(
                oldItem: TimelineTransactionDto,
                newItem: TimelineTransactionDto,
            ): Boolean = oldItem == newItem
        }
    }

    class TransactionViewHolder(
        private val binding: ImageTextListBinding,
        private val currentList: List<TimelineTransactionDto>,
        private val userId: String?,
        private val onManualChargeListener: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Lets ManualChargeClickListener reach the adapter's callback through the holder it keeps.
         */
        fun getOnManualChargeListener(): () -> Unit = onManualChargeListener

        fun bind(transaction: TimelineTransactionDto) {
            val isCircleTransaction = transaction.metaData?.isCircleTransaction ?: false
            if (isCircleTransaction) {
                when (transaction.state) {
                    TimelineTransactionDto.TimelineStateEnum.CAPTURE_FAILED -> {
                    }
                    else -> {
                    }
                }
            }
            // A transaction counts as a member charge when it belongs to a circle whose owner is
            // not this user. A null userId with a non-null circleOwnerId also counts as a member
            // charge.
            val isMemberTransaction = transaction.circleId != null && transaction.circleOwnerId != userId
            // The US-locale pattern gives day, short month name, year and 12-hour time with AM or
            // PM.
            val date = transaction.eventTimestamp.formatDate("d MMM yyyy, h:mm a", Locale.US)
            val amount = transaction.amount.formatCurrencyDecimal(
                format = PrefixFormat.WithoutSpace,
            )
            // Treats the row as the last one when its position is the final index of the adapter's
            // current list, except when it is also the first row. Example: with 3 items,
            // the row at position 2 is the tail; with 1 item, position 0 is never a tail, so its
            // dash line stays visible.
            val isTail = absoluteAdapterPosition == (currentList.size - 1) && absoluteAdapterPosition != 0
            // Only SUCCEEDED shows the completed message. FAILED, PROCESSING and every other
            // status show the pending message.
            binding.statusText.text = when (transaction.status) {
                TimelineTransactionDto.TimelineStatusEnum.SUCCEEDED -> binding.statusText.resources.getString(R.string.fuel_TransactionCompleteFrag_Payment_message)
                else -> binding.statusText.resources.getString(R.string.fuel_TransactionCompleteFrag_Payment_PendingMessage)
            }
            // The amount comes first, followed by a bullet and the date.
            binding.dateText.text = String.format("%s • %s", amount, date)

            binding.subtitleText.isVisible = transaction.status == TimelineTransactionDto.TimelineStatusEnum.SUCCEEDED
            // A new debounced listener with a duration of 800 replaces the previous one on each
            // bind, so a recycled holder never keeps an older listener.
            binding.subtitleText.setOnClickListener(ManualChargeClickListener(800, holder = this))
            // Only FAILED shows the failure text. Any other status hides it, even if an error
            // message is present.
            binding.textFailTransaction.isVisible = transaction.status == TimelineTransactionDto.TimelineStatusEnum.FAILED

            binding.amountText.text = paymentMethodLabel(
                transaction,
                binding.amountText.context,
                isMemberTransaction,
            )

            // Falls back to the general error string when the transaction carries no user-friendly
            // message.
            binding.textFailTransaction.text = transaction.userFriendlyErrorMessage
                ?: binding.textFailTransaction.context.getString(R.string.app_ErrorMessage_GeneralMessage)

            // SUCCEEDED gets the positive dot and PROCESSING the partially fueled indicator. Every
            // other status gets the negative dot.
            val backgroundRes = when (transaction.status) {
                TimelineTransactionDto.TimelineStatusEnum.SUCCEEDED -> R.drawable.shape_reward_points_point_positive_dot
                TimelineTransactionDto.TimelineStatusEnum.PROCESSING -> R.drawable.shape_partially_fueled_indicator
                else -> R.drawable.shape_reward_points_point_negative_dot
            }
            binding.leftImage.setBackgroundResource(backgroundRes)
            // The line is hidden only on the tail row, so it links each dot to the dot below it.
            binding.imageDashLine.isVisible = !isTail
        }

        /**
         * Keeps a reference to its holder and calls the holder's callback only for clicks that
         * DebouncedClickListener lets through.
         */
        private class ManualChargeClickListener(
            duration: Long,
            private val holder: TransactionViewHolder,
        ) : DebouncedClickListener(duration) {
            override fun onDebouncedClick(v: View) {
                holder.getOnManualChargeListener().invoke()
            }
        }

        private fun paymentMethodLabel(
            transaction: TimelineTransactionDto,
            context: Context,
            isMemberTransaction: Boolean,
        ): String {
            // Member charges are always labelled as circle charged, whatever payment submethod the
            // transaction records.
            if (isMemberTransaction) return context.getString(R.string.fuel_State_CircleCharged)
            // A submethod with no branch here, including null, falls to the else branch and yields
            // an empty label.
            return when (transaction.paymentSubmethod) {
                TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL -> context.getString(R.string.app_Payment_SetelWallet)
                TimelineTransactionDto.PaymentSubMethod.WALLET_BOOST -> context.getString(R.string.wallets_BoostName)
                TimelineTransactionDto.PaymentSubMethod.WALLET_GRAB -> context.getString(R.string.app_GrabPay)
                TimelineTransactionDto.PaymentSubMethod.WALLET_TNG,
                TimelineTransactionDto.PaymentSubMethod.TOUCH_N_GO,
                -> context.getString(R.string.app_PaymentType_TNG)
                TimelineTransactionDto.PaymentSubMethod.WALLET_SHOPEE -> context.getString(R.string.app_Wallet_Shopeepay)
                TimelineTransactionDto.PaymentSubMethod.CARD_VISA,
                TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD,
                -> {
                    // When paymentMethodData is null, let yields null and the trailing orEmpty
                    // turns it into an empty label. Otherwise the brand and last four digits fill
                    // the format string.
                    transaction.paymentMethodData?.let {
                        // This inner when only sees CARD_VISA or CARD_MASTERCARD, because the
                        // outer branch matches just those two.
                        val cardType = when (transaction.paymentSubmethod) {
                            TimelineTransactionDto.PaymentSubMethod.CARD_VISA -> context.getString(R.string.payments_VISA)
                            TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD -> context.getString(R.string.payments_Mastercard)
                            else -> ""
                        }
                        context.getString(
                            R.string.wallets_PaymentMethodBrandLabelFormat,
                            cardType,
                            it.lastFourDigits,
                        )
                    }
                }
                TimelineTransactionDto.PaymentSubMethod.SMARTPAY -> context.getString(R.string.app_Payment_SmartPay)
                TimelineTransactionDto.PaymentSubMethod.ONLINE_BANKING -> context.getString(R.string.app_PaymentType_ONLINE)
                else -> ""
            }.orEmpty()
        }
    }
}
