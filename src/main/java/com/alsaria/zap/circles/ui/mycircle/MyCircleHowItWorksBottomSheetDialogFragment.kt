/*
 * Bottom sheet explaining how circles work, filled entirely from the arguments set in newInstance.
 * When the view is created it formats the monthly limit as currency. It then fills the step texts
 * either from default string resources or from remote copy settings, inserting the hero member cap
 * and the formatted amount. An included panel lists the member cap for each level as plural
 * strings and is shown only when per-level settings were supplied.
 */
package com.alsaria.zap.circles.ui.mycircle

import android.os.Bundle
import android.view.View
import app.ui.HtmlTextUtils
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetMyCirclesHowItWorksBinding
import com.alsaria.zap.model.launchdarkly.HowItWorksCopySettings
import com.alsaria.zap.model.launchdarkly.MaxMembersPerLevelSettings
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.viewBinding

class MyCircleHowItWorksBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId: Int = R.layout.bottom_sheet_my_circles_how_it_works

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    private val binding by viewBinding(BottomSheetMyCirclesHowItWorksBinding::bind) { contentView }

    private var maxMembersCount by argument<Int>()

    private var monthlyLimit by argument<Float>()

    private var howItWorksCopySettings by nullableArgument<HowItWorksCopySettings>()

    private var maxMembersPerLevel by nullableArgument<MaxMembersPerLevelSettings>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val copySettings = howItWorksCopySettings

        // Going through the Float's string form gives BigDecimal the short decimal, so 0.1f
        // becomes 0.1 rather than the float's exact binary value.
        val amount = monthlyLimit.toString()
            .toBigDecimal()
            .formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals)

        binding.apply {
            // The hero cap falls back to 2 only when there are no per-level settings; otherwise it
            // is the settings' hero value.
            val heroMaxMembers = if (maxMembersPerLevel != null) maxMembersPerLevel?.hero else 2

            // The default branch leaves text5 with its layout text; only the remote branch
            // replaces step two.
            if (copySettings == null) {
                // Using default text
                text3.text = getString(R.string.my_circle_bottom_sheet_how_1_text, heroMaxMembers)
                text7.text = getString(R.string.my_circle_bottom_sheet_how_3_text, amount)
            } else {
                // Using copy from launch darkly
                text3.text = copySettings.stepOne
                    .localizeText()
                    ?.format(heroMaxMembers)
                text5.text = copySettings.stepTwo.localizeText()
                text7.text = copySettings.stepThree.localizeText()?.format(amount)
            }
        }

        binding.included.apply {
            // The panel is hidden without per-level settings, and the return below then ends
            // onViewCreated, so any step added after this block would be skipped in that case.
            root.visibility = if (maxMembersPerLevel == null) View.GONE else View.VISIBLE

            val maxMembersPerLevel = this@MyCircleHowItWorksBottomSheetDialogFragment.maxMembersPerLevel
                ?: return

            // The count both picks the plural form and fills the format argument, so 1 gives the
            // singular wording with 1 inserted.
            val maxJuniors = resources.getQuantityString(
                R.plurals.circle_members_count,
                maxMembersPerLevel.junior,
                maxMembersPerLevel.junior
            )

            val maxExplorers = resources.getQuantityString(
                R.plurals.circle_members_count,
                maxMembersPerLevel.explorer,
                maxMembersPerLevel.explorer
            )

            val maxHeroes = resources.getQuantityString(
                R.plurals.circle_members_count,
                maxMembersPerLevel.hero,
                maxMembersPerLevel.hero
            )

            // Label names do not follow tier order: labelThree shows juniors, labelOne explorers
            // and labelTwo heroes, each parsed as HTML.
            labelThree.text = HtmlTextUtils.fromHtml(getString(R.string.my_circle_bottom_sheet_how_1_3_text, maxJuniors))
            labelOne.text = HtmlTextUtils.fromHtml(getString(R.string.my_circle_bottom_sheet_how_1_1_text, maxExplorers))
            labelTwo.text = HtmlTextUtils.fromHtml(getString(R.string.my_circle_bottom_sheet_how_1_2_text, maxHeroes))
        }
    }

    companion object {
        /**
         * Callers build the sheet here because onViewCreated reads these argument delegates; both
         * settings objects may be null, which selects the fallbacks above.
         */
        fun newInstance(
            maxMembersPerLevel: MaxMembersPerLevelSettings?,
            howItWorksCopySettings: HowItWorksCopySettings?,
            maxMembersCount: Int,
            monthlyLimit: Float
        ) = MyCircleHowItWorksBottomSheetDialogFragment().apply {
            this.howItWorksCopySettings = howItWorksCopySettings
            this.maxMembersCount = maxMembersCount
            this.monthlyLimit = monthlyLimit
            this.maxMembersPerLevel = maxMembersPerLevel
        }
    }
}
