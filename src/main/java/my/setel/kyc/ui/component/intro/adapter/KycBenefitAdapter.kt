/*
 * Shows a comparison list of one header type and one data type, using each layout id as the view
 * type and inflating a view binding for each. The shared itemWidth keeps one column the same width
 * across rows. Each bind applies the current width if it is positive, then registers a one-shot
 * layout listener. If a laid-out view is wider than itemWidth, the listener raises itemWidth and
 * rebinds everything, so the width only grows until no row is wider.
 */
package my.setel.kyc.ui.component.intro.adapter

import theme.resolveColor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FourFrameBinding
import app.ui.binding.FramesAndTextsBinding
import app.kyc.benefit.KycBenefitItem
import my.setel.kyc.R
import app.kyc.benefit.KycBenefitItem.KycBenefitData
import app.kyc.benefit.KycBenefitItem.KycBenefitHeader

class KycBenefitAdapter :
    ListAdapter<KycBenefitItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // Widest measured width, shared by all rows so the columns line up
    internal var itemWidth = 0

    /**
     * Layout resource ids double as view types so onCreateViewHolder can map them back to a
     * binding; any other item subtype throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is KycBenefitData -> R.layout.kyc_intro_benefit_data
            is KycBenefitHeader -> R.layout.kyc_intro_benefit_header
            else -> throw IllegalStateException("unknown type: $item")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // The casts rely on getItemViewType having picked the matching layout for this
                // position; a holder of any other class is left unbound.
                val item = getItem(position) as KycBenefitHeader
                holder.bind(item)
            }
            is DataViewHolder -> {
                val item = getItem(position) as KycBenefitData
                holder.bind(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.kyc_intro_benefit_data -> {
                DataViewHolder(FourFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            R.layout.kyc_intro_benefit_header -> {
                HeaderViewHolder(FramesAndTextsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> throw IllegalStateException("unknown type: $viewType")
        }
    }

    companion object {

        /**
         * The callback holds no state, so one instance serves every adapter.
         */
        private val DIFF_CALLBACK = DiffCallback()
    }

    inner class DataViewHolder(private val binding: FourFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These are captured at inflation so a recycled holder that once showed the last row can
         * return to the layout's own backgrounds.
         */
        private val defaultSecondBackground = binding.secondFrame.background
        private val defaultFourthBackground = binding.fourthFrame.background

        fun bind(item: KycBenefitData, position: Int) {
            with(binding) {
                thirdTextView.text = item.basicValue
                firstTextView.text = item.description
                secondTextView.text = item.upgradedValue
                // Only the final position gets the tinted drawables; with 5 items, position 4 does
                // and positions 0 to 3 take the else branch.
                if (position == itemCount - 1) {
                    secondFrame.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_additional_layout
                    )?.apply {
                        setTint(
                            root.resolveColor(R.attr.kyc_benefit_third_data_layout_background_color
                            )
                        )
                    }
                    fourthFrame.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_additional_layout
                    )?.apply {
                        setTint(
                            root.resolveColor(R.attr.kyc_benefit_forth_data_layout_background_color
                            )
                        )
                    }
                } else {
                    secondFrame.background = defaultSecondBackground
                    fourthFrame.background = defaultFourthBackground
                }
                // In data rows only the upgraded-value text takes the shared width; in headers it
                // is the fifth frame.
                secondTextView.applyTextWidth()
            }
        }
    }

    inner class HeaderViewHolder(private val binding: FramesAndTextsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: KycBenefitHeader) {
            with(binding) {
                textFirst.text = item.basicTitle
                textSecond.text = item.upgradedTitle
                frameFifth.applyFrameWidth()
            }
        }
    }

    /**
     * Each call adds a fresh listener, which removes itself on its first layout callback. For
     * example, if rows measure 120 and 150 px, itemWidth becomes 150 and later binds set every
     * column to 150. A view that is already 150 px wide triggers no further rebind.
     */
    private fun View.observeLayoutWidth() {
        viewTreeObserver.addOnGlobalLayoutListener(
            WidthLayoutListener(this@observeLayoutWidth, this@KycBenefitAdapter)
        )
    }

    /**
     * On the first pass itemWidth is 0, so the layout's own width stays and can be measured.
     * Reassigning layoutParams makes the view lay out again with the new width.
     */
    private fun FrameLayout.applyFrameWidth() {
        with(this) {
            (layoutParams as FrameLayout.LayoutParams).apply {
                if (itemWidth > 0) {
                    width = itemWidth
                    layoutParams = this
                }
            }
        }
        observeLayoutWidth()
    }

    /**
     * setWidth fixes both the minimum and maximum width, so the text cannot make the view wider
     * than itemWidth.
     */
    private fun TextView.applyTextWidth() {
        if (itemWidth > 0) {
            setWidth(itemWidth)
        }
        observeLayoutWidth()
    }

    class DiffCallback : DiffUtil.ItemCallback<KycBenefitItem>() {
        override fun areItemsTheSame(oldItem: KycBenefitItem, newItem: KycBenefitItem): Boolean {
            // Every header matches any other header, and a header never matches a data row.
            return when (oldItem) {
                is KycBenefitData -> if (newItem is KycBenefitData) {
                    // Data rows are matched by description alone, so two rows with the same one count
                    // as one item to DiffUtil.
                    oldItem.description == newItem.description
                } else {
                    false
                }
                is KycBenefitHeader -> newItem is KycBenefitHeader
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: KycBenefitItem, newItem: KycBenefitItem): Boolean {
            // A matched item is rebound whenever equals reports a difference.
            return oldItem == newItem
        }
    }
}
