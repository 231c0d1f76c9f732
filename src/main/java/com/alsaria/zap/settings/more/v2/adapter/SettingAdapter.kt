/*
 * Renders the settings screen as one RecyclerView of mixed VisibleItem rows. getItemViewType maps
 * each item's subtype to a layout resource id. onCreateViewHolder switches on that same id to
 * inflate the matching binding and holder. onBindViewHolder casts the item back to the subtype
 * that holder expects. The shared listener goes to most holders, while the upgrade, account number
 * and feature card callbacks reach only the holders that take them. A new item type must be added
 * to all three methods, and to diffCallback if its rows should be matched across submitted lists.
 */
package com.alsaria.zap.settings.more.v2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.BadgeItemBinding
import app.ui.binding.ButtonOnlyBinding
import app.ui.binding.ComposeViewBinding
import databinding.ConstraintItemBinding
import databinding.InfoRowBinding
import databinding.ItemSettingsMultilingualBinding
import app.ui.binding.ItemSettingFooterAppVersionBinding
import databinding.LinearTextBinding
import databinding.ItemSettingsPriceBinding
import app.ui.binding.QuadTextBinding
import databinding.ItemSettingsToggleBinding
import databinding.ItemSettingsFeatureCardsBinding
import app.ui.binding.RowWithDividersBinding
import app.ui.binding.SeparatorTextItemBinding
import databinding.SingleTextBinding
import databinding.ItemSettingsSpacerBinding
import databinding.SwitchRowBinding
import app.settings.SettingsBanner
import app.settings.SettingsChecker
import app.settings.SettingsDuitNowId
import app.settings.SettingsEmptySpace
import app.settings.SettingsFeatureCard
import app.settings.SettingsFeatureCardContainer
import app.settings.SettingsFooterAppVersion
import app.settings.SettingsFullTankLimit
import app.settings.SettingsLockAccount
import app.settings.SettingsLogout
import app.settings.SettingsMenu
import app.settings.SettingsOneTapFuel
import app.settings.SettingsProfile
import app.settings.SettingsSection
import app.settings.SettingsSubsection
import app.settings.SettingsSubtitle
import app.settings.SettingsSwitcher
import app.settings.SettingsText
import app.settings.VisibleItem

/**
 * Only listener is required. The other callbacks default to null; AccountViewHolder receives no-op
 * lambdas in their place, and the feature card holder receives its callback still nullable.
 */
