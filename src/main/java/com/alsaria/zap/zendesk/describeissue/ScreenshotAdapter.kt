/*
 * Shows the describe-issue slots in a RecyclerView, using each item's layout id as its view type
 * so that onCreateViewHolder inflates the matching binding. Attachments show their image and an
 * uploaded marker and report taps through onDeletion, while placeholders report taps through
 * onAddition. The diff callback matches attachments by keyString and placeholders by uuid, and
 * counts an attachment as changed only when its upload token changes.
 */
package com.alsaria.zap.zendesk.describeissue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.ImageRowBinding
import databinding.MaterialCardItemBinding

class ScreenshotAdapter(
    private val onDeletion: (DescribeIssueItem.Attachment) -> Unit,
    private val onAddition: () -> Unit
) : ListAdapter<DescribeIssueItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each view type is a layout id returned by getItemViewType; any other value throws.
            R.layout.material_card_item -> AttachmentViewHolder(
                binding = MaterialCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.image_row -> PlaceholderViewHolder(
                binding = ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> error("unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is DescribeIssueItem.Attachment -> R.layout.material_card_item
            is DescribeIssueItem.Placeholder -> R.layout.image_row
            else -> error("unknown type: $item")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen the holder that fits the item at this
        // position.
        when (holder) {
            is AttachmentViewHolder -> holder.bind(
                item = getItem(position) as DescribeIssueItem.Attachment,
                onDeletion = onDeletion
            )
            is PlaceholderViewHolder -> holder.bind(
                item = getItem(position) as DescribeIssueItem.Placeholder,
                onAddition = onAddition
            )
        }
    }

    class AttachmentViewHolder(
        private val binding: MaterialCardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DescribeIssueItem.Attachment, onDeletion: (DescribeIssueItem.Attachment) -> Unit) {
            binding.badge.setImageURI(item.fileURI)
            // Visible once the attachment has an upload token, which submit fills in after a
            // successful upload.
            binding.imageUploaded.isVisible = item.hasUploadToken()
            // Tapping the image hands the item from the latest bind to onDeletion, because each
            // rebind replaces the listener.
            binding.image.setOnClickListener {
                onDeletion(item)
            }
        }
    }

    class PlaceholderViewHolder(
        private val binding: ImageRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DescribeIssueItem.Placeholder, onAddition: () -> Unit) {
            // Only the first default placeholder is clickable; every placeholder gets the
            // listener, but a disabled view delivers no taps.
            binding.icon.isEnabled = item.isClickable
            binding.icon.setOnClickListener {
                onAddition()
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DescribeIssueItem>() {
            // Items of different types never match, so a placeholder replaced by an attachment is
            // animated as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: DescribeIssueItem, newItem: DescribeIssueItem): Boolean {
                return if (oldItem is DescribeIssueItem.Attachment && newItem is DescribeIssueItem.Attachment) {
                    oldItem.keyString == newItem.keyString
                } else if (oldItem is DescribeIssueItem.Placeholder && newItem is DescribeIssueItem.Placeholder) {
                    oldItem.uuid == newItem.uuid
                } else {
                    false
                }
            }

            // For attachments only the upload token is compared, so the row is rebound when a
            // token arrives and the uploaded marker appears.
            override fun areContentsTheSame(oldItem: DescribeIssueItem, newItem: DescribeIssueItem): Boolean {
                return if (oldItem is DescribeIssueItem.Attachment && newItem is DescribeIssueItem.Attachment) {
                    oldItem.uploadToken == newItem.uploadToken
                } else if (oldItem is DescribeIssueItem.Placeholder && newItem is DescribeIssueItem.Placeholder) {
                    oldItem.isClickable == newItem.isClickable
                } else {
                    false
                }
            }
        }
    }
}
