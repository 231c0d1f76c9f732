/*
 * Hosts the help screens as fragments in the activity's content view. The first screen is added
 * with no back-stack entry, and each later step replaces the current screen and is pushed on the
 * back stack, so back returns one step at a time. The public methods move the flow to its next
 * step. The contact details come from the extras set by newIntent and are read again each time the
 * details screen is built.
 */
package com.alsaria.zap.zendesk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.featureflags.FeatureFlag
import com.alsaria.zap.model.launchdarkly.SetelSupportUrl
import com.alsaria.zap.ui.activity.BaseActivity
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.zendesk.describeissue.DescribeIssueFragment
import com.alsaria.zap.zendesk.intro.HelpRegistrationFragment
import com.alsaria.zap.zendesk.success.SubmitTicketSuccessFragment
import com.alsaria.zap.zendesk.userdetails.UserDetails
import com.alsaria.zap.zendesk.userdetails.UserDetailsFragment

/**
 * The support-ticket flow: the intro (FAQ or send a message), then the
 * contact details, the issue description and the success screen. When an email must be asked
 * for, the flow starts at the contact details.
 */
class HelpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the fragment manager restores the screens.
        if (savedInstanceState == null) {
            // An intent without this extra reads false, so it starts at the intro.
            val first = if (intent.getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
                userDetailsFragment()
            } else {
                HelpRegistrationFragment.newInstance()
            }
            // Added without addToBackStack, so pressing back on this first screen leaves the
            // activity instead of showing an empty container.
            supportFragmentManager.beginTransaction().add(android.R.id.content, first).commit()
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Each entry is named by the screen's class name, so two details screens share one name.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(fragment::class.java.simpleName)
            .commit()
    }

    /**
     * A missing extra becomes an empty string, the same as newIntent's defaults.
     */
    private fun userDetailsFragment() = UserDetailsFragment.newInstance(
        intent.getStringExtra(EXTRA_FULL_NAME).orEmpty(),
        intent.getStringExtra(EXTRA_EMAIL).orEmpty(),
        intent.getStringExtra(EXTRA_PHONE).orEmpty(),
    )

    fun openSendMessage() = showFragment(userDetailsFragment())

    fun openFrequentlyAskedQuestions() {
        // Uses the flag's authUrl when the flag yields a SetelSupportUrl that has one; otherwise
        // it falls back to a fixed help-centre address.
        val url = featureManager.getValue(FeatureFlag.APP_SUPPORT_MORE_HELP_CENTRE_URL, clazz = SetelSupportUrl::class.java)?.authUrl
            ?: "https://helpdesk.example/hc/en-us/categories/360000454492-Frequently-Asked-Questions"
        // The page opens through CustomTabsHelper, outside this activity's fragment stack.
        CustomTabsHelper.openUrl(this, url, showTitle = true)
    }

    fun onUserDetailsValid(userDetails: UserDetails) = showFragment(DescribeIssueFragment.newInstance(userDetails))

    fun onTicketSubmitted() = showFragment(SubmitTicketSuccessFragment.newInstance())

    /**
     * Finishing closes the whole flow, including screens still on the back stack.
     */
    fun onSubmitTicketSuccessAction() = finish()

    companion object {
        private const val EXTRA_FULL_NAME = "extra_full_name"
        private const val EXTRA_EMAIL = "extra_email"
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_REQUEST_EMAIL = "extra_request_email"

        // With the defaults, the flow starts at the intro and the details screen begins with empty
        // fields.
        fun newIntent(
            context: Context,
            fullName: String = "",
            contactEmail: String = "",
            contactPhone: String = "",
            requestEmail: Boolean = false,
        ) = Intent(context, HelpActivity::class.java)
            .putExtra(EXTRA_FULL_NAME, fullName)
            .putExtra(EXTRA_EMAIL, contactEmail)
            .putExtra(EXTRA_PHONE, contactPhone)
            .putExtra(EXTRA_REQUEST_EMAIL, requestEmail)
    }
}
