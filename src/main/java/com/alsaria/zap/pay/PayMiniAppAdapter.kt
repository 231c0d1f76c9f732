/*
 * Shows mini apps as icon-and-title rows in a RecyclerView and reports taps through the onSelected
 * callback. ListAdapter diffs each submitted list with DIFF_CALLBACK. Every new holder receives
 * the adapter's callback, and bind fills in the icon, the title and the click handler for each
 * item.
 */
package com.alsaria.zap.pay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding4
import app.settings.SettingsMiniApp
import app.ui.DebouncedClickListener
import ui.loadImage

class PayMiniAppAdapter(private val onSelected: (SettingsMiniApp) -> Unit) :
    ListAdapter<SettingsMiniApp, PayMiniAppAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ImageTextBinding4.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding, onSelected)
    }

    companion object {
        // Items are matched by their title resource id
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SettingsMiniApp>() {
            // Compares data with ==, so whether a row is rebound depends on how data defines
            // equality.
            override fun areContentsTheSame(oldItem: SettingsMiniApp, newItem: SettingsMiniApp): Boolean {
                return oldItem.data == newItem.data
            }

            override fun areItemsTheSame(oldItem: SettingsMiniApp, newItem: SettingsMiniApp): Boolean {
                return oldItem.data.titleRes == newItem.data.titleRes
            }
        }
    }

    class ViewHolder(
        private val binding: ImageTextBinding4,
        val onSelected: (SettingsMiniApp) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SettingsMiniApp) {
            with(binding) {
                val url = item.data.iconUrl
                // A remote image takes precedence; iconRes is only shown when iconUrl is null.
                if (url != null) {
                    imageView.loadImage(url)
                } else {
                    imageView.setImageResource(item.data.iconRes)
                }

                // A new listener is set on every bind, replacing the previous item's listener, so
                // a recycled row reports the item it currently shows.
                root.setOnClickListener(object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(view: View) {
                        onSelected(item)
                    }
                })
                val text = item.data.title

                // A non-null title wins; otherwise titleRes is resolved, so titleRes must be a
                // valid string id whenever title is null.
                titleView.text = text ?: titleView.context.getString(item.data.titleRes)
            }
        }
    }
}
