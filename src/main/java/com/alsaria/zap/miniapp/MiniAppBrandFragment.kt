/*
 * Shows a mini app's web page in a fragment and passes the binding's WebView, progress bar and
 * error layout to the base class through its overrides. On view creation it loads the optional
 * logo into the toolbar and sets up debounced buttons for done, back, forward, reload and help. If
 * a url is given, the logo and title jump back to it. The title text follows the view model's
 * title flow while the view is at least started.
 */
package com.alsaria.zap.miniapp

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentMiniAppBinding
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import extensions.launchWhenResumed
import databinding.ErrorLayoutBinding

class MiniAppBrandFragment : BaseMiniAppFragment(R.layout.fragment_mini_app) {

    companion object {
        /**
         * onViewCreated and setupToolbar read miniAppArgument, so it must be set before the view
         * is created, as this factory does.
         */
        fun newInstance(miniAppArgument: MiniAppArgument): MiniAppBrandFragment =
            MiniAppBrandFragment().apply {
                this.miniAppArgument = miniAppArgument
            }
    }

    /**
     * The binding is tied to the fragment's view, so the webView, progress and error overrides
     * below work only while that view exists.
     */
    private val binding by viewBinding(FragmentMiniAppBinding::bind)

    override val webView: WebView
        get() = binding.webView

    override val progressIndicator: LinearProgressIndicator
        get() = binding.progressBar

    override val loadingErrorBinding: ErrorLayoutBinding
        get() = binding.layoutLoadingError

    // Refreshes the enabled state of the back and forward buttons.
    override fun onHistoryCleared() {
        // The update waits until the lifecycle is at least started, so a history callback that
        // arrives while stopped is applied later.
        lifecycleScope.launchWhenStarted {
            binding.toolbarInclude.imageBack.isEnabled = webView.canGoBack()
            binding.toolbarInclude.imageForward.isEnabled = webView.canGoForward()
        }
    }

    private fun setupToolbar() {
        if (!miniAppArgument.logoUrl.isNullOrBlank()) {
            // The request is submitted without a view target, so the image only reaches the screen
            // through the listener; for a null or blank logoUrl the title text stays visible.
            Glide.with(this)
                .asDrawable()
                .load(miniAppArgument.logoUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The logo is applied once the fragment is resumed, and it takes the title
                        // text's place in the toolbar.
                        launchWhenResumed {
                            binding.imageLogo.setImageDrawable(resource)
                            binding.textTitle.visibility = View.GONE
                            binding.imageLogo.visibility = View.VISIBLE
                        }
                        // Returning true tells Glide the listener handled the result.
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // On failure nothing changes, so the title text stays shown instead of the
                        // logo.
                        return true
                    }
                })
                .submit()
        }
        binding.buttonDone.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    miniAppActivity.finish()
                }
            }
        )
    }

    private fun setupClickListeners() {
        binding.toolbarInclude.imageBack.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // The takeIf check makes a tap at the start of history do nothing.
                    binding.webView.takeIf { it.canGoBack() }?.goBack()
                }
            }
        )
        binding.toolbarInclude.imageForward.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    binding.webView.takeIf { it.canGoForward() }?.goForward()
                }
            }
        )
        binding.toolbarInclude.imageReload.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    retry()
                }
            }
        )
        binding.toolbarInclude.imageHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    openHelpCenter()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()

        val url = miniAppArgument.url
        // The logo and title become tappable only for a non-blank url, and a tap sends the WebView
        // back to that starting url.
        if (!url.isNullOrBlank()) {
            binding.imageLogo.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        setCurrentUrl(url)
                    }
                }
            )
            binding.textTitle.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        setCurrentUrl(url)
                    }
                }
            )
        }

        // Collection pauses when the view drops below started and is cancelled with the view's
        // lifecycle scope.
        viewModel.titleFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { title ->
                binding.textTitle.text = title
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
