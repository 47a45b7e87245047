package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.screenhelper.BundleWrapper
import com.zaldelin.scanner.ui.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodel.result
import viewmodel.signIn

// The list, signing, the archive, its filter and the PDF run from MainActivity (ui/fragments/DocumentsScreensTest)
@RunWith(RobolectricTestRunner::class)
class DocumentsViewModelTest : ScreenTest() {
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