class SettingAdapter(
    private val listener: (VisibleItem) -> Unit,
    private val onUpgradedClick: (() -> Unit)? = null,
    private val onDuitNowAccountNumberClick: ((String) -> Unit)? = null,
    private val onFeatureCardSelected: ((SettingsFeatureCard) -> Unit)? = null,
) : ListAdapter<VisibleItem, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Layout ids serve as view types, so each row kind has its own type and onCreateViewHolder can
     * switch on it directly. An item of any other VisibleItem subtype makes error() throw
     * IllegalStateException here, before a holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is SettingsProfile -> R.layout.quad_text
            is SettingsSection -> R.layout.linear_text
            is SettingsMenu -> R.layout.badge_item
            is SettingsBanner -> R.layout.compose_view
            is SettingsFooterAppVersion -> R.layout.item_setting_footer_app_version
            is SettingsFeatureCardContainer -> R.layout.item_settings_feature_cards
            is SettingsLogout -> R.layout.button_only
            is SettingsEmptySpace -> R.layout.item_settings_spacer
            is SettingsChecker -> R.layout.item_settings_toggle
            is SettingsText -> R.layout.info_row
            is SettingsSubsection -> R.layout.separator_text_item
            is SettingsSubtitle -> R.layout.single_text
            is SettingsOneTapFuel -> R.layout.constraint_item
            is SettingsLockAccount -> R.layout.row_with_dividers
            is SettingsSwitcher -> R.layout.switch_row
            is SettingsFullTankLimit -> R.layout.item_settings_price
            is SettingsDuitNowId -> R.layout.item_settings_multilingual
            else -> error("unknown item $item")
        }
    }

    /**
     * Each cast holds only because the holder was built for the view type that getItemViewType
     * gave this same item. For example, a SettingsProfile yields quad_text, quad_text builds an
     * AccountViewHolder, and that holder receives the item as a SettingsProfile. If the two
     * mappings drift apart, the cast throws ClassCastException. The when has no else branch, so a
     * holder type not listed here is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AccountViewHolder -> holder.bind(getItem(position) as SettingsProfile)
            is HeaderViewHolder -> holder.bind(getItem(position) as SettingsSection)
            is SettingsMenuViewHolder -> holder.bind(getItem(position) as SettingsMenu)
            is SettingsVersionViewHolder -> holder.bind(getItem(position) as SettingsFooterAppVersion)
            is SettingsBannerViewHolder -> holder.bind(getItem(position) as SettingsBanner)
            is SettingsFeatureCardsViewHolder -> holder.bind(getItem(position) as SettingsFeatureCardContainer)
            is SettingsActionViewHolder -> holder.bind(getItem(position) as SettingsLogout)
            is SettingsSpacerViewHolder -> holder.applyHeight(getItem(position) as SettingsEmptySpace)
            is SettingsToggleViewHolder -> holder.bind(getItem(position) as SettingsChecker)
            is IconItemViewHolder -> holder.bind(getItem(position) as SettingsText)
            is DividerTextViewHolder -> holder.bind(getItem(position) as SettingsSubsection)
            is TextViewHolder -> holder.bindText(getItem(position) as SettingsSubtitle)
            is StatusItemViewHolder -> holder.bind(getItem(position) as SettingsOneTapFuel)
            is ToggleViewHolder -> holder.bind(getItem(position) as SettingsSwitcher)
            is SettingsPriceViewHolder -> holder.bind(getItem(position) as SettingsFullTankLimit)
            is SettingsMultilingualViewHolder -> holder.bind(getItem(position) as SettingsDuitNowId)
            is SettingsDividerViewHolder -> holder.bind(getItem(position) as SettingsLockAccount)
        }
    }

    /**
     * Every branch inflates with attachToParent false because RecyclerView attaches the returned
     * view itself. Any id that getItemViewType does not produce throws through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.quad_text -> AccountViewHolder(
                binding = QuadTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
                // Missing callbacks fall back to no-op handlers
                onUpgradedClick = onUpgradedClick ?: { },
                onDuitNowAccountNumberClick = onDuitNowAccountNumberClick ?: { },
            )
            // The header, version footer, spacer, subsection and subtitle holders are given no
            // callback by this adapter.
            R.layout.linear_text -> HeaderViewHolder(
                binding = LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            R.layout.badge_item -> SettingsMenuViewHolder(
                binding = BadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
            )
            R.layout.compose_view -> SettingsBannerViewHolder(
                binding = ComposeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
            )
            R.layout.item_setting_footer_app_version -> SettingsVersionViewHolder(
                binding = ItemSettingFooterAppVersionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
            // onFeatureCardSelected is passed on still nullable, unlike the AccountViewHolder
            // callbacks, which were replaced with no-op lambdas.
            R.layout.item_settings_feature_cards -> SettingsFeatureCardsViewHolder(
                binding = ItemSettingsFeatureCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onFeatureCardSelected = onFeatureCardSelected,
            )
            R.layout.button_only -> SettingsActionViewHolder(
                binding = ButtonOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
            )
            R.layout.item_settings_spacer -> SettingsSpacerViewHolder(
                binding = ItemSettingsSpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            R.layout.item_settings_toggle -> SettingsToggleViewHolder(
                binding = ItemSettingsToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
            )
            R.layout.info_row -> IconItemViewHolder(
                binding = InfoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
            )
            R.layout.separator_text_item -> DividerTextViewHolder(
                binding = SeparatorTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            R.layout.single_text -> TextViewHolder(
                binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            R.layout.constraint_item -> StatusItemViewHolder(
                binding = ConstraintItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
            )
            R.layout.row_with_dividers -> SettingsDividerViewHolder(
                binding = RowWithDividersBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
            )
            R.layout.switch_row -> ToggleViewHolder(
                binding = SwitchRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
            )
            R.layout.item_settings_price -> SettingsPriceViewHolder(
                binding = ItemSettingsPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
            )
            R.layout.item_settings_multilingual -> SettingsMultilingualViewHolder(
                binding = ItemSettingsMultilingualBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = listener,
            )
            else -> error("unknown viewType $viewType")
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<VisibleItem>() {
            // Identity is decided per subtype: both items must be the same subtype, and that
            // subtype's key must match. Mixed subtypes return false. So do SettingsBanner,
            // SettingsFullTankLimit and SettingsLockAccount, which have no branch. DiffUtil
            // therefore treats such rows as removed and re-inserted on every submitted list
            // instead of updating them in place.
            override fun areItemsTheSame(oldItem: VisibleItem, newItem: VisibleItem): Boolean {
                return if (oldItem is SettingsProfile && newItem is SettingsProfile) {
                    // Example: two SettingsProfile items with the same name but different other
                    // fields count as the same item. areContentsTheSame then returns false, so the
                    // existing row is rebound in place.
                    oldItem.name == newItem.name
                } else if (oldItem is SettingsSection && newItem is SettingsSection) {
                    oldItem.title == newItem.title
                } else if (oldItem is SettingsMenu && newItem is SettingsMenu) {
                    oldItem.data.titleRes == newItem.data.titleRes
                } else if (oldItem is SettingsFooterAppVersion && newItem is SettingsFooterAppVersion) {
                    oldItem.text == newItem.text
                } else if (oldItem is SettingsFeatureCardContainer && newItem is SettingsFeatureCardContainer) {
                    // Here the key is the whole item, and the same holds for SettingsLogout,
                    // SettingsEmptySpace and SettingsDuitNowId. Any change makes it a different
                    // item, so the old row is removed and a new one inserted rather than rebound.
                    oldItem == newItem
                } else if (oldItem is SettingsLogout && newItem is SettingsLogout) {
                    oldItem == newItem
                } else if (oldItem is SettingsEmptySpace && newItem is SettingsEmptySpace) {
                    oldItem == newItem
                } else if (oldItem is SettingsChecker && newItem is SettingsChecker) {
                    oldItem.data.title == newItem.data.title
                } else if (oldItem is SettingsText && newItem is SettingsText) {
                    oldItem.getTitle() == newItem.getTitle()
                } else if (oldItem is SettingsSubsection && newItem is SettingsSubsection) {
                    oldItem.section == newItem.section
                } else if (oldItem is SettingsSubtitle && newItem is SettingsSubtitle) {
                    oldItem.text == newItem.text
                } else if (oldItem is SettingsOneTapFuel && newItem is SettingsOneTapFuel) {
                    oldItem.title == newItem.title
                } else if (oldItem is SettingsSwitcher && newItem is SettingsSwitcher) {
                    // The key is the whole data value, so any change inside data counts as a new
                    // item rather than a content change.
                    oldItem.data == newItem.data
                } else if (oldItem is SettingsDuitNowId && newItem is SettingsDuitNowId) {
                    oldItem == newItem
                } else {
                    false
                }
            }

            override fun areContentsTheSame(oldItem: VisibleItem, newItem: VisibleItem): Boolean {
                // Contents are compared with equals, so a matched pair is rebound only when equals
                // reports a difference. For a subtype that does not override equals, only the same
                // instance counts as unchanged.
                return oldItem == newItem
            }
        }
    }
}
