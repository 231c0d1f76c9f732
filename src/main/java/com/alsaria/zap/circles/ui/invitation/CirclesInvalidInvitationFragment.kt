/*
 * Shows a screen saying a circle invitation is invalid, with the owner's name in the title. The
 * header text button opens live chat support and the bottom button goes back. newInstance sets
 * ownerFullName, which onViewCreated later formats into the title.
 */
package com.alsaria.zap.circles.ui.invitation

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentCirclesInvalidInvitationBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding

class CirclesInvalidInvitationFragment : BaseFragment(R.layout.fragment_circles_invalid_invitation) {

    private val binding by viewBinding(FragmentCirclesInvalidInvitationBinding::bind)

    private var ownerFullName by nullableArgument<String?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.apply {
            setTextButtonEnabled(true)
            setTextButtonText(getString(R.string.circles_support))
            // A function reference is used here, so openChatSupport takes a View to match the
            // listener type even though it ignores it.
            setTextButtonClickListener(::openChatSupport)
        }

        binding.buttonComponent.setOnDebouncedClickListener(::onBackClicked)
        // If ownerFullName was never set, null is passed as the format argument.
        binding.titleText.text = getString(R.string.circles_invalid_invite_title, ownerFullName)
    }

    private fun onBackClicked(view: View) {
        // Going through the dispatcher lets any registered back callbacks handle the press first.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun openChatSupport(view: View) {
        navigationListener.startLiveChat(ZendeskChatTag.APP_CIRCLE_INBOX)
    }

    companion object {

        /**
         * ownerFullName is set on the new instance before it is returned, so it is in place before
         * the view is created.
         */
        fun newInstance(
            ownerFullName: String
        ): CirclesInvalidInvitationFragment = CirclesInvalidInvitationFragment()
            .apply { this.ownerFullName = ownerFullName }
    }
}
