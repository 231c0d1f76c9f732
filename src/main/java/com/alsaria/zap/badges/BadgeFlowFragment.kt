/*
 * Runs a badge flow inside one child container: a details screen is added on first creation, and
 * verification and verification-success screens are swapped in with fade animations and pushed
 * onto the child back stack. Back presses pop that child stack while it has entries. Once it is
 * empty, the parent gets a "not submitted" fragment result and the press goes on to the activity.
 * Showing success reloads the badge on the details screen and reports "submitted" instead. Child
 * screens move through the flow by calling the navigator methods.
 */
package com.alsaria.zap.badges

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.badges.details.BadgeDetailsFragment
import com.alsaria.zap.badges.verification.BadgeVerificationFragment
import com.alsaria.zap.badges.verification.BadgeVerificationSuccessFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import my.setel.client.model.rewards.UserBadgeDto
import base.BaseViewModel

class BadgeFlowFragment :
    BaseScreenFragment(R.layout.fragment_stacked),
    BadgeFlowNavigator {

    override val viewModel: BaseViewModel by viewModels()

    private var badgeId: String by argument()
    private var badgePeriodIndex: Int by argument()
    private var decisionId: String? by nullableArgument()
    private var variationId: String? by nullableArgument()
    private var badgeDetailsFragment: BadgeDetailsFragment? = null

    private fun handleBackPressed(onBackPressedCallback: OnBackPressedCallback) {
        // The details screen is never put on the back stack, so a count of zero means it is the
        // visible screen and back should leave the flow.
        if (childFragmentManager.backStackEntryCount == 0) {
            sendVerificationSubmitted(isBadgeSubmitted = false)
            // The callback is removed before the press is dispatched again; otherwise the
            // dispatcher would hand it straight back to this handler.
            onBackPressedCallback.remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            // The success entry sits above the verification entry, so from either screen this pops
            // back to details.
            popVerification()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressed(::handleBackPressed)
        // After recreation the fragment manager restores the child itself, and adding it again
        // would stack a second details screen.
        if (savedInstanceState == null) {
            badgeDetailsFragment = BadgeDetailsFragment.newInstance(
                badgeId = badgeId,
                badgePeriodIndex = badgePeriodIndex,
                decisionId = decisionId,
                variationId = variationId,
            )
            childFragmentManager.commit {
                // The tag is what showVerificationSuccess uses to find this screen after
                // recreation.
                add(R.id.container, badgeDetailsFragment!!, BadgeDetailsFragment::class.java.canonicalName)
            }
        }
    }

    private fun sendVerificationSubmitted(isBadgeSubmitted: Boolean) {
        setFragmentResult(
            "request_is_badge_verification_submitted",
            bundleOf("bundle_key_is_badge_verification_submitted" to isBadgeSubmitted),
        )
    }

    override fun showVerificationSuccess(subHeaderText: String, userBadgeId: String, periodIndex: Int) {
        // badgeDetailsFragment is only set when the flow starts fresh; after recreation the
        // restored details screen is looked up by its tag.
        val detailsFragment = badgeDetailsFragment
            ?: childFragmentManager.findFragmentByTag(BadgeDetailsFragment::class.java.canonicalName) as? BadgeDetailsFragment
        // If no details screen is found, the reload is skipped, but the result and navigation
        // below still happen.
        detailsFragment?.loadUserBadge(userBadgeId, periodIndex)
        sendVerificationSubmitted(isBadgeSubmitted = true)
        childFragmentManager.commit {
            val verificationSuccessFragment = BadgeVerificationSuccessFragment.newInstance(subHeaderText)
            setCustomAnimations(
                R.anim.fade_in_holdpast,
                R.anim.fade_out_holdfuture,
                R.anim.fade_in_holdfuture,
                R.anim.fade_out_holdpast,
            )
            // The success entry gets its own back-stack name, so one back press from it only
            // returns to verification when handled by a plain pop; popVerification removes both.
            replace(R.id.container, verificationSuccessFragment, verificationSuccessFragment::class.java.canonicalName)
            addToBackStack(BadgeVerificationSuccessFragment::class.java.canonicalName)
        }
    }

    override fun showVerification(userBadge: UserBadgeDto) {
        childFragmentManager.commit {
            val badgeVerificationFragment = BadgeVerificationFragment.newInstance(userBadge)
            setCustomAnimations(
                R.anim.fade_in_holdpast,
                R.anim.fade_out_holdfuture,
                R.anim.fade_in_holdfuture,
                R.anim.fade_out_holdpast,
            )
            replace(R.id.container, badgeVerificationFragment, badgeVerificationFragment::class.java.canonicalName)
            addToBackStack(BadgeVerificationFragment::class.java.canonicalName)
        }
    }

    /**
     * The press goes through the activity dispatcher instead of closing directly, so the back
     * handling registered in onViewCreated decides the outcome.
     */
    override fun exitFlow() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    // Pops the back stack up to and including the verification screen
    override fun popVerification() {
        // The name must equal the one given to addToBackStack in showVerification, or nothing is
        // popped.
        childFragmentManager.popBackStack(
            BadgeVerificationFragment()::class.java.canonicalName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
    }

    companion object {
        fun newInstance(
            badgeId: String,
            badgePeriodIndex: Int? = null,
            decisionId: String? = null,
            variationId: String? = null,
        ): BadgeFlowFragment = BadgeFlowFragment().apply {
            // These assignments write into the fragment arguments through the delegates, so the
            // values survive recreation.
            this.badgeId = badgeId
            // -1 stands for a missing period index
            this.badgePeriodIndex = badgePeriodIndex ?: -1
            this.decisionId = decisionId
            this.variationId = variationId
        }
    }
}
