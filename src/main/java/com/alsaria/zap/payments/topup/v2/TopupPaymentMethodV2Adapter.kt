/*
 * Shows the top-up payment methods in a RecyclerView, giving each subtype of TopupPaymentMethod
 * its own layout and view holder. getItemViewType maps an item to a layout resource id,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder binds only the
 * interactive rows (bank, saved card, new card) to the constructor's click callbacks. The three
 * static rows keep their inflated content and are never bound. The diff callback matches rows by
 * runtime class plus id, so a list update changes only the rows that differ.
 */
package com.alsaria.zap.payments.topup.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.ui.view.CheckableFrameLayout
import databinding.ItemCheckableBinding
import databinding.ItemCheckableImageTextBinding
import databinding.ItemCheckableListBinding
import databinding.ItemImageRowBinding
import databinding.ItemTextBinding
import databinding.ItemTextViewBinding
import app.ui.DebouncedClickListener
import java.io.File

/**
 * ListAdapter for the top-up payment-method list.
 */
class TopupPaymentMethodV2Adapter(
    private val onPaymentMethodClick: (TopupPaymentMethod) -> Unit,
    private val onUpdateExpiredCardClick: ((TopupPaymentMethod.Card) -> Unit)? = null,
    private val onRevalidateCardClick: ((TopupPaymentMethod.Card) -> Unit)? = null,
) : ListAdapter<TopupPaymentMethod, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Layout resource ids double as view-type ids, so every value returned here needs a branch in
     * onCreateViewHolder or that method throws. Any subtype not listed, Bank included, falls to
     * the checkable-list layout and so to BankViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is TopupPaymentMethod.Card -> R.layout.item_checkable
        is TopupPaymentMethod.NewCard -> R.layout.item_checkable_image_text
        is TopupPaymentMethod.NonTransferableCard -> R.layout.item_image_row
        is TopupPaymentMethod.NonTransferableDebitCardDescription -> R.layout.item_text
        is TopupPaymentMethod.NonTransferableEWalletDescription -> R.layout.item_text_view
        else -> R.layout.item_checkable_list
    }

    /**
     * attachToParent is false because RecyclerView attaches the holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_checkable_list -> BankViewHolder(
            ItemCheckableListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        R.layout.item_checkable -> CardViewHolder(
            ItemCheckableBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        R.layout.item_text -> DebitCardDescriptionViewHolder(
            ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        R.layout.item_image_row -> NonTransferableCardViewHolder(
            ItemImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        R.layout.item_text_view -> EWalletDescriptionViewHolder(
            ItemTextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        R.layout.item_checkable_image_text -> NewCardViewHolder(
            ItemCheckableImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        else -> throw IllegalStateException("unknown viewType $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is re-read by position on every bind. The static holders hit the else branch
        // and are left as inflated.
        when (holder) {
            is BankViewHolder -> holder.bind(getItem(position), onPaymentMethodClick)
            is CardViewHolder -> holder.bind(getItem(position), onPaymentMethodClick, onUpdateExpiredCardClick, onRevalidateCardClick)
            is NewCardViewHolder -> holder.bind(getItem(position), onPaymentMethodClick)
            else -> Unit
        }
    }

    /**
     * Saved-card row: shows the card logo and selection state. For an expired
     * card or one that needs validation, the mini-button routes to
     * [onUpdateExpiredCardClick] / [onRevalidateCardClick].
     */
    class CardViewHolder(
        private val binding: ItemCheckableBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Any card that is not Visa gets the Mastercard logo. An invalid card's icon is drawn at
         * half opacity, like its title and checkbox.
         */
        private fun bindCardIcon(isVisaCard: Boolean, hasInvalidStatus: Boolean) {
            binding.icon.apply {
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        itemView.resources,
                        if (isVisaCard) R.drawable.ic_visa else R.drawable.ic_mastercard,
                        null,
                    ),
                )
                alpha = if (hasInvalidStatus) 0.5f else 1.0f
            }
        }

        /**
         * Holders are recycled, so visibility, colour and text are all set on every call. For
         * example, a row last used for a red validation message gets its grey colour back before
         * it shows an expired card.
         */
        private fun bindCardStatus(
            hasInvalidStatus: Boolean,
            isCardExpired: Boolean,
            isUnderMaintenance: Boolean,
            isValidationRequired: Boolean,
        ) {
            binding.subtitleText.apply {
                isVisible = hasInvalidStatus
                setTextColor(ResourcesCompat.getColor(resources, R.color.granite, null))
                // Only one reason is shown, in this order: expired, then under maintenance, then
                // not supported. The text is set even when the subtitle stays hidden.
                text = context.resources.getString(
                    when {
                        isCardExpired -> R.string.payment_card_expired_info
                        isUnderMaintenance -> R.string.payment_card_under_maintenance_info
                        else -> R.string.payment_card_not_supported_info
                    },
                )
                // bind passes the raw validation flag here, so this guard is what keeps an invalid
                // card from showing the red validation message.
                if (!hasInvalidStatus && isValidationRequired) {
                    isVisible = true
                    text = context.resources.getString(R.string.verify_card_requires_validation)
                    setTextColor(ResourcesCompat.getColor(resources, R.color.red, null))
                }
            }
        }

        private fun bindActionButton(
            isCardExpired: Boolean,
            isValidationRequired: Boolean,
            paymentMethodItem: TopupPaymentMethod,
            onUpdateExpiredCardClick: ((TopupPaymentMethod.Card) -> Unit)?,
            onRevalidateCardClick: ((TopupPaymentMethod.Card) -> Unit)?,
        ) {
            binding.miniButton.apply {
                // A worked case: an expired card shows "update now". A valid card that needs
                // validation shows "verify". A valid card with neither flag hides the button.
                isVisible = isCardExpired || isValidationRequired
                setText(if (isCardExpired) {
                    context.getString(R.string.update_now)
                } else {
                    context.getString(R.string.verify_button_title)
                })
                // The listener uses the flags captured at bind time. The as? cast yields null for
                // a non-Card item, and a null callback does nothing, so in both cases the tap is
                // dropped.
                setThrottledClickListener {
                    if (isCardExpired) {
                        (paymentMethodItem as? TopupPaymentMethod.Card)?.let { onUpdateExpiredCardClick?.invoke(it) }
                    } else {
                        (paymentMethodItem as? TopupPaymentMethod.Card)?.let { onRevalidateCardClick?.invoke(it) }
                    }
                }
            }
        }

        fun bind(
            item: TopupPaymentMethod,
            onPaymentMethodClick: (TopupPaymentMethod) -> Unit,
            onUpdateExpiredCardClick: ((TopupPaymentMethod.Card) -> Unit)?,
            onRevalidateCardClick: ((TopupPaymentMethod.Card) -> Unit)?,
        ): CheckableFrameLayout {
            // This unchecked cast holds because only Card items map to item_checkable and so reach
            // CardViewHolder.
            val card = item as TopupPaymentMethod.Card
            val paymentMethod = card.card
            // A card counts as invalid when it is expired, under maintenance or not transferable.
            // This one flag drives the dimming, the status text and the gate on validation.
            val hasInvalidStatus = paymentMethod.isExpired() || card.isUnderMaintenance || card.isTransferable.not()

            bindCardIcon(paymentMethod.isVisa(), hasInvalidStatus)

            // The row is checked only when the card is selected, not under maintenance and not
            // expired. A selected card that has expired leaves the root unchecked.
            val isSelected = card.isSelected && card.isUnderMaintenance.not() && paymentMethod.isExpired().not()

            binding.titleText.apply {
                text = paymentMethod.cardLastFour
                alpha = if (hasInvalidStatus) 0.5f else 1.0f
            }

            binding.checkBox.apply {
                isChecked = card.isSelected
                alpha = if (hasInvalidStatus) 0.5f else 1.0f
            }

            // The validation flag is gated on validity first, so an invalid card never gets a
            // verify button. An expired card, which is always invalid, still gets the update
            // button because expiry is passed on its own.
            bindActionButton(
                paymentMethod.isExpired(),
                hasInvalidStatus.not() && paymentMethod.isValidationRequired,
                item,
                onUpdateExpiredCardClick,
                onRevalidateCardClick,
            )

            bindCardStatus(
                hasInvalidStatus,
                paymentMethod.isExpired(),
                card.isUnderMaintenance,
                paymentMethod.isValidationRequired,
            )

            // Enabled state follows transferability alone. A new listener is set on every bind, so
            // a recycled row always reports its current item.
            return binding.root.apply {
                this.isChecked = isSelected
                isEnabled = card.isTransferable
                setOnClickListener(CardClickListener(onClick = onPaymentMethodClick, method = item))
            }
        }

        /**
         * Holds the item captured at bind time and hands it to the callback from onDebouncedClick.
         * It is built with 800L, like the other two row listeners.
         */
        private class CardClickListener(
            private val onClick: (TopupPaymentMethod) -> Unit,
            private val method: TopupPaymentMethod,
        ) : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = onClick(method)
        }
    }

    /**
     * Row for adding a new card; it only forwards clicks.
     */
    class NewCardViewHolder(
        private val binding: ItemCheckableImageTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: TopupPaymentMethod,
            onPaymentMethodClick: (TopupPaymentMethod) -> Unit,
        ) {
            binding.root.apply {
                // A fresh listener is set on each bind so the click reports the item now shown in
                // this row.
                setOnClickListener(NewCardClickListener(onClick = onPaymentMethodClick, method = item))
            }
        }

        private class NewCardClickListener(
            private val onClick: (TopupPaymentMethod) -> Unit,
            private val method: TopupPaymentMethod,
        ) : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = onClick(method)
        }
    }

    /** Static row; nothing is bound. */
    class NonTransferableCardViewHolder(binding: ItemImageRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Static debit-card description row; nothing is bound. */
    class DebitCardDescriptionViewHolder(binding: ItemTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Static e-wallet description row; nothing is bound. */
    class EWalletDescriptionViewHolder(binding: ItemTextViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Binds a Bank item or any other subtype without its own layout. Bank rows show the end icon
     * in place of the checkbox.
     */
    class BankViewHolder(
        private val binding: ItemCheckableListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: TopupPaymentMethod,
            onPaymentMethodClick: (TopupPaymentMethod) -> Unit,
        ): CheckableFrameLayout {
            // Unlike a saved card, a row here is invalid only for maintenance or a
            // non-transferable method; expiry is not checked.
            val invalid = item.isUnderMaintenance || item.isTransferable.not()
            val isBank = item is TopupPaymentMethod.Bank

            binding.startIcon.apply {
                // A non-empty customIconFilePath is loaded from local storage by Glide.
                if (item is TopupPaymentMethod.Bank && item.customIconFilePath.isNotEmpty()) {
                    Glide.with(context).load(File(item.customIconFilePath)).into(this)
                } else {
                    // The Glide request is cleared before the badge is set, so a load still
                    // pending from this recycled row cannot later overwrite the badge.
                    Glide.with(context).clear(this)
                    setImageDrawable(
                        ResourcesCompat.getDrawable(resources, item.badgeRes, null),
                    )
                }
                alpha = if (invalid) 0.5f else 1.0f
            }

            // The subtitle shows the method's title only while it is valid. For an invalid row
            // layoutMaintenance is shown in its place.
            binding.subtitle.apply {
                text = context.getString(item.titleRes)
                alpha = if (invalid) 0.5f else 1.0f
                isVisible = invalid.not()
            }

            binding.value.apply {
                text = context.getString(item.titleRes)
            }

            binding.title.apply {
                // Picks the maintenance message when under maintenance and the not-supported
                // message otherwise. The text is written even for valid rows, where its container
                // stays hidden.
                text = binding.root.resources.getString(
                    if (item.isUnderMaintenance) {
                        R.string.payment_card_under_maintenance_info
                    } else {
                        R.string.payment_card_not_supported_info
                    },
                )
            }

            binding.layoutMaintenance.isVisible = invalid

            binding.checkBox.apply {
                // Exactly one of checkbox and end icon is visible: the end icon for Bank items,
                // the checkbox for the rest.
                isVisible = isBank.not()
                isChecked = item.isSelected
                alpha = if (invalid) 0.5f else 1.0f
            }

            binding.endIcon.apply {
                isVisible = isBank
                alpha = if (invalid) 0.5f else 1.0f
            }

            return binding.root.apply {
                // Unlike CardViewHolder, the checked state here is the raw selection flag, and a
                // disabled row still gets its click listener.
                isChecked = item.isSelected
                isEnabled = item.isTransferable
                setOnClickListener(BankClickListener(onClick = onPaymentMethodClick, method = item))
            }
        }

        private class BankClickListener(
            private val onClick: (TopupPaymentMethod) -> Unit,
            private val method: TopupPaymentMethod,
        ) : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = onClick(method)
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<TopupPaymentMethod>() {
                // Two rows are the same item only when both subtype and id match. For example, a
                // Card and a Bank that share an id are treated as different items.
                override fun areItemsTheSame(oldItem: TopupPaymentMethod, newItem: TopupPaymentMethod): Boolean =
                    oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

                // Content equality uses the subtype's equals, so a change to any property that
                // equals compares, such as selection, rebinds that row.
                override fun areContentsTheSame(oldItem: TopupPaymentMethod, newItem: TopupPaymentMethod): Boolean =
                    oldItem == newItem
            }
    }
}
