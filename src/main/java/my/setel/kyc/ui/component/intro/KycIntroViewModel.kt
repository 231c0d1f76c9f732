package my.setel.kyc.ui.component.intro

import androidx.lifecycle.SavedStateHandle
import benefit.EkycBenefitItem
import benefit.EkycBenefitList
import benefit.EkycBenefitTitleText
import app.kyc.benefit.KycBenefitItem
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
     * Read from saved state, so it has to be set before contentFlow first emits or text cannot be
     * localised.
     */
    private val appLanguage: AppLanguage by handle.savedStateValue()

    // Combine the title, benefit list, and image URL into a single flow
    val contentFlow: Flow<Pair<List<KycBenefitItem>, String?>> = combine(
        featureManager.observeValue(
            FeatureFlag.APP_EKYC_INTRODUCTION_BENEFIT_TITLE,
            EkycBenefitTitleText(),
            EkycBenefitTitleText::class.java
        ).distinctUntilChanged(),
        featureManager.observeValue(
            FeatureFlag.EkycIntroductionBenefitList,
            EkycBenefitList(),
            EkycBenefitList::class.java
        ).distinctUntilChanged(),
    ) { benefitTitle, benefitList ->
        val items = benefitList.items ?: return@combine Pair(emptyList(), null)
        val titleItem = KycBenefitItem.KycBenefitHeader(
            title = benefitTitle.title?.getLocalizedText(appLanguage),
            subtitle = benefitTitle.subtitle?.getLocalizedText(appLanguage)
        )
        val benefitItems = items.map { it.toUiItem() }

        // Return a Pair of the list of benefits and the imageUrl
        Pair(listOf(titleItem) + benefitItems, benefitList.imageUrl)
    }

    private fun EkycBenefitItem.toUiItem() =
        KycBenefitItem.KycBenefitData(
            title = title?.getLocalizedText(appLanguage),
            subtitle = subtitle?.getLocalizedText(appLanguage),
            footer = footer?.getLocalizedText(appLanguage)
        )

}
