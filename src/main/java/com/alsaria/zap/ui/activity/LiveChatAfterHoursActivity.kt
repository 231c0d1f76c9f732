package com.alsaria.zap.ui.activity

import android.os.Bundle
import com.alsaria.zap.R
import com.alsaria.zap.zendesk.HelpActivity
import databinding.FragmentRetryWalletCreateBinding

/**
 * Shown instead of live chat outside its hours: the description of the hours, and a way to
 * contact support with the account phone and email that the caller passes when it has them.
 */
class LiveChatAfterHoursActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentRetryWalletCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.label.text = intent.getStringExtra("extra_description").orEmpty()
        binding.iconOne.setOnClickListener { finish() }
        binding.actionButton.setText(R.string.contact_us)
        binding.actionButton.setOnClickListener {
            startActivity(
                HelpActivity.newIntent(
                    this,
                    contactEmail = intent.getStringExtra("extra_email").orEmpty(),
                    contactPhone = intent.getStringExtra("extra_phone").orEmpty(),
                ),
            )
            finish()
        }
    }
}
