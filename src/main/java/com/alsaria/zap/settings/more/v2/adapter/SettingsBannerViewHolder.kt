/*
 * Renders a settings banner row by hosting a Compose NoticeBanner inside a RecyclerView item. Each
 * bind rebuilds the composition content from the item's data variant. Email verification shows a
 * warning with an action, while localized banner text and every other variant show an info notice
 * with no click handler.
 */
package com.alsaria.zap.settings.more.v2.adapter

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.core.designsystem.component.NoticeBanner
import com.dorvobex.core.designsystem.component.NoticeType
import com.alsaria.zap.R
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import app.ui.binding.ComposeViewBinding
import app.settings.SettingsBanner
import app.settings.SettingsBannerData
import app.settings.VisibleItem
import theme.AppTheme

class SettingsBannerViewHolder(
    private val binding: ComposeViewBinding,
    private val listener: (VisibleItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read on first use and then kept for the holder's lifetime, so later binds reuse that
     * language.
     */
    private val language by lazy {
        binding.root.context.appLanguage
    }

    fun bind(item: SettingsBanner) {
        val context = binding.root.context

        binding.composeView.apply {
            // Disposal follows the view tree lifecycle rather than window detach, so the
            // composition survives the detach and reattach that recycling causes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    when (val data = item.data) {
                        is SettingsBannerData.VerifyEmailAddress -> {
                            NoticeBanner(
                                type = NoticeType.Warning,
                                message = data.text?.let(context::getString).orEmpty(),
                                actionText = context.getString(R.string.verify),
                                onClick = { listener(item) },
                            )
                        }
                        is SettingsBannerData.BannerText -> {
                            NoticeBanner(
                                type = NoticeType.Info,
                                message = data.bannerText?.getLocalizedText(language).orEmpty(),
                            )
                        }
                        else -> {
                            // Any other variant is shown as info using its text resource id; only
                            // the verification case wires onClick to the listener.
                            NoticeBanner(
                                type = NoticeType.Info,
                                message = data.text?.let(context::getString).orEmpty(),
                            )
                        }
                    }
                }
            }
        }
    }
}
