/*
 * Drives a RecyclerView list of incoming-balance items, which are a learn-more header, a sticky
 * header, a banner and transaction rows. getItemViewType maps each item subtype to a view-type
 * constant, onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder
 * passes the constructor's click callbacks into the holders. Each click listener extends
 * DebouncedClickListener with 800L. DiffUtil treats each header or banner kind as a single item
 * and matches transactions by title.
 */
package com.alsaria.zap.payments.incomingwallet

import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import app.ui.binding.DualTextBinding
import databinding.InfoCardBinding
import app.ui.binding.ThreeValueCardBinding
import databinding.TwoTextBinding
import app.ui.DebouncedClickListener

/**
 * onTransactionClick only receives a transaction id when the clicked row's id is non-null.
 */
class IncomingBalanceAdapter(
    private val onTransactionClick: (transactionId: String) -> Unit,
    private val onLearnMoreClick: () -> Unit,
    private val onBannerClick: () -> Unit,
) : ListAdapter<IncomingBalanceItem, RecyclerView.ViewHolder>(itemCallback) {

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it must cover every subtype; a new IncomingBalanceItem
        // subtype needs a branch here and a matching case in onCreateViewHolder.
        return when (val item = getItem(position)) {
            is IncomingBalanceItem.ContentHeader -> TYPE_LEARN_MORE
            is IncomingBalanceItem.StickyHeader -> TYPE_STICKY_HEADER
            is IncomingBalanceItem.Banner -> TYPE_BANNER
            is IncomingBalanceItem.IncomingBalancePresentationModel -> TYPE_TRANSACTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LEARN_MORE -> {
                val binding = DualTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LearnMoreViewHolder(binding = binding)
            }
            TYPE_STICKY_HEADER -> {
                val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding = binding)
            }
            TYPE_BANNER -> {
                val binding = InfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding = binding)
            }
            TYPE_TRANSACTION -> {
                val binding = ThreeValueCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TransactionViewHolder(binding = binding)
            }
            else -> {
                // Only values returned by getItemViewType reach this method, so this branch is hit
                // only if a constant is added without a matching case.
                throw IllegalStateException("unknown type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // HeaderViewHolder gets no branch, so a sticky header shows only what its inflated layout
        // already contains.
        if (holder is LearnMoreViewHolder) {
            holder.bindLearnMore(onLearnMoreClick = onLearnMoreClick)
        } else if (holder is BannerViewHolder) {
            holder.bindClick(onClick = onBannerClick)
        } else if (holder is TransactionViewHolder) {
            // The cast holds because a TransactionViewHolder is created only for TYPE_TRANSACTION,
            // which getItemViewType returns only for IncomingBalancePresentationModel.
            holder.bind(item = getItem(position) as IncomingBalanceItem.IncomingBalancePresentationModel, onTransactionClick = onTransactionClick)
        }
    }

    class LearnMoreViewHolder(
        private val binding: DualTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindLearnMore(onLearnMoreClick: () -> Unit) {
            // A new listener is set on every bind, replacing the one left on a recycled holder;
            // the second text is the tap target while the first gets the learn-more string.
            binding.secondText.setOnClickListener(LearnMoreClickListener(onClick = onLearnMoreClick))
            binding.firstText.text = binding.firstText.context.getString(R.string.incoming_funds_wallet_learn_more)
        }

        class LearnMoreClickListener(private val onClick: () -> Unit) : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                onClick()
            }
        }
    }

    class HeaderViewHolder(
        private val binding: TwoTextBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class BannerViewHolder(
        private val binding: InfoCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindClick(onClick: () -> Unit) {
            binding.infoCard.setOnClickListener(
                BannerClickListener(onClick = onClick)
            )
            // rootView is the top of the hierarchy infoCard is currently in, which need not be
            // binding.root. Its left, top and right padding are kept and its bottom padding
            // becomes 20 dp converted to pixels.
            val parent = binding.infoCard.rootView
            parent.setPadding(parent.paddingLeft, parent.paddingTop, parent.paddingRight, 20.dpToPx())
        }

        class BannerClickListener(private val onClick: () -> Unit) : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                onClick()
            }
        }
    }

    class TransactionViewHolder(
        private val binding: ThreeValueCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IncomingBalanceItem.IncomingBalancePresentationModel, onTransactionClick: (String) -> Unit) {
            // A null amount sets null text rather than a formatted zero.
            binding.valueFirst.text = item.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            binding.dividerView.isVisible = true
            binding.valueThird.text = item.addedDate
            // The second value is tinted colorTextLight and filled from the transaction_id string
            // resource with the id as its argument.
            binding.valueSecond.setTextColor(ContextCompat.getColor(binding.valueSecond.context, R.color.colorTextLight))
            binding.valueSecond.text = binding.valueSecond.context.getString(R.string.transaction_id, item.transactionId)
            binding.root.setOnClickListener(TransactionClickListener(model = item, onTransactionClick = onTransactionClick))
        }

        class TransactionClickListener(
            private val model: IncomingBalanceItem.IncomingBalancePresentationModel,
            private val onTransactionClick: (String) -> Unit,
        ) : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // A row whose transactionId is null ignores clicks.
                model.transactionId?.let { onTransactionClick(it) }
            }
        }
    }

    companion object {

        private val itemCallback = object : DiffUtil.ItemCallback<IncomingBalanceItem>() {

            // Any two ContentHeader, Banner or StickyHeader instances match their own kind, so
            // each kind counts as one item. Transactions match on title, and mixed kinds never
            // match; for example, an old ContentHeader against a new Banner returns false.
            override fun areItemsTheSame(oldItem: IncomingBalanceItem, newItem: IncomingBalanceItem): Boolean {
                if (oldItem is IncomingBalanceItem.ContentHeader && newItem is IncomingBalanceItem.ContentHeader) return true
                if (oldItem is IncomingBalanceItem.Banner && newItem is IncomingBalanceItem.Banner) return true
                if (oldItem is IncomingBalanceItem.StickyHeader && newItem is IncomingBalanceItem.StickyHeader) return true
                if (oldItem is IncomingBalanceItem.IncomingBalancePresentationModel && newItem is IncomingBalanceItem.IncomingBalancePresentationModel) {
                    return oldItem.title == newItem.title
                }
                return false
            }

            override fun areContentsTheSame(oldItem: IncomingBalanceItem, newItem: IncomingBalanceItem): Boolean {
                // Relies on the item types' equals; a false result makes DiffUtil rebind that row.
                return oldItem == newItem
            }
        }

        /**
         * These values only need to be distinct. Their numbers do not follow list order, since the
         * banner is 1 and the sticky header is 2.
         */
        private const val TYPE_LEARN_MORE = 0
        private const val TYPE_STICKY_HEADER = 2
        private const val TYPE_BANNER = 1
        private const val TYPE_TRANSACTION = 3
    }
}
