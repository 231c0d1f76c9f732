/*
 * Shows paged on-street parking search results so a user can pick a monthly-pass location.
 * getItemViewType returns a layout resource id, onCreateViewHolder inflates the binding for that
 * id, and onBindViewHolder binds by holder class. StreetParkingViewHolder shows the name, a fee or
 * council subtitle, availability styling and distance, and sends taps to onItemClick.
 * HeaderViewHolder shows only the name. COMPARATOR lets PagingDataAdapter diff successive pages.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatDistanceMeters
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import theme.resolveColor
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.searchlocation.ParkingSearchPage
import com.alsaria.zap.parking.onstreet.searchlocation.ParkingSearchPage.SearchParkingOnStreet
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetAdapter
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.capitalizeWords
import app.ui.binding.IconTextRowBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.LabelRowBinding
import ui.decoration.ItemProvider
import java.math.BigDecimal
import app.ui.DebouncedClickListener
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * source decides which of the two row layouts a search result gets. onItemClick receives the
 * StreetParkingData of a tapped row that is selectable.
 */
internal class ParkingMonthlyPassLocationAdapter(
    private val onItemClick: (item: StreetParkingData) -> Unit,
    private val source: ParkingOnStreetSetupPageFragment.Source?,
) : PagingDataAdapter<ParkingSearchPage, RecyclerView.ViewHolder>(COMPARATOR),
    ItemProvider<ParkingSearchPage> {
    // Bounds-checked lookup; returns null for positions outside the list
    override fun getItemOrNull(position: Int): ParkingSearchPage? {
        // The range is half-open, so with itemCount 3 the positions 0, 1 and 2 are looked up, and
        // 3 returns null.
        return if (position in 0..<itemCount) {
            getItem(position)
        } else {
            null
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Layout ids serve as the view-type ints, so onCreateViewHolder must switch on exactly the
        // same R.layout values.
        return when (val item = getItem(position)) {
            is ParkingSearchPage.NoResultsStations -> R.layout.item_image_text
            // Zone coverage shows locations as plain labels instead of full rows
            is ParkingSearchPage.SearchParkingOnStreet -> if (source == ParkingOnStreetSetupPageFragment.Source.ZONE_COVERAGE) R.layout.item_label_row else R.layout.item_icon_text_row
            else -> throw IllegalStateException("unknown viewType $item")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // With paging placeholders, getItem returns null for rows not yet loaded, and such a
        // holder is left unbound.
        val item = getItem(position) ?: return
        // The no-results holder matches neither branch, so it keeps its inflated content
        // unchanged.
        when (holder) {
            is StreetParkingViewHolder -> holder.bind(item as SearchParkingOnStreet, onItemClick)
            is HeaderViewHolder -> {
                // The cast holds because item_label_row is only chosen for SearchParkingOnStreet
                // items.
                holder.bind(item as SearchParkingOnStreet)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_icon_text_row -> {
                StreetParkingViewHolder(
                    IconTextRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            R.layout.item_label_row -> {
                HeaderViewHolder(
                    LabelRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            R.layout.item_image_text -> {
                SearchParkingOnStreetAdapter.NoResultsViewHolder(ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> {
                throw IllegalStateException("unknown viewType $viewType")
            }
        }
    }

    companion object {
        val COMPARATOR =
            object : DiffUtil.ItemCallback<ParkingSearchPage>() {
                override fun areContentsTheSame(
                    oldItem: ParkingSearchPage,
                    newItem: ParkingSearchPage,
                ): Boolean {
                    // Content equality is whatever equals the page types define.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: ParkingSearchPage,
                    newItem: ParkingSearchPage,
                ): Boolean {
                    // Search and header items count as the same item only when fully equal, so any
                    // changed field makes DiffUtil treat it as a different item. Any two
                    // NoResultsStations count as the same, and items of different types never
                    // match.
                    return when {
                        oldItem is ParkingSearchPage.SearchParkingOnStreet && newItem is ParkingSearchPage.SearchParkingOnStreet -> {
                            oldItem == newItem
                        }

                        oldItem is ParkingSearchPage.NoResultsStations && newItem is ParkingSearchPage.NoResultsStations -> {
                            true
                        }

                        oldItem is ParkingSearchPage.Header && newItem is ParkingSearchPage.Header -> {
                            oldItem == newItem
                        }

                        else -> {
                            false
                        }
                    }
                }
            }
    }

    class StreetParkingViewHolder(private val binding: IconTextRowBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The colors are captured once when the holder is built, before any bind greys the title.
         * This lets a recycled row get its original title color back.
         */
        private val defaultTextColors = binding.text.textColors
        fun bind(
            item: SearchParkingOnStreet,
            onItemClick: (item: StreetParkingData) -> Unit,
        ) {
            val streetParkingData = item.streetParkingData
            binding.text.text = streetParkingData.name

            binding.subtitle.apply {
                // Monthly pass locations stay selectable even when marked unavailable
                if (streetParkingData.isAvailable == true ||
                    item.parkingType == ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS
                ) {
                    binding.icon.alpha = 1f
                    binding.text.setTextColor(defaultTextColors)
                    // Council locations show a fee line, and the rest show their council's name
                    // with each word capitalized.
                    text =
                        if (item.isCouncil) {
                            val feeRate: BigDecimal? = streetParkingData.feeRate?.hourlyRate
                            val formattedFee =
                                if (feeRate == null) {
                                    binding.subtitle.resources.getString(R.string.monthly_pass_invoice_dialog_fee_line_item_label_one)
                                } else {
                                    feeRate.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                                }
                            binding.subtitle.resources.getString(
                                R.string.parking_by_wd,
                                formattedFee,
                            )
                        } else {
                            streetParkingData.council?.name?.capitalizeWords()
                        }
                    // The subtitle color is set in both branches, because a recycled row may still
                    // carry the error color.
                    setTextColor(binding.subtitle.resolveColor(R.attr.colorOnSurfaceVariant))
                } else {
                    // The title is dimmed here; the available branch restores its colour for
                    // recycled rows.
                    binding.text.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.zap_grey_25,
                        ),
                    )
                    // The available branch resets alpha to 1f, so a recycled row does not stay
                    // faded.
                    binding.icon.alpha = 0.6f
                    text =
                        binding.root.context.getString(R.string.parking_search_unavailable_label)
                    setTextColor(binding.subtitle.resolveColor(R.attr.colorError))
                }
            }

            // A new listener is set on each bind, replacing the previous item's listener. The
            // closure therefore always sees this row's streetParkingData.
            binding.root.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    // Clicks fire for available locations and for monthly-pass rows, matching
                    // the selectable state shown above.
                    if (streetParkingData.isAvailable == true ||
                        item.parkingType == ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS
                    ) {
                        // Tapping an unavailable non-monthly-pass row does nothing.
                        onItemClick(streetParkingData)
                    }
                }
            })

            binding.value.apply {
                // The distance shows only when location is enabled and a distance exists. The text
                // is still assigned when the view is gone, and it becomes null for a null
                // distance.
                visibility = if (item.isLocationEnabled && item.distance != null) View.VISIBLE else View.GONE
                text = item.distance?.formatDistanceMeters()
            }
        }
    }

    class HeaderViewHolder(private val binding: LabelRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchParkingOnStreet) {
            // No click listener is set here, so label rows shown for zone coverage cannot be
            // selected.
            binding.titleText.text = item.streetParkingData.name
        }
    }
}
