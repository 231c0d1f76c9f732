/*
 * One onboarding page, chosen by pageNum, which picks both a Lottie animation and the default
 * title and description. bindTitles observes a feature flag value and, on each emission, shows
 * that page's localized text, falling back to string array defaults field by field. Collection is
 * tied to the view lifecycle.
 */
package com.alsaria.zap.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.WelcomeTitleDescription
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.ui.binding.LottieStatusBinding3
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WelcomePagerFragment : BaseFragment(R.layout.fragment_welcome_pager) {
    private val binding by viewBinding(LottieStatusBinding3::bind)
    /**
     * Must be 0, 1 or 2, because it indexes the three-element animation array and the onboarding
     * string arrays.
     */
    private var pageNum: Int by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val animationResId = intArrayOf(
                R.raw.welcome_page_1,
                R.raw.welcome_page_2,
                R.raw.welcome_page_3
            )
            animationView.setAnimation(animationResId[pageNum])
            bindTitles()
        }
    }

    private fun bindTitles() {
        // Defaults when the LaunchDarkly value has no text
        val titleDefault = resources.getStringArray(R.array.onboarding_titles)[pageNum]
        val descriptionDefault = resources.getStringArray(R.array.onboarding_descriptions)[pageNum]

        // Try to apply LaunchDarkly Feature Flag value
        featureManager.observeValue(FeatureFlag.WelcomeScreenTitleDescription, null, WelcomeTitleDescription::class.java)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { titleDescription: WelcomeTitleDescription? ->
                val content = when (pageNum) {
                    0 -> titleDescription?.welcome1
                    1 -> titleDescription?.welcome2
                    2 -> titleDescription?.welcome3
                    else -> return@onEach
                }

                // Example: pageNum 1 with welcome2 present but its title null gives
                // onboarding_titles[1] as the title, while the flag description can still apply.
                binding.titleView.text = content?.title?.localizeString ?: titleDefault
                binding.messageView.text = content?.description?.localizeString ?: descriptionDefault
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun newInstance(pageNum: Int): WelcomePagerFragment =
            WelcomePagerFragment().also { it.pageNum = pageNum }
    }
}
