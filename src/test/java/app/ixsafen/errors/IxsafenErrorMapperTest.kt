/*
 * Feeds the workflow error mapper a 400 response with a JSON body of a chosen type, and a plain
 * exception with no body, checking which WorkflowException each becomes, its message and its
 * cause.
 */
package app.ixsafen.errors

import com.ixsafen.workflow.IxsafenWorkflow.WorkflowException
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class IxsafenErrorMapperTest {

    private val mapper = IxsafenErrorMapper(Json)

    /**
     * The body carries both message and type; only type changes between calls, so the message
     * checks show it is read from the body in both HTTP cases.
     */
    private fun httpError(type: String) = HttpException(
        Response.error<Any>(400, """{"message":"Please update","type":"$type"}""".toResponseBody())
    )

    /** An outdated SDK drops the cause, another HTTP error keeps it, and an error without a body is unknown. */
    @Test
    fun aFailedWorkflowCallMapsToItsWorkflowException() {
        val outdated = mapper.map(httpError("unsupported_sdk_version"))
        assertTrue(outdated is WorkflowException.WorkflowInsufficientVersionException)
        assertEquals("Please update", outdated.message)
        assertNull(outdated.cause)

        val otherError = httpError("validation_error")
        val http = mapper.map(otherError)
        assertTrue(http is WorkflowException.WorkflowHttpException)
        assertEquals("Please update", http.message)
        // assertSame, not equals: the original HttpException itself is kept as the cause.
        assertSame(otherError, http.cause)

        // A plain exception has no HTTP body to read, so the mapper gives an empty message and
        // keeps the exception as cause.
        val offline = IllegalStateException()
        val unknown = mapper.map(offline)
        assertTrue(unknown is WorkflowException.WorkflowUnknownException)
        assertEquals("", unknown.message)
        assertSame(offline, unknown.cause)
    }
}
