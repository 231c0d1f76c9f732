package com.alsaria.zap.circles.ui.addmembers

/**
 * Returns a copy that is enabled and leaves the input item unchanged.
 */
internal object UnmarkMemberSelected : (PhoneContactViewState) -> PhoneContactViewState {
    override fun invoke(it: PhoneContactViewState): PhoneContactViewState {
        return it.copy(enabled = true)
    }
}
