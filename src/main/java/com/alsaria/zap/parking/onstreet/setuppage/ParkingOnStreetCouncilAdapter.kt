/*
 * Shows councils grouped into sections, one per CouncilGroup, and each row holds its own nested
 * list of councils. A section is titled by its state's name, or by a generic all-items label when
 * it has no state, and an icon marks groups with unviewed states. Council selections reported by
 * the nested SearchParkingOnStreetCouncilAdapter pass through the view holder to the
 * onOpenCouncilScreen callback given to this adapter.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetCouncilAdapter
import app.ui.binding.SectionListBinding
import my.setel.client.model.parking.streetparking.Council

internal class ParkingOnStreetCouncilAdapter(
    private val onOpenCouncilScreen: (Council) -> Unit,
) : ListAdapter<CouncilGroup, ParkingOnStreetCouncilAdapter.CouncilViewHolder>(COMPARATOR) {

    companion object {
        /**
         * Both checks compare whole groups, so a group whose councils or state change counts as a
         * new item and is replaced rather than rebound in place.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<CouncilGroup>() {
            override fun areItemsTheSame(
                oldItem: CouncilGroup,
                newItem: CouncilGroup,
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: CouncilGroup,
                newItem: CouncilGroup,
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouncilViewHolder = when (viewType) {
        R.layout.section_list -> CouncilViewHolder(
            binding = SectionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        else -> throw IllegalStateException("unknown viewType $viewType")
    }

    override fun onBindViewHolder(holder: CouncilViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Every position uses the section_list layout, which is the only type onCreateViewHolder
     * accepts; any other value throws.
     */
    override fun getItemViewType(position: Int): Int = R.layout.section_list

    inner class CouncilViewHolder(private val binding: SectionListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(groupCouncil: CouncilGroup) {
            // A new nested adapter is built on every bind, so a recycled row drops the previous
            // group's councils instead of diffing against them.
            val searchParkingOnStreetCouncilAdapter = SearchParkingOnStreetCouncilAdapter(
                onOpenCouncilScreen = ::onCouncilSelected,
                showNewCouncilLabel = false,
                showRightChevron = false,
            )
            binding.titleText.text = groupCouncil.state?.name ?: binding.root.context.getString(R.string.all_items)
            binding.iconView.isVisible = groupCouncil.hasUnviewedState()
            binding.listView.itemAnimator = null
            binding.listView.adapter = searchParkingOnStreetCouncilAdapter
            searchParkingOnStreetCouncilAdapter.submitList(groupCouncil.councils)
        }

        private fun onCouncilSelected(council: Council) {
            onOpenCouncilScreen(council)
        }
    }
}
