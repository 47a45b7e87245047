package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.remote.ContractSync
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.screenhelper.BundleWrapper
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

// The list, signing, the archive, its filter and the PDF run from MainActivity (ui/fragments/DocumentsScreensTest)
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

    // A user without a signatory (no documents entry on home) gets the validation error's state
    @Test
    fun userWithoutSignatoryGetsTheValidationError() {
        signIn("pos", "pos123")
        val viewModel = DocumentsViewModel(SavedStateHandle())
        viewModel.loadSignatures()
        val refused = viewModel.mainState.result().data as BundleWrapper
        assertEquals(R.drawable.ic_validation_error, refused.errorIcon)
        assertTrue(refused.showSignCancelButton)
    }
}
