/*
 * Renders a list of PassThroughEvent items as payment-method rows, banners, messages and add-card
 * entries in a RecyclerView, and routes their taps to callbacks supplied by the host.
 * getItemViewType maps each event subtype to a layout resource, onCreateViewHolder turns that
 * resource back into the matching holder, and onBindViewHolder casts the item and calls that
 * holder's bind method, so these three mappings must stay in step. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK. Most of the logic sits in WalletHolder, which decides for
 * each wallet type and flow source whether a row is visible and selectable, and which explanation
 * it shows. Holders are recycled, so each bind rewrites every view state it depends on.
 */
package com.alsaria.zap.passthrough

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatCurrencyOrPlaceholder
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.getWalletDisplayName
import app.model.paymentIcon
import app.ui.DebouncedClickListener
import databinding.CheckableItemBinding
import databinding.IconTextItemBinding
import databinding.InfoCardBinding
import app.ui.binding.InfoCardFrameBinding
import app.ui.binding.LinearTextBinding
import app.ui.binding.NotificationBinding4
import app.ui.binding.TitleBinding
import ui.loadImage
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsaria.zap.R
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ev.session.select.EvPaymentMethodConfig
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.getRestrictionTitleRes
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedString
import com.alsaria.zap.utils.locale.getLocalizedText
import java.util.Locale
import my.setel.client.model.payments.AppDisplaySettingsType
import my.setel.client.model.payments.Card
import my.setel.client.model.variables.MessageContent
import my.setel.client.model.variables.UIComponentType

/**
 * The callbacks, the flags and the three optional settings are private vals, fixed for the
 * adapter's life and passed to every holder bind, so changing them needs a new adapter. source is
 * the adapter-wide flow source and is distinct from the per-item source carried by
 * PassThroughEvent.Wallet; WalletHolder reads both.
 */
