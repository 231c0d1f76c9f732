/*
 * Shows the KYC introduction screen, which has a collapsing app bar with a wallpaper image above a
 * benefit list and a start button. The view model's contentFlow is collected only while the view
 * lifecycle is started, and each emission reloads the wallpaper and resubmits the adapter list.
 * The start button starts verification on the shared view model and then asks the navigation
 * listener for the consent step. Both back press and toolbar navigation finish the host activity.
 */
package my.setel.kyc.ui.component.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.setAppLanguage
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentKycIntroBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.kyc.ui.component.intro.adapter.KycBenefitAdapter
import app.ui.DebouncedClickListener
import ui.applyStatusBarInset
import extensions.launchWhenResumed
import ui.loadImage
import kotlin.math.abs

class KycIntroFragment : KycIntroBaseFragment() {

    companion object {
        /**
         * When slideFromBottom is true, the toolbar later shows a close icon instead of its
         * default navigation icon.
         */
        fun newInstance(
            appLanguage: AppLanguage,
            slideFromBottom: Boolean = false,
        ): KycIntroFragment {
            return KycIntroFragment().apply {
                setAppLanguage(appLanguage)
                this.slideFromBottom = slideFromBottom
            }
        }
    }

    override val viewModel: KycIntroViewModel by viewModels()

    private val binding by viewBinding(FragmentKycIntroBinding::bind)

    private var slideFromBottom: Boolean by argument()

    /**
     * The adapter is created once per fragment instance, but views can be recreated, so it must be
     * detached from each RecyclerView when that view is destroyed.
     */
    private val benefitAdapter = KycBenefitAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentKycIntroBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back finishes the whole activity instead of popping a back stack, so this screen acts as
        // the flow's entry point.
        onBackPressed {
            requireActivity().finish()
        }

        if (slideFromBottom) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent)
        }
        binding.toolbar.applyStatusBarInset()

        setupAppBarListener()

        // Setup RecyclerView
        binding.recyclerView.adapter = benefitAdapter
        val recyclerView = binding.recyclerView
        // The RecyclerView is captured in a local value so that the observer does not read binding
        // after the view is gone. Clearing the adapter there stops the long-lived adapter from
        // holding the destroyed view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Handle button click
        binding.buttonStart.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                // Verification is started on the shared view model before the consent screen is
                // requested.
                sharedViewModel.startVerification()
                navigationListener.showUserConsent()
            }
        })

        // Collect the benefits together with the wallpaper image URL
        viewModel.contentFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (benefits, imageUrl) ->
                // Load the image
                binding.imageWallpaper.loadImage(imageUrl)

                // Update the benefit list
                benefitAdapter.submitList(benefits)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            launchWhenResumed {
                // The wallpaper fades as the bar collapses. For example, with a 400 px scroll
                // range and an offset of -100, alpha is 1 - 100/400 = 0.75, and it reaches 0 when
                // the bar is fully collapsed.
                binding.imageWallpaper.alpha = 1f - (abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)
            }
        }
    }
}
