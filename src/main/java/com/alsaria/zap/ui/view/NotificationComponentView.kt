/*
 * A coloured notification banner with a message, an optional action label and an optional
 * clickable overlay. Its text and style can come from XML, string resources or a remote
 * NotificationComponent. All public show paths pass through submitNotification, which applies the
 * style, overlay, action text and message, then makes the view visible. The overlay is what
 * receives clicks. It is hidden unless a link or listener is present.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.NotificationComponent
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedString
import app.ui.binding.CardItemBinding2

class NotificationComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = CardItemBinding2.inflate(LayoutInflater.from(context), this, true)
    private var notificationType: NotificationStyle = NotificationStyle.Info
    private var actionText: String? = null
    /**
     * Lazy, so the language is read only when a remote notification is first localised.
     */
    private val appLanguage by lazy { binding.root.context.appLanguage }

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.NotificationComponent)

        val actionText = styledAttributes.getString(R.styleable.NotificationComponent_notificationAction)
        val text = styledAttributes.getString(R.styleable.NotificationComponent_notificationText)
        // A missing attribute defaults to 1, which maps to Error. The field default of Info is
        // overwritten here.
        val notificationTypeStyle: NotificationStyle = getNotificationTypeAttr(
            styledAttributes.getInt(R.styleable.NotificationComponent_notificationType, 1)
        )

        text?.let { setText(it) }
        setNotificationType(notificationTypeStyle)
        setActionText(actionText)
        // The overlay starts hidden, so the XML-inflated banner is not clickable until a link or
        // listener is set.
        binding.viewOverlay.visibility = GONE

        styledAttributes.recycle()
    }

    /**
     * Maps 1 to Error, 2 to Info and 3 to Warning. Any other value falls back to Info.
     */
    private fun getNotificationTypeAttr(attr: Int): NotificationStyle {
        return when (attr) {
            1 -> {
                NotificationStyle.Error
            }
            2 -> {
                NotificationStyle.Info
            }
            3 -> {
                NotificationStyle.Warning
            }
            else -> {
                NotificationStyle.Info
            }
        }
    }

    fun setText(text: String) {
        binding.subtitleText.text = text
    }

    /**
     * Passing onClick is what makes the banner clickable. No link is given, so the callback
     * receives an empty string.
     */
    fun showMessage(
        notificationType: NotificationStyle,
        message: String,
        actionText: String? = null,
        onClick: ((link: String) -> Unit)? = null
    ) = submitNotification(notificationType, message, actionText, onClick != null, null, onClick)

    /**
     * The message and the optional action are resource IDs, resolved with this view's context
     * before delegating.
     */
    fun showMessageResource(
        notificationType: NotificationStyle,
        message: Int,
        actionText: Int? = null,
        onClick: ((link: String) -> Unit)? = null
    ) = submitNotification(notificationType, context.getString(message), actionText?.let { actionResource -> context.getString(actionResource) }, onClick != null, null, onClick)

    /**
     * Missing localised content becomes empty text. A missing action becomes null, which hides the
     * action label.
     */
    fun setNotification(notification: NotificationComponent, onClick: ((link: String) -> Unit)?) {
        val notificationTypeItem = notification.notificationType
        val text = notification.content.getLocalizedString(appLanguage) ?: ""
        val actionText = notification.action?.getLocalizedString(appLanguage)

        submitNotification(
            notificationTypeItem,
            text,
            actionText,
            notification.hasLink,
            notification.link,
            onClick
        )
    }

    private fun submitNotification(
        notificationTypeItem: NotificationStyle,
        text: String,
        actionText: String? = null,
        hasLink: Boolean,
        link: String? = null,
        clickListener: ((link: String) -> Unit)? = null
    ) {
        setNotificationType(notificationTypeItem)
        // Overlay visibility is reset on every call. When hasLink is false, an earlier listener
        // stays attached but cannot be reached because the overlay is hidden.
        binding.viewOverlay.visibility = if (hasLink) VISIBLE else GONE

        if (hasLink) {
            binding.viewOverlay.setOnClickListener(
                NotificationLinkClickListener(
                    clickListener = clickListener,
                    link = link,
                )
            )
        }
        setActionText(actionText)
        setText(text)

        visibility = VISIBLE
    }

    fun getNotificationType() = notificationType

    /**
     * Colours and icon are resolved from the style's resource IDs. The style is stored only after
     * all views are updated.
     */
    fun setNotificationType(value: NotificationStyle) {
        val bgColor = ContextCompat.getColor(context, value.backgroundColorRes)
        val iconDrawable = ContextCompat.getDrawable(context, value.icon)
        val scrimColor = ContextCompat.getColor(context, value.scrimColorRes)
        val textColor = ContextCompat.getColor(context, value.textColorRes)

        binding.container.setBackgroundColor(bgColor)
        binding.icon.setImageDrawable(iconDrawable)
        binding.icon.setColorFilter(scrimColor, PorterDuff.Mode.SRC_IN)
        binding.subtitleText.setTextColor(textColor)
        binding.textAction.setTextColor(textColor)
        this.notificationType = value
    }

    /**
     * A null listener hides the overlay. A non-null one is set on both the overlay and this view,
     * replacing any link listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        val isClickable = listener != null
        binding.viewOverlay.visibility = if (!isClickable) GONE else VISIBLE
        binding.viewOverlay.setOnClickListener(listener)

        super.setOnClickListener(listener)
    }

    private fun setActionText(actionText: String?) {
        binding.textAction.text = actionText
        // Both null and empty hide the label. The text is still assigned, so it is cleared in
        // either case.
        binding.textAction.visibility = if (actionText.isNullOrEmpty()) GONE else VISIBLE
        this.actionText = actionText
    }
}