class PaymentMethodItemAdapter(
    private val onBannerClick: () -> Unit,
    private val onWalletClick: (Wallet) -> Unit,
    private val onTopup: (Wallet) -> Unit,
    private val onKycClick: () -> Unit,
    private val onDuitnowTransferClick: () -> Unit,
    private val onAddCardClick: () -> Unit,
    private val onMessageClick: (PassThroughEvent.MessageType) -> Unit,
    private val onRevalidateCard: (PaymentMethod) -> Unit,
    private val isDisplayCircleWalletName: Boolean,
    private val smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
    private val evPaymentMethodConfig: EvPaymentMethodConfig? = null,
    private val source: PassThroughSource = PassThroughSource.DEFAULT,
) : ListAdapter<PassThroughEvent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * viewType is the layout id returned by getItemViewType, so each id handled here must match
     * one produced there; an id with no branch throws IllegalStateException. Every binding is
     * inflated with attachToParent false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.info_card_full_width -> BannerHolder(
                InfoCardFrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.info_card -> KycBannerHolder(
                InfoCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.list_item_checkable -> WalletHolder(
                CheckableItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.list_item_icon_text -> DuitNowHolder(
                IconTextItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.list_item_notification -> MessageHolder(
                NotificationBinding4.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.view_linear_text -> PlaceholderHolder(
                LinearTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.view_title -> FooterHolder(
                TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    /**
     * Returns a layout resource id rather than a small index, which lets onCreateViewHolder pick
     * both the holder and the binding from one value. AddCard and AddCardWithOtherMethod get
     * different layouts, but both end in onAddCardClick. Any other PassThroughEvent subtype
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val type = getItem(position)) {
            is PassThroughEvent.AddCard -> R.layout.view_linear_text
            is PassThroughEvent.AddCardWithOtherMethod -> R.layout.view_title
            is PassThroughEvent.DuitNowTransfer -> R.layout.list_item_icon_text
            is PassThroughEvent.Message -> R.layout.list_item_notification
            is PassThroughEvent.Wallet -> R.layout.list_item_checkable
            is PassThroughEvent.Banner -> R.layout.info_card_full_width
            is PassThroughEvent.EkycBanner -> R.layout.info_card
            else -> throw IllegalStateException("unknown type: $type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class, which follows from the layout id, so each cast of
        // getItem(position) holds only while getItemViewType and onCreateViewHolder keep the same
        // pairs. The Banner, KycBanner, Placeholder and Footer holders read no item data and only
        // receive a callback.
        when (holder) {
            is MessageHolder -> {
                holder.bindMessage(getItem(position) as PassThroughEvent.Message, onMessageClick)
            }
            is BannerHolder -> {
                holder.bindClick(onBannerClick)
            }
            is KycBannerHolder -> {
                holder.bindClick(onKycClick)
            }
            is WalletHolder -> {
                holder.bind(
                    item = getItem(position) as PassThroughEvent.Wallet,
                    onWalletClick = onWalletClick,
                    onTopup = onTopup,
                    onRevalidateCard = onRevalidateCard,
                    isDisplayCircleWalletName = isDisplayCircleWalletName,
                    smartpayRestrictionStatus = smartpayRestrictionStatus,
                    evPaymentMethodConfig = evPaymentMethodConfig,
                    source = source,
                )
            }
            is DuitNowHolder -> {
                // DuitNowHolder also takes the item for its amount label; the DuitNow callback is
                // passed under the parameter name onWalletClick.
                holder.bindClick(
                    onWalletClick = onDuitnowTransferClick,
                    (getItem(position) as PassThroughEvent.DuitNowTransfer)
                )
            }
            is PlaceholderHolder -> {
                holder.bindClick(onAddCardClick)
            }
            is FooterHolder -> {
                holder.bindClick(onAddCardClick)
            }
        }
    }

    companion object {
        /**
         * Two Messages are the same item only when they are fully equal, any two Banners always
         * count as the same item, and Wallets match on wallet.id. Every other pair counts as
         * different, including two AddCard or two DuitNowTransfer events, so DiffUtil treats those
         * rows as removed and reinserted on each submitted list instead of rebinding them in
         * place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PassThroughEvent>() {
            override fun areItemsTheSame(
                oldItem: PassThroughEvent,
                newItem: PassThroughEvent
            ): Boolean {
                return if (oldItem is PassThroughEvent.Message && newItem is PassThroughEvent.Message) {
                    oldItem == newItem
                } else if (oldItem is PassThroughEvent.Banner && newItem is PassThroughEvent.Banner) {
                    true
                } else if (
                    oldItem is PassThroughEvent.Wallet && newItem is PassThroughEvent.Wallet
                ) {
                    oldItem.wallet.id == newItem.wallet.id
                } else {
                    false
                }
            }

            // Uses the equals of the event types, so for Wallet items with a matching id, a change
            // to any field that takes part in equals causes a rebind.
            override fun areContentsTheSame(
                oldItem: PassThroughEvent,
                newItem: PassThroughEvent
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Row for the AddCard event; a tap calls onAddCardClick through the parameter named
     * onWalletClick.
     */
    class PlaceholderHolder(
        private val binding: LinearTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindClick(onWalletClick: () -> Unit) {
            // setOnClickListener replaces the listener from an earlier bind, so a recycled holder
            // never fires a callback from its previous item.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onWalletClick()
                }
            })
        }
    }

    /**
     * Row for AddCardWithOtherMethod; a tap calls the same onAddCardClick as PlaceholderHolder.
     */
    class FooterHolder(
        private val binding: TitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindClick(onWalletClick: () -> Unit) {
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onWalletClick()
                }
            })
        }
    }

    class KycBannerHolder(
        private val binding: InfoCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindClick(onKycClick: () -> Unit) {
            // The listener is set on cardUpgradeWallet rather than on the root, so only that card
            // inside the layout reacts to taps.
            binding.cardUpgradeWallet.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onKycClick()
                }
            })
        }
    }

    class BannerHolder(
        private val binding: InfoCardFrameBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindClick(onBannerClick: () -> Unit) {
            // The listener is set on the infoCard child of the full-width frame, so taps on the
            // rest of the frame do nothing.
            binding.infoCard.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onBannerClick()
                }
            })
        }
    }

    class DuitNowHolder(
        private val binding: IconTextItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindClick(
            onWalletClick: () -> Unit,
            data: PassThroughEvent.DuitNowTransfer
        ) {
            binding.apply {
                // The amount is formatted with PrefixFormat.WithoutSpace and inserted as the
                // format argument of the wallet_duitnow_entrance string.
                label.text = label.context.getString(
                    R.string.wallet_duitnow_entrance,
                    data.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                )

                root.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onWalletClick()
                    }
                })
            }
        }
    }

    class MessageHolder(
        private val binding: NotificationBinding4
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once per holder on first use from the row's context and then cached by lazy, so
         * this holder does not pick up a language change made while it is alive.
         */
        private val language: AppLanguage by lazy {
            binding.root.context.appLanguage
        }

        fun bindMessage(
            data: PassThroughEvent.Message,
            onMessageClick: (PassThroughEvent.MessageType) -> Unit
        ) {
            binding.apply {
                val content = data.messageContent
                // Non-null only for fleet-card messages, and this value alone decides whether the
                // notification gets an action button and a click handler.
                val walletMessageContent = content as? PassThroughEvent.FleetCardMessage
                // A MessageContent always yields non-null text, which is empty when its message is
                // null, so such a message is always shown. A FleetCardMessage yields text only for
                // SmartpayExpiring and SmartpayExpired; any other message type, or any other
                // content class, yields null.
                val text = when (content) {
                    is MessageContent -> {
                        content.message?.getLocalizedString(language)
                            .orEmpty()
                    }
                    is PassThroughEvent.FleetCardMessage -> when (content.messageType) {
                        PassThroughEvent.MessageType.SmartpayExpiring -> {
                            // A missing or unparseable expiry passes an empty date to the format
                            // argument.
                            val end = content.wallet.cardExpiry
                                ?.let { DateUtils2.parseDate(it, "MM/yyyy") }
                                ?.let { DateUtils2.formatDate(it, "MMM yyyy", Locale.UK) }
                            // The expiry is parsed as MM/yyyy and reformatted as an abbreviated
                            // month name and four-digit year in Locale.UK, whatever the app
                            // language is.
                            root.context.getString(R.string.messages_smartpay_expiring_notice, end.orEmpty())
                        }
                        PassThroughEvent.MessageType.SmartpayExpired -> {
                            root.context.getString(R.string.messages_smartpay_expired_notice)
                        }

                        else -> null
                    }
                    else -> null
                }
                val buttonText = walletMessageContent?.let {
                    root.context.getString(R.string.message_btn)
                }
                // When text is null, showMessage is not called, so the notification view keeps
                // whatever an earlier bind left in it.
                if (text != null) {
                    notificationView.showMessage(
                        notificationType = when (content.state) {
                            UIComponentType.Notification.SUBTYPE_ERROR -> {
                                NotificationStyle.Error
                            }

                            UIComponentType.Notification.SUBTYPE_INFO -> {
                                NotificationStyle.Info
                            }

                            else -> NotificationStyle.Warning
                        },
                        message = text,
                        actionText = buttonText,
                        onClick = walletMessageContent?.messageType?.let { messageType ->
                            { _: String -> onMessageClick(messageType) }
                        },
                    )
                }
            }
        }
    }

    class WalletHolder(
        private val binding: CheckableItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val language: AppLanguage by lazy {
            binding.root.context.appLanguage
        }

        /**
         * Captured when the holder is created, before any bind can swap in the disabled-selected
         * drawable, so applyEnabledState can always put the original radio drawable back on a
         * recycled row.
         */
        private val defaultButtonDrawable = binding.checkBox.buttonDrawable

        /**
         * Dims the row to 40% alpha. A selected row gets a disabled-selected radio drawable,
         * which applyEnabledState restores to the default one.
         */
        private fun applyDisabledState(binding: CheckableItemBinding, data: PassThroughEvent.Wallet) {
            binding.checkBox.isChecked = data.isSelected
            binding.checkBox.isEnabled = false
            binding.checkBox.alpha = 0.4F
            binding.imagePaymentMethod.alpha = 0.4F
            binding.imageMask.alpha = 0.4F
            binding.textName.alpha = 0.4F
            binding.textSetelWalletAmount.alpha = 0.4F

            if (data.isSelected)
                binding.checkBox.buttonDrawable = ResourcesCompat.getDrawable(
                    binding.root.context.resources,
                    R.drawable.ic_radio_button_home_payment_disabled_selected,
                    null
                )
        }

        /**
         * Resets every view that applyDisabledState touches to full alpha and restores the default
         * drawable, so a recycled row that was disabled before does not stay dimmed.
         */
        private fun applyEnabledState(binding: CheckableItemBinding, data: PassThroughEvent.Wallet) {
            binding.checkBox.isChecked = data.isSelected
            binding.checkBox.isEnabled = true
            binding.checkBox.buttonDrawable = defaultButtonDrawable
            binding.checkBox.alpha = 1F
            binding.imagePaymentMethod.alpha = 1F
            binding.imageMask.alpha = 1F
            binding.textName.alpha = 1F
            binding.textSetelWalletAmount.alpha = 1F
        }

        /**
         * Serves as the right button's action: an expired card goes to onWalletClick, and
         * otherwise the card's PaymentMethod goes to onRevalidateCard. When there is no
         * PaymentMethod, the tap does nothing.
         */
        private fun onPrimaryClick(
            data: PassThroughEvent.Wallet,
            onWalletClick: (Wallet) -> Unit,
            onRevalidateCard: (PaymentMethod) -> Unit,
            v: View,
        ) {
            if (data.wallet.isExpired) {
                onWalletClick(data.wallet)
            } else {
                data.paymentMethod?.let { paymentMethod ->
                    onRevalidateCard(paymentMethod)
                }
            }
        }

        private fun onTopupClick(
            onTopup: (Wallet) -> Unit,
            data: PassThroughEvent.Wallet,
            v: View,
        ) {
            onTopup(data.wallet)
        }

        /**
         * Builds the secondary line for a CARDLESS_SMARTPAY row. The stored setting type string is
         * matched against AppDisplaySettingsType names, so an unknown or null string falls to the
         * else branch and shows companyEmbossName.
         */
        private fun getWalletLabel(wallet: Wallet, context: Context): String {
            val type = AppDisplaySettingsType.entries
                .find { it.name == wallet.cardlessSmartpayDisplaySettingType }
            val amount = wallet.cardlessSmartpayDisplaySettingAmount

            // DAILY_BALANCE and MONTHLY_BALANCE give null when amount is null. The trailing
            // orEmpty turns that, or any other null branch result, into an empty string, and bind
            // then hides textAmount because the text is blank.
            return when (type) {
                AppDisplaySettingsType.DAILY_BALANCE -> {
                    amount?.let {
                        context.getString(
                            R.string.cardless_smartpay_display_daily_balance,
                            it.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                        )
                    }
                }
                AppDisplaySettingsType.MONTHLY_BALANCE -> {
                    amount?.let {
                        context.getString(
                            R.string.cardless_smartpay_display_monthly_balance,
                            it.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                        )
                    }
                }
                AppDisplaySettingsType.ACCOUNT_BALANCE -> {
                    // Unlike the two branches above, ACCOUNT_BALANCE passes the nullable amount to
                    // formatCurrencyOrPlaceholder instead of skipping it, so that helper handles a
                    // missing amount.
                    amount.formatCurrencyOrPlaceholder(PrefixFormat.WithoutSpace)
                }
                AppDisplaySettingsType.COMPANY_EMBOSSED_NAME -> {
                    wallet.cardlessSmartpayDisplaySettingValue
                }
                else -> {
                    wallet.companyEmbossName
                }
            }.orEmpty()
        }

        /**
         * True only when the family wallet config exists and its isEnabled is exactly false; a
         * null anywhere along the chain gives false.
         */
        private fun isEvOptionFalse(evPaymentMethodConfig: EvPaymentMethodConfig?): Boolean {
            return evPaymentMethodConfig?.familyWalletState?.config?.isEnabled == false
        }
        /**
         * True when a family wallet state exists but is not valid, and its config is either absent
         * or enabled. Example: a state with isValid false and a null config gives true, while the
         * same state with config.isEnabled false gives false, which isEvOptionFalse then covers.
         */
        private fun isEvOptionAutoTrue(evPaymentMethodConfig: EvPaymentMethodConfig?): Boolean {
            val familyWalletState = evPaymentMethodConfig?.familyWalletState ?: return false
            val config = familyWalletState.config
            return !familyWalletState.isValid && (config == null || config.isEnabled == true)
        }

        /**
         * Picks the explanation for a disabled SETEL_SHARE row. The first matching branch wins, so
         * the order sets the priority. data.source is the item's own flow source and source is the
         * adapter's, and the two can differ. Example: an item with isBlockedFromFlag gets the risk
         * message when the adapter source's isParking is true, and the generic unavailable text
         * from any other source.
         */
        private fun getPaymentMessage(data: PassThroughEvent.Wallet, context: Context, evPaymentMethodConfig: EvPaymentMethodConfig?, source: PassThroughSource): String {
            return when {
                data.isBlockedFromFlag && source.isParking -> {
                    context.getString(R.string.payment_entry_ishjk957_risk_message)
                }
                // A DUIT_NOW item counts as unavailable here only when the share wallet's owner is
                // not WalletType.SETEL, which matches isDuitNowAllowed in bind.
                data.isBlockedFromFlag || data.isDuitNowP2P || data.isSetelShareBlocked || (
                    data.source == PassThroughSource.DUIT_NOW && data.wallet.ownerWalletType != WalletType.SETEL
                ) -> {
                    context.getString(R.string.payment_entry_unavailable_dialog)
                }
                data.wallet.isBlocked -> {
                    context.getString(R.string.wallet_portal_blocked_title)
                }
                data.wallet.isSetelShareSmartpay && data.isOutage -> {
                    context.getString(R.string.smart_pay_at_pump_down_desc)
                }
                data.isOutage -> {
                    context.getString(R.string.wallet_portal_maintenance)
                }
                // The two EV branches run only when the adapter source isFromEv and no earlier
                // branch matched. When the config carries a message, its localized text is shown;
                // otherwise the generic unavailable text is used.
                source.isFromEv && isEvOptionAutoTrue(evPaymentMethodConfig) -> {
                    context.getString(R.string.payment_entry_flagged_dialog)
                }
                source.isFromEv && isEvOptionFalse(evPaymentMethodConfig) -> {
                    evPaymentMethodConfig?.familyWalletState?.config?.message?.getLocalizedText(language)
                        ?: context.getString(R.string.payment_entry_unavailable_dialog)
                }
                else -> context.getString(R.string.payment_entry_unavailable_dialog)
            }
        }

        /**
         * Sets up one wallet row. The common views are reset first. Then the branch for
         * wallet.type decides visibility through layoutPayment.isVisible, selectability through
         * layoutPayment.isEnabled and checkBox, and the message text. Finally the row and top-up
         * click listeners are attached for every type. Each named wallet-type branch calls
         * applyEnabledState or applyDisabledState, so alpha and drawable match that branch's
         * decision.
         */
        fun bind(
            item: PassThroughEvent.Wallet,
            onWalletClick: (Wallet) -> Unit,
            onTopup: (Wallet) -> Unit,
            onRevalidateCard: (PaymentMethod) -> Unit,
            isDisplayCircleWalletName: Boolean,
            smartpayRestrictionStatus: SmartpayRestrictionStatus?,
            evPaymentMethodConfig: EvPaymentMethodConfig?,
            source: PassThroughSource,
        ) {
            binding.apply {
                val context = root.context ?: return
                val data = item
                val wallet = data.wallet
                val iconRes = wallet.paymentIcon
                val icon = ResourcesCompat.getDrawable(context.resources, iconRes, null)!!

                // The circle name is used only when isDisplayCircleWalletName is on and that name
                // is non-null; otherwise getWalletDisplayName supplies the name. Only the
                // SETEL_SHARE branch shows displayName, and the other branches set textName
                // themselves.
                val displayName = if (isDisplayCircleWalletName) {
                    wallet.circlePaymentMethodName
                } else {
                    null
                } ?: wallet.getWalletDisplayName(context)

                // Sub-wallets load their icon from subWalletIconUrl, and every other type uses the
                // paymentIcon drawable, which is still resolved above for sub-wallets.
                if (wallet.type != WalletType.SUB_WALLET) {
                    imagePaymentMethod.setImageDrawable(icon)
                } else {
                    imagePaymentMethod.loadImage(wallet.subWalletIconUrl)
                }

                // Baseline for a recycled row: the row is visible and enabled and the name is
                // shown, while the balance text, right button, update notice and top-up button are
                // hidden. Branches turn on only what they need. textAmount, textMessage and
                // imageMask are not reset here and are set inside each branch.
                layoutPayment.isEnabled = true
                layoutPayment.isVisible = true
                textName.isVisible = true
                textSetelWalletAmount.isVisible = false
                rightButton.isVisible = false
                textUpdateRequired.isVisible = false
                buttonTopup.isVisible = false
                // EV gating in the branches below uses the item's own source, whereas
                // getPaymentMessage and the card branch read isFromEv on the adapter source.
                val isEvPayment = item.source == PassThroughSource.EV_CHARGING

                when (wallet.type) {
                    WalletType.SETEL -> {
                        // A SETEL row is available unless the item is in outage or the wallet is
                        // in maintenance. The maintenance text is always assigned but shown only
                        // when the row is unavailable.
                        val isSetelAvailable =
                            !item.isOutage &&
                                !wallet.isMaintenance

                        val setelCurrentBalance = wallet.balance.formatCurrencyOrPlaceholder(PrefixFormat.WithoutSpace)
                        textSetelWalletAmount.text = setelCurrentBalance
                        imageMask.isVisible = false
                        textName.isVisible = false
                        textAmount.isVisible = false
                        textSetelWalletAmount.isVisible = true
                        textMessage.isVisible = !isSetelAvailable
                        textMessage.text = context.getString(R.string.wallet_portal_maintenance)

                        // SETEL is unavailable only under outage or maintenance, so the fallback
                        // after the type branches always turns layoutPayment back on for this
                        // type.
                        layoutPayment.isEnabled = isSetelAvailable
                        buttonTopup.isVisible = true
                        if (isSetelAvailable) {
                            applyEnabledState(binding, data)
                        } else {
                            applyDisabledState(binding, data)
                        }

                        checkBox.isChecked = data.isSelected

                        // Top-up availability depends on the wallet being blocked and on
                        // maintenance, not on isSetelAvailable. A plain outage can therefore
                        // disable the row while top-up stays usable.
                        buttonTopup.enable =
                            !wallet.isBlocked &&
                                !wallet.isMaintenance

                        // The item's pending flag drives the spinner on the top-up button;
                        // hideLoading on the other path clears a spinner left over from a recycled
                        // row.
                        if (item.isPending) {
                            buttonTopup.showLoading()
                        } else {
                            buttonTopup.hideLoading()
                        }
                    }

                    WalletType.SUB_WALLET -> {
                        // disable all contents if source is not from following flow screen
                        val isSubWalletAvailable =
                            item.source in arrayOf(
                                PassThroughSource.HOME,
                                PassThroughSource.FUEL,
                                PassThroughSource.ONE_TAP_FUEL,
                                PassThroughSource.STORE,
                                PassThroughSource.EWALLET,
                                PassThroughSource.DUIT_NOW,
                                PassThroughSource.SHOP_IN_CAR_CHECKOUT,
                                PassThroughSource.FAMILY_WALLET,
                            )

                        val setelCurrentBalance =
                            wallet.balance.formatCurrencyOrPlaceholder(PrefixFormat.WithoutSpace)
                        textName.text = wallet.subWalletName.orEmpty()
                        textAmount.text = context.getString(
                            R.string.wallet_portal_subwallet_sub_title,
                            setelCurrentBalance,
                            wallet.subWalletDescription
                                ?.getLocalizedText(language)
                        )
                        // Outside the listed sources, the balance line is hidden, the unavailable
                        // text is shown in its place, and the row and checkbox are disabled.
                        textAmount.isVisible = isSubWalletAvailable
                        imageMask.isVisible = false
                        textMessage.isVisible = false
                        buttonTopup.isVisible = false
                        checkBox.isChecked = data.isSelected
                        checkBox.isEnabled = isSubWalletAvailable
                        textMessage.isVisible = !isSubWalletAvailable
                        layoutPayment.isEnabled = isSubWalletAvailable
                        textMessage.text = context.getString(R.string.payment_entry_unavailable_dialog)

                        if (isSubWalletAvailable) {
                            applyEnabledState(binding, data)
                        } else {
                            applyDisabledState(binding, data)
                        }
                    }

                    WalletType.SMARTPAY -> {
                        // A SMARTPAY row is valid when the source is listed, the fleet card is not
                        // EXPIRED, there is no outage and there is no restriction title. For an EV
                        // item, evPaymentMethodConfig.isSmartPayUsable must also be true. Example:
                        // a FUEL item with an unexpired card, no outage and no restriction stays
                        // valid, but the same item with a restriction title resource becomes
                        // invalid and shows that title.
                        val isSmartpayAvailable =
                            item.source in arrayOf(
                                PassThroughSource.HOME,
                                PassThroughSource.FUEL,
                                PassThroughSource.ONE_TAP_FUEL,
                                PassThroughSource.EV_CHARGING,
                                PassThroughSource.FAMILY_WALLET,
                            )
                        val isFleetCardExpired =
                            wallet.fleetCardExpirationStatus == Card.FleetCardExpirationStatus.EXPIRED
                        val restrictionTitleRes = smartpayRestrictionStatus.getRestrictionTitleRes()
                        val isSmartpayNotAvailable = !isSmartpayAvailable || isFleetCardExpired
                        var isSmartpayValid = !isSmartpayNotAvailable &&
                            !item.isOutage &&
                            restrictionTitleRes == null

                        // Hiding is separate from validity. Only an EV item whose config has
                        // isSmartPayEnabled false hides the row entirely, and a null config keeps
                        // it visible.
                        val isSmartPayNotEnable =
                            isEvPayment && evPaymentMethodConfig != null && !evPaymentMethodConfig.isSmartPayEnabled

                        // check other options are available to check if smartpay is available
                        isSmartpayValid = when (isEvPayment) {
                            true -> {
                                evPaymentMethodConfig?.isSmartPayUsable == true && isSmartpayValid
                            }
                            false -> {
                                // only disable smartpay for ev
                                isSmartpayValid
                            }
                        }

                        layoutPayment.isVisible = !isSmartPayNotEnable

                        textName.text = wallet.getWalletDisplayName(context)
                        textAmount.text = wallet.balance.formatCurrencyOrPlaceholder(PrefixFormat.WithoutSpace)
                        imageMask.isVisible = false
                        textAmount.isVisible = isSmartpayValid
                        textMessage.isVisible = !isSmartpayValid
                        // Shown only when the row is invalid, with the text taken from the first
                        // matching cause. An outage comes first only for a listed source. A source
                        // outside the list with no other cause falls through to
                        // payment_entry_smart_pay_dialog.
                        textMessage.text = when {
                            item.isOutage && isSmartpayAvailable -> {
                                context.getString(R.string.smart_pay_at_pump_down_desc)
                            }
                            isFleetCardExpired -> {
                                context.getString(R.string.payment_entry_invalid_or_expired_card_dialog)
                            }
                            restrictionTitleRes != null -> {
                                context.getString(restrictionTitleRes)
                            }
                            isEvPayment && evPaymentMethodConfig != null && !evPaymentMethodConfig.isSmartPayReady -> {
                                context.getString(R.string.ev_charge_smartpay_unavailable_desc)
                            }
                            isEvPayment && evPaymentMethodConfig != null && evPaymentMethodConfig.isSmartpayProductTypeNotAllowed -> {
                                context.getString(R.string.ev_charging_payment_smartpay_product_type_not_allowed_dialog)
                            }
                            else -> {
                                context.getString(R.string.payment_entry_smart_pay_dialog)
                            }
                        }
                        layoutPayment.isEnabled = isSmartpayValid
                        checkBox.isEnabled = isSmartpayValid
                        checkBox.isChecked = data.isSelected
                        if (isSmartpayValid) {
                            applyEnabledState(binding, data)
                        } else {
                            applyDisabledState(binding, data)
                        }
                    }

                    WalletType.SETEL_SHARE -> {
                        // A SETEL_SHARE wallet qualifies through any of four routes, each tied to
                        // a source list and a wallet flag. For example, a PARKING item qualifies
                        // through isSetelOrCard, and a DUIT_NOW item qualifies when its owner
                        // wallet type is SETEL. Any one of wallet.isBlocked, isBlockedFromFlag,
                        // isOutage or isSetelShareBlocked then disables it.
                        val isSetelShareAvailable =
                            (
                                item.source in arrayOf(
                                    PassThroughSource.HOME,
                                    PassThroughSource.FUEL,
                                    PassThroughSource.ONE_TAP_FUEL,
                                    PassThroughSource.EWALLET,
                                    PassThroughSource.STORE,
                                    PassThroughSource.SHOP_IN_CAR_CHECKOUT,
                                    PassThroughSource.PARKING,
                                    PassThroughSource.PARKING_CHANGE_PAYMENT,
                                    PassThroughSource.FAMILY_WALLET,
                                    PassThroughSource.EV_CHARGING,
                                ) &&
                                    wallet.isSetelOrCard
                                )
                        val isDuitNowAllowed =
                            item.source == PassThroughSource.DUIT_NOW && wallet.ownerWalletType == WalletType.SETEL
                        val isSetelShareSmartpay =
                            (
                                item.source in arrayOf(
                                    PassThroughSource.HOME,
                                    PassThroughSource.FUEL,
                                    PassThroughSource.ONE_TAP_FUEL,
                                    PassThroughSource.FAMILY_WALLET,
                                    PassThroughSource.EV_CHARGING,
                                ) &&
                                    wallet.isSetelShareSmartpay
                                )
                        // Unlike isSetelShareSmartpay, the cardless share route does not include
                        // EV_CHARGING.
                        val isCardlessSmartpayShareAvailable =
                            (
                                item.source in arrayOf(
                                    PassThroughSource.HOME,
                                    PassThroughSource.FUEL,
                                    PassThroughSource.ONE_TAP_FUEL,
                                    PassThroughSource.FAMILY_WALLET,
                                ) &&
                                    wallet.isCardlessSmartpayShare
                                )

                        var isEnabled =
                            (
                                isSetelShareAvailable ||
                                    isSetelShareSmartpay ||
                                    isCardlessSmartpayShareAvailable ||
                                    isDuitNowAllowed
                                ) &&
                                !wallet.isBlocked &&
                                !item.isBlockedFromFlag &&
                                !item.isOutage &&
                                !item.isSetelShareBlocked

                        // For EV, additionally check if family wallet option is enabled
                        if (isEvPayment) {
                            // For EV items, the family wallet config must also be enabled and the
                            // state valid, so a null config or null state disables the row.
                            val isFamilyWalletEnabled = evPaymentMethodConfig?.familyWalletState?.config?.isEnabled == true
                            isEnabled = isFamilyWalletEnabled &&
                                evPaymentMethodConfig?.familyWalletState?.isValid == true &&
                                isEnabled
                        }

                        // Hide the row when the family wallet option is disabled
                        val isFamilyWalletDisabled = evPaymentMethodConfig?.familyWalletState?.isEnabled == false
                        // This reads familyWalletState.isEnabled rather than config.isEnabled, and
                        // it applies whatever the item's source is, so an adapter config present
                        // for a non-EV item can also hide the row.
                        layoutPayment.isVisible = !isFamilyWalletDisabled

                        textName.text = displayName
                        textMessage.isVisible = !isEnabled
                        textAmount.isVisible = false
                        imageMask.isVisible = false

                        layoutPayment.isEnabled = isEnabled
                        // The message is always assigned but is visible only when isEnabled is
                        // false, and its text follows the priority in getPaymentMessage.
                        textMessage.text = getPaymentMessage(data, context, evPaymentMethodConfig, source)

                        if (isEnabled) {
                            applyEnabledState(binding, data)
                        } else {
                            // Parking items blocked by flag, outages and DuitNow P2P items set
                            // layoutPayment off here. It was already set from isEnabled above, and
                            // the fallback after the type branches can still turn it back on.
                            when {
                                item.source in arrayOf(
                                    PassThroughSource.PARKING,
                                    PassThroughSource.PARKING_CHANGE_PAYMENT,
                                ) && item.isBlockedFromFlag ||
                                    item.isOutage ||
                                    item.isDuitNowP2P -> {
                                    layoutPayment.isEnabled = false
                                }
                            }
                            applyDisabledState(binding, data)
                        }
                    }
                    WalletType.CARDLESS_SMARTPAY -> {
                        // A CARDLESS_SMARTPAY row is enabled when the wallet is enabled and not
                        // overdue, the source is listed and there is no outage. For EV items,
                        // cardlessSmartPayOptionConfig.isEnabled must also be true.
                        val isAvailable =
                            item.source in arrayOf(
                                PassThroughSource.HOME,
                                PassThroughSource.FUEL,
                                PassThroughSource.ONE_TAP_FUEL,
                                PassThroughSource.FAMILY_WALLET,
                                PassThroughSource.EV_CHARGING,
                            )
                        // Unlike the SMARTPAY check, this hides the row whenever a config is
                        // present with isCardLessSmartPayEnabled false, without testing whether
                        // the item is an EV one.
                        val isCardlessSmartPayNotEnable =
                            evPaymentMethodConfig != null && !evPaymentMethodConfig.isCardLessSmartPayEnabled
                        val isEnabled =
                            wallet.isEnabledAndNotOverdue &&
                                isAvailable &&
                                !item.isOutage

                        val isEnabledBasedOnEvOption = when (isEvPayment) {
                            true -> {
                                evPaymentMethodConfig
                                    ?.cardlessSmartPayOptionConfig?.isEnabled == true && isEnabled
                            }
                            false -> {
                                // only disable smartpay for ev
                                isEnabled
                            }
                        }

                        layoutPayment.isVisible = !isCardlessSmartPayNotEnable

                        textName.text = wallet.getWalletDisplayName(context)
                        textAmount.text = null // Content Text
                        imageMask.isVisible = false
                        textAmount.text = getWalletLabel(wallet, context)
                        // The label line appears only when the row is enabled and getWalletLabel
                        // returned non-blank text. Example: DAILY_BALANCE with a null amount gives
                        // an empty label, so textAmount stays hidden even on an enabled row.
                        textAmount.isVisible = isEnabledBasedOnEvOption && textAmount.text.isNotBlank()
                        textMessage.isVisible = !isEnabledBasedOnEvOption
                        // Priority order: an EV option that is switched off shows its own
                        // localized message, or empty text when it has none; then outage; then an
                        // unlisted source; then an overdue account. Last comes the generic
                        // disabled text, which also covers a wallet that is not enabled for any
                        // other reason.
                        textMessage.text = when {
                            isEvPayment && evPaymentMethodConfig != null &&
                                evPaymentMethodConfig.cardlessSmartPayOptionConfig?.isEnabled == false -> {
                                evPaymentMethodConfig.cardlessSmartPayOptionConfig
                                    ?.message
                                    ?.getLocalizedText(language)
                                    .orEmpty()
                            }
                            item.isOutage -> context.getString(R.string.wallet_portal_maintenance)
                            !isAvailable -> context.getString(R.string.payment_entry_smart_pay_dialog)
                            wallet.smartpayAccountOverdue == true ->
                                context.getString(R.string.cardless_smartpay_disabled_message_overdue)
                            else -> context.getString(R.string.cardless_smartpay_disabled_message)
                        }
                        layoutPayment.isEnabled = isEnabledBasedOnEvOption
                        checkBox.isEnabled = isEnabledBasedOnEvOption
                        checkBox.isChecked = data.isSelected
                        if (isEnabledBasedOnEvOption) {
                            applyEnabledState(binding, data)
                        } else {
                            applyDisabledState(binding, data)
                        }
                    }
                    WalletType.MASTER_CARD, WalletType.VISA_CARD -> {
                        // This controls visibility only. A card row is hidden solely for an EV
                        // source whose config turns card payments off, and a null config keeps it
                        // visible.
                        val isEnable = item.source.isFromEv.not() || evPaymentMethodConfig == null ||
                            evPaymentMethodConfig.isCardPaymentMethodEnabled
                        // isDisabled drives dimming and the message, while layoutPayment.isEnabled
                        // below uses a narrower test. Expiry and maintenance dim the row but leave
                        // it clickable, except that an expired card from FAMILY_WALLET is not
                        // clickable.
                        val isDisabled =
                            wallet.isExpired ||
                                item.isBlockedFromFlag ||
                                wallet.isMaintenance ||
                                item.isOutage ||
                                item.isDuitNowP2P
                        val cardNumber = wallet.cardLastFour
                        // With no last four digits, textName is cleared.
                        textName.text = null
                        cardNumber?.let {
                            textName.text = cardNumber
                        }

                        layoutPayment.isVisible = isEnable

                        imageMask.isVisible = true
                        textAmount.text = null // Content Text
                        textAmount.isVisible = false
                        textMessage.isVisible = isDisabled
                        layoutPayment.isEnabled =
                            !item.isBlockedFromFlag &&
                                !item.isOutage &&
                                !item.isDuitNowP2P &&
                                !(
                                    item.source == PassThroughSource.FAMILY_WALLET &&
                                        wallet.isExpired
                                    )

                        // The first match wins, so a flag block or DuitNow P2P outranks
                        // maintenance, and maintenance outranks expiry.
                        textMessage.text = when {
                            item.isBlockedFromFlag || item.isDuitNowP2P -> {
                                context.getString(R.string.payment_entry_unavailable_dialog)
                            }
                            wallet.isMaintenance || item.isOutage -> {
                                context.getString(R.string.wallet_portal_maintenance)
                            }
                            wallet.isExpired -> {
                                context.getString(R.string.payment_entry_invalid_or_expired_card_dialog)
                            }
                            else -> {
                                context.getString(R.string.payment_entry_invalid_or_expired_card_dialog)
                            }
                        }

                        if (isDisabled) {
                            applyDisabledState(binding, data)
                        } else {
                            applyEnabledState(binding, data)
                        }

                        // The right button appears for cards that need validation or are expired.
                        // Its label and its action both switch on isExpired, just as
                        // onPrimaryClick does.
                        rightButton.isVisible = (data.paymentMethod?.isValidationRequired == true) || wallet.isExpired
                        val rightButtonText = if (wallet.isExpired) {
                            context.getString(R.string.payment_method_modify)
                        } else {
                            context.getString(R.string.payment_method_revalidate)
                        }
                        rightButton.setText(rightButtonText)
                        rightButton.setThrottledClickListener(
                            clickListener = {
                                onPrimaryClick(data, onWalletClick, onRevalidateCard, it)
                            }
                        )
                        // Must run after textMessage.isVisible is set above. The update-required
                        // notice shows only when no disabled message is visible, and only for a
                        // PaymentMethod that requires validation.
                        val needRevalidate = !textMessage.isVisible && data.paymentMethod?.isValidationRequired == true
                        textUpdateRequired.isVisible = needRevalidate
                    }
                    WalletType.GIFT_CARD -> {
                        // A GIFT_CARD row is usable only from HOME, FUEL and FAMILY_WALLET, and
                        // outage and blocking flags play no part. A ONE_TAP_FUEL item gets its own
                        // warning text, and every other excluded source gets the generic one.
                        val isAvailable =
                            item.source in arrayOf(
                                PassThroughSource.HOME,
                                PassThroughSource.FUEL,
                                PassThroughSource.FAMILY_WALLET,
                            )

                        val isEnable = isAvailable
                        textName.text = wallet.getWalletDisplayName(context)
                        textAmount.text = null // Content Text
                        imageMask.isVisible = false
                        textAmount.text = wallet.balance.formatCurrencyOrPlaceholder(PrefixFormat.WithoutSpace)
                        textAmount.isVisible = isEnable
                        textMessage.isVisible = !isEnable
                        textMessage.text =
                            when (item.source) {
                                PassThroughSource.ONE_TAP_FUEL -> context.getString(R.string.onetap_warning_desc)
                                else -> context.getString(R.string.payment_entry_smart_pay_dialog)
                            }
                        layoutPayment.isEnabled = isEnable

                        checkBox.isEnabled = isEnable
                        checkBox.isChecked = data.isSelected

                        // The top-up button follows availability, and for gift cards it never
                        // shows a spinner.
                        buttonTopup.isVisible = isEnable
                        buttonTopup.enable = isEnable
                        buttonTopup.hideLoading()
                        if (isEnable) {
                            applyEnabledState(binding, data)
                        } else {
                            applyDisabledState(binding, data)
                        }
                    }
                    WalletType.CASH -> {
                        textName.text = wallet.getWalletDisplayName(context)
                        imageMask.isVisible = false
                        textAmount.isVisible = false
                        textMessage.isVisible = false

                        // Cash is always enabled, so the enabled and alpha state is reset here.
                        applyEnabledState(binding, data)
                    }
                    else -> Unit
                }

                // Fallback for all types: a row left disabled by its branch is switched back on
                // when the wallet is in maintenance, the item is in outage, or a share wallet is
                // blocked. For example, a SETEL_SHARE item in outage is disabled above and enabled
                // again here. Other disabled rows stay off.
                val isSetelShareBlocked = wallet.isSetelShare && wallet.isBlocked
                val disabled = wallet.isMaintenance || item.isOutage
                if (!layoutPayment.isEnabled) layoutPayment.isEnabled = disabled || isSetelShareBlocked
                // The tapped wallet is passed as a copy whose isMaintenance is true whenever the
                // item is in outage, so onWalletClick sees an outage as maintenance. Example: a
                // wallet with isMaintenance false on an item with isOutage true yields a copy with
                // isMaintenance true.
                layoutPayment.setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            onWalletClick(data.wallet.copy(isMaintenance = disabled))
                        }
                    }
                )
                // Attached for every type, even when buttonTopup is hidden, and the action passes
                // the bound wallet to onTopup.
                buttonTopup.setThrottledClickListener(
                    clickListener = {
                        onTopupClick(onTopup, data, it)
                    }
                )
            }
        }
    }
}
