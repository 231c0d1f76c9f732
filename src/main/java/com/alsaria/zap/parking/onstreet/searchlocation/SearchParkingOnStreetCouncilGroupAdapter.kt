/*
 * Shows councils grouped by state, with each group as one section row holding a header and its own
 * nested list of council rows. Each bind builds a fresh SearchParkingOnStreetCouncilAdapter with
 * its default flags (divider and chevron on, new label off). That adapter forwards its clicks to
 * this adapter's onOpenCouncilScreen and receives the group's councils through submitList.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.setuppage.CouncilGroup
import databinding.SectionBinding
import my.setel.client.model.parking.streetparking.Council

class SearchParkingOnStreetCouncilGroupAdapter(
    private val onOpenCouncilScreen: (council: Council) -> Unit,
) : ListAdapter<CouncilGroup, SearchParkingOnStreetCouncilGroupAdapter.GroupViewHolder>(COMPARATOR) {

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<CouncilGroup>() {
            override fun areItemsTheSame(oldItem: CouncilGroup, newItem: CouncilGroup): Boolean {
                // Groups are matched by full equality, so a group whose councils change counts as
                // a different item and is replaced rather than updated in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CouncilGroup, newItem: CouncilGroup): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val groupCouncil = getItem(position)
        holder.bind(groupCouncil)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    /**
     * Declared inner so the nested adapter's callback can reach the outer onOpenCouncilScreen.
     */
    inner class GroupViewHolder(
        private val binding: SectionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(groupCouncil: CouncilGroup) {
            with(binding) {
                val groupAdapter = SearchParkingOnStreetCouncilAdapter(
                    onOpenCouncilScreen = {
                        onOpenCouncilScreen(it)
                    },
                )

                // A group with no state falls back to the shared others label.
                header.text = groupCouncil.state?.name ?: root.context.getString(R.string.others)

                // With no item animator, the nested list's changes appear without animation.
                // Because a new child adapter replaces the old one on every bind, a recycled
                // section never shows the previous group's councils.
                list.itemAnimator = null
                list.adapter = groupAdapter
                groupAdapter.submitList(groupCouncil.councils)
            }
        }
    }
}
