/*
 * Fills a RecyclerView with support articles and loading placeholders, giving each kind its own
 * view holder. getItemViewType returns a layout id, onCreateViewHolder inflates the binding for
 * that id, and onBindViewHolder casts the item to whatever its holder expects, so the three must
 * stay paired. Article rows open the article or, when flagged, the help centre, and each tap is
 * debounced by 800 ms.
 */
package com.alsaria.zap.inbox.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import databinding.CardBinding
import app.ui.binding.CardViewBinding
import app.ui.DebouncedClickListener
import ui.startPulseAnimation

class SupportArticleAdapter(
    private val onSelectArticle: (ArticleItem.ArticleModel) -> Unit,
    private val onVisitHelpCentre: () -> Unit,
) :
    ListAdapter<ArticleItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Layout ids double as view type keys, and the when covers both ArticleItem kinds. A new kind
     * must be added here, in onCreateViewHolder and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ArticleItem.ArticleModel -> R.layout.card
        is ArticleItem.Loading -> R.layout.card_view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleViewHolder -> holder.bindArticle(getItem(position) as ArticleItem.ArticleModel)
            is LoadingViewHolder -> holder.bindLoading(getItem(position) as ArticleItem.Loading)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.card -> {
                val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleViewHolder(binding, onSelectArticle, onVisitHelpCentre)
            }
            R.layout.card_view -> {
                val binding = CardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }
            else -> {
                // This is reached only if a view type other than the two layout ids arrives, and
                // error throws IllegalStateException.
                error("unknown viewType $viewType")
            }
        }
    }

    class ArticleViewHolder(
        private val binding: CardBinding,
        private val onSelectArticle: (ArticleItem.ArticleModel) -> Unit,
        private val onVisitHelpCentre: () -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindArticle(item: ArticleItem.ArticleModel) {
            binding.textTitle.text = item.title
            // A help-centre row hides the title and read-more text and shows the chevron and visit
            // text, while a normal row is the reverse. All four are set on every bind because a
            // recycled view keeps its previous visibility.
            binding.textTitle.isVisible = !item.visitHelpCentre
            binding.textReadMore.isVisible = !item.visitHelpCentre
            binding.iconChevronRight.isVisible = item.visitHelpCentre
            binding.textVisitHelpCentre.isVisible = item.visitHelpCentre
            if (item.visitHelpCentre) {
                // A fresh listener is set on every bind, in both branches, replacing whatever the
                // recycled view held before.
                itemView.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) = onVisitHelpCentre()
                    },
                )
            } else {
                itemView.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) = onSelectArticle(item)
                    },
                )
            }
        }
    }

    class LoadingViewHolder(private val binding: CardViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindLoading(item: ArticleItem.Loading) {
            if (item.animate) binding.root.startPulseAnimation()
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ArticleItem>() {
            override fun areItemsTheSame(oldItem: ArticleItem, newItem: ArticleItem): Boolean {
                return if (oldItem is ArticleItem.ArticleModel &&
                    newItem is ArticleItem.ArticleModel
                ) {
                    // Two articles with the same id count as one item even if their title or flag
                    // changed, which lets DiffUtil update the row in place; areContentsTheSame
                    // then decides whether the row is rebound.
                    oldItem.id == newItem.id
                } else if (oldItem is ArticleItem.Loading &&
                    newItem is ArticleItem.Loading
                ) {
                    // Placeholders have no id, so identity falls back to equals, and unequal
                    // placeholders count as different items.
                    oldItem == newItem
                } else {
                    // An article and a placeholder never match, so a swap between them is handled
                    // as a removal plus an insertion.
                    false
                }
            }

            override fun areContentsTheSame(oldItem: ArticleItem, newItem: ArticleItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
