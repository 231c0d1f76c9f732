/*
 * Displays DuitNow proxies as tappable rows and passes the tapped proxy to the callback given to
 * the adapter. ListAdapter compares each submitted list using DIFF_CALLBACK. onCreateViewHolder
 * inflates a row and hands it the callback, and onBindViewHolder passes the item at that position
 * to ProxyViewHolder.bind. bind fills the logo or avatar, the name, the formatted value and the
 * maintenance label.
 */
package com.alsaria.zap.ewallet.duitnow

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.db.model.DuitNowProxy
import com.alsaria.zap.utils.colorFromHash
import com.alsaria.zap.utils.formatProxyValue
import com.alsaria.zap.utils.loadContactPhoto
import com.alsaria.zap.utils.maskFullName
import app.ui.binding.FrequentProxyItemBinding
import app.ui.DebouncedClickListener
import my.setel.client.model.payments.ProxyType

class FrequentProxyAdapter(
    private val onSelected: (DuitNowProxy) -> Unit,
) : ListAdapter<DuitNowProxy, FrequentProxyAdapter.ProxyViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DuitNowProxy>() {
            // Both checks use ==, so a proxy with any changed field counts as a different item and
            // is removed and re-inserted rather than updated in place.
            override fun areItemsTheSame(oldItem: DuitNowProxy, newItem: DuitNowProxy): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: DuitNowProxy, newItem: DuitNowProxy): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ProxyViewHolder(
        private val binding: FrequentProxyItemBinding,
        private val onSelected: (DuitNowProxy) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the item it was made for, so each bind sets a new listener and a recycled row
         * reports its current proxy, not an earlier one.
         */
        class ProxyClickListener(
            interval: Long,
            private val holder: ProxyViewHolder,
            private val item: DuitNowProxy,
        ) : DebouncedClickListener(interval) {

            override fun onDebouncedClick(view: View) {
                holder.onSelected.invoke(item)
            }
        }

        fun bind(item: DuitNowProxy) {

            // Setup action
            binding.root.setOnClickListener(ProxyClickListener(800, this, item))

            // Setup logo
            if (item.logoUrl != null) {
                Glide.with(binding.root.context.applicationContext)
                    .load(item.logoUrl)
                    .into(binding.imageLogo)
            }

            // Setup avatar
            val avatarBitmap: Bitmap? = loadContactPhoto(item.contactId?.toLong(), binding.root.context.contentResolver)
            if (avatarBitmap != null) {
                Glide.with(binding.root.context.applicationContext)
                    .load(avatarBitmap)
                    .into(binding.imageAvatar)
            }

            // Only one of the three images is visible, in this order: logo, then contact photo,
            // then name badge. For example, with no logoUrl and no contact photo, only
            // textContactAvatar shows.
            binding.imageLogo.isVisible = item.logoUrl != null
            binding.imageAvatar.isVisible = avatarBitmap != null && item.logoUrl == null
            binding.textContactAvatar.isVisible = avatarBitmap == null && item.logoUrl == null

            // The masked name is both the badge text and the seed for its tint, so the same name
            // always gets the same colour.
            val maskedName = item.proxyName.maskFullName()
            binding.textContactAvatar.apply {
                text = maskedName
                backgroundTintList = ColorStateList.valueOf(maskedName.colorFromHash())
            }

            // Setup text
            binding.textProxyName.apply {
                isVisible = item.proxyName.isNotEmpty()
                text = item.proxyName
            }

            // Mobile numbers are formatted here; other proxy types pass their type and institution
            // name to formatProxyValue.
            binding.textProxyValue.text = when (item.proxyType) {
                ProxyType.MOBILE_NUMBER -> {
                    item.idWithInstitutionId.formatMobileNumber()
                }
                else -> {
                    item.idWithInstitutionId.formatProxyValue(
                        proxyType = item.proxyType,
                        institutionName = item.institutionName
                    )
                }
            }

            // Setup maintenance mode
            binding.textUnderMaintenance.isVisible =
                item.proxyType == ProxyType.BANK_OR_EWALLET && item.isUnderMaintenance

        }

        private fun String.formatMobileNumber(): String {
            val internationalRegex = Regex("""(\d{3})(\d{4})(\d+)""")
            val localRegex = Regex("""(\d{2})(\d{4})(\d+)""")
            val prefixRegex = Regex("""^(?:\+6|6)""")

            // "+60123456789" matches. The "+6" is stripped, leaving "0123456789", which becomes
            // "012-3456 789". "0123456789" matches through "01", has no prefix to strip, and gives
            // the same result. "6512345678" does not match and becomes "65 1234 5678".
            return if (this.contains(Regex("""^(\+?60|01)\d+"""))) {
                this.replace(prefixRegex, "").replace(internationalRegex, "$1-$2 $3")
            } else {
                this.replace(localRegex, "$1 $2 $3")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProxyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = FrequentProxyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProxyViewHolder(binding, onSelected)
    }

    override fun onBindViewHolder(holder: ProxyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
