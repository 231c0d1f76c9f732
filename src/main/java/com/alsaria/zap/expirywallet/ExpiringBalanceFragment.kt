/*
 * Shows the expiring balances in a list and sends the user's taps either to the view model or to
 * the screen's navigation listener. The view model's balances flow feeds a lazily built adapter,
 * and its messages flow becomes snackbars. Both flows are collected only while the view is at
 * least STARTED, and they are cancelled along with the view. A scroll listener toggles an overlay,
 * and the adapter is detached when the view is destroyed.
 */
package com.alsaria.zap.expirywallet

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentExpiringBalanceBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ExpiringBalanceFragment : BaseScreenFragment(R.layout.fragment_expiring_balance) {

    private val binding by viewBinding(FragmentExpiringBalanceBinding::bind)

    override val viewModel by viewModels<ExpiringBalanceViewModel>()
    /**
     * The adapter is built on first use in onViewCreated and kept for the fragment's lifetime, so
     * a recreated view reuses the same adapter and its list.
     */
    private val adapter by lazy { createAdapter() }

    private fun createAdapter() = ExpiringBalanceAdapter(
        onTransactionClick = ::copyItem,
        onLearnMoreClick = ::retryLoad
    )

    private fun copyItem(transactionId: String) {
        viewModel.requestTransactionDetails(transactionId)
    }

    private fun retryLoad() {
        navigationListener.showPinInput()
    }

    /**
     * The View parameter exists only so this function can be passed as a method reference to the
     * toolbar. The dispatcher runs any enabled back callbacks before falling back to its default.
     */
    private fun onBackPressed(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(::onBackPressed)
        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.startLiveChat(ZendeskChatTag.DEFAULT)
            }
        })

        binding.recyclerView.apply {
            adapter = this@ExpiringBalanceFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // For example, row 2 at the top shows the overlay, while rows 0 and 1 hide it.
                    // A value of -1, returned when nothing is visible, also hides it.
                    val firstVisibleRow =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // The header overlay is shown only once the list has scrolled past its first rows
                    binding.contentBinding.root.isVisible = firstVisibleRow > 1
                }
            })
        }

        val recyclerView = binding.recyclerView
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The adapter outlives the view, so it is cleared here to stop it holding on to
                // this destroyed RecyclerView.
                recyclerView.adapter = null
            }
        })

        // Each emission replaces the shown rows through submitList. Collection stops below STARTED
        // and starts again when the view is started.
        viewModel.balances.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            adapter.submitList(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.messages.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            navigationListener.homeNavigationListener.showSnackbar(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun newInstance() = ExpiringBalanceFragment()
    }
}
