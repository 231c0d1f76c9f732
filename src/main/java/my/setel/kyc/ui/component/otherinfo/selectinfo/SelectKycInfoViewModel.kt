/*
 * Loads verification config entries of one type from the account repository and maps them to
 * display items, marking those whose key equals the given selection's key. It then sorts them by
 * title and publishes them through a state flow, setting the loading state before and after the
 * request.
 */
package my.setel.kyc.ui.component.otherinfo.selectinfo

import androidx.lifecycle.viewModelScope
import app.viewmodel.errors.ErrorViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.verifications.VerificationConfigDto
import my.setel.client.model.verifications.VerificationConfigType
import my.setel.kyc.ui.component.otherinfo.adapter.KycInformation
import my.setel.kyc.ui.component.otherinfo.adapter.KycInformationMapper

class SelectKycInfoViewModel @Inject constructor(
    private val accountRepo: AccountRepository
) : ErrorViewModel() {

    companion object

    private val mutableInfos = MutableStateFlow<List<KycInformation>>(emptyList())
    val infos: StateFlow<List<KycInformation>> = mutableInfos.asStateFlow()

    private fun buildItems(list: List<VerificationConfigDto>, selectedItem: KycInformation?): List<KycInformation> {
        val infos = if (selectedItem != null) {
            list.map { KycInformationMapper.toKycInformation(it, it.key == selectedItem.key) }
        } else {
            list.map { KycInformationMapper.toKycInformation(it) }
        }

        // Sorting is by title only, and the sort is stable, so items with equal titles keep their
        // repository order.
        val sorted = infos.sortedWith(KycInfoComparator())
        // The match ignores case, so "others" or "OTHERS" also qualify, and only the first match
        // is moved.
        val index = sorted.indexOfFirst { it.key.equals("Others", true) }

        // "Others" always goes last
        return if (index != -1) {
            val infoOther = sorted[index]
            sorted.toMutableList().apply {
                remove(infoOther)
                // After the removal the list holds one fewer item, so index sorted.size - 1 is its
                // end: with 4 items, 3 remain and "Others" is inserted at index 3.
                add(sorted.size - 1, infoOther)
            }
        } else {
            sorted
        }
    }

    fun loadKycInfo(verificationConfigType: VerificationConfigType, selectedItem: KycInformation?) {
        viewModelScope.launch {

            setLoadingState(true)

            val result = accountRepo.getVerificationConfigs(verificationConfigType.toString())
            if (result is Either.Value) {
                mutableInfos.emit(buildItems(result.value, selectedItem))
            }

            if (result is Either.Failure) {
                emitError(result.error)
            }

            // This runs after either branch, so the loading state is cleared on success and on
            // failure alike.
            setLoadingState(false)
        }
    }

    private class KycInfoComparator : Comparator<KycInformation> {
        override fun compare(first: KycInformation, second: KycInformation): Int =
            compareValues(first.title, second.title)
    }
}
