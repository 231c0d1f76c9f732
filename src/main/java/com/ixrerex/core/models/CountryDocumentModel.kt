/*
 * Persisted static model holding the country document provider, a new
 * DefaultCountryDocumentProvider unless another is supplied.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.data.document.CountryDocumentProviderInterface
import com.ixrerex.core.data.document.DefaultCountryDocumentProvider
import com.ixrerex.core.model.StaticModel

@PersistWith("CountryDocumentModel")
internal data class CountryDocumentModel(
    val countryDocumentProvider: CountryDocumentProviderInterface = DefaultCountryDocumentProvider()
) : StaticModel
