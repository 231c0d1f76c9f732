/*
 * Reads the bundled country JSON resource as UTF-8 and turns it into a Country list.
 */
package com.alsaria.zap.data.datasource

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.Country
import com.alsaria.zap.utils.ErrorBodyParser
import java.io.InputStreamReader
import javax.inject.Inject

class CountryDataSourceImpl @Inject constructor(
    private val context: Context,
    private val jsonConverter: ErrorBodyParser,
) : CountryDataSource {
    override fun getCountries(): List<Country> {
        val input = context.resources.openRawResource(R.raw.country)
        val streamReader = InputStreamReader(input, "UTF-8")
        // The anonymous TypeToken subclass keeps the List<Country> generic type, which erasure
        // would lose.
        val myType = object : TypeToken<List<Country>>() {}.type
        // use closes the reader and the stream even if parsing throws.
        streamReader.use { return jsonConverter.fromJson(it, myType) }
    }
}
