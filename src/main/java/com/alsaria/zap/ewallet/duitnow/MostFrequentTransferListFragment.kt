/*
 * Shows the linked DuitNow proxies held by the transfer graph's shared view model as a tappable
 * list, and returns the tapped one to the previous screen. onCreateView hosts a ComposeView that
 * renders MostFrequentTransferListScreen. That screen collects viewModel.linkedProxies and draws
 * one ProxyItem row per entry. Each row picks an avatar through ProxyImageView: a logo URL first,
 * then a contact photo, then coloured initials. A tap calls selectProxy, which posts the proxy as
 * a fragment result and then pops back, so the caller must listen on "select_proxy_action" and
 * read "key_proxy".
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.alsaria.zap.R
import com.alsaria.zap.db.model.DuitNowProxy
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.colorFromHash
import com.alsaria.zap.utils.formatPhoneNumber
import com.alsaria.zap.utils.formatProxyValue
import com.alsaria.zap.utils.loadContactPhoto
import com.alsaria.zap.utils.maskFullName
import my.setel.client.model.payments.ProxyType
import theme.AppTheme
import theme.appColors
import app.theme.body16Medium
import app.theme.note

class MostFrequentTransferListFragment : BaseScreenFragment() {

    /**
     * Scoped to the duitNowTransferGraph navigation graph, so every destination in that graph
     * shares this instance while the graph is on the back stack. This fragment only reads
     * linkedProxies from it.
     */
    override val viewModel: DuitNowViewModel2 by hiltNavGraphViewModels(R.id.duitNowTransferGraph)

    /**
     * The result is set before the back press so that the previous screen's listener receives it
     * once this fragment is popped. bundleOf throws IllegalArgumentException for value types a
     * Bundle cannot hold, so DuitNowProxy has to be one it accepts.
     */
    private fun selectProxy(proxy: DuitNowProxy) {
        setFragmentResult("select_proxy_action", bundleOf("key_proxy" to proxy))
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MostFrequentTransferListScreen() {
        // Collection runs only while the lifecycle is at least STARTED, and each new list emission
        // recomposes the LazyColumn below.
        val items by viewModel.linkedProxies.collectAsStateWithLifecycle()
        // This inner theme follows the system dark-mode setting, nested inside the AppTheme
        // applied in onCreateView.
        AppTheme(isSystemInDarkTheme()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.appColors.background),
                horizontalAlignment = Alignment.Start
            ) {
                // The title is an empty Text, so the bar shows only the back arrow. That arrow
                // pops the screen without setting any fragment result.
                TopAppBar(
                    title = {
                        Text(
                            text = "",
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_duitnow_arrow),
                                contentDescription = null
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.appColors.background
                    )
                )
                HorizontalDivider(
                    color = MaterialTheme.appColors.divider
                )
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // Items are addressed by position with no stable key, and idx indexes the list
                    // snapshot from the current composition. An empty list leaves only the bar and
                    // top divider on screen.
                    items(
                        count = items.size,
                        key = null,
                        contentType = { null }
                    ) { idx ->
                        val item = items[idx]
                        ProxyItem(proxy = item)
                        // A divider follows every row, the last one included. It is inset by the
                        // same 20dp as the row's horizontal padding.
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            color = MaterialTheme.appColors.divider
                        )
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun ProxyImageView(
        logoUrl: String?,
        contactId: String?,
        proxyName: String? = ""
    ) {
        // The contact photo is only looked up when there is no logo URL. A null contactId becomes
        // a null id for loadContactPhoto.
        val bitmap = if (logoUrl == null) {
            val id = contactId?.toLong()
            val contentResolver = LocalContext.current.contentResolver
            loadContactPhoto(id, contentResolver)
        } else {
            null
        }

        when {
            // The branch order sets the avatar priority: a logo URL wins even if a photo exists.
            // The logo is drawn at 40dp uncropped, while the contact photo below is cropped and
            // clipped to a circle.
            logoUrl != null -> GlideImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
            )

            bitmap != null -> GlideImage(
                model = bitmap,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
            )

            else -> {
                // Both values are remembered against their inputs, so masking and colour
                // derivation rerun only when the name changes. A null name is treated as an empty
                // string before masking. The background colour comes from the masked initials, not
                // from the raw name.
                val initials = remember(proxyName) { proxyName.orEmpty().maskFullName() }
                val bgColor = remember(initials) { Color(initials.colorFromHash()) }
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(bgColor),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = initials,
                        color = Color.White,
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.W700
                        )
                    )
                }
            }
        }
    }

    @Composable
    fun ProxyItem(proxy: DuitNowProxy) {
        // Mobile numbers get phone formatting. Every other proxy type goes through
        // formatProxyValue, which also receives the type and the institution name.
        val proxyFormatted = when (proxy.proxyType) {
            ProxyType.MOBILE_NUMBER -> proxy.idWithInstitutionId.formatPhoneNumber()
            else -> proxy.idWithInstitutionId.formatProxyValue(
                proxy.proxyType,
                institutionName = proxy.institutionName
            )
        }
        // The clickable modifier comes before the padding, so the tap area covers the padded row
        // and not just its content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { selectProxy(proxy) }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar sits at a fixed 40dp at the row start and gets all three fields the
            // fallback chain needs.
            ProxyImageView(
                logoUrl = proxy.logoUrl,
                contactId = proxy.contactId,
                proxyName = proxy.proxyName
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) makes the text column take all the width left between the avatar and the
            // trailing arrow, so long values wrap instead of pushing the arrow off.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                // When the name is empty, both the name and its 6dp gap are skipped, so the
                // formatted proxy value becomes the first line.
                if (proxy.proxyName.isNotEmpty()) {
                    Text(
                        text = proxy.proxyName,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.typography.body16Medium()
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                }
                Text(
                    text = proxyFormatted,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.appColors.onSurface,
                    style = MaterialTheme.typography.note()
                )
                // The maintenance line is only a label. The row stays clickable, and selectProxy
                // still returns the proxy.
                if (proxy.isUnderMaintenance) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(id = R.string.duitnow_under_maintenance),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.appColors.textWarning,
                        style = MaterialTheme.typography.note()
                    )
                }
            }

            Spacer(modifier = Modifier.width(16.dp))
            // The trailing arrow reuses the back-icon drawable, tinted with onSurface to match the
            // secondary text.
            Image(
                painter = painterResource(id = R.drawable.ic_duitnow_arrow),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.onSurface)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose UI is built in code, with no XML layout, and returned as the fragment's
        // view.
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed rather
            // than when the view detaches. This keeps the UI alive across detach and reattach
            // while the view still exists.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    MostFrequentTransferListScreen()
                }
            }
        }
    }

    companion object
}
