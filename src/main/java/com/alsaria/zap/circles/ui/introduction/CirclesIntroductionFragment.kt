/*
 * Shows the circles introduction screen, fills its copy from remote landing-page settings or from
 * bundled string resources, and reacts to events from CircleIntroViewModel. The action button asks
 * the view model to refresh verification. Its result comes back through flows that open the KYC
 * feature, show a verify-account alert, add a status fragment, or leave the screen once a circle
 * is created. A result from the alert's verify button goes back to the view model through a
 * request key registered in onCreate. Every flow is collected with the view lifecycle, so
 * collection pauses when the view is stopped and ends when the view is destroyed.
 */
package com.alsaria.zap.circles.ui.introduction

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentCirclesIntroductionBinding
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.model.launchdarkly.LandingPageCopySettings
import com.alsaria.zap.model.launchdarkly.MaxMembersPerLevelSettings
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.openBrowser
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.viewBinding
import extensions.fromHtml
import extensions.setClickableHtml
import extensions.addFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.verifications.IxrerexVerificationDto
import app.ui.sheets.setDialogResultListener

class CirclesIntroductionFragment : BaseScreenFragment(R.layout.fragment_circles_introduction) {

  /**
   * The binding is tied to the fragment's view, so it can only be used between onViewCreated and
   * the destruction of the view.
   */
  private val binding by viewBinding(FragmentCirclesIntroductionBinding::bind)
  override val viewModel by viewModels<CircleIntroViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This is registered in onCreate rather than with the view, so the listener exists before the
    // alert can deliver a result. The key must match the request key given to the alert's negative
    // button in the showVerification collector.
    setDialogResultListener("request_key_verify_account") {
      viewModel.emitVerificationStatus()
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The label's HTML text takes the terms link as its format argument, and a click on it opens
    // the same link in a browser.
    binding.labelEight.setClickableHtml(
      getString(R.string.circles_intro_agree_terms, "https://www.company.example/terms"),
    ) {
      openBrowser(requireActivity(), "https://www.company.example/terms")
    }
    binding.headerView.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    // Replaces the toolbar's navigation icon, whose click was set above to act like a system back
    // press.
    binding.headerView.toolbar?.setNavigationIcon(R.drawable.ic_close)
    binding.actionButton.setOnDebouncedClickListener {
      viewModel.refreshVerification()
    }

    // Each emission assumes the host activity is a HomeActivity; any other host makes this cast
    // throw.
    viewModel.kycUnfinished
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach {
        (requireActivity() as HomeActivity).openDynamicFeature(
          feature = DynamicFeature.KYC,
          bundle = bundleOf("extra_slide_from_bottom" to true),
        )
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    viewModel.getLoadingEvent()
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach { isLoading ->
        if (isLoading) {
          binding.actionButton.startLoading()
        } else {
          binding.actionButton.stopLoading()
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // The destructuring needs the state to supply three components. When the feature is off, the
    // members section gets null and is hidden, but the landing copy still receives the flag.
    viewModel.landingPageState
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach { (isFeatEnabled, maxMembersPerLevel, landingPageSettings) ->
        updateMaxMembersSection(if (isFeatEnabled) maxMembersPerLevel else null)

        if (landingPageSettings == null) {
          applyDefaultLandingPage()
        } else {
          applyLandingPage(landingPageSettings, maxMembersPerLevel, isFeatEnabled)
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // The back stack is popped first, so the introduction screen is gone before the next circles
    // screen is shown.
    viewModel.circleCreated
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach {
        requireActivity().supportFragmentManager.popBackStack()
        // With contacts permission granted, the add-members screen is shown; otherwise the members
        // screen is shown.
        if (
          ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_CONTACTS,
          ) == PackageManager.PERMISSION_GRANTED
        ) {
          navigationListener.homeNavigationListener.showCirclesAddMembersScreen(true)
        } else {
          navigationListener.homeNavigationListener.showCirclesMembers(true)
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    viewModel.showVerification
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach {
        // The verify action is the negative button and carries the request key handled in
        // onCreate. The fixed tag identifies the sheet in the child fragment manager.
        AlertBottomSheetDialogFragment.newInstance(
          title = getString(R.string.circles_intro_verification_alert_title),
          message = getString(R.string.circles_intro_verification_alert_message),
        )
          .withIcon(R.drawable.ic_warning)
          .withNegativeButton(
            text = getString(R.string.label_verify_account),
            requestKey = "request_key_verify_account",
          )
          .withPositiveButton(getString(R.string.label_not_now))
          .show(childFragmentManager, "AlertBottomSheetDialogFragment")
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    viewModel.verificationData
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach { data ->
        handleIxrerexVerification(data)
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun applyLandingPage(
    rawSettings: LandingPageCopySettings,
    maxMembersPerLevel: MaxMembersPerLevelSettings?,
    isFeatEnabled: Boolean,
  ) {
    with(binding) {
      // The hero count fills the first section's subtext. With the feature on and hero = 5, the
      // text is formatted with 5; with the feature off, it always uses 2, which matches the
      // default copy.
      val maxMembersAtHeroLevel = if (isFeatEnabled) {
        maxMembersPerLevel?.hero
      } else {
        2
      }
      labelSeven.text = rawSettings.title.fromMultilingual()
      labelFour.text = rawSettings.firstSection.heading.fromMultilingual()
      // The format call runs only when a localized string exists; otherwise the label gets null.
      labelOne.text = rawSettings.firstSection.subText.fromMultilingual()?.format(maxMembersAtHeroLevel)
      labelFive.text = rawSettings.secondSection.heading.fromMultilingual()
      labelTwo.text = rawSettings.secondSection.subText.fromMultilingual()
      labelSix.text = rawSettings.thirdSection.heading.fromMultilingual()
      labelThree.text = rawSettings.thirdSection.subText.fromMultilingual()
    }
  }

  /**
   * The lookup uses appLanguage, which is not declared in this class, and it may return null.
   */
  private fun MultilingualText.fromMultilingual(): String? = getLocalizedText(appLanguage)

  private fun applyDefaultLandingPage() {
    with(binding) {
      labelSeven.text = getString(R.string.screen_circles_create_circle_intro_title)
      labelFour.text = getString(R.string.screen_circles_create_circle_intro_invite_family_header)
      // The same fixed count of 2 that applyLandingPage uses when the feature is disabled.
      labelOne.text = getString(R.string.screen_circles_create_circle_intro_invite_family_message, 2)
      labelFive.text = getString(R.string.screen_circles_create_circle_intro_send_money_header)
      labelTwo.text = getString(R.string.screen_circles_create_circle_intro_send_money_message)
      labelSix.text = getString(R.string.screen_circles_create_circle_intro_protect_account_header)
      labelThree.text = getString(R.string.screen_circles_create_circle_intro_protect_account_message)
    }
  }

  private fun handleIxrerexVerification(data: IxrerexVerificationDto) {
    // A null result from toStatusFragment adds nothing; any other result is added to the activity
    // with a back stack entry.
    data.toStatusFragment()?.also { fragment -> requireActivity().addFragment(fragment, addToBackStack = true) }
  }

  private fun updateMaxMembersSection(maxMembersPerLevel: MaxMembersPerLevelSettings?) {
    with(binding.includedSection) {
      // The section is hidden on null, and the early return leaves its labels as they were.
      root.isVisible = maxMembersPerLevel != null
      if (maxMembersPerLevel == null) return@with

      // A null amount picks the plural form for zero and is passed as the format argument as 0,
      // so the text receives 0 rather than null.
      fun qty(amount: Int?): String {
        return resources.getQuantityString(R.plurals.circles_intro_users_count, amount ?: 0, amount ?: 0)
      }

      // Each level count becomes a plural phrase, so junior = 3 yields the resource's form for 3,
      // filled with 3.
      val juniorsAmount = qty(maxMembersPerLevel.junior)
      val explorersAmount = qty(maxMembersPerLevel.explorer)
      val heroesAmount = qty(maxMembersPerLevel.hero)

      // These labels belong to the included section, separate from the landing labels that have
      // the same names. labelThree shows juniors, labelOne explorers and labelTwo heroes, each
      // parsed as HTML.
      labelThree.text = getString(R.string.circles_intro_level_summary_junior, juniorsAmount).fromHtml()
      labelOne.text = getString(R.string.circles_intro_level_summary_explorer, explorersAmount).fromHtml()
      labelTwo.text = getString(R.string.circles_intro_level_summary_hero, heroesAmount).fromHtml()
    }
  }

  companion object {
    fun newInstance(): CirclesIntroductionFragment {
      return CirclesIntroductionFragment()
    }
  }
}
