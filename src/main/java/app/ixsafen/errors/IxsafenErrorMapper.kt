/*
 * Converts any Throwable into a workflow exception. A non-empty HTTP error body is decoded as
 * JSON, and its type field picks the subclass. Otherwise the throwable's own message, or an empty
 * string, is wrapped as an unknown error.
 */
package app.ixsafen.errors

import com.ixsafen.android.sdk.capture.utils.httpErrorBodyString
import com.ixsafen.android.sdk.capture.utils.isNotNullOrEmpty
import com.ixsafen.android.sdk.capture.utils.mapper.Mapper
import com.ixsafen.android.sdk.workflow.internal.network.IxsafenHttpException
import com.ixsafen.workflow.IxsafenWorkflow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class IxsafenErrorMapper(
  private val json: Json
) : Mapper<Throwable, IxsafenWorkflow.WorkflowException> {

  override fun map(input: Throwable): IxsafenWorkflow.WorkflowException {
    val errorBody = input.httpErrorBodyString()

    return if (errorBody.isNotNullOrEmpty()) {
      val httpError = json.decodeFromString<IxsafenHttpException>(errorBody!!)

      // Only the type "unsupported_sdk_version" yields the insufficient-version exception, which
      // keeps no cause; any other type keeps input as its cause.
      when (httpError.type) {
        "unsupported_sdk_version" ->
          IxsafenWorkflow.WorkflowException.WorkflowInsufficientVersionException(httpError.message)
        else -> IxsafenWorkflow.WorkflowException.WorkflowHttpException(httpError.message, input)
      }
    } else {
      IxsafenWorkflow.WorkflowException.WorkflowUnknownException(input.message.orEmpty(), input)
    }
  }
}
