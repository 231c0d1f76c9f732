package com.alsaria.zap.circles.ui.addmembers

/**
 * Returns a copy that is disabled and leaves the input item unchanged.
 */
internal object MarkMemberSelected : (PhoneContactViewState) -> PhoneContactViewState {
    override fun invoke(it: PhoneContactViewState): PhoneContactViewState {
        return it.copy(enabled = false)
    }
}
