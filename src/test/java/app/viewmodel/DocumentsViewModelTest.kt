package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.remote.ContractSync
import app.remote.ScannerRemote
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import com.zaldelin.scanner.models.contract.data.screenhelper.BundleWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import com.zaldelin.scanner.ui.states.FilterScreenState
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import stubs.pointPrefs
import viewmodel.result
import viewmodel.signIn

@RunWith(RobolectricTestRunner::class)
class DocumentsViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        runBlocking { server.pointPrefs() }
    }

    @After
    fun tearDown() {
        server.stop()
        runBlocking { ContractSync.clearProfiles() }
    }

    @Test
    fun signedBundleLeavesTheList() {
        signIn("cons", "cons123")
        val viewModel = DocumentsViewModel(SavedStateHandle())
        viewModel.loadSignatures()
        val pending = viewModel.mainState.result().data as BundleWrapper
        assertEquals("Иванова А. С.", pending.signatory)
        assertEquals(listOf("B-101"), pending.bundles.map { it.code })

        viewModel.handleFlaggedAction(pending.bundles[0])
        assertTrue((viewModel.actionState.result().data as BundleDocument).isSigned)
        viewModel.loadSignatures()
        val after = viewModel.mainState.result().data as BundleWrapper
        assertTrue(after.bundles.isEmpty() && after.hasError)
        assertEquals(R.drawable.ic_signing, after.errorIcon)

        // A user without a signatory gets the validation error's state
        signIn("pos", "pos123")
        viewModel.loadSignatures()
        val refused = viewModel.mainState.result().data as BundleWrapper
        assertEquals(R.drawable.ic_validation_error, refused.errorIcon)
        assertTrue(refused.showSignCancelButton)
    }

    @Test
    fun archiveIsPagedFilteredAndShowsMaintenance() {
        signIn("cons", "cons123")
        runBlocking { ScannerRemote.sendFlaggedNote("cons", "cons123", "B-101", true) }
        val viewModel = DocumentsViewModel(SavedStateHandle())
        viewModel.applyFilter(true)
        val first = viewModel.mainState.result().data as BundleWrapper
        assertEquals(listOf("B-101", "B-102"), first.bundles.map { it.code })
        viewModel.loadNextPage()
        assertEquals(listOf("B-103"), (viewModel.archiveState.result().data as BundleWrapper).bundles.map { it.code })

        // The filter sheet of a consultant offers no type
        val filter = FilterViewModel(SavedStateHandle())
        filter.applyFilter(Filter("2026-09-01", "2026-10-31"))
        assertEquals(FilterScreenState("2026-09-01", "2026-10-31", null, isCons = true), filter.liveData.result().data)
        viewModel.applyFilter(true, Filter("2026-09-01", "2026-10-31", "packageAP"))
        assertEquals(listOf("B-103"), (viewModel.mainState.result().data as BundleWrapper).bundles.map { it.code })

        (URL("${server.url}stub/maintenance?on=true").openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode
        viewModel.applyFilter(true)
        assertEquals(R.drawable.ic_maintenance, (viewModel.mainState.result().data as BundleWrapper).icon)
    }

    @Test
    fun documentIsDownloadedForThePdfView() {
        signIn("cons", "cons123")
        val viewModel = DocumentsViewModel(SavedStateHandle())
        viewModel.openDocument("B-101", "D-1")
        val path = viewModel.fileState.result().data as String
        assertTrue(File(path).readBytes().decodeToString(endIndex = 5) == "%PDF-")

        // PdfPreviewViewModel's PdfRenderer is native code, which Robolectric does not run
    }
}
