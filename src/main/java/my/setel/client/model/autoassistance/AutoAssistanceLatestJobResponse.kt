/*
 * Wraps a single job status that Gson reads from the docs key, and leaves it null if that key is
 * missing.
 */
package my.setel.client.model.autoassistance

import com.google.gson.annotations.SerializedName

data class AutoAssistanceLatestJobResponse(
        @SerializedName("docs")
        val docs: AutoAssistanceStatus? = null)
