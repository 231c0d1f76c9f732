package com.alsaria.zap.parking.onstreet.searchlocation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.formatDistanceMeters
import app.ui.DebouncedClickListener
import app.ui.binding.IconTextRowBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.LabelRowBinding
import databinding.SectionBinding
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * The search screen's list: headers, parking rows, the no-result and enable-location rows, and
 * one row that holds the council groups of [councilGroupAdapter].
 */
class SearchParkingOnStreetAdapter(
    private val onLocationClicked: (StreetParkingData, Street?) -> Unit,
    private val onEmptyItemClicked: () -> Unit,
    private val councilGroupAdapter: SearchParkingOnStreetCouncilGroupAdapter,
) : PagingDataAdapter<ParkingSearchPage, RecyclerView.ViewHolder>(COMPARATOR) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ParkingSearchPage.Header -> TYPE_HEADER
            is ParkingSearchPage.SearchParkingOnStreet -> TYPE_PARKING
            is ParkingSearchPage.ParkingCouncil -> TYPE_COUNCIL
            // Placeholders and the empty states share the image-and-text row
            else -> TYPE_EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(LabelRowBinding.inflate(inflater, parent, false))
            TYPE_PARKING -> ParkingViewHolder(IconTextRowBinding.inflate(inflater, parent, false))
            TYPE_COUNCIL -> CouncilViewHolder(SectionBinding.inflate(inflater, parent, false))
            else -> NoResultsViewHolder(ImageTextBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> holder.bind(item as ParkingSearchPage.Header)
            is ParkingViewHolder -> holder.bind(item as ParkingSearchPage.SearchParkingOnStreet, onLocationClicked)
            is CouncilViewHolder -> holder.bind(councilGroupAdapter)
            is NoResultsViewHolder -> when (item) {
                // Only the enable-location row reacts to taps
                is ParkingSearchPage.EnableLocation ->
                    holder.bind(R.string.enable_location_street_parking_message, onEmptyItemClicked)
                is ParkingSearchPage.NoNearByParking -> holder.bind(R.string.parking_search_no_nearby_parking)
                else -> holder.bind(R.string.parking_search_no_results)
            }
        }
    }

    class HeaderViewHolder(private val binding: LabelRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ParkingSearchPage.Header) {
            // A string given as text wins over the string resource
            binding.titleText.text = item.titleString ?: item.title?.let { binding.root.context.getString(it) }
        }
    }

    class ParkingViewHolder(private val binding: IconTextRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ParkingSearchPage.SearchParkingOnStreet,
            onClick: (StreetParkingData, Street?) -> Unit,
        ) {
            binding.text.text = item.streetParkingData.name
            binding.subtitle.text = item.streetParkingData.council?.name?.capitalizeWords()
            // Distance is shown only when location is on and a distance was worked out
            binding.value.isVisible = item.isLocationEnabled && item.distance != null
            binding.value.text = item.distance?.formatDistanceMeters()
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onClick(item.streetParkingData, item.dbklStreet)
                }
            })
        }
    }

    class CouncilViewHolder(private val binding: SectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(councilGroupAdapter: SearchParkingOnStreetCouncilGroupAdapter) {
            binding.header.setText(R.string.parking_councils)
            binding.list.itemAnimator = null
            binding.list.adapter = councilGroupAdapter
        }
    }

    class NoResultsViewHolder(private val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(@StringRes textResId: Int, onClick: (() -> Unit)? = null) {
            binding.textView.setText(textResId)
            if (onClick != null) {
                binding.root.setOnClickListener { onClick() }
            } else {
                // A recycled enable-location row must not keep its click
                binding.root.setOnClickListener(null)
                binding.root.isClickable = false
            }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_PARKING = 1
        private const val TYPE_COUNCIL = 2
        private const val TYPE_EMPTY = 3

        private val COMPARATOR = object : DiffUtil.ItemCallback<ParkingSearchPage>() {
            override fun areItemsTheSame(oldItem: ParkingSearchPage, newItem: ParkingSearchPage): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ParkingSearchPage, newItem: ParkingSearchPage): Boolean =
                oldItem == newItem
        }
    }
}
