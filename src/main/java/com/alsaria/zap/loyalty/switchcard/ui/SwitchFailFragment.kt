/*
 * Failure screen of the card switch flow. It inherits back and toolbar handling from
 * SwitchBaseFragment and adds a chat button that opens a help article in a mini app. The article
 * link comes from a feature flag, with a fixed fallback.
 */
package com.alsaria.zap.loyalty.switchcard.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentMesraSwitchFailBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.CardContentUrl
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import app.ui.DebouncedClickListener
import base.BaseViewModel

class SwitchFailFragment : SwitchBaseFragment(R.layout.fragment_mesra_switch_fail) {
    private val binding by viewBinding(FragmentMesraSwitchFailBinding::bind)

    /**
     * A plain fragment-scoped BaseViewModel fills the base screen's required viewModel; this
     * screen keeps no state of its own.
     */
    override val viewModel: BaseViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is built with an 800 ms interval, and only onDebouncedClick opens the
        // article.
        binding.buttonChat.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                openHelpArticle()
            }
        })
    }

    /**
     * A null flag value, a missing articleUrl and a blank string all end in ifBlank, because
     * orEmpty turns null into an empty string first.
     */
    private fun openHelpArticle() {
        // Uses the default article when the flag provides no URL
        val url = featureManager.getValue(FeatureFlag.APP_HELP_ARTICLE_LINK_PHYSICAL_MESRA_CARD_URL, null, CardContentUrl::class.java)?.articleUrl.orEmpty().ifBlank {
            "https://help.example/article/14171636611341/why-cant-i-link-my-physical-mesra-card?utm_medium=mini"
        }
        val title = getString(R.string.help_center)
        // The localized help center string is passed with the URL as the mini app's title.
        MiniAppArgument(url, title).openMiniApp()
    }

    companion object {

        fun newInstance(): SwitchFailFragment = SwitchFailFragment()
    }
}
