/*
 * Displays one rewards criterion as a description, a progress bar, and either a checkmark or a
 * count text. The four child views are inflated and looked up once, at construction. After that,
 * bind overwrites all of them from a Criteria and a completion flag, so it can be called again
 * with new data.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.alsaria.zap.R
import java.util.Locale
import my.setel.client.model.rewards.Criteria

class CriteriaItemView
    constructor(
        context: Context,
    ) : FrameLayout(context) {
        private var layoutResId: Int = R.layout.layout_rewards_criteria

        private lateinit var textDescription: TextView

        private lateinit var textCount: TextView

        private lateinit var imageCheckmark: ImageView

        private lateinit var progressBar: ProgressBar

        init {
            inflateViews()
        }

        private fun inflateViews() {
            inflate(context, layoutResId, this)

            // Each !! makes construction throw if the inflated layout lacks one of these ids.
            textDescription = findViewById<TextView>(R.id.text_rewards_item_description)!!
            textCount = findViewById<TextView>(R.id.text_rewards_item_count)!!
            imageCheckmark = findViewById<ImageView>(R.id.image_rewards_checkmark)!!
            progressBar = findViewById<ProgressBar>(R.id.progress_bar_rewards_item)!!
        }

        fun bind(
            item: Criteria,
            isCompleted: Boolean,
        ) {
            textDescription.text = item.description
            // The first child of this frame, added by the inflate call, is enabled only when
            // isCompleted is false. This flag is separate from the checkmark, which follows
            // current and target instead.
            val button = getChildAt(0)

            button.isEnabled = !isCompleted
            // Values are cut to Int, so fractional progress is dropped. Max is set before progress
            // so a value above the old max is not clamped to it.
            progressBar.max = item.target.toInt()
            progressBar.progress = item.current.toInt()
            // The checkmark shows only when current equals target exactly, so a current above
            // target still shows the count.
            if (item.current == item.target) {
                imageCheckmark.visibility = View.VISIBLE
                textCount.visibility = View.GONE
            } else {
                imageCheckmark.visibility = View.GONE
                textCount.visibility = View.VISIBLE
                // With current 3 and target 5, no unit gives "3/5" and unit "L" gives "L3/L5".
                // Each %3$s picks the unit, while each plain %d takes the next argument in order:
                // first current, then target.
                val countDisplay =
                    item.unit.let {
                        if (item.unit == null) {
                            String.format(Locale.ENGLISH, "%d/%d", item.current.toInt(), item.target.toInt())
                        } else {
                            "%3\$s%d/%3\$s%d".let { format ->
                                String.format(
                                    Locale.ENGLISH,
                                    format,
                                    item.current.toInt(),
                                    item.target.toInt(),
                                    item.unit, // third argument, referenced by %3$s in the format
                                )
                            }
                        }
                    }
                textCount.text = countDisplay
            }
            imageCheckmark.visibility
        }
    }
