package com.alsaria.zap.ewallet.duitnow

import android.view.View
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.utils.CustomTabsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.DebouncedClickListener

class ProxyCashTransferFragment : ZapFragment(R.layout.fragment_proxy_cash_transfer) {

    private val viewModel by viewModel<ProxyCashTransferViewModel>()

    class MobileNumberClickListener(
        interval: Long,
        private val fragment: ProxyCashTransferFragment
    ) : DebouncedClickListener(interval) {
        // Debouncing drops repeated taps within the interval, so a double tap doesn't push the
        // destination twice.
        override fun onDebouncedClick(view: View) {
            fragment.findNavController().navigate(
                ProxyCashTransferFragmentDirections
                    .actionProxyCashTransferFragmentToProxyCashTransferMobileNumberFragment(
                        !fragment.viewModel.isMfaRequired()
                    )
            )
        }
    }

    class HelpLinkClickListener(
        interval: Long,
        private val fragment: ProxyCashTransferFragment
    ) : DebouncedClickListener(interval) {
        override fun onDebouncedClick(view: View) {
            CustomTabsHelper.openUrl(
                fragment.requireActivity(),
                "https://help.example/topics/24447227733517/duitnow_nad"
            )
        }
    }

    // Emits every text value of the source flow with surrounding whitespace removed.
    class TrimmedTextFlow(private val flow: Flow<CharSequence?>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            // Each collect wraps the downstream collector anew, so the flow stays cold and can be
            // collected more than once.
            flow.collect(TrimmedTextFlowCollector(collector))
        }

        class TrimmedTextFlowCollector<T : CharSequence?>(
            private val collector: FlowCollector<String>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // A null value becomes the text "null" through toString(), not an empty string,
                // before trimming.
                collector.emit(value.toString().trim())
            }
        }
    }
}
