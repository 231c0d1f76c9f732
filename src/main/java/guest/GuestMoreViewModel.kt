package guest

import base.BaseViewModel

/**
 * Shared by the guest-mode and registration screens of one activity: each intro animation runs
 * once per activity until its screen clears its flag.
 */
class GuestMoreViewModel : BaseViewModel() {
    private var fadeInTop = true
    private var animateIntro = true
    private var animateRewards = true

    var shouldShowIntro: Boolean = true
        private set

    /**
     * Set when the user backs out of the phone login; the registration video then tracks no
     * watch time.
     */
    var isDismissed: Boolean = false

    fun shouldFadeInTop(): Boolean = fadeInTop

    fun setShouldFadeInTop(value: Boolean) {
        fadeInTop = value
    }

    fun setIntroShown(value: Boolean) {
        shouldShowIntro = value
    }

    fun shouldAnimateIntro(): Boolean = animateIntro

    fun setShouldAnimateIntro(value: Boolean) {
        animateIntro = value
    }

    fun shouldAnimateRewards(): Boolean = animateRewards

    fun setShouldAnimateRewards(value: Boolean) {
        animateRewards = value
    }

    fun shouldSkipTracking(): Boolean = isDismissed
}
