package app.viewmodel

import android.app.DownloadManager
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.remote.FileDownloader
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import com.zaldelin.scanner.models.contract.data.screenhelper.BundleWrapper
import com.zaldelin.scanner.ui.ScreenTest
import com.zaldelin.scanner.ui.await
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resource.LoadState
import viewmodel.result
import viewmodel.signIn

// The list, signing, the archive, its filter and the PDF run from MainActivity (ui/fragments/DocumentsScreensTest)
@RunWith(RobolectricTestRunner::class)
class DocumentsViewModelTest : ScreenTest() {
    // A user without a signatory (no documents entry on home) gets the validation error's state
    @Test
    fun userWithoutSignatoryGetsTheValidationError() {
        signIn("pos", "pos123")
        // Per the comment above, "pos" has no signatory, so the refusal comes back as a
        // BundleWrapper with the error icon.
        val viewModel = DocumentsViewModel(SavedStateHandle())
        viewModel.loadSignatures()
        val refused = viewModel.mainState.result().data as BundleWrapper
        assertEquals(R.drawable.ic_validation_error, refused.errorIcon)
        assertTrue(refused.showSignCancelButton)
    }

    // A page of the bundles awaiting signature reaches the list, the first and the next one
    @Test
    fun pagesOutsideTheArchiveArePosted() {
        signIn("cons", "cons123")
        val viewModel = DocumentsViewModel(SavedStateHandle())
        // false keeps the request outside the archive; 1 is the page.
        viewModel.loadBundle(false, null, 1)
        assertEquals(LoadState.SUCCESS, viewModel.pageState.result().status)
        viewModel.loadNextPage(2)
        assertEquals(LoadState.SUCCESS, viewModel.pageState.result().status)
    }

    // A server that can't answer (here under maintenance) gives the lists and the signing an error to show
    @Test
    fun aFailedLoadPostsAnError() {
        signIn("cons", "cons123")
        (URL("${server.url}stub/maintenance?on=true").openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode
        val viewModel = DocumentsViewModel(SavedStateHandle())
        viewModel.loadBundle(true, null, 1)
        assertEquals(LoadState.ERROR, viewModel.pageState.result().status)
        // Each call posts to its own state: reset to mainState, the flagged action to actionState.
        viewModel.resetBundle()
        assertEquals(LoadState.ERROR, viewModel.mainState.result().status)
        viewModel.handleFlaggedAction(BundleDocument("B-101", "packageAP", "Пакет", "АП-101", null, emptyList()))
        assertEquals(LoadState.ERROR, viewModel.actionState.result().status)
    }

    // A download removed while it is polled ends as failed
    @Test
    fun aDownloadRemovedWhilePolledFails() = runBlocking {
        val manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)!!
        // On IO and async, so the test thread can remove the download while it is polled.
        val download = async(Dispatchers.IO) { FileDownloader.download(Uri.parse("${server.url}file.pdf"), "file.pdf") }
        // Waits until exactly one request is queued, so the row removed below is that download.
        await { shadowOf(manager).requestCount.takeIf { it == 1 } }
        // The only row is the one enqueued above; removing it by its id is what the poll must
        // notice.
        manager.query(DownloadManager.Query()).use { it.moveToFirst(); manager.remove(it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID))) }
        // A removed download resolves to false, not an exception.
        assertFalse(download.await())
    }

    // A PDF file that is missing fails without taking the app down
    @Test
    fun aMissingPdfIsNoCrash() {
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions from background threads are collected instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            PdfPreviewViewModel(SavedStateHandle()).openDocument("${RuntimeEnvironment.getApplication().filesDir}/missing.pdf")
            // Leaves the background open time to fail before the handler is restored.
            Thread.sleep(500)
        } finally {
            // Restored in finally, so later tests get the default handler back.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
