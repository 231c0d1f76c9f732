/*
 * Shows a paged list of catalogues, each row with a title and an icon, and passes a tapped
 * catalogue back through onCatalogClick. Paging data flows into the adapter, which binds each
 * loaded item to a recycled view holder. The companion diff callback decides which rows to move or
 * redraw when new pages arrive.
 */
package com.alsaria.zap.deals.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.deals.main.CataloguePresentationModel
import app.ui.binding.SimpleItemBinding
import app.ui.DebouncedClickListener
import ui.loadImage

internal class CataloguesAdapter(
    private val onCatalogClick: (CataloguePresentationModel) -> Unit,
) : PagingDataAdapter<CataloguePresentationModel, CataloguesAdapter.CatalogueViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogueViewHolder =
        CatalogueViewHolder(
            binding = SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onCatalogClick = onCatalogClick
        )

    override fun onBindViewHolder(holder: CatalogueViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, so that row is left
        // unbound until data arrives.
        val item = getItem(position)
        if (item != null) holder.bind(item)
    }

    class CatalogueViewHolder(
        private val binding: SimpleItemBinding,
        private val onCatalogClick: (CataloguePresentationModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(catalogue: CataloguePresentationModel) {
            with(itemView) {
                // The listener is replaced on every bind, so a recycled row always reports the
                // catalogue it is showing now, not an earlier one.
                setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onCatalogClick(catalogue)
                    }
                })
                binding.titleView.text = catalogue.title
                binding.imageView.loadImage(url = catalogue.icon)
                // Clips the row's content to its outline, so the image stays inside the
                // background's shape.
                clipToOutline = true
            }
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CataloguePresentationModel>() {

            // Rows match by id, so an edited catalogue keeps its row and is only rebound.
            override fun areItemsTheSame(
                oldItem: CataloguePresentationModel,
                newItem: CataloguePresentationModel,
            ): Boolean = oldItem.id == newItem.id


            // Uses equals, so any changed field, such as title or icon, causes the row to be
            // rebound.
            override fun areContentsTheSame(
                oldItem: CataloguePresentationModel,
                newItem: CataloguePresentationModel,
            ): Boolean = oldItem == newItem
        }
    }
}
