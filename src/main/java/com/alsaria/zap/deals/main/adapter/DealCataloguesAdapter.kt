/*
 * A paged adapter for the deals screen that shows a vertical list of sections, each one either a
 * sideways-scrolling inner list (catalogue icons, one catalogue's deals, badge groups, reward
 * cards) or a one-row outage banner. getItemViewType maps each section type to a number,
 * onCreateViewHolder builds the matching holder and hooks its inner list to the outer scroll
 * callback, and onBindViewHolder fills it. Inner scroll offsets are saved into savedStates when a
 * holder is recycled and restored on the next bind, keyed by layout position; restoreSavedStates
 * lets a caller seed that map. The badge title is read only when a badge holder is created, so
 * setBadgesTitle has to be called before that holder exists.
 */
package com.alsaria.zap.deals.main.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.alsaria.zap.deals.main.CatalogueDealsPresentationModel
import com.alsaria.zap.deals.main.DealPresentationModel
import com.alsaria.zap.deals.main.DealsSection
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import databinding.CatalogueListBinding
import app.ui.binding.RecyclerScreenBinding
import databinding.RewardCardsBinding
import app.ui.binding.TitleListBinding
import app.ui.binding.TwoLabelRowBinding
import ui.decoration.MarginItemDecoration
import app.ui.DebouncedClickListener

/**
 * The three inner adapters passed in are single instances, so every holder of the icon, badge or
 * reward type shows the same adapter rather than one built per row.
 */
