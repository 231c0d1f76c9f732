/*
 * Renders the off-street parking setup page as a RecyclerView list of SetupSectionState sections,
 * each drawn by its own view holder. getItemViewType maps a section subtype to a layout resource
 * id, onCreateViewHolder inflates the binding for that id, and onBindViewHolder casts the item
 * back to the subtype its holder expects, so these three mappings must stay in step. The location
 * and vehicle lists are drawn by two nested adapters passed into the constructor. User actions go
 * back out through the constructor's callbacks rather than being handled here. The companion's
 * diff callback decides which sections are kept, rebound or replaced when ListAdapter receives a
 * new list.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import theme.resolveColor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.model.WalletType
import app.model.getWalletDisplayName
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import databinding.LayoutGetStartedBinding
import databinding.LayoutNotificationBinding
import databinding.LayoutPaymentSummaryBinding
import databinding.LayoutSetupGetStartedLoadingBinding
import databinding.LayoutSetupLocationListBinding
import databinding.LayoutSetupVehiclesListBinding
import databinding.LayoutTwoLabelTextBinding
import app.ui.DebouncedClickListener
import extensions.shouldLoadImages
import ui.startPulseAnimation

/**
 * The two nested list adapters are shared by every holder of their type. The callbacks are invoked
 * from click listeners set in the holders' bind methods; all of them except
 * onParkingAutomatedPaymentClick are wrapped in a DebouncedClickListener.
 */
