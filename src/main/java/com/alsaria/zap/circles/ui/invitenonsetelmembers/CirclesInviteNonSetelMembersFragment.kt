/*
 * Shows newly added circle members who have no account yet, letting the user start account
 * creation for each one or share an invite link, then leave for the circle view. The view model
 * owns the member list, the header button state, the share text and the circle loading; the
 * fragment renders its flows and forwards clicks to it. A fragment result from the create-account
 * screen updates one member in the view model. Every exit (header button, bottom Done button, back
 * press) calls loadSetelCircle, and only the emission of setelCircleFlow actually navigates away.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.DebouncedClickListener
import extensions.addFragment
import com.alsaria.zap.R
import com.alsaria.zap.circles.ui.createaccount.CircleCreateAccountFragment
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.databinding.FragmentCirclesInviteNonSetelMembersBinding
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CirclesInviteNonSetelMembersFragment : InviteNonSetelMembersFragmentBase(R.layout.fragment_circles_invite_non_setel_members) {

    override val viewModel: InviteNonSetelMembersViewModel by viewModels()

    private val binding by viewBinding(FragmentCirclesInviteNonSetelMembersBinding::bind)
    private var nonSetelMembers: List<CirclesMemberAdded> by argument()

    /**
     * Built at construction, before any view exists; each row's create-account action is routed to
     * onCreateAccountClick.
     */
    private val adapter = CirclesNonSetelMembersAdapter(::onCreateAccountClick)

    companion object {
        fun newInstance(
            nonSetelMembers: List<CirclesMemberAdded>
        ): CirclesInviteNonSetelMembersFragment {
            return CirclesInviteNonSetelMembersFragment().apply {
                this.nonSetelMembers = nonSetelMembers
            }
        }
    }

    /**
     * Sets the header label to Done before the create-account screen is pushed onto the back
     * stack, so the label is already Done when the user comes back.
     */
    private fun onCreateAccountClick(member: CirclesMemberAdded) {
        viewModel.setUiState(InviteState.Done)
        activity?.addFragment(
            CircleCreateAccountFragment.newInstance(member),
            addToBackStack = true
        )
    }

    private fun observeViewModel() {
        viewModel.uiStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { state ->
            binding.apply {
                // Only Skip and Done change the header label; other states keep whichever label
                // was last set.
                if (state == InviteState.Skip) {
                    headerView.setTextButtonText(getString(R.string.general_skip))
                } else if (state == InviteState.Done) {
                    headerView.setTextButtonText(getString(R.string.general_done))
                }

                // In the AllMembersCreated state the invite section is hidden, the bottom Done
                // button is shown and the header button is disabled; every other state shows the
                // reverse.
                val allMembersCreated = state == InviteState.AllMembersCreated
                dividerStart.isVisible = !allMembersCreated
                textOr.isVisible = !allMembersCreated
                dividerEnd.isVisible = !allMembersCreated
                textInviteThemToSetel.isVisible = !allMembersCreated
                buttonShareInviteLink.isVisible = !allMembersCreated
                layoutBottomButtonDone.isVisible = allMembersCreated
                headerView.setTextButtonEnabled(!allMembersCreated)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.membersFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            adapter.submitList(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each emission is a pair of the optional share text and the referral code.
        viewModel.shareTextFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            showReferralShare(it.first, it.second)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Pops the top back-stack entry, then opens my circle tagged with this screen as the
        // source and the emitted circle.
        viewModel.setelCircleFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            requireActivity().supportFragmentManager.popBackStack()
            homeNavigationListener.showMyCircle(
                MyCircleFragment.Source.NON_SETEL_MEMBERS_INVITE_SCREEN,
                it
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        binding.apply {
            headerView.setTextButtonClickListener {
                viewModel.loadSetelCircle()
            }
            // With the navigation icon removed, the header button and the system back press remain
            // the ways out.
            headerView.getToolbar()?.navigationIcon = null
            listView.adapter = adapter
            // Sharing also moves the header label to Done, and the 800 ms debounce interval is
            // passed to both buttons.
            buttonShareInviteLink.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    viewModel.setUiState(InviteState.Done)
                    viewModel.emitShareText()
                }
            })
            buttonDone.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    viewModel.loadSetelCircle()
                }
            })
        }
    }

    private fun showReferralShare(shareText: MultilingualText?, code: String) {
        // Example: text "Join with %s" and code "ABC" give "Join with ABC"; null or blank text
        // gives the blank string plus "ABC", so whitespace-only text such as "  " yields "  ABC".
        val referralShareText = (shareText?.localizeMultilingual ?: "").replace("%s", code).let {
            // Without any share text, only the referral code is shared
            if (it.isBlank()) {
                it.plus(code)
            } else {
                it
            }
        }
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, referralShareText)
            type = "text/plain"
        }
        // A chooser with no title lets the user pick any app that accepts plain text through
        // ACTION_SEND.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press goes through loadSetelCircle like the header button, rather than simply
        // popping this screen.
        onBackPressed {
            viewModel.loadSetelCircle()
        }
        setupViews()
        observeViewModel()

        // The request key must match the one the sender uses, and the member is read from the
        // bundle under "CIRCLES_ADDED_MEMBER".
        setFragmentResultListener("CIRCLES_INVITE_NON_SETEL_MEMBER_REQUEST") { _, result ->
            val member = try {
                // API 33 and above use the typed getParcelable; older versions use the deprecated
                // one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("CIRCLES_ADDED_MEMBER", CirclesMemberAdded::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<CirclesMemberAdded>("CIRCLES_ADDED_MEMBER")
                }
            } catch (e: Exception) {
                // Any failure while reading is treated as no member, and the result is then
                // ignored.
                null
            }

            if (member != null) {
                viewModel.updateMember(member)
            }
        }
    }
}
