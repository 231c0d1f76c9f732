/*
 * Shows a list of top-up payment methods in a RecyclerView, each variant drawn with its own row
 * layout. The layout resource id serves as the view type, so getItemViewType and
 * onCreateViewHolder must map the same variants to the same layouts. onBindViewHolder picks the
 * bind method by holder class, and every bound row sends taps through an 800 ms debounced listener
 * to the constructor callback with the item it was bound to. The diffCallback treats two items as
 * the same row only when both their class and their id match.
 */
package com.alsaria.zap.payments.topup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.CheckableItemBinding10
import app.ui.binding.CheckableItemBinding8
import app.ui.binding.ImageRowBinding2
import app.ui.binding.ImageTextBinding8
import app.ui.DebouncedClickListener

class TopupPaymentMethodAdapter(
    private val onPaymentMethodClick: (TopupPaymentMethod) -> Unit,
) : ListAdapter<TopupPaymentMethod, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Card, NewCard and NonTransferableCard each get a dedicated layout, and every other variant
     * falls through to checkable_item_10 and is shown by DefaultViewHolder. A new layout returned
     * here needs a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TopupPaymentMethod.Card -> R.layout.checkable_item_8
            is TopupPaymentMethod.NewCard -> R.layout.image_text_8
            is TopupPaymentMethod.NonTransferableCard -> R.layout.image_row_2
            else -> R.layout.checkable_item_10
        }
    }

    /**
     * NonTransferableCardViewHolder matches none of these branches, so its rows are never bound
     * and get no click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DefaultViewHolder) {
            val paymentMethod = getItem(position)
            holder.bindDefault(paymentMethod, onPaymentMethodClick)
        } else if (holder is NewCardViewHolder) {
            val paymentMethod = getItem(position)
            holder.bindNewCard(paymentMethod, onPaymentMethodClick)
        } else if (holder is CardViewHolder) {
            val paymentMethod = getItem(position)
            holder.bindCard(paymentMethod, onPaymentMethodClick)
        }
    }

    /**
     * Inflation passes attachToRoot false because RecyclerView attaches the row itself; a view
     * type not listed here throws IllegalStateException through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.image_row_2 -> {
                val binding = ImageRowBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                NonTransferableCardViewHolder(binding)
            }
            R.layout.checkable_item_10 -> {
                val binding = CheckableItemBinding10.inflate(LayoutInflater.from(parent.context), parent, false)
                DefaultViewHolder(binding)
            }
            R.layout.image_text_8 -> {
                val binding = ImageTextBinding8.inflate(LayoutInflater.from(parent.context), parent, false)
                NewCardViewHolder(binding)
            }
            R.layout.checkable_item_8 -> {
                val binding = CheckableItemBinding8.inflate(LayoutInflater.from(parent.context), parent, false)
                CardViewHolder(binding)
            }
            else -> error("unknown viewType $viewType")
        }
    }

    class DefaultViewHolder(private val binding: CheckableItemBinding10) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Maintenance mode dims the image and title to half alpha, hides the title, shows
         * linearLayout, and makes the checkbox INVISIBLE so it still takes up space in the row.
         */
        fun bindDefault(
            paymentMethod: TopupPaymentMethod,
            onPaymentMethodClick: (TopupPaymentMethod) -> Unit,
        ) = with(binding.root) {
            binding.image.apply {
                setImageDrawable(ResourcesCompat.getDrawable(resources, paymentMethod.iconRes, null))
                alpha = if (paymentMethod.isUnderMaintenance) 0.5f else 1.0f
            }
            binding.title.apply {
                text = context.getString(paymentMethod.titleRes)
                alpha = if (paymentMethod.isUnderMaintenance) 0.5f else 1.0f
                visibility = if (paymentMethod.isUnderMaintenance) View.GONE else View.VISIBLE
            }
            binding.subtitle.apply {
                text = context.getString(paymentMethod.titleRes)
            }
            binding.linearLayout.apply {
                visibility = if (paymentMethod.isUnderMaintenance) View.VISIBLE else View.GONE
            }
            binding.checkBox.apply {
                isChecked = paymentMethod.isSelected
                visibility = if (paymentMethod.isUnderMaintenance) View.INVISIBLE else View.VISIBLE
            }
            // this@with is binding.root. The listener is rebuilt on each bind so a recycled row
            // always reports the item it currently shows, and disabling the row during maintenance
            // stops taps from reaching it.
            this@with.apply {
                isChecked = paymentMethod.isSelected
                isEnabled = !paymentMethod.isUnderMaintenance
                setOnClickListener(DefaultClickListener(800L, onPaymentMethodClick, paymentMethod))
            }
        }

        /**
         * Passes the captured item to the callback when DebouncedClickListener, given intervalMs,
         * calls onDebouncedClick.
         */
        class DefaultClickListener(
            intervalMs: Long,
            private val onClick: (TopupPaymentMethod) -> Unit,
            private val method: TopupPaymentMethod,
        ) : DebouncedClickListener(intervalMs) {
            override fun onDebouncedClick(view: View) = onClick(method)
        }
    }

    class NewCardViewHolder(private val binding: ImageTextBinding8) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The new-card row has fixed content from its layout, so binding only attaches the click
         * listener.
         */
        fun bindNewCard(paymentMethod: TopupPaymentMethod, onPaymentMethodClick: (TopupPaymentMethod) -> Unit) =
            with(binding) {
                root.setOnClickListener(NewCardClickListener(800L, onPaymentMethodClick, paymentMethod))
            }

        class NewCardClickListener(
            intervalMs: Long,
            private val onClick: (TopupPaymentMethod) -> Unit,
            private val method: TopupPaymentMethod,
        ) : DebouncedClickListener(intervalMs) {
            override fun onDebouncedClick(view: View) = onClick(method)
        }
    }

    class CardViewHolder(private val binding: CheckableItemBinding8) : RecyclerView.ViewHolder(binding.root) {

        fun bindCard(
            paymentMethod: TopupPaymentMethod,
            onPaymentMethodClick: (TopupPaymentMethod) -> Unit,
        ) = with(binding) {
            // The cast holds because getItemViewType gives checkable_item_8 only to Card items;
            // any other item reaching this holder would throw ClassCastException.
            val cardMethod = paymentMethod as TopupPaymentMethod.Card
            val method = cardMethod.card

            textCardExpired.apply {
                visibility = if (method.isExpired()) View.VISIBLE else View.GONE
            }

            icon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    itemView.resources,
                    if (method.isExpired() && method.isVisa()) {
                        R.drawable.ic_payment_method_expired_visa
                    } else if (method.isExpired()) {
                        R.drawable.ic_payment_method_expired_mastercard
                    } else if (method.isVisa()) {
                        R.drawable.ic_payment_method_visa
                    } else {
                        R.drawable.ic_payment_method_mastercard
                    },
                    null,
                ),
            )
            icon.alpha = if (cardMethod.isUnderMaintenance || !cardMethod.isTransferable) 0.5f else 1.0f
            // This stricter flag is applied to the row at the end, while the checkbox below uses
            // the raw isSelected value. For example, a selected expired card has a checked
            // checkbox but an unchecked row.
            val isChecked = cardMethod.isSelected && !cardMethod.isUnderMaintenance && !method.isExpired()
            subtitle.apply {
                text = method.cardLastFour
                alpha = if (!method.isExpired() && !cardMethod.isUnderMaintenance && cardMethod.isTransferable) {
                    1f
                } else {
                    0.5f
                }
            }

            checkboxPaymentMethod.apply {
                this.isChecked = cardMethod.isSelected
                visibility = if (method.isExpired()) View.GONE else View.VISIBLE
            }

            textMaintenance.apply {
                // The notice is shown when the card is under maintenance or not transferable. A
                // transferable card reaches here only when under maintenance and gets the promo
                // string, while a non-transferable card gets currently_unavailable.
                visibility = if (!cardMethod.isUnderMaintenance && cardMethod.isTransferable) View.GONE else View.VISIBLE
                text = root.resources.getString(
                    if (cardMethod.isTransferable) R.string.promo_top_up_currently_unavailable else R.string.currently_unavailable,
                )
            }

            // This runs after the expiry-based assignment above, so the final checkbox visibility
            // depends only on maintenance: INVISIBLE while under maintenance, otherwise VISIBLE.
            checkboxPaymentMethod.visibility = if (cardMethod.isUnderMaintenance) View.INVISIBLE else View.VISIBLE

            // The safe cast sets the checked state only if the root view implements Checkable.
            root.apply {
                (this as? Checkable)?.isChecked = isChecked
                // A card that is not transferable is always disabled. A transferable card is
                // enabled unless it is under maintenance and unexpired, so an expired card under
                // maintenance stays tappable.
                this.isEnabled = (!cardMethod.isUnderMaintenance || method.isExpired()) && cardMethod.isTransferable
                setOnClickListener(CardClickListener(800L, onPaymentMethodClick, paymentMethod))
            }
        }

        class CardClickListener(
            intervalMs: Long,
            private val onClick: (TopupPaymentMethod) -> Unit,
            private val method: TopupPaymentMethod,
        ) : DebouncedClickListener(intervalMs) {
            override fun onDebouncedClick(view: View) = onClick(method)
        }
    }

    /**
     * Holds no reference to its binding, since nothing is ever bound to this row.
     */
    class NonTransferableCardViewHolder(binding: ImageRowBinding2) : RecyclerView.ViewHolder(binding.root)

    companion object {

        /**
         * Tells ListAdapter which rows are the same item and which need rebinding when a new list
         * is submitted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TopupPaymentMethod>() {
            override fun areItemsTheSame(
                oldItem: TopupPaymentMethod,
                newItem: TopupPaymentMethod,
            ): Boolean {
                // Comparing the runtime class keeps items of different variants that share an id
                // from being treated as the same row, so the view type is never reused across a
                // change of variant.
                return oldItem::class.java == newItem::class.java && oldItem.id == newItem.id
            }

            // Relies on TopupPaymentMethod's equals, so a row is rebound only when that equality
            // detects a change such as a new isSelected value.
            override fun areContentsTheSame(
                oldItem: TopupPaymentMethod,
                newItem: TopupPaymentMethod,
            ) = oldItem == newItem
        }
    }
}
