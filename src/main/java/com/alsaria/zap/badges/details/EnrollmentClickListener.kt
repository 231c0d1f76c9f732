/*
 * Debounced click handler that forwards an enrollment action model and its decision id to the
 * badge details fragment.
 */
package com.alsaria.zap.badges.details

import android.view.View
import my.setel.client.model.rewards.BadgeEnrollmentActionPresentationModel
import app.ui.DebouncedClickListener

class EnrollmentClickListener(
    interval: Long,
    private val fragment: BadgeDetailsFragment,
    private val model: BadgeEnrollmentActionPresentationModel,
    private val decisionId: String
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        // Model and decisionId are fixed at construction, so the listener must be rebuilt if
        // either should change.
        fragment.handleEnrollmentAction(model, decisionId)
    }
}
