/*
 * Downloads a URI into the app's external "documents/" folder through the system DownloadManager.
 * It then repeatedly queries that download's row until the download succeeds or fails, and returns
 * true only on success. The work runs on the IO dispatcher, so the blocking poll loop stays off
 * the caller's thread.
 */
package app.remote

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.zaldelin.scanner.ScannerApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileDownloader {
    suspend fun download(uri: Uri, fileName: String) = withContext(Dispatchers.IO) {
        val context = ScannerApp.getInstance()!!
        val req: DownloadManager.Request =
            DownloadManager.Request(uri)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(fileName)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
                .setDestinationInExternalFilesDir(context, "documents/", fileName)

        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = manager.enqueue(req)
        // Starting at failed makes the result false if the row vanishes before any status is read.
        var status = DownloadManager.STATUS_FAILED
        val query = DownloadManager.Query().setFilterById(downloadId)
        var loading = true

        // Poll the download status until it has succeeded or failed; a download cancelled or removed has no row left.
        while (loading) {
            val cursor: Cursor = manager.query(query)
            // When no row is found, the loop ends and keeps the last status it read.
            loading = cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)

            if (loading && columnIndex > -1) {
                status = cursor.getInt(columnIndex)
            }
            if (columnIndex > -1) {
                // Pending, running and paused states keep the loop going, with no delay between
                // queries.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    loading = false
                }
            }
            cursor.close()
        }
        return@withContext status == DownloadManager.STATUS_SUCCESSFUL
    }
}
