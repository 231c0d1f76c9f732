/*
 * Renders a shareable referral image in two forms from a sticker file, an optional background file
 * and the user's attributes. renderStickerImage places the sticker over a background picture or a
 * flat colour. renderFullImage lays rows of attribute text and the referral code over the sticker.
 * Both methods follow the same steps: build an off-screen ConstraintLayout, derive every margin
 * and text size from one integer unit taken from the sticker width, add the child views, clone
 * them into a ConstraintSet, connect them, apply the set, and return the root's viewToBitmap
 * result. createTextView supplies the shared text defaults, and getShareFiles lists the sticker
 * and background files.
 */
package com.alsaria.zap.referfriend.shareableattributes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.text.LineBreaker
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import com.alsaria.zap.R
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.isChinese
import com.alsaria.zap.utils.locale.isMalay
import com.alsaria.zap.utils.locale.isTamil

import app.model.UserAttributes
import app.sharing.Background
import app.sharing.StoryShareFile
import ui.viewToBitmap

/**
 * Holds the inputs for both renders; as a data class, its equality and copy cover all five
 * constructor properties, including the private userAttributes, which only renderFullImage reads.
 */
data class ShareableAttributesImagePreview(
    val stickerShareFile: StoryShareFile,
    val backgroundShareFile: StoryShareFile?,
    val backgroundColor: String,
    private val userAttributes: UserAttributes,
    val subCopyColor: String?,
) {

    /**
     * Builds a text view with the defaults every label here shares: one line unless textMaxLines
     * is given, an ellipsis at the end, horizontal centring, no font padding, and a size in raw
     * pixels so it follows the sticker-derived unit rather than screen density. textColor is a
     * colour resource ID, not a colour value. The width is MATCH_CONSTRAINT, so it comes from the
     * horizontal connections the caller makes; most callers also replace the wrap-content height
     * with a fixed one.
     */
    private fun createTextView(
        context: Context,
        text: String,
        textSize: Float,
        style: Int,
        typeface: Typeface? = null,
        textColor: Int = R.color.fill_light,
        alpha: Float? = null,
        paddingTop: Int? = null,
        paddingBottom: Int? = null,
        textMaxLines: Int? = null,
    ) = AppCompatTextView(context, null, style).apply {
        // A fresh ID per view is needed because ConstraintSet addresses children by ID; a view
        // without one could not be connected.
        id = View.generateViewId()
        this.text = text
        alpha?.also { this.alpha = it }
        maxLines = textMaxLines ?: 1
        includeFontPadding = false
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // Each padding is set on its own while reading the view's current other paddings, so
        // setting the top and then the bottom keeps both, and a null argument leaves the style's
        // value.
        paddingTop?.also { setPadding(paddingLeft, it, paddingRight, this.paddingBottom) }
        paddingBottom?.also { setPadding(paddingLeft, this.paddingTop, paddingRight, it) }
        ellipsize = TextUtils.TruncateAt.END
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        setTextColor(ContextCompat.getColor(this.context, textColor))
        // A null typeface keeps whatever the style set.
        typeface?.let {
            setTypeface(it)
        }
        gravity = Gravity.CENTER_HORIZONTAL
        // LineBreaker exists only on API 29 and above, so older devices keep the default break
        // strategy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            breakStrategy = LineBreaker.BREAK_STRATEGY_HIGH_QUALITY
        }
    }

    /**
     * Returns null when the sticker bitmap cannot be loaded; a missing background is not a failure
     * and falls back to the solid backgroundColor. The output has the sticker's pixel size, with
     * the sticker inset by margins and the background cropped to fill the whole frame.
     */
    fun renderStickerImage(context: Context): Bitmap? {
        val stickerBitmap = stickerShareFile.loadBitmap() ?: return null
        val backgroundBitmap = backgroundShareFile?.loadDrawable()
        // Integer division gives one unit per 295 pixels of sticker width: a 1080-pixel sticker
        // gives 3, so top and bottom margins of 180 and side margins of 120. Widths below 295 give
        // 0, and every margin vanishes.
        val sideSpacing = stickerBitmap.width / 295
        val topBottomSpacing = sideSpacing * 60
        val sideConstraintSpacing = sideSpacing * 40

        val constraintSet = ConstraintSet()

        val rootView = ConstraintLayout(context).apply {
            if (backgroundBitmap == null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so backgroundColor must be a valid colour string whenever no background drawable
                // is loaded.
                setBackgroundColor(Color.parseColor(backgroundColor))
            }
            layoutParams = ConstraintLayout.LayoutParams(stickerBitmap.width, stickerBitmap.height)
        }

        val stickerImage = ImageView(context).apply {
            // A size of 0 means MATCH_CONSTRAINT, so the sticker view stretches between its parent
            // connections. The margins set through the constraints below are what inset it.
            layoutParams = ConstraintLayout.LayoutParams(0, 0)
            setImageBitmap(stickerBitmap)
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val background = ImageView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0)
            // With no background file this is null, leaving an empty view in front of the root's
            // solid colour.
            setImageDrawable(backgroundBitmap)
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // The background is added first so it is drawn beneath the sticker; swapping these two
        // calls would hide the sticker.
        rootView.addView(background)
        rootView.addView(stickerImage)

        // Cloning must follow addView, since the set only records children already in the layout.
        constraintSet.clone(rootView)

        // Side codes follow ConstraintSet's constants: 3 top, 4 bottom, 6 start, 7 end, with 0 as
        // the parent ID. The sticker is pinned to all four parent edges with the computed margins.
        constraintSet.connect(stickerImage.id, 3, 0, 3, topBottomSpacing)
        constraintSet.connect(stickerImage.id, 4, 0, 4, topBottomSpacing)
        constraintSet.connect(stickerImage.id, 7, 0, 7, sideConstraintSpacing)
        constraintSet.connect(stickerImage.id, 6, 0, 6, sideConstraintSpacing)

        // Pinned to all four parent edges with no margin, so with CENTER_CROP the background
        // covers the whole frame.
        constraintSet.connect(background.id, 3, 0, 3)
        constraintSet.connect(background.id, 4, 0, 4)
        constraintSet.connect(background.id, 7, 0, 7)
        constraintSet.connect(background.id, 6, 0, 6)

        // The connections above reach the views only through this call, so it must come before
        // rendering.
        constraintSet.applyTo(rootView)

        return rootView.viewToBitmap()
    }

    /**
     * Returns null when the sticker cannot be loaded. There is no background here: the sticker is
     * drawn at its own pixel size, and eleven text views are laid over it. Most sit in
     * top-anchored rows, while the referral code and its hint are anchored to the bottom. Some
     * heights, sizes and offsets change for Chinese, Tamil and Malay.
     */
    fun renderFullImage(context: Context): Bitmap? {
        val stickerBitmap = stickerShareFile.loadBitmap() ?: return null
        val shareableAttributes = userAttributes.toShareableAttributes(context.resources)

        // All sizes scale with the sticker, which is designed at a width of 304
        val sideSpacing = stickerBitmap.width / 304

        // Worked example: a 1080-pixel sticker gives a unit of 3 (1080 / 304, truncated), so large
        // text is 72 px, sub-copy 36 px and tiny text 30 px. The first row starts 468 px down, and
        // side margins are 72 px. A sticker narrower than 304 px gives a unit of 0, and every
        // value below becomes 0.
        val subCopyTextSize = (sideSpacing * 12).toFloat()
        val tinyTextSize = (sideSpacing * 10).toFloat()
        val largeTextSize = (sideSpacing * 24).toFloat()
        val textVerticalPadding = sideSpacing * 2
        val autoSizeMinTextSize = sideSpacing * 15
        val topBottomSmallSpacing = sideSpacing * 6
        val sideConstraintSpacing = sideSpacing * 24
        val stickerBottomConstraintSpacing = sideSpacing * 18
        val row1TopConstraintSpacing = sideSpacing * 156
        val row2StartTopConstraintSpacing = sideSpacing * 185
        val row2TopConstraintSpacing = sideSpacing * 233
        val row3TopConstraintSpacing = sideSpacing * 262
        val row4TopConstraintSpacing = sideSpacing * 310
        val row4StartTopConstraintSpacing = sideSpacing * 322
        val pointValueTopConstraintSpacing = sideSpacing * 351
        val pointValueHeightConstraintSpacing = sideSpacing * 24
        val referralCodeBottomConstraintSpacing = sideSpacing * 135
        val referralCopyBottomConstraintSpacing = sideSpacing * 143
        val referralCopySideConstraintSpacing = sideSpacing * 32
        val referralCopyChineseHeightConstraintSpacing = sideSpacing * 15

        // The row1 height is used only for Chinese, one unit taller than the usual 30-unit text
        // height.
        val row1HeightConstraintSpacing = sideSpacing * 31
        val row3HeightConstraintSpacing = sideSpacing * 17
        val textHeightConstraintSpacing = sideSpacing * 30
        val pointValueWidthConstraintSpacing = sideSpacing * 95

        val constraintSet = ConstraintSet()
        val rootView = ConstraintLayout(context)

        val stickerImage = ImageView(context).apply {
            // The sticker keeps its exact pixel size, and the text offsets below use the same unit
            // from the top of the layout.
            layoutParams = ConstraintLayout.LayoutParams(stickerBitmap.width, stickerBitmap.height)
            setImageBitmap(stickerBitmap)
            id = View.generateViewId()
        }

        val appLanguage = context.appLanguage

        // Shows shareableAttributes.accountRegisteredDate and sits to the right of
        // nonFuelLifetimePurchaseAmount, sharing its top edge.
        val fuelPurchaseTotalAmountLabel = createTextView(
            context = context,
            text = shareableAttributes.accountRegisteredDate,
            textSize = largeTextSize,
            style = R.style.TextAppearance_Bookings_Bold,
            typeface = ResourcesCompat.getFont(context, R.font.manrope_bold),
            textColor = R.color.fill_light,
            paddingTop = sideSpacing,
        ).apply {
            // Replaces the wrap-content height from createTextView with a fixed one: 31 units for
            // Chinese, otherwise 30.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                if (appLanguage.isChinese) row1HeightConstraintSpacing else textHeightConstraintSpacing,
            )
            if (appLanguage.isTamil) {
                // For Tamil only, the text shrinks uniformly in one-unit steps from 24 units down
                // to 15 to fit the fixed box. The last argument, 0, is TypedValue.COMPLEX_UNIT_PX,
                // matching the pixel sizes above. The library rejects a step or minimum of 0, so
                // this path needs a unit of at least 1, that is, a sticker at least 304 px wide.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    autoSizeMinTextSize,
                    largeTextSize.toInt(),
                    sideSpacing,
                    0,
                )
            }
        }

        // Tamil uses 7.5 units instead of 10, which is 22.5 px against 30 px at a unit of 3; the
        // product is a Double, hence the toFloat.
        val fuelAccountRegisteredDaysAgoLabel = createTextView(
            context = context,
            text = shareableAttributes.accountRegisteredDayCount,
            textSize = if (appLanguage.isTamil) (sideSpacing * 7.5).toFloat() else tinyTextSize,
            style = R.style.TextAppearance_Bookings_Normal,
            typeface = null,
            textColor = R.color.fill_light,
            paddingTop = textVerticalPadding,
            paddingBottom = textVerticalPadding,
        ).apply {
            // Fixed at 17 units high; after the 2-unit top and bottom paddings, 13 units remain
            // for the text.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                row3HeightConstraintSpacing,
            )
        }

        // Left cell of the first row, paired with fuelOrderLifetimeSubsidy on the right.
        val fuelPurchaseTotalAmount = createTextView(
            context = context,
            text = shareableAttributes.fuelPurchaseTotalAmount,
            textSize = largeTextSize,
            style = R.style.TextAppearance_Bookings_Bold,
            typeface = ResourcesCompat.getFont(context, R.font.manrope_bold),
            textColor = R.color.fill_light,
            paddingTop = sideSpacing,
            paddingBottom = sideSpacing,
        ).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                textHeightConstraintSpacing,
            )
        }

        // Small caption under fuelPurchaseTotalAmount, taking the same width.
        val fuelAccountTotalFillingText = createTextView(
            context = context,
            text = shareableAttributes.fuelPurchaseTotalCount,
            textSize = if (appLanguage.isTamil) (sideSpacing * 7.5).toFloat() else tinyTextSize,
            style = R.style.TextAppearance_Bookings_Normal,
            typeface = null,
            textColor = R.color.fill_light,
            paddingTop = textVerticalPadding,
            paddingBottom = textVerticalPadding,
        ).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                row3HeightConstraintSpacing,
            )
        }

        // Left cell of the second bold row, paired with fuelPurchaseTotalAmountLabel.
        val nonFuelLifetimePurchaseAmount = createTextView(
            context = context,
            text = shareableAttributes.nonFuelLifetimePurchaseAmount,
            textSize = largeTextSize,
            style = R.style.TextAppearance_Bookings_Bold,
            typeface = ResourcesCompat.getFont(context, R.font.manrope_bold),
            textColor = R.color.fill_light,
            paddingTop = sideSpacing,
            paddingBottom = sideSpacing,
        ).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                textHeightConstraintSpacing,
            )
        }

        // Right cell of the first row.
        val fuelOrderLifetimeSubsidy = createTextView(
            context = context,
            text = shareableAttributes.fuelOrderLifetimeSubsidyValue,
            textSize = largeTextSize,
            style = R.style.TextAppearance_Bookings_Bold,
            typeface = ResourcesCompat.getFont(context, R.font.manrope_bold),
            textColor = R.color.fill_light,
            paddingTop = sideSpacing,
            paddingBottom = sideSpacing,
        ).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                textHeightConstraintSpacing,
            )
        }

        // Left cell of the fourth row, paired with lifetimeEarnedPointAmount.
        val lifetimeCashbackEarnedAmount = createTextView(
            context = context,
            text = shareableAttributes.lifetimeCashbackEarned,
            textSize = largeTextSize,
            style = R.style.TextAppearance_Bookings_Bold,
            typeface = ResourcesCompat.getFont(context, R.font.manrope_bold),
            textColor = R.color.fill_light,
            paddingTop = sideSpacing,
            paddingBottom = sideSpacing,
        ).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                textHeightConstraintSpacing,
            )
        }

        // Right cell of the fourth row; lifetimeEarnedPointValue sits beneath it.
        val lifetimeEarnedPointAmount = createTextView(
            context = context,
            text = shareableAttributes.lifetimeEarnedPoint,
            textSize = largeTextSize,
            style = R.style.TextAppearance_Bookings_Bold,
            typeface = ResourcesCompat.getFont(context, R.font.manrope_bold),
            textColor = R.color.fill_light,
            paddingTop = sideSpacing,
            paddingBottom = sideSpacing,
        ).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                textHeightConstraintSpacing,
            )
        }

        val lifetimeEarnedPointValue = createTextView(
            context = context,
            text = shareableAttributes.lifetimePointValue,
            textSize = if (appLanguage.isTamil) (sideSpacing * 7.5).toFloat() else tinyTextSize,
            style = R.style.TextAppearance_Bookings_Normal,
            typeface = null,
            textColor = R.color.fill_light,
            paddingTop = textVerticalPadding,
            paddingBottom = textVerticalPadding,
            textMaxLines = 2,
        ).apply {
            // Unlike the other labels, this box has a fixed width as well as height, 95 by 24
            // units, which is 285 by 72 px at a unit of 3, holding up to two lines.
            layoutParams = ConstraintLayout.LayoutParams(
                pointValueWidthConstraintSpacing,
                pointValueHeightConstraintSpacing,
            )
        }

        // Only a Background.Sticker download supplies a colour; any other type gives null. This
        // local hides the String property backgroundColor for the rest of the method.
        val backgroundColor =
            (stickerShareFile.downloadFile as? Background.Sticker)?.color
        val referral = createTextView(
            context = context,
            text = shareableAttributes.referralCode,
            textSize = largeTextSize,
            style = R.style.TextAppearance_Bookings_Bold,
            typeface = ResourcesCompat.getFont(context, R.font.manrope_bold),
            textColor = R.color.fill_light,
            paddingTop = textVerticalPadding,
            paddingBottom = textVerticalPadding,
        ).apply {
            // Replaces the default fill_light: the referral code takes the sticker's colour, or
            // fill_brand when there is none.
            setTextColor(
                backgroundColor ?: ContextCompat.getColor(context, R.color.fill_brand),
            )
        }

        // Shows lifetimeEarnedBonusPoint in navy at sub-copy size, up to three lines, above the
        // referral code.
        val referralHint = createTextView(
            context = context,
            text = shareableAttributes.lifetimeEarnedBonusPoint,
            textSize = subCopyTextSize,
            style = R.style.TextAppearance_Bookings_Normal,
            typeface = null,
            textColor = R.color.navy,
            textMaxLines = 3,
        ).apply {
            // Chinese gets a 15-unit box instead of 30, and further below its bottom margin grows
            // from 135 to 143 units.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                if (appLanguage.isChinese) referralCopyChineseHeightConstraintSpacing else textHeightConstraintSpacing,
            )
        }

        // Every view must be added before the clone below, or the ConstraintSet would hold no
        // entry for it.
        rootView.addView(stickerImage)

        rootView.addView(fuelPurchaseTotalAmountLabel)
        rootView.addView(fuelAccountRegisteredDaysAgoLabel)
        rootView.addView(fuelPurchaseTotalAmount)
        rootView.addView(fuelAccountTotalFillingText)
        rootView.addView(nonFuelLifetimePurchaseAmount)
        rootView.addView(fuelOrderLifetimeSubsidy)
        rootView.addView(lifetimeCashbackEarnedAmount)
        rootView.addView(lifetimeEarnedPointAmount)
        rootView.addView(lifetimeEarnedPointValue)
        rootView.addView(referral)
        rootView.addView(referralHint)

        constraintSet.clone(rootView)

        // The sticker gets only start and end connections, so it is centred horizontally and has
        // no vertical connection.
        constraintSet.connect(stickerImage.id, 7, 0, 7)
        constraintSet.connect(stickerImage.id, 6, 0, 6)

        // fill amount
        constraintSet.connect(
            fuelPurchaseTotalAmount.id,
            3,
            stickerImage.id,
            3,
            row1TopConstraintSpacing,
        )
        // Start is inset 24 units from the sticker's start, and the end meets
        // fuelOrderLifetimeSubsidy's start. That view's start points back at this view's end, so
        // the two-way link forms a horizontal chain in which both MATCH_CONSTRAINT widths share
        // the row.
        constraintSet.connect(
            fuelPurchaseTotalAmount.id,
            6,
            stickerImage.id,
            6,
            sideConstraintSpacing,
        )
        constraintSet.connect(
            fuelPurchaseTotalAmount.id,
            7,
            fuelOrderLifetimeSubsidy.id,
            6,
        )

        // The caption's top is 185 units down, 29 below the row, and the next two calls give it
        // fuelPurchaseTotalAmount's start and end.
        constraintSet.connect(
            fuelAccountTotalFillingText.id,
            3,
            0,
            3,
            row2StartTopConstraintSpacing,
        )
        constraintSet.connect(
            fuelAccountTotalFillingText.id,
            6,
            fuelPurchaseTotalAmount.id,
            6,
        )
        constraintSet.connect(
            fuelAccountTotalFillingText.id,
            7,
            fuelPurchaseTotalAmount.id,
            7,
        )

        // Same 156-unit top offset as its partner, but measured from the parent rather than from
        // the sticker.
        constraintSet.connect(
            fuelOrderLifetimeSubsidy.id,
            3,
            0,
            3,
            row1TopConstraintSpacing,
        )
        // This 6-unit margin is the gap between the two cells of the row.
        constraintSet.connect(
            fuelOrderLifetimeSubsidy.id,
            6,
            fuelPurchaseTotalAmount.id,
            7,
            topBottomSmallSpacing,
        )
        constraintSet.connect(
            fuelOrderLifetimeSubsidy.id,
            7,
            0,
            7,
            sideConstraintSpacing,
        )

        // non fuel
        constraintSet.connect(
            nonFuelLifetimePurchaseAmount.id,
            3,
            0,
            3,
            row2TopConstraintSpacing,
        )
        // Second bold row at 233 units down, chained with fuelPurchaseTotalAmountLabel the same
        // way as the first row.
        constraintSet.connect(
            nonFuelLifetimePurchaseAmount.id,
            6,
            0,
            6,
            sideConstraintSpacing,
        )
        constraintSet.connect(
            nonFuelLifetimePurchaseAmount.id,
            7,
            fuelPurchaseTotalAmountLabel.id,
            6,
        )

        // fuel order text
        constraintSet.connect(
            fuelPurchaseTotalAmountLabel.id,
            3,
            nonFuelLifetimePurchaseAmount.id,
            3,
        )
        // The label has no top offset of its own; its top follows nonFuelLifetimePurchaseAmount's
        // top, so moving that view moves both. This start link with its 6-unit gap closes the
        // chain.
        constraintSet.connect(
            fuelPurchaseTotalAmountLabel.id,
            6,
            nonFuelLifetimePurchaseAmount.id,
            7,
            topBottomSmallSpacing,
        )
        constraintSet.connect(
            fuelPurchaseTotalAmountLabel.id,
            7,
            0,
            7,
            sideConstraintSpacing,
        )

        // Caption under the label at 262 units down, matching the label's start and end.
        constraintSet.connect(
            fuelAccountRegisteredDaysAgoLabel.id,
            3,
            0,
            3,
            row3TopConstraintSpacing,
        )
        constraintSet.connect(
            fuelAccountRegisteredDaysAgoLabel.id,
            6,
            fuelPurchaseTotalAmountLabel.id,
            6,
        )
        constraintSet.connect(
            fuelAccountRegisteredDaysAgoLabel.id,
            7,
            fuelPurchaseTotalAmountLabel.id,
            7,
        )

        // point
        constraintSet.connect(
            lifetimeCashbackEarnedAmount.id,
            3,
            0,
            3,
            if (appLanguage.isMalay) row4StartTopConstraintSpacing else row4TopConstraintSpacing,
        )
        // Cashback's top is 310 units down, or 322 for Malay, where it lines up with the point
        // amount, which is always at 322.
        constraintSet.connect(
            lifetimeCashbackEarnedAmount.id,
            6,
            0,
            6,
            sideConstraintSpacing,
        )
        constraintSet.connect(
            lifetimeCashbackEarnedAmount.id,
            7,
            lifetimeEarnedPointAmount.id,
            6,
        )

        constraintSet.connect(
            lifetimeEarnedPointAmount.id,
            3,
            0,
            3,
            row4StartTopConstraintSpacing,
        )
        constraintSet.connect(
            lifetimeEarnedPointAmount.id,
            6,
            lifetimeCashbackEarnedAmount.id,
            7,
            topBottomSmallSpacing,
        )
        constraintSet.connect(
            lifetimeEarnedPointAmount.id,
            7,
            0,
            7,
            sideConstraintSpacing,
        )

        // Its width is fixed at 95 units while both sides tie to the point amount's sides, so it
        // is centred under that view rather than stretched.
        constraintSet.connect(
            lifetimeEarnedPointValue.id,
            3,
            0,
            3,
            pointValueTopConstraintSpacing,
        )
        constraintSet.connect(
            lifetimeEarnedPointValue.id,
            6,
            lifetimeEarnedPointAmount.id,
            6,
        )
        constraintSet.connect(
            lifetimeEarnedPointValue.id,
            7,
            lifetimeEarnedPointAmount.id,
            7,
        )

        // referral
        constraintSet.connect(
            referralHint.id,
            4,
            0,
            4,
            if (appLanguage.isChinese) referralCopyBottomConstraintSpacing else referralCodeBottomConstraintSpacing,
        )
        // The hint's bottom sits 135 units above the parent bottom, or 143 for Chinese, and both
        // sides are inset 32 units.
        constraintSet.connect(
            referralHint.id,
            6,
            0,
            6,
            referralCopySideConstraintSpacing,
        )
        constraintSet.connect(
            referralHint.id,
            7,
            0,
            7,
            referralCopySideConstraintSpacing,
        )

        // The referral code's bottom sits 18 units above the parent bottom; with start and end
        // tied to the parent it spans the full width, and the centred gravity from createTextView
        // centres the code.
        constraintSet.connect(
            referral.id,
            4,
            0,
            4,
            stickerBottomConstraintSpacing,
        )
        constraintSet.connect(
            referral.id,
            6,
            0,
            6,
        )
        constraintSet.connect(
            referral.id,
            7,
            0,
            7,
        )

        // The connections above reach the views only through this call, so it must come after
        // every connect and before rendering.
        constraintSet.applyTo(rootView)

        return rootView.viewToBitmap()
    }

    /**
     * Returns one or two files, the sticker first and then the background when present; each call
     * builds a new list.
     */
    fun getShareFiles(): List<StoryShareFile> {
        val shareFiles = mutableListOf(stickerShareFile)
        backgroundShareFile?.let { shareFiles.add(it) }
        return shareFiles
    }
}
