/*
 * Checks how MerchandiseRule derives its items and flags from shop home-page settings and an
 * optional catalogue. Enabled settings turn catalogue items into entries carrying the settings'
 * header type. Disabled settings yield no items and hide the rule. A rule still loading has no
 * items yet stays visible.
 */
package com.alsaria.zap.dashboard.merchandise

import com.alsaria.zap.model.launchdarkly.CatalogueSettings
import com.alsaria.zap.model.launchdarkly.ShopHomePageSettings
import my.setel.client.model.catalogues.CatalogueDto
import my.setel.client.model.catalogues.CatalogueItemDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MerchandiseRuleTest {

    /**
     * Enabled settings whose header type, native, should be copied onto every item.
     */
    private val settings = ShopHomePageSettings(
        enable = true,
        catalogue = CatalogueSettings(tenantId = "tenant", catalogueSlug = "shop"),
        headerType = "native",
    )
    /**
     * A catalogue with one item named Tyre.
     */
    private val catalogue = CatalogueDto(
        catalogueItems = listOf(CatalogueItemDto(id = "1", name = "Tyre", url = "https://shop/1", discountPercentage = 10)),
    )

    @Test
    fun enabledSettingsShowTheCatalogueItemsWithTheSettingsHeader() {
        val rule = MerchandiseRule(shopHomePageSettings = settings, catalogue = catalogue)

        assertEquals(listOf("Tyre"), rule.items.map { it.name })
        // miniAppHeaderType comes from the settings, not from the catalogue item.
        assertEquals("native", rule.items.single().miniAppHeaderType)
        assertTrue(rule.isVisible)
        assertFalse(rule.isEmpty)
    }

    @Test
    fun disabledSettingsHideTheItemsAndAnEmptyLoadingCatalogueStaysVisible() {
        // The same catalogue with enable switched off. Items are empty even though the catalogue
        // has one.
        val disabled = MerchandiseRule(shopHomePageSettings = settings.copy(enable = false), catalogue = catalogue)
        assertTrue(disabled.items.isEmpty())
        assertFalse(disabled.isVisible)

        // No catalogue given and isLoading true. The rule counts as empty yet remains visible.
        val loading = MerchandiseRule(shopHomePageSettings = settings, isLoading = true)
        assertTrue(loading.isEmpty)
        assertTrue(loading.isVisible)
    }
}
