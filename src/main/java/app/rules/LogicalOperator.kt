/*
 * Moshi-mapped combinator for conditions; only "and" is named, and UNKNOWN is unannotated.
 */
package app.rules

import com.squareup.moshi.Json

enum class LogicalOperator {
    @Json(name = "and")
    AND,
    UNKNOWN
}
