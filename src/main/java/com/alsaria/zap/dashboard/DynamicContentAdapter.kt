/*
 * Renders the home dashboard as a list of sections, where each section is one
 * `ScrollableContentBinding` holding its own nested `RecyclerView`. Each `HomeSectionItem` subtype
 * maps to a view type (0, 1 or 2), and `onCreateViewHolder` turns that number into the matching
 * holder along with the click and scroll callbacks. The merchandise and promotion holders share
 * the adapter's `scrollStates` map by reference. They save the nested layout manager state into it
 * on detach and read it back on attach, keyed by the outer layout position. The promotion holder
 * also reports visibility through `findCompletelyVisiblePromotionItem`: after scrolls, after its
 * first real layout, and whenever `checkVisibility` runs.
 */
package com.alsaria.zap.dashboard

import android.graphics.Rect
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.highlightBanner.HighlightBannerAdapter
import com.alsaria.zap.dashboard.merchandise.ItemMerchandise
import com.alsaria.zap.dashboard.merchandise.MerchandiseAdapter
import com.alsaria.zap.dashboard.promotion.PromotionAdapter
import com.alsaria.zap.dashboard.promotion.ItemPromotion
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.launchdarkly.HighlightBannerContent
import com.alsaria.zap.ui.view.ScrollableContentLayout
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedString
import app.ui.binding.ScrollableContentBinding
import ui.decoration.DividerItemDecoration
import app.dashboard.home.HomeSectionItem
import ui.getScreenWidth
import kotlin.math.ceil

