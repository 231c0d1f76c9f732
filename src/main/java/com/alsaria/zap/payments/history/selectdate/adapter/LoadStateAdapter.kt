/*
 * Shows Paging load state as a header or footer row: a progress indicator while loading, and an
 * error message with a retry button on failure. The retry lambda is handed from the adapter to
 * each holder and wired up once, when the holder is created.
 */
package com.alsaria.zap.payments.history.selectdate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingButtonBinding

class LoadStateAdapter(
    private val isFooter: Boolean = false,
    private val retry: () -> Unit,
) : androidx.paging.LoadStateAdapter<LoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState,
    ): LoadStateViewHolder =
        LoadStateViewHolder(
            isFooter,
            LoadingButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            retry,
        )

    class LoadStateViewHolder(
        private val isFooter: Boolean,
        private val binding: LoadingButtonBinding,
        retry: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder rather than on every bind, because retry is the
            // same for every load state.
            binding.actionButton.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            val isError = loadState is LoadState.Error
            if (isError) {
                // The text changes only on error. After other states the old message stays in the
                // view but is hidden below.
                binding.messageText.text =
                    loadState.error.localizedMessage
            }

            // This visibility depends only on isFooter, never on the load state, so a header never
            // shows the progress container.
            binding.progressContainer.visibility = if (isFooter) View.VISIBLE else View.GONE
            // On NotLoading the indicator, button and message are all hidden.
            binding.progressIndicator.isVisible = loadState is LoadState.Loading
            binding.actionButton.isVisible = isError
            binding.messageText.isVisible = isError
        }
    }
}
