/*
 * Shows a list of fuel prices from the view model and lets the user share a message about them.
 * The item flow fills the adapter, and the event flow drives handleShareMessage, which opens a
 * system share chooser. From API 22, handleShareMessage registers shareReceiver just before
 * starting the chooser. The chooser then reports the picked app through a one-shot broadcast,
 * which the receiver turns into an analytics event. The isShareReceiverRegistered flag keeps
 * registering and unregistering paired across the receiver, onDestroy and each new share.
 */
package com.alsaria.zap.fuel.purchase.pricing

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.databinding.FragmentFuelPriceBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.withMutableFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FuelPriceFragment : BaseScreenFragment(R.layout.fragment_fuel_price) {

    override val viewModel: FuelPriceViewModel by viewModels()

    private val binding by viewBinding(FragmentFuelPriceBinding::bind)

    private val adapter = FuelPriceAdapter()

    /**
     * True only between registering shareReceiver and unregistering it; checked so no unregister
     * runs twice, which the platform rejects with an exception.
     */
    private var isShareReceiverRegistered = false

    // Reports which app the user picked in the share chooser
    private val shareReceiver= object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Unregisters first so one registration serves one share; the next share registers it
            // again.
            context?.let(::unregisterShareReceiver)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Null when the intent or the extra is missing, and then nothing is tracked.
                val selectedComponent = intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)?.packageName
                // Fragments are checked top to bottom and the first match wins; any other package
                // keeps the text after the first "com.", e.g. "com.example.notes" gives
                // "example.notes", and a name without "com." is kept whole.
                val sharedItem = selectedComponent?.let { packageName ->
                    when {
                        packageName.contains("whatsapp") -> "WhatsApp"
                        packageName.contains("google.android.apps.messaging") -> "Native Messaging"
                        packageName.contains("instagram.com") -> "Instagram"
                        packageName.contains("facebook.katana") -> "Facebook"
                        packageName.contains("facebook.lite") -> "Facebook Lite"
                        packageName.contains("facebook.orca") -> "Facebook Messenger"
                        packageName.contains("facebook.mlite") -> "Facebook Messenger Lite"
                        packageName.contains("twitter.android") -> "Twitter"
                        packageName.contains("telegram.messenger") -> "Telegram"
                        packageName.contains("google.android.gm") -> "Gmail"
                        else -> packageName.substringAfter("com.")
                    }
                }

                if (sharedItem != null) {
                    analyticManager.trackEventModel(FuelEvent.ShareFuelPricePage(sharedItem))
                }
            }
        }
    }

    companion object {
        fun newInstance() = FuelPriceFragment()
    }

    override fun onDestroy() {
        // Covers a share whose chooser never reported back, so the receiver is not left registered
        // after the fragment is gone.
        context?.let(::unregisterShareReceiver)
        super.onDestroy()
    }

    private fun unregisterShareReceiver(context: Context) {
        if (isShareReceiverRegistered) {
            context.unregisterReceiver(shareReceiver)
            isShareReceiverRegistered = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        with(binding.headerView) {
            setIconButtonClickListener {
                viewModel.refreshPriceAnnouncement()
            }
        }

        with(binding.recyclerView) {
            adapter = this@FuelPriceFragment.adapter
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_with_padding)!!)
            addItemDecoration(dividerItemDecoration)
        }

        // Collects only while the view is at least started and stops with the view's lifecycle
        // scope; each emitted list replaces the adapter contents.
        viewModel.fuelPriceItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(adapter::submitList)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.uiEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleShareMessage)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleShareMessage(shareMessage: PricingItem) {
        val shareText = when (shareMessage) {
            is PricingItem.FeatureFlag -> shareMessage.message
            is PricingItem.ReferralData -> buildShareText(shareMessage)
        }
        // Its action matches the filter registered below; the chooser sends it back with the
        // chosen component added as an extra.
        val intent = Intent("com.alsaria.zap.SHARE_ACTION")
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        val shareIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across shares
            // instead of adding a new one each time.
            Intent.createChooser(sendIntent, null, PendingIntent.getBroadcast(activity, 0, intent, withMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)).intentSender)
        } else {
            // Below API 22 the chooser cannot report the picked app, so the event is logged here,
            // before the user chooses.
            analyticManager.trackEventModel(FuelEvent.ShareFuelPricePage(app = ""))
            Intent.createChooser(sendIntent, null)
        }

        // Registered only from API 22, where the broadcast comes, after dropping any earlier
        // registration; it is not exported, so only this app's own PendingIntent can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            unregisterShareReceiver(requireContext())
            ContextCompat.registerReceiver(requireContext(), shareReceiver, IntentFilter("com.alsaria.zap.SHARE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED)
            isShareReceiverRegistered = true
        }

        // Started only after the receiver is registered, so the chooser's broadcast cannot arrive
        // before registration.
        startActivity(shareIntent)
    }

    /**
     * When referralCode is null the formatted code-and-link part is empty, so only the top text is
     * shared; otherwise both parts are joined with no separator.
     */
    private fun buildShareText(sharedData: PricingItem.ReferralData): String {
        val referralText = getString(R.string.referral_text_message_top)
        val referralCodeText = sharedData.referralCode?.let { referralCode ->
            getString(R.string.referral_text_message, referralCode, sharedData.referralLink)
        }.orEmpty()

        return "$referralText$referralCodeText"
    }
}
