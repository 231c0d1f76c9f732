package com.alsaria.zap.pininput.forgotpin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alsaria.zap.pininput.forgotpin.phone.OtpChangePinFragment
import com.alsaria.zap.ui.activity.BaseActivity

/**
 * Forgot-PIN host: it gets the account phone or email. With a phone it
 * shows the OTP step, which replaces this activity with the PIN screen once the OTP is verified.
 */
class ForgotPinActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER)
        // After a configuration change the fragment manager restores the screen.
        if (savedInstanceState == null && phoneNumber != null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, OtpChangePinFragment.newInstance(phoneNumber))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_PHONE_NUMBER = "extra_phone_number"
        private const val EXTRA_EMAIL = "extra_email"

        fun newIntent(
            context: Context,
            phoneNumber: String? = null,
            email: String? = null,
        ) = Intent(context, ForgotPinActivity::class.java)
            .putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            .putExtra(EXTRA_EMAIL, email)
    }
}
