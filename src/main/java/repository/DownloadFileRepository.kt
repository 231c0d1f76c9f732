/*
 * Downloads a file from a URL through the download service, running the request on the IO
 * dispatcher.
 */
package repository

import app.dispatch.DispatcherProvider
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.DownloadFileService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

@Singleton
class DownloadFileRepository @Inject constructor(
    private val downloadFileService: DownloadFileService,
    private val dispatchersProvider: DispatcherProvider
) {
    /**
     * Returns the raw OkHttp body wrapped in Either, and the caller owns that body and must close
     * it after reading.
     */
    suspend fun downloadFile(url: String): Either<DomainError, ResponseBody> = withContext(dispatchersProvider.ioDispatcher) {
        downloadFileService.download(url)
    }
}
