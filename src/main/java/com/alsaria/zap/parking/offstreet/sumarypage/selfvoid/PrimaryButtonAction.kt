/*
 * Names the two actions a primary button can take: retrying the submission or visiting the help
 * centre.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

enum class PrimaryButtonAction {
    RETRY_SUBMISSION,
    VISIT_HELP_CENTRE,
}
