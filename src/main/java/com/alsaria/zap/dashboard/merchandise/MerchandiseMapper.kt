package com.alsaria.zap.dashboard.merchandise

import com.alsaria.zap.model.launchdarkly.ShopHomePageSettings
import my.setel.client.model.catalogues.CatalogueItemDto

/**
 * A catalogue item as a carousel row; the shop settings say how its page opens as a mini app.
 */
fun CatalogueItemDto.toMerchandise(settings: ShopHomePageSettings?): ItemMerchandise.Merchandise =
    ItemMerchandise.Merchandise(
        itemId = id,
        name = name,
        itemUrl = url,
        discountPercentage = discountPercentage,
        miniAppLogoUrl = settings?.logoUrl,
        miniAppHelpUrl = null,
        miniAppHeaderType = settings?.headerType.orEmpty(),
        miniAppShowWebPageTile = settings?.showWebPageTitle,
        miniAppHeaderActionUrl = settings?.headerActionUrl,
    )
