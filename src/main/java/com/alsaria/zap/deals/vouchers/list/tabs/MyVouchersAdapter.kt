/*
 * Shows a paged list of vouchers and need-help rows in a RecyclerView. Each item's subtype picks a
 * layout id, which serves as the view type. onCreateViewHolder maps that id to a holder wired to
 * the matching callback, and onBindViewHolder fills the holder from the item. DiffUtil matches
 * vouchers by id and treats any two help rows as one item. For a list that is not active, voucher
 * logos are desaturated and names use a muted colour.
 */
package com.alsaria.zap.deals.vouchers.list.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.deals.vouchers.list.model.MyVoucher
import app.ui.binding.LabelBinding2
import app.ui.binding.VoucherItemBinding
import app.ui.DebouncedClickListener
import ui.loadImage
import ui.setSaturation

class MyVouchersAdapter(
    private val onVoucherClick: (MyVoucher.VoucherPresentationModel) -> Unit,
    private val onNeedHelpClick: () -> Unit,
    private val isActiveVoucherList: Boolean,
) : PagingDataAdapter<MyVoucher, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can switch on them directly.
     * A null item or any other subtype reaches the else branch and throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is MyVoucher.VoucherPresentationModel -> R.layout.voucher_item
            is MyVoucher.NeedHelpItem -> R.layout.label2
            else -> throw IllegalStateException("unknown type: $item")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is VoucherViewHolder -> {
                // The cast holds because a VoucherViewHolder is only created for voucher_item, and
                // getItemViewType returns that only for this subtype.
                val model = getItem(position) as MyVoucher.VoucherPresentationModel
                holder.bind(model)
            }
            is NeedHelpViewHolder -> {
                // The help row takes no item data; binding only attaches its click handler.
                holder.bind()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.voucher_item -> {
                val binding = VoucherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VoucherViewHolder(binding, onVoucherClick, isActiveVoucherList)
            }
            R.layout.label2 -> {
                val binding = LabelBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                NeedHelpViewHolder(binding, onNeedHelpClick)
            }
            else -> throw IllegalStateException("unknown viewType $viewType")
        }

    companion object {
        private val itemCallback =
            object : DiffUtil.ItemCallback<MyVoucher>() {
                // Vouchers are the same item when their ids match. Two help rows always match
                // regardless of content, so DiffUtil can update one in place.
                override fun areItemsTheSame(
                    oldItem: MyVoucher,
                    newItem: MyVoucher,
                ) = (oldItem is MyVoucher.VoucherPresentationModel && newItem is MyVoucher.VoucherPresentationModel && oldItem.id == newItem.id) ||
                    (oldItem is MyVoucher.NeedHelpItem && newItem is MyVoucher.NeedHelpItem)

                override fun areContentsTheSame(
                    oldItem: MyVoucher,
                    newItem: MyVoucher,
                ): Boolean {
                    // Help rows carry nothing to compare, so their contents are always equal.
                    if (oldItem is MyVoucher.NeedHelpItem && newItem is MyVoucher.NeedHelpItem) return true

                    // A voucher paired with a help row never has the same contents; two vouchers
                    // are compared with equals.
                    val oldVoucher = oldItem as? MyVoucher.VoucherPresentationModel ?: return false
                    val newVoucher = newItem as? MyVoucher.VoucherPresentationModel ?: return false

                    return oldVoucher == newVoucher
                }
            }
    }

    class VoucherViewHolder(
        private val binding: VoucherItemBinding,
        private val onVoucherClick: (MyVoucher.VoucherPresentationModel) -> Unit,
        private val isActiveVoucherList: Boolean,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: MyVoucher.VoucherPresentationModel) =
            with(binding) {
                // Once laid out, a collapsed spacer leaves room for a single title line only
                OneShotPreDrawListener.add(
                    spacer,
                    Runnable {
                        // The 10 threshold is compared with the measured spacer height. A spacer
                        // of 0 gives one title line, and one of 12 gives two. The listener removes
                        // itself after the first pre-draw, so each bind adds a fresh one.
                        label2.maxLines = if (spacer.height < 10) 1 else 2
                    },
                )

                label2.text = model.title

                logo.loadImage(model.logoUrl)

                // Visibility and text are both set on every bind because holders are recycled; a
                // null or blank subtitle hides the view.
                subtitle.isVisible = !model.subtitle.isNullOrBlank()
                subtitle.text = model.subtitle

                tvExpirationInfo.isVisible = !model.expirationInfo.isNullOrBlank()
                tvExpirationInfo.text = model.expirationInfo

                label4.text = model.name

                // Inactive lists grey out the logo and switch the name to the body colour.
                if (!isActiveVoucherList) {
                    logo.setSaturation(0f)
                    label4.setTextColor(ContextCompat.getColor(label4.context, R.color.color_source_body))
                }

                // A new listener is created per bind and captures the current model, so a recycled
                // holder reports the voucher it now shows.
                itemView.setOnClickListener(
                    object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) = onVoucherClick(model)
                    },
                )
            }
    }

    class NeedHelpViewHolder(
        binding: LabelBinding2,
        private val onNeedHelpClick: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() =
            with(itemView) {
                // The whole row is clickable and routes to onNeedHelpClick through the same
                // debounced listener type used for vouchers.
                setOnClickListener(
                    object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) = onNeedHelpClick()
                    },
                )
            }
    }
}