internal class DealCataloguesAdapter(
    private val onViewMoreClick: (CatalogueDealsPresentationModel) -> Unit,
    private val catalogueIconsAdapter: CataloguesAdapter,
    private val badgeGroupAdapter: BadgeGroupsAdapter,
    private val rewardCardsAdapter: RewardMultiContentCardsAdapter,
    private val onDealClick: (DealPresentationModel) -> Unit,
    private val onBadgesViewMoreClick: () -> Unit,
    private val onScrollStateChanged:
    (position: Int, newState: Int, recyclerView: RecyclerView) -> Unit,
) : PagingDataAdapter<CatalogueDealsPresentationModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Each shared pool lets inner item views move between rows of the same kind, so scrolling past
     * several deal catalogues reuses deal views instead of inflating new ones per row.
     */
    private val dealsRecycledViewPool = RecyclerView.RecycledViewPool()
    private val badgeGroupRecycledViewPool = RecyclerView.RecycledViewPool()
    private val rewardRecycledViewPool = RecyclerView.RecycledViewPool()

    // we need to hold the recycler view states when a view is recycled
    // or the catalog that is partially displayed will be scrolled to the beginning
    private val savedStates = mutableMapOf<Int, Parcelable?>()

    /**
     * The numbers returned here must match the branches of onCreateViewHolder. A null item or any
     * section type not listed falls to else and throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.type) {
            is DealsSection.CatalogIconList -> 0
            is DealsSection.SingleCatalog -> 1
            is DealsSection.BadgeGroup -> 2
            is DealsSection.BadgesOutage -> 3
            is DealsSection.DealsOutage -> 4
            is DealsSection.Rewards -> 5
            else -> throw IllegalStateException("DealCataloguesAdapter: Unsupported view type")
        }
    }

    /**
     * Read only in onCreateViewHolder when a BadgeGroupsViewHolder is built, so a change made
     * later does not reach holders that already exist.
     */
    private var title: MultilingualText? = null

    fun setBadgesTitle(title: MultilingualText?) {
        this.title = title
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The saved state is looked up by the holder's layout position, the same key
        // onViewRecycled stores under, not by the position argument.
        val holderPosition = holder.layoutPosition
        val savedState = savedStates[holderPosition]
        when (holder) {
            is DealCatalogueViewHolder -> {
                // When a state was saved, the inner list goes back to its old offset; otherwise
                // scrollToPosition(0) resets it, so a reused holder never shows the scroll offset of the row it
                // last displayed.
                savedState?.let {
                    holder.recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                } ?: holder.recyclerView.layoutManager?.scrollToPosition(0)

                // getItem on a PagingDataAdapter also tells paging which index is being read,
                // which can trigger loading of further pages.
                getItem(position)?.let {
                    holder.bind(it, onViewMoreClick)
                }
            }

            is CataloguesViewHolder -> {
                // Icon and badge rows only restore scrolling here; their content comes from the
                // shared adapters set when the holder was created.
                savedState?.let {
                    holder.recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                } ?: holder.recyclerView.layoutManager?.scrollToPosition(0)
            }

            is BadgeGroupsViewHolder -> {
                savedState?.let {
                    holder.recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                } ?: holder.recyclerView.layoutManager?.scrollToPosition(0)
            }

            is InfoBannerViewHolder -> {
                // Both outage section types reach this holder; InfoBannerViewHolder.bind picks the
                // text by the section type.
                getItem(position)?.let {
                    holder.bind(it)
                }
            }

            is RewardCardsViewHolder -> {
                (getItem(position)?.type as? DealsSection.Rewards)?.let {
                    // When the item is missing or not a Rewards section, the title is left as it
                    // was.
                    holder.bindTitle(it.title)
                }
            }
        }
    }

    /**
     * View types 3 and 4 share one holder class; any number other than 0 to 5 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = CatalogueListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The icon row gets no shared recycled view pool, unlike the deal, badge and
                // reward rows below.
                CataloguesViewHolder(catalogueIconsAdapter, binding).apply {
                    recyclerView.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)

                                // layoutPosition is read when the scroll state changes, not when
                                // the listener is added, so the callback reports the row the
                                // holder shows at that moment even after it has been rebound.
                                this@DealCataloguesAdapter.onScrollStateChanged(
                                    this@apply.layoutPosition,
                                    newState,
                                    recyclerView
                                )
                            }
                        }
                    )
                }
            }

            1 -> {
                val binding = RecyclerScreenBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                DealCatalogueViewHolder(binding, onDealClick).apply {
                    // Setting the pool right after creation means every deal catalogue row draws
                    // from and returns to the same pool.
                    recyclerView.setRecycledViewPool(dealsRecycledViewPool)
                    recyclerView.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)

                                this@DealCataloguesAdapter.onScrollStateChanged(
                                    this@apply.layoutPosition,
                                    newState,
                                    recyclerView
                                )
                            }
                        }
                    )
                }
            }

            2 -> {
                val binding =
                    TitleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The title is fixed into the holder here; a badge holder created before
                // setBadgesTitle shows the string resource fallback.
                BadgeGroupsViewHolder(
                    badgeGroupAdapter,
                    binding,
                    title
                ).apply {
                    recyclerView.setRecycledViewPool(badgeGroupRecycledViewPool)
                    recyclerView.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)

                                this@DealCataloguesAdapter.onScrollStateChanged(
                                    this@apply.layoutPosition,
                                    newState,
                                    recyclerView
                                )
                            }
                        }
                    )
                    viewMoreButton.apply {
                        // Visibility is decided once, from the shared adapter's count at creation;
                        // onBindViewHolder never updates it, so an empty badge adapter at this
                        // moment leaves the button GONE for this holder.
                        visibility = if (badgeGroupAdapter.itemCount <= 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        setOnClickListener(
                            object : DebouncedClickListener(800L) {
                                override fun onDebouncedClick(view: View) {
                                    onBadgesViewMoreClick()
                                }
                            }
                        )
                    }
                }
            }

            // Outage rows have no inner list, so they get no pool or scroll listener and
            // onViewRecycled saves nothing for them.
            3, 4 -> {
                val binding =
                    TwoLabelRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InfoBannerViewHolder(
                    binding
                )
            }

            5 -> {
                val binding =
                    RewardCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RewardCardsViewHolder(binding, rewardCardsAdapter).apply {
                    recyclerView.setRecycledViewPool(rewardRecycledViewPool)
                    recyclerView.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)

                                this@DealCataloguesAdapter.onScrollStateChanged(
                                    this@apply.layoutPosition,
                                    newState,
                                    recyclerView
                                )
                            }
                        }
                    )
                }
            }

            else -> throw IllegalStateException("Unsupported item type")
        }
    }

    /**
     * Called before the holder is reused, so this is the last chance to capture the inner list's
     * offset; the next bind at the same layout position restores it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val holderPosition = holder.layoutPosition
        when (holder) {
            is DealCatalogueViewHolder -> {
                savedStates[holderPosition] =
                    holder.recyclerView.layoutManager?.onSaveInstanceState()
            }

            is CataloguesViewHolder -> {
                savedStates[holderPosition] =
                    holder.recyclerView.layoutManager?.onSaveInstanceState()
            }

            is BadgeGroupsViewHolder -> {
                savedStates[holderPosition] =
                    holder.recyclerView.layoutManager?.onSaveInstanceState()
            }

            is RewardCardsViewHolder -> {
                savedStates[holderPosition] =
                    holder.recyclerView.layoutManager?.onSaveInstanceState()
            }
        }
    }

    // copies externally kept scroll states into the adapter's saved states
    fun restoreSavedStates(states: Map<Int, Parcelable?>) {
        // Entries in states overwrite existing keys; keys not in states keep their current saved
        // value.
        states.forEach {
            savedStates[it.key] = it.value
        }
    }

    /**
     * One DealsAdapter is made per holder and reused for every catalogue it binds; onDealClick is
     * captured once at creation.
     */
    internal class DealCatalogueViewHolder(
        binding: RecyclerScreenBinding,
        onDealClick: (DealPresentationModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val titleView = binding.headerText
        private val viewMoreButton = binding.infoText
        val recyclerView = binding.recyclerView
        private val dealsAdapter = DealsAdapter(onDealClick)

        init {
            recyclerView.layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recyclerView.adapter = dealsAdapter
        }

        fun bind(
            dealCatalogue: CatalogueDealsPresentationModel,
            onViewMoreClick: (CatalogueDealsPresentationModel) -> Unit
        ) {
            titleView.text = dealCatalogue.title
            // The button shows only when the catalogue has more deals than were loaded: totalDeals
            // 12 with 10 deals gives VISIBLE, totalDeals 10 with 10 deals gives GONE.
            viewMoreButton.visibility = if (dealCatalogue.totalDeals > dealCatalogue.deals.size) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The listener is replaced on every bind so a reused holder opens the catalogue it now
            // shows, not the one it showed before.
            viewMoreButton.setOnClickListener {
                onViewMoreClick(dealCatalogue)
            }
            dealsAdapter.submitList(dealCatalogue.deals)
        }
    }

    /**
     * Title, title visibility and list visibility are all set in init, so they reflect the state
     * at creation and are not changed by binding.
     */
    internal class BadgeGroupsViewHolder(
        badgeGroupAdapter: BadgeGroupsAdapter,
        binding: TitleListBinding,
        title: MultilingualText?
    ) : RecyclerView.ViewHolder(binding.root) {
        val recyclerView = binding.recyclerView
        private val titleView = binding.headerText
        val viewMoreButton = binding.footerText

        /**
         * The app language is read from the view's context on first use and kept for the life of
         * the holder.
         */
        private val language: AppLanguage by lazy {
            binding.root.context.appLanguage
        }

        init {
            // Falls back to the deals_catalogue_badges_title resource when no title was set or it
            // has no text for the current language.
            titleView.text = title?.getLocalizedText(language)
                ?: titleView.resources.getString(R.string.deals_catalogue_badges_title)
            // An adapter count of zero hides both the title and the list, so an empty badge
            // section takes no visible space apart from the row itself.
            titleView.visibility = if (badgeGroupAdapter.itemCount <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
            recyclerView.apply {
                visibility = if (badgeGroupAdapter.itemCount <= 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Every badge holder is given the same badgeGroupAdapter instance.
                this.adapter = badgeGroupAdapter
            }
        }
    }

    internal class CataloguesViewHolder(
        catalogueAdapter: CataloguesAdapter,
        binding: CatalogueListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val recyclerView = binding.recyclerViewCatalogList

        init {
            // A horizontal LinearLayoutManager makes the catalogue icons one sideways-scrolling
            // row.
            recyclerView.layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recyclerView.adapter = catalogueAdapter
        }
    }

    internal class InfoBannerViewHolder(private val binding: TwoLabelRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val language: AppLanguage by lazy {
            binding.root.context.appLanguage
        }

        /**
         * valueText always gets a fixed string resource; titleText is set only when the section
         * message has text for the current language and otherwise keeps whatever it already held.
         * Other section types leave both views unchanged.
         */
        fun bind(model: CatalogueDealsPresentationModel) {
            val context = itemView.context
            when (val section = model.type) {
                is DealsSection.BadgesOutage -> {
                    binding.valueText.text = context.getString(R.string.deals_badges_outage_message)
                    section.message?.getLocalizedText(language)
                        ?.let { binding.titleText.text = it }
                }

                is DealsSection.DealsOutage -> {
                    binding.valueText.text = context.getString(R.string.deals_outage_message)
                    section.message
                        ?.getLocalizedText(language)
                        ?.let { binding.titleText.text = it }
                }

                else -> { /*do nothing*/ }
            }
        }
    }

    internal class RewardCardsViewHolder(
        private val binding: RewardCardsBinding,
        private val rewardCardsAdapter: RewardMultiContentCardsAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read lazily so the context's language is taken once, on the first bindTitle call.
         */
        private val language: AppLanguage by lazy {
            binding.root.context.appLanguage
        }

        val recyclerView = binding.recyclerContentCards

        init {
            recyclerView.apply {
                // The flexbox layout manager keeps reward cards on one row that scrolls sideways
                // (NOWRAP); RewardMultiContentCardsAdapter sizes the cards for that.
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.NOWRAP
                    // STRETCH makes each card in the single row take the row's full height.
                    alignItems = AlignItems.STRETCH
                }
                // MarginItemDecoration gets a margin of 20 dp, turned into pixels by dpToPx.
                addItemDecoration(MarginItemDecoration(dpToPx(20)))
                this.adapter = rewardCardsAdapter
            }
        }

        /**
         * Only the title is bound per item; the cards themselves come from the shared
         * rewardCardsAdapter set in init.
         */
        fun bindTitle(title: MultilingualText) {
            with(binding) { textView.text = title.getLocalizedText(language) }
        }
    }

    companion object {
        /**
         * Two entries count as the same item only if both id and section type match, so an entry
         * whose id stays but whose type changes is handled as a removal plus an insertion;
         * contents are compared with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CatalogueDealsPresentationModel>() {
            override fun areItemsTheSame(
                oldItem: CatalogueDealsPresentationModel,
                newItem: CatalogueDealsPresentationModel
            ): Boolean {
                return oldItem.id == newItem.id &&
                    oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: CatalogueDealsPresentationModel,
                newItem: CatalogueDealsPresentationModel
            ): Boolean = oldItem == newItem
        }
    }
}
