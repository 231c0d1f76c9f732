/*
 * A RecyclerView adapter that shows lane names as bullet rows. Callers pass a List<String> to
 * submitList. DiffUtil compares the old and new lists with COMPARATOR, and each row inflates a
 * TextBinding and shows one name.
 */
package com.alsaria.zap.parking.offstreet.disruptedlanes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.TextBinding

class DisruptedLaneListAdapter :
    ListAdapter<String, DisruptedLaneListAdapter.LaneViewHolder>(COMPARATOR) {

    override fun onBindViewHolder(holder: LaneViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaneViewHolder {
        val binding = TextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LaneViewHolder(binding)
    }

    class LaneViewHolder(private val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(disruptedLane: String) {
            // The name is prefixed with a middle dot and a space, so "L3" shows as "· L3". The
            // text is built by concatenation rather than from a string resource, which is why the
            // lint check is suppressed.
            binding.text.text = "\u00B7 $disruptedLane"
        }
    }

    companion object {
        /**
         * Identity and contents both use string equality, so a renamed lane is treated as a
         * removal plus an insertion, not as a change to the same item.
         */
        val COMPARATOR: DiffUtil.ItemCallback<String> = object : DiffUtil.ItemCallback<String>() {

            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    }
}
