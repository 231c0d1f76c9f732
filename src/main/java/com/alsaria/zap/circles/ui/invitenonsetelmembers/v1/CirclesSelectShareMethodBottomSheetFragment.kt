/*
 * Shows a bottom sheet that lets the user choose SMS or WhatsApp for inviting one member.
 * newInstance stores the member through the argument delegate. Tapping either option dismisses the
 * sheet and then reports the choice, together with that member, to the parent fragment through
 * OnShareMethodSelectListener. labelOne only closes the sheet.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetCirclesSelectShareMethodBinding
import app.ui.DebouncedClickListener

class CirclesSelectShareMethodBottomSheetFragment : SelectShareMethodBottomSheetFragmentBase() {

    private val binding: BottomSheetCirclesSelectShareMethodBinding by viewBinding(BottomSheetCirclesSelectShareMethodBinding::bind) { contentView }
    /**
     * Set only through newInstance and read back in the click handlers, so the fragment must be
     * built with that factory.
     */
    private var circlesMemberAdded by argument<CirclesMemberAdded>()

    override val headerType: HeaderType = HeaderType.NONE
    override val contentLayoutId: Int = R.layout.view_three_label_row_bottom_sheet

    /**
     * The cast runs on each access. The sheet must be shown as a child of a fragment implementing
     * OnShareMethodSelectListener, or a tap fails on this cast.
     */
    private val parentListener: OnShareMethodSelectListener
        get() = parentFragment as OnShareMethodSelectListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Closes the sheet without reporting any method to the parent.
            labelOne.setOnClickListener { dismiss() }
            textMessage.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // The sheet is dismissed before reporting. The parent receives the same member
                    // the sheet was created with.
                    dismiss()
                    parentListener.onShareMethodSelected(ShareMethod.SMS, circlesMemberAdded)
                }
            })
            textWhatsapp.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    dismiss()
                    parentListener.onShareMethodSelected(ShareMethod.WHATS_APP, circlesMemberAdded)
                }
            })
        }
    }

    interface OnShareMethodSelectListener {

        fun onShareMethodSelected(shareMethod: ShareMethod, circlesMemberAdded: CirclesMemberAdded)
    }

    enum class ShareMethod {
        WHATS_APP, SMS
    }

    companion object {

        /**
         * Use this to create the sheet so the member is stored before the sheet is shown.
         */
        fun newInstance(
            circlesMemberAdded: CirclesMemberAdded,
        ): CirclesSelectShareMethodBottomSheetFragment =
            CirclesSelectShareMethodBottomSheetFragment().apply {
                this.circlesMemberAdded = circlesMemberAdded
            }
    }
}