class ParkingSetupPageAdapter(
    private val parkingListVehicleAdapter: ParkingListVehicleAdapter,
    private val parkingListLocationAdapter: ParkingListLocationAdapter,
    private val onPaymentMethodClick: (allowChangePaymentMethod: Boolean) -> Unit,
    private val onOpenDeviceNotificationSettings: () -> Unit,
    private val onManageVehicle: () -> Unit,
    private val onParkingAutomatedPaymentClick: () -> Unit,
    private val onEnableAutoTopUp: () -> Unit,
    private val onWatchHow: () -> Unit,
    private val onWatchHowStep1: () -> Unit,
    private val onWatchHowStep3: () -> Unit
) : ListAdapter<SetupSectionState, RecyclerView.ViewHolder>(COMPARATOR) {
    /**
     * The layout resource id itself serves as the view type, so no separate constant table is
     * needed. The when is an expression built from is checks with no else, so SetupSectionState
     * must be sealed, and adding a subtype will not compile here until it is given a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SetupSectionState.GetStarted -> R.layout.layout_get_started
            is SetupSectionState.GetStartedLoading -> R.layout.layout_setup_get_started_loading
            is SetupSectionState.ListLocation -> R.layout.layout_setup_location_list
            is SetupSectionState.ListVehicle -> R.layout.layout_setup_vehicles_list
            is SetupSectionState.PaymentMethod -> R.layout.layout_payment_summary
            is SetupSectionState.VehicleHeader -> R.layout.layout_two_label_text
            is SetupSectionState.ParkingAutomatedPaymentBanner -> R.layout.layout_notification
        }
    }

    /**
     * Dispatch is on the holder's class rather than on the item. Each cast holds only because
     * getItemViewType chose that holder's layout for this position. The when is a statement, so a
     * holder type left out here is simply not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GetStartedViewHolder -> holder.bind(getItem(position) as SetupSectionState.GetStarted)
            is ListLocationViewHolder -> holder.bind(getItem(position) as SetupSectionState.ListLocation)
            is ListVehicleViewHolder -> holder.bind(getItem(position) as SetupSectionState.ListVehicle)
            is PaymentMethodViewHolder -> holder.bind(getItem(position) as SetupSectionState.PaymentMethod)
            is VehicleHeaderViewHolder -> holder.bind(getItem(position) as SetupSectionState.VehicleHeader)
            is ParkingAutomatedPaymentBannerViewHolder ->
                holder.bind(getItem(position) as SetupSectionState.ParkingAutomatedPaymentBanner)
            is GetStartedLoadingViewHolder -> holder.bind(getItem(position) as SetupSectionState.GetStartedLoading)
        }
    }

    /**
     * Reverses the mapping in getItemViewType. Each binding is inflated with attachToParent false
     * because RecyclerView attaches the view itself. An id that is not listed throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.layout_get_started -> GetStartedViewHolder(LayoutGetStartedBinding.inflate(inflater, parent, false))
            R.layout.layout_setup_get_started_loading -> GetStartedLoadingViewHolder(
                LayoutSetupGetStartedLoadingBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            R.layout.layout_setup_location_list -> ListLocationViewHolder(
                LayoutSetupLocationListBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            R.layout.layout_setup_vehicles_list -> ListVehicleViewHolder(
                LayoutSetupVehiclesListBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            R.layout.layout_payment_summary -> PaymentMethodViewHolder(
                LayoutPaymentSummaryBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            R.layout.layout_two_label_text -> VehicleHeaderViewHolder(
                LayoutTwoLabelTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            R.layout.layout_notification -> ParkingAutomatedPaymentBannerViewHolder(
                LayoutNotificationBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    /**
     * Shows two tabs, how to setup and how it works, and exactly one of them is selected and
     * visible at a time. The starting tab comes from the section state. Tab clicks switch only the
     * local views and report nothing back, so a later rebind restores the tab held in the state.
     */
    inner class GetStartedViewHolder(private val binding: LayoutGetStartedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onHowToSetupClick(view: View) {
            showHowToSetup()
        }

        private fun onHowItWorksClick(view: View) {
            showHowItWorks()
        }

        /**
         * Mirror image of showHowToSetup. Selection, visibility and text color are all set
         * together so that the tab strip and the shown content stay matched.
         */
        private fun showHowItWorks() {
            binding.run {
                howToSetupTab.isSelected = false
                howItWorksTab.isSelected = true
                layoutHowToSetup.visibility = View.GONE
                layoutHowItWorks.visibility = View.VISIBLE
                howToSetupTab.setTextColor(
                    ContextCompat.getColor(root.context, R.color.text_stable_50)
                )
                howItWorksTab.setTextColor(
                    ContextCompat.getColor(root.context, R.color.text_primary)
                )
            }
        }

        private fun showHowToSetup() {
            binding.run {
                howToSetupTab.isSelected = true
                howItWorksTab.isSelected = false
                layoutHowToSetup.visibility = View.VISIBLE
                layoutHowItWorks.visibility = View.GONE
                howToSetupTab.setTextColor(
                    ContextCompat.getColor(root.context, R.color.text_primary)
                )
                howItWorksTab.setTextColor(
                    ContextCompat.getColor(root.context, R.color.text_stable_50)
                )
            }
        }

        fun bind(getStarted: SetupSectionState.GetStarted) {

            // Applies the tab from state first. For example, isHowToSetup true selects
            // howToSetupTab, shows layoutHowToSetup and hides layoutHowItWorks.
            if (getStarted.isHowToSetup) showHowToSetup() else showHowItWorks()

            val context = binding.root.context
            // The two illustrations are loaded through Glide only when shouldLoadImages allows it
            // for this context; otherwise the image views are left as they are.
            if (shouldLoadImages(context)) {
                Glide.with(binding.root)
                    .load(R.drawable.ic_lets_get_started)
                    .into(binding.imageFirst)

                Glide.with(binding.root)
                    .load(R.drawable.ic_turn_channel_on)
                    .into(binding.imageSecond)
            }

            // setOnClickListener replaces any earlier listener, so rebinding a recycled holder
            // does not stack handlers. The tab clicks use plain listeners and only toggle this
            // holder's views.
            binding.howToSetupTab.setOnClickListener {
                onHowToSetupClick(it)
            }
            binding.howItWorksTab.setOnClickListener {
                onHowItWorksClick(it)
            }

            // Each watch action is wrapped in a DebouncedClickListener constructed with 800, and
            // the callback runs from onDebouncedClick rather than from the raw click.
            binding.layoutWatchHow.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onWatchHow()
                }
            })

            binding.layoutWatchHowStep1.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onWatchHowStep1()
                }
            })

            binding.layoutWatchHowStep3.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onWatchHowStep3()
                }
            })
        }
    }

    inner class GetStartedLoadingViewHolder(private val binding: LayoutSetupGetStartedLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Starts the pulse animation on the root every time the placeholder is bound. Nothing in
         * the state object is read.
         */
        fun bind(getStarted: SetupSectionState.GetStartedLoading) {
            binding.root.startPulseAnimation()
        }
    }

    inner class ListLocationViewHolder(private val binding: LayoutSetupLocationListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(listLocation: SetupSectionState.ListLocation) {
            // This runs on every bind, but the divider decoration is added only once to the nested
            // RecyclerView, so a rebind of a recycled holder does not stack dividers. The nested
            // adapter is shared and owned by the outer adapter, so its data lives outside the page
            // item.
            binding.recyclerView.apply {
                // Item animations on the nested list are turned off, so changes made through the
                // shared location adapter show up without animation.
                itemAnimator = null
                adapter = parkingListLocationAdapter
                // The divider color is resolved from the surfaceSecondaryColor theme attribute,
                // using the nested list's own context.
                if (itemDecorationCount == 0) addItemDecoration(
                    ColorDividerDecoration(dividerColor = this.resolveColor(R.attr.surfaceSecondaryColor))
                )
            }
        }
    }

    inner class ListVehicleViewHolder(private val binding: LayoutSetupVehiclesListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(vehicle: SetupSectionState.ListVehicle) {
            // Same pattern as the location list: the divider decoration is added only once, and
            // the vehicle adapter is shared across any holders of this type.
            binding.recyclerView.apply {
                itemAnimator = null
                adapter = parkingListVehicleAdapter
                if (itemDecorationCount == 0) addItemDecoration(
                    ColorDividerDecoration(dividerColor = this.resolveColor(R.attr.surfaceSecondaryColor))
                )
            }
        }
    }

    inner class VehicleHeaderViewHolder(private val binding: LayoutTwoLabelTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the manage label is bound. It is shown only when isCanManage is true, and a
         * debounced tap on it calls onManageVehicle.
         */
        fun bind(vehicleHeader: SetupSectionState.VehicleHeader) {
            with(binding.firstLabel) {
                visibility = if (vehicleHeader.isCanManage) View.VISIBLE else View.GONE
                setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onManageVehicle()
                    }
                })
            }
        }
    }

    inner class PaymentMethodViewHolder(private val binding: LayoutPaymentSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read on the first bind that uses it and then kept for the life of this holder. It is
         * used only to localize the card disclaimer text.
         */
        private val appLanguage by lazy { binding.root.context.appLanguage }

        fun bind(paymentMethod: SetupSectionState.PaymentMethod) {
            // The listener captures this bind's paymentMethod, so onPaymentMethodClick always
            // receives allowChangePaymentMethod from the latest bind.
            binding.layoutSelectPaymentMethod.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onPaymentMethodClick(paymentMethod.allowChangePaymentMethod)
                }
            })

            binding.run {
                // Both prompts share one condition: the wallet type passes WalletType.isWallet or
                // card terus is off. Example: with notifications disabled, a type for which
                // isWallet is false and isCardTerusEnabled true, the notification prompt is GONE;
                // switching isCardTerusEnabled to false makes it VISIBLE.
                layoutNotification.visibility =
                    if (!paymentMethod.isNotificationEnabled && (WalletType.isWallet(paymentMethod.wallet.type) || !paymentMethod.isCardTerusEnabled))
                        View.VISIBLE else View.GONE
                // Same gate for the auto top-up prompt, with isAutoTopUpVisible in place of the
                // disabled-notification check.
                layoutEnableAutoTopup.visibility =
                    if (paymentMethod.isAutoTopUpVisible && (WalletType.isWallet(paymentMethod.wallet.type) || !paymentMethod.isCardTerusEnabled))
                        View.VISIBLE else View.GONE
            }

            with(binding.layoutEnableAutoTopup) {
                setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onEnableAutoTopUp()
                    }
                })
            }

            // The enable-now text only calls onOpenDeviceNotificationSettings; opening the
            // settings is left to the caller.
            binding.textEnableNow.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onOpenDeviceNotificationSettings()
                }
            })

            // Both the chevron and the whole block that follows depend on isCardTerusEnabled.
            binding.imagePaymentMethodRightChevron.visibility = if (paymentMethod.isCardTerusEnabled) View.VISIBLE else View.GONE

            if (paymentMethod.isCardTerusEnabled) {
                when (paymentMethod.wallet.type) {
                    // VISA and Mastercard wallets show the card type's own paymentIcon, the mask
                    // and the disclaimer. A null cardTerusDisclaimer sets empty text in firstText.
                    WalletType.VISA_CARD, WalletType.MASTER_CARD -> {
                        binding.thirdImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                paymentMethod.wallet.type.paymentIcon
                            )
                        )

                        binding.imageMask.visibility = View.VISIBLE
                        binding.layoutCardTerusDisclaimer.visibility = View.VISIBLE
                        binding.fifthText.text = paymentMethod.wallet.getWalletDisplayName(binding.root.context)
                        binding.firstText.text = paymentMethod.cardTerusDisclaimer?.getLocalizedText(appLanguage) ?: ""
                    }
                    else -> {
                        binding.thirdImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.payments_zappers
                            )
                        )

                        binding.imageMask.visibility = View.GONE
                        binding.layoutCardTerusDisclaimer.visibility = View.GONE
                        binding.fifthText.text = binding.root.context.getString(R.string.payment_disabled_disclaimer)
                    }
                }
            }
        }
    }

    inner class ParkingAutomatedPaymentBannerViewHolder(private val binding: LayoutNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A plain listener calls onParkingAutomatedPaymentClick on every tap. None of the banner
         * state's fields are read.
         */
        fun bind(parkingAutomatedPaymentBanner: SetupSectionState.ParkingAutomatedPaymentBanner) {
            with(binding.notificationView) {
                setOnClickListener {
                    onParkingAutomatedPaymentClick()
                }
            }
        }
    }

    companion object {

        /**
         * The getter has no backing field and returns the single diffCallback instance. It is read
         * when the adapter is constructed, after the companion has already initialized
         * diffCallback.
         */
        val COMPARATOR
            get() = diffCallback

        private val diffCallback = object : DiffUtil.ItemCallback<SetupSectionState>() {
            // The list, payment and banner sections count as the same item only when they are
            // equal, so a changed ListLocation becomes a removal plus an insertion rather than an
            // update. Any two VehicleHeader sections always count as the same item. Pairs of
            // different subtypes fall through to false.
            override fun areItemsTheSame(
                oldItem: SetupSectionState,
                newItem: SetupSectionState
            ): Boolean {
                return when {
                    oldItem is SetupSectionState.ListLocation &&
                        newItem is SetupSectionState.ListLocation -> oldItem == newItem
                    oldItem is SetupSectionState.ListVehicle &&
                        newItem is SetupSectionState.ListVehicle -> oldItem == newItem
                    oldItem is SetupSectionState.PaymentMethod &&
                        newItem is SetupSectionState.PaymentMethod -> oldItem == newItem
                    oldItem is SetupSectionState.VehicleHeader &&
                        newItem is SetupSectionState.VehicleHeader -> true
                    oldItem is SetupSectionState.ParkingAutomatedPaymentBanner &&
                        newItem is SetupSectionState.ParkingAutomatedPaymentBanner -> oldItem == newItem
                    else -> false
                }
            }

            // Content equality is plain equality per subtype. For two VehicleHeaders that are not
            // equal, areItemsTheSame is true and this returns false, so that row is rebound in
            // place instead of being replaced.
            override fun areContentsTheSame(
                oldItem: SetupSectionState,
                newItem: SetupSectionState
            ): Boolean =
                when {
                    oldItem is SetupSectionState.GetStarted &&
                        newItem is SetupSectionState.GetStarted -> oldItem == newItem
                    oldItem is SetupSectionState.GetStartedLoading &&
                        newItem is SetupSectionState.GetStartedLoading -> oldItem == newItem
                    oldItem is SetupSectionState.ListLocation &&
                        newItem is SetupSectionState.ListLocation -> oldItem == newItem
                    oldItem is SetupSectionState.ListVehicle &&
                        newItem is SetupSectionState.ListVehicle -> oldItem == newItem
                    oldItem is SetupSectionState.PaymentMethod &&
                        newItem is SetupSectionState.PaymentMethod -> oldItem == newItem
                    oldItem is SetupSectionState.VehicleHeader &&
                        newItem is SetupSectionState.VehicleHeader -> oldItem == newItem
                    oldItem is SetupSectionState.ParkingAutomatedPaymentBanner &&
                        newItem is SetupSectionState.ParkingAutomatedPaymentBanner -> oldItem == newItem
                    else -> false
                }
        }
    }
}
