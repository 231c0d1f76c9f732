/*
 * Builds the intro screen's content from two remotely configured feature values, the benefit title
 * and the benefit list, and localises every text into the saved app language. combine emits again
 * whenever either source emits, and distinctUntilChanged drops repeated equal values first. Each
 * emission is a pair of the display list (one header followed by one row per benefit) and the
 * illustration URL.
 */
package my.setel.kyc.ui.component.intro

import androidx.lifecycle.SavedStateHandle
import app.kyc.benefit.KycBenefit
import app.kyc.benefit.KycBenefitItem
import app.kyc.benefit.KycBenefitList
import app.kyc.benefit.KycBenefitTitle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.viewmodel.errors.ErrorViewModel

class KycIntroViewModel @Inject constructor(
    featureManager: FeatureManager,
    handle: SavedStateHandle,
) : ErrorViewModel() {

    /**
     * This is the language passed to every getLocalizedText call below.
     */
    private val appLanguage: AppLanguage by handle.savedStateValue()

    // Combine the title, benefit list, and image URL into a single flow
    val contentFlow: Flow<Pair<List<KycBenefitItem>, String?>> = combine(
        featureManager.observeValue(
            FeatureFlag.APP_EKYC_INTRODUCTION_BENEFIT_TITLE,
            KycBenefitTitle(),
            KycBenefitTitle::class.java
        ).distinctUntilChanged(),
        featureManager.observeValue(
            FeatureFlag.EkycIntroductionBenefitList,
            KycBenefitList(),
            KycBenefitList::class.java
        ).distinctUntilChanged(),
    ) { benefitTitle, benefitList ->
        val items = benefitList?.benefits ?: return@combine Pair(emptyList(), null)
        // A null list config or null benefits yields an empty list with no URL, so no header
        // appears. Otherwise the header is always added, even when benefitTitle is null, in which
        // case both of its titles are null.
        val titleItem = KycBenefitItem.KycBenefitHeader(
            basicTitle = benefitTitle?.basicTitle?.getLocalizedText(appLanguage),
            upgradedTitle = benefitTitle?.upgradedTitle?.getLocalizedText(appLanguage)
        )
        // Rows keep the order of the configured benefits.
        val benefitItems = items.map { it.toUiItem() }

        // Return a Pair of the list of benefits and the imageUrl
        Pair(listOf(titleItem) + benefitItems, benefitList?.illustrationUrl)
    }

    /**
     * Any null source text stays null in the row instead of becoming an empty string.
     */
    private fun KycBenefit.toUiItem() =
        KycBenefitItem.KycBenefitData(
            description = description?.getLocalizedText(appLanguage),
            basicValue = basicValue?.getLocalizedText(appLanguage),
            upgradedValue = upgradedValue?.getLocalizedText(appLanguage)
        )

}