class DynamicContentAdapter(
    private val onMerchandiseSelected: (ItemMerchandise.Item) -> Unit,
    private val onPromotionClicked: (ItemPromotion.Promotion) -> Unit,
    private val onHighlightBannerClicked: (HighlightBannerContent) -> Unit,
    private val findCompletelyVisiblePromotionItem: (ScrollableContentLayout, Boolean, PromotionAdapter) -> Unit,
    private val onScrollStateChanged: (position: Int, newState: Int, recyclerView: RecyclerView) -> Unit
) : ListAdapter<HomeSectionItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Keys are outer layout positions, not section identities. Holders write into this same map
     * instance, and a value can be null when a holder had no layout manager at detach time.
     */
    private val scrollStates = mutableMapOf<Int, Parcelable?>()

    /**
     * Merges rather than replaces: keys already present are overwritten and others are kept. Only
     * holders that attach after this call read the restored states.
     */
    fun restoreScrollStates(states: Map<Int, Parcelable?>) {
        scrollStates.putAll(states)
    }

    /**
     * These numbers must match the branches in `onCreateViewHolder`. The null branch throws
     * instead of picking a type.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is HomeSectionItem.MerchandiseSection -> 0
        is HomeSectionItem.PromotionSection -> 1
        is HomeSectionItem.HighlightSection -> 2
        null -> throw IllegalStateException("unknown viewType")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // If the item at `position` is not of the holder's type, the first section of that type in
        // `currentList` is bound instead. If there is none, nothing is bound and the holder keeps
        // its old content. Exceptions are logged, not rethrown, so a failed bind also leaves stale
        // content on screen.
        try {
            when (holder) {
                is MerchandiseViewHolder -> (
                    getItem(position) as? HomeSectionItem.MerchandiseSection ?: currentList.find { it is HomeSectionItem.MerchandiseSection } as? HomeSectionItem.MerchandiseSection
                )?.let { holder.bind(it) }
                is PromotionViewHolder -> (
                    getItem(position) as? HomeSectionItem.PromotionSection ?: currentList.find { it is HomeSectionItem.PromotionSection } as? HomeSectionItem.PromotionSection
                )?.let { holder.bind(it) }
                is HighlightBannerViewHolder -> (
                    getItem(position) as? HomeSectionItem.HighlightSection ?: currentList.find { it is HomeSectionItem.HighlightSection } as? HomeSectionItem.HighlightSection
                )?.let { holder.bind(it) }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // All three view types inflate the same binding and differ only in the nested adapter
            // and listeners. Only the merchandise and promotion holders receive `scrollStates`, so
            // the highlight list's offset is not saved.
            0 -> MerchandiseViewHolder(
                ScrollableContentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onMerchandiseSelected,
                onScrollStateChanged,
                scrollStates
            )
            1 -> PromotionViewHolder(
                ScrollableContentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onPromotionClicked,
                findCompletelyVisiblePromotionItem,
                onScrollStateChanged,
                scrollStates
            )
            2 -> HighlightBannerViewHolder(
                ScrollableContentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onHighlightBannerClicked
            )
            else -> error("unknown viewType $viewType")
        }
    }

    /**
     * Shows highlight banner contents as a vertical nested list with a line divider, and keeps no
     * scroll state.
     */
    class HighlightBannerViewHolder(
        private val binding: ScrollableContentBinding,
        onHighlightBannerClicked: (HighlightBannerContent) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val adapter = HighlightBannerAdapter(onHighlightBannerClicked)
        /**
         * Read once, on the first bind that uses it; later binds of this holder reuse that value.
         */
        private val language by lazy { binding.root.context.appLanguage }

        init {
            binding.layoutDynamicContent.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // With no item animator, `submitList` updates appear without change animations.
                itemAnimator = null
                adapter = this@HighlightBannerViewHolder.adapter

                // The divider decoration is added only if the drawable resolves.
                val divider = ContextCompat.getDrawable(context, R.drawable.divider_line)
                if (divider != null) {
                    addItemDecoration(DividerItemDecoration(divider, RecyclerView.VERTICAL))
                }
            }
        }

        /**
         * The title becomes an empty string when either the content or its title is null.
         * Submitting a null list clears the nested adapter.
         */
        fun bind(dynamicContent: HomeSectionItem.HighlightSection) {
            binding.layoutDynamicContent.apply {
                title = dynamicContent.highlightBannerContent?.title?.let {
                    getLocalizedString(
                        it,
                        language
                    )
                }.orEmpty()
            }
            adapter.submitList(dynamicContent.highlightBannerContent?.sortedContents)
        }
    }

    class MerchandiseViewHolder(
        private val binding: ScrollableContentBinding,
        onMerchandiseSelected: (ItemMerchandise.Item) -> Unit,
        private val onScrollStateChanged: (position: Int, newState: Int, recyclerView: RecyclerView) -> Unit,
        private val scrollStates: MutableMap<Int, Parcelable?>
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each merchandise holder owns its nested adapter, so recycling a holder reuses that
         * adapter with new lists.
         */
        private val adapter = MerchandiseAdapter(onMerchandiseSelected)
        private val language by lazy { binding.root.context.appLanguage }

        init {
            binding.layoutDynamicContent.recyclerView.apply {
                itemAnimator = null
                adapter = this@MerchandiseViewHolder.adapter

                val verticalDivider = ContextCompat.getDrawable(context, R.drawable.divider_line_vertical)
                if (verticalDivider != null) {
                    addItemDecoration(DividerItemDecoration(verticalDivider, RecyclerView.HORIZONTAL))
                }

                // Forwards scroll state changes tagged with the outer holder's current
                // `layoutPosition`, so the receiver can tell which section scrolled.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        this@MerchandiseViewHolder.onScrollStateChanged.invoke(layoutPosition, newState, recyclerView)
                    }
                })

                // Registered on the nested list, so it fires when the whole section enters or
                // leaves the window.
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Restore only happens when a state was saved for this position. A fresh
                        // section is reset to its default offset.
                        val state = scrollStates[layoutPosition]
                        if (state != null) {
                            binding.layoutDynamicContent.recyclerView.layoutManager?.onRestoreInstanceState(
                                state
                            )
                        } else {
                            binding.layoutDynamicContent.recyclerView.scrollToPosition(0)
                        }
                    }

                    // The state is stored under the position the holder has at detach time. The
                    // saved offset therefore follows that position, not the section's content.
                    override fun onViewDetachedFromWindow(v: View) {
                        scrollStates[layoutPosition] =
                            binding.layoutDynamicContent.recyclerView.layoutManager?.onSaveInstanceState()
                    }
                })
            }
        }

        fun bind(dynamicContent: HomeSectionItem.MerchandiseSection) {
            binding.apply {
                // While loading, the section shows its skeleton and a row of placeholder items
                // instead of real data.
                if (dynamicContent.merchandiseRule.isLoading) {
                    layoutDynamicContent.showSkeleton()
                    // Enough loading placeholders to fill the visible width
                    adapter.submitList(
                        generateSequence { ItemMerchandise.Loading }
                            .take(
                                ceil((root.context.getScreenWidth() - 72.dpToPx) / root.resources.getDimension(R.dimen.collection_item_width)).toInt()
                            )
                            .toList()
                    )
                } else {
                    // The title and description fall back to empty strings when null.
                    layoutDynamicContent.apply {
                        title = dynamicContent.merchandiseRule.title?.let {
                            getLocalizedString(
                                it,
                                language
                            )
                        }.orEmpty()
                        description = dynamicContent.merchandiseRule.description?.let {
                            getLocalizedString(
                                it,
                                language
                            )
                        }.orEmpty()
                    }
                    adapter.submitList(dynamicContent.merchandiseRule.items)
                }
            }
        }
    }

    class PromotionViewHolder(
        private val binding: ScrollableContentBinding,
        onPromotionClicked: (ItemPromotion.Promotion) -> Unit,
        private val findCompletelyVisiblePromotionItem: (ScrollableContentLayout, Boolean, PromotionAdapter) -> Unit,
        private val onScrollStateChanged: (position: Int, newState: Int, recyclerView: RecyclerView) -> Unit,
        private val scrollStates: MutableMap<Int, Parcelable?>
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only `checkVisibility` writes this flag, and it starts false. The scroll and layout
         * callbacks pass along whatever value was computed last.
         */
        private var completelyVisible: Boolean = false

        private val adapter = PromotionAdapter(onPromotionClicked)
        private val language by lazy { binding.root.context.appLanguage }

        init {
            binding.layoutDynamicContent.recyclerView.apply {
                itemAnimator = null
                adapter = this@PromotionViewHolder.adapter

                val verticalDivider = ContextCompat.getDrawable(context, R.drawable.divider_line_vertical)
                if (verticalDivider != null) {
                    addItemDecoration(DividerItemDecoration(verticalDivider, RecyclerView.HORIZONTAL))
                }

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        this@PromotionViewHolder.onScrollStateChanged.invoke(layoutPosition, newState, recyclerView)
                    }

                    // Runs on every scroll step of the nested list and re-reports visibility using
                    // the stored flag, not a fresh check.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        findCompletelyVisiblePromotionItem.invoke(binding.layoutDynamicContent, completelyVisible, this@PromotionViewHolder.adapter)
                    }
                })

                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Unlike the merchandise holder, nothing is reset when no state was saved.
                        // A recycled holder keeps the nested offset of the section it showed
                        // before.
                        scrollStates[layoutPosition]?.let { state ->
                            binding.layoutDynamicContent.recyclerView.layoutManager?.onRestoreInstanceState(
                                state
                            )
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        scrollStates[layoutPosition] =
                            binding.layoutDynamicContent.recyclerView.layoutManager?.onSaveInstanceState()
                    }
                })
            }
        }

        fun bind(dynamicContent: HomeSectionItem.PromotionSection) {
            binding.apply {
                layoutDynamicContent.apply {
                    // A section counts as loading if any promotion is a `Loading` item; in that
                    // case the title and description are left as they were. A null `promotions`
                    // list makes the check false, so the titles get set.
                    if (dynamicContent.promotions?.any { it is ItemPromotion.Loading } == true) {
                        showSkeleton()
                    } else {
                        title = dynamicContent.promotionHomePageSettings?.title?.let { getLocalizedString(it, language) }.orEmpty()
                        description = dynamicContent.promotionHomePageSettings?.description?.let { getLocalizedString(it, language) }.orEmpty()
                    }
                }
                // Submitted in both branches, so the promotion adapter itself displays the loading
                // items.
                adapter.submitList(
                    dynamicContent.promotions
                )

                val curBinding = layoutDynamicContent.recyclerView
                // Each bind adds a new listener on the nested list's observer. Each listener
                // removes itself after firing once, when the list has a non-zero measured size.
                curBinding.viewTreeObserver.addOnGlobalLayoutListener(
                    PromotionLayoutListener(curBinding, this@PromotionViewHolder, this)
                )
            }
        }

        /**
         * Returns early when the section is gone or has no height yet. Otherwise the section
         * counts as completely visible when its locally visible rect is at least its height minus
         * 20 dp. For example, with a height of 600 px and 20 dp equal to 60 px, at least 540 px
         * must show.
         */
        fun checkVisibility() {
            if (binding.layoutDynamicContent.visibility == View.GONE) return

            if (binding.layoutDynamicContent.height > 0) {
                val scrollBounds = Rect()
                val maxScroll = binding.layoutDynamicContent.height - 20.dpToPx

                // `getLocalVisibleRect` returns false when no part of the section is visible,
                // which forces the flag to false.
                completelyVisible = binding.layoutDynamicContent.getLocalVisibleRect(scrollBounds) && scrollBounds.height() >= maxScroll
                // The callback runs here only when the section is fully visible. A false result
                // just updates the flag for the later scroll and layout callbacks.
                if (completelyVisible) {
                    findCompletelyVisiblePromotionItem.invoke(binding.layoutDynamicContent, completelyVisible, adapter)
                }
            }
        }

        /**
         * Delays the first visibility report for a bound promotion section until its nested list
         * has been measured.
         */
        class PromotionLayoutListener(
            private val view: View,
            private val promotionViewHolder: PromotionViewHolder,
            private val binding: ScrollableContentBinding
        ) : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Until the view has non-zero width and height the listener stays registered and
                // does nothing. The first measured layout unregisters it before reporting, so it
                // reports only once.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    promotionViewHolder.findCompletelyVisiblePromotionItem.invoke(
                        binding.layoutDynamicContent,
                        promotionViewHolder.completelyVisible,
                        promotionViewHolder.adapter
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Two items are the same section only when they are the same subtype and have equal
         * titles, so sections of different types never match. Two sections of one type that both
         * have null titles are treated as the same item.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<HomeSectionItem> =
            object : DiffUtil.ItemCallback<HomeSectionItem>() {
                override fun areItemsTheSame(
                    oldItem: HomeSectionItem,
                    newItem: HomeSectionItem
                ): Boolean = (oldItem is HomeSectionItem.MerchandiseSection &&
                    newItem is HomeSectionItem.MerchandiseSection &&
                    oldItem.merchandiseRule.title == newItem.merchandiseRule.title) ||
                    (oldItem is HomeSectionItem.PromotionSection &&
                        newItem is HomeSectionItem.PromotionSection &&
                        oldItem.promotionHomePageSettings?.title == newItem.promotionHomePageSettings?.title) ||
                    (oldItem is HomeSectionItem.HighlightSection &&
                        newItem is HomeSectionItem.HighlightSection &&
                        oldItem.highlightBannerContent?.title == newItem.highlightBannerContent?.title)

                // Uses `equals`, so what counts as changed content depends on how
                // `HomeSectionItem` defines equality. A change triggers a rebind of that section.
                override fun areContentsTheSame(
                    oldItem: HomeSectionItem,
                    newItem: HomeSectionItem
                ): Boolean = oldItem == newItem
            }
    }
}
