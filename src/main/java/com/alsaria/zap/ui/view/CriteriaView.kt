/*
 * Shows one reward criterion as a row built from an inflated layout, with a description, a
 * progress bar, and either a count or a checkmark. bindCriteria fills the row and disables the
 * inflated root once the criterion is completed.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dorvobex.mobile.R
import java.util.Locale
import my.setel.client.model.rewards.Criteria

class CriteriaView(context: Context) : FrameLayout(context) {

    private val layoutId = R.layout.item_reward_criteria

    private lateinit var textDescription: TextView
    private lateinit var textCount: TextView
    private lateinit var imageCheckmark: ImageView
    private lateinit var progressBar: ProgressBar

    init {
        inflateViews()
    }

    private fun inflateViews() {
        inflate(context, layoutId, this)
        // The !! makes inflation fail immediately if the layout lacks any of these ids.
        textDescription = findViewById<TextView>(R.id.text_description)!!
        textCount = findViewById<TextView>(R.id.text_count)!!
        imageCheckmark = findViewById<ImageView>(R.id.image_checkmark)!!
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
    }

    fun bindCriteria(item: Criteria, isCompleted: Boolean) {
        textDescription.text = item.description
        // Child 0 is the root inflated from item_reward_criteria, so completed criteria render it
        // disabled.
        getChildAt(0).isEnabled = !isCompleted

        progressBar.progress = item.current.toInt()
        progressBar.max = item.target.toInt()
        // Exact equality shows the checkmark only when current equals target.
        if (item.current == item.target) {
            imageCheckmark.visibility = VISIBLE
            textCount.visibility = GONE
        } else {
            imageCheckmark.visibility = GONE
            textCount.visibility = VISIBLE
            // With a unit, the unit goes before both numbers; unit "RM", current 3 and target 10
            // give "RM3/RM10", and without a unit the text is "3/10". Locale.ENGLISH keeps Western
            // digits.
            textCount.text = item.unit?.let {
                "%3\$s%d/%3\$s%d".format(
                    Locale.ENGLISH, item.current.toInt(), item.target.toInt(), it
                )
            } ?: "%d/%d".format(Locale.ENGLISH, item.current.toInt(), item.target.toInt())
        }
        imageCheckmark.visibility
    }
}
