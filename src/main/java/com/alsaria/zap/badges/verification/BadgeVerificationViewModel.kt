/*
 * Runs a badge verification form: it builds form items from the badge, exposes them to the UI
 * through state flows, and submits the collected answers. Every change to the items goes through
 * setFormItems, which replaces the whole list and recomputes the all-valid flag, so the flag stays
 * in step with the items. updateImage needs editingItemId set to a photo item's key first.
 */
package com.alsaria.zap.badges.verification

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.state.AddPhoto
import app.ui.state.FormItem
import app.ui.state.PhotoAdded
import app.ui.state.TextInput
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.rewards.UserBadgeDto
import app.remote.api.RewardsApi

@HiltViewModel
class BadgeVerificationViewModel @Inject constructor(
    private val badgeRepo: RewardsApi,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * The badge whose verification form is shown; init reads it straight away.
     */
    private val userBadge: UserBadgeDto by handle.savedStateValue()

    private val formItems: MutableStateFlow<List<FormItem>> = MutableStateFlow(emptyList())
    val formItemsFlow: StateFlow<List<FormItem>> = formItems.asStateFlow()
    private val formHeader: MutableStateFlow<Pair<String, String>?> = MutableStateFlow(null)
    val formHeaderFlow: StateFlow<Pair<String, String>?> = formHeader.asStateFlow()

    private val allValid: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val allValidFlow: StateFlow<Boolean> = allValid.asStateFlow()

    /**
     * Set after a successful submission to the badge id and period index, with -1 when the server
     * sends no period.
     */
    private val badgeResult: MutableStateFlow<Pair<String, Int>?> = MutableStateFlow(null)
    val badgeResultFlow: StateFlow<Pair<String, Int>?> = badgeResult.asStateFlow()

    var isSubmitting = false
    var editingItemId: String? = null
    var isEditing = false
    var title = ""

    init {
        // A badge with no verification leaves the items empty, the header null and allValid false,
        // because setFormItems is never called.
        userBadge.content.verification?.let { verification ->
            val form = verification.verificationForm
            // Fields of unknown type are dropped, so the list can be shorter than the form's
            // fields.
            setFormItems(form.fields.mapNotNull { it.toFormItem() })
            formHeader.value = form.title to form.submitButtonText
        }
    }

    private fun setFormItems(list: List<FormItem>) {
        formItems.value = list
        updateAllValid()
    }

    private fun updateAllValid() {
        allValid.value = formItems.value.all { it.isValid }
    }

    fun updateImage(resource: Bitmap) {
        // Only the item whose key matches editingItemId changes. An empty photo item becomes a
        // filled one, and a filled one gets the new bitmap, so picking again replaces the image.
        // Any other item type with that key throws.
        val formItems = formItems.value.map { item ->
            if (item.key == editingItemId) {
                when (item) {
                    is AddPhoto -> PhotoAdded(item.key, item.name, item.description, resource, item.sampleImageUrl, item.sampleImageDescription)
                    is PhotoAdded -> item.copy(image = resource)
                    else -> throw IllegalArgumentException("Can't be possible. Only Image model are supported")
                }
            } else {
                item
            }
        }.toMutableList()
        setFormItems(formItems)
    }

    fun submit() {
        val textFormData = mutableMapOf<String, String>()
        val imageFormData = mutableMapOf<String, ByteArray>()
        // Photo items with no image picked yet are not sent.
        formItems.value.forEach { item ->
            when (item) {
                is TextInput -> {
                    textFormData[item.key] = item.value
                }
                is PhotoAdded -> {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Each photo is compressed to JPEG at quality 30 before upload.
                    item.image.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
                    val byteArray = byteArrayOutputStream.toByteArray()
                    imageFormData[item.key] = byteArray
                }
                else -> {
                    // Do nothing
                }
            }
        }
        viewModelScope.launch {
            // Loading stays on for the whole request and is cleared after both success and
            // failure.
            setLoading(true)

            when (val result = badgeRepo.submitBadgeVerification(userBadge.id, textFormData, imageFormData)) {
                is Either.Value -> {
                    // For example, a reply with a null userBadgeId and periodIndex 2 gives
                    // (userBadge.id, 2).
                    badgeResult.value = (result.value.userBadgeId ?: userBadge.id) to (result.value.periodIndex ?: -1)
                }
                is Either.Failure -> handleError(result.error)
            }

            setLoading(false)
        }
    }

    fun updateTextInput(textInput: TextInput) {
        // The input's key must already be in the list. The item at that position is swapped in
        // place, so the order is kept.
        val index = formItems.value.indexOfFirst { it.key == textInput.key }
        val list = formItems.value.toMutableList()
        list[index] = textInput
        setFormItems(list)
    }
}
