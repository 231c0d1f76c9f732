/*
 * Loads badge groups from the rewards API once when created and again on each fetchBadgeGroups
 * call, then publishes them through a state flow. The exposed flow skips the initial null, so
 * collectors see only loaded lists. The separate isLoading flow is written only through
 * setLoadingAfterDelay, which the fetch calls when a response is empty, unchanged or a failure.
 * isFirstLoad turns false after the first response of either kind and is never set back.
 */
package com.alsaria.zap.badges.gallery

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import my.setel.client.model.rewards.BadgeGroupDto
import app.remote.api.RewardsApi

class BadgeGalleryViewModel @Inject constructor(private val rewardsRepo: RewardsApi) :
    BaseViewModel() {

    /**
     * Starting at null keeps badgeGroups silent until the first response arrives.
     */
    private val _badgeGroups = MutableStateFlow<List<BadgeGroupDto>?>(value = null)
    val badgeGroups = _badgeGroups.filterNotNull()

    internal var isFirstLoad: Boolean = true
        private set

    internal var totalPages: Int = 0
    internal var currentPage: Int = 0
    internal var isRefreshing = false

    /** True while a badge's details are opening, so the full-screen indicator shows instead of the swipe spinner. */
    internal var isFullScreenLoading = false
        private set

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    init {
        fetchBadgeGroups()
    }

    internal fun fetchBadgeGroups() {
        viewModelScope.launch {
            setLoading(true)
            // The base class's setLoading brackets the request, so it is called with true before
            // the call and with false after either outcome.
            when (val badgeGroups = rewardsRepo.getBadgeGroups()) {
                is Either.Value -> {
                    with(badgeGroups.value) {
                        clearFirstLoad()
                        // A StateFlow does not re-emit a value equal to its current one, so an
                        // unchanged list would produce no emission. For that case, and for an
                        // empty list, isLoading is cleared here directly.
                        if (this == _badgeGroups.value || this.isEmpty()) {
                            setLoadingAfterDelay(false)
                        }
                        _badgeGroups.value = this
                    }
                }

                is Either.Failure -> {
                    badgeGroups.error
                    clearFirstLoad()
                    setLoadingAfterDelay(false)
                    handleError(badgeGroups.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * The write happens in its own coroutine, so the caller doesn't wait for delayTime. isSuppress
     * is the value isLoading takes.
     */
    internal fun setLoadingAfterDelay(isSuppress: Boolean, delayTime: Long = 0) {
        viewModelScope.launch {
            delay(delayTime)
            _isLoading.value = isSuppress
        }
    }

    internal fun setFullScreenLoading(isLoading: Boolean) {
        isFullScreenLoading = isLoading
    }

    private fun clearFirstLoad() {
        if (isFirstLoad) isFirstLoad = false
    }
}
