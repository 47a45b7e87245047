/*
 * Turns a payment link into a QR bitmap. loadQr stores the link in a shared companion field and
 * posts a loading state. From the view model's coroutine it then posts the generated bitmap or an
 * error message, each wrapped in a one-shot Event.
 */
package viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.QrCodeGenerator
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import event.Event
import kotlinx.coroutines.launch
import logging.CrashReporter
import resource.ApiResource

/**
 * The QR code of a top-up's payment link.
 */
class QRAccountViewModel : ViewModel() {

    private val _qrLiveData = MutableLiveData<Event<ApiResource<Bitmap>>>()
    val qrLiveData: LiveData<Event<ApiResource<Bitmap>>> = _qrLiveData

    fun loadQr(state: QrWrapper) {
        // Stored before generation starts, so QRSheetViewModel can redraw this link even if this
        // attempt fails.
        shownLink = state.qrLink
        _qrLiveData.value = Event(ApiResource.loading())
        viewModelScope.launch {
            _qrLiveData.value = Event(
                try {
                    ApiResource.success(QrCodeGenerator.generateQrCode(state.qrLink))
                } catch (e: Exception) {
                    CrashReporter.logError(e)
                    ApiResource.error(e.message ?: e.toString())
                }
            )
        }
    }

    companion object {
        // The payment link of the QR code shown last; the QR sheet shows it again
        var shownLink: String? = null
    }
}
