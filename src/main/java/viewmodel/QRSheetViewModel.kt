/*
 * Regenerates the QR code of the link that QRAccountViewModel stored last. It posts a loading
 * event and then the bitmap or an error, each as a one-shot Event.
 */
package viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.QrCodeGenerator
import event.Event
import kotlinx.coroutines.launch
import logging.CrashReporter
import resource.ApiResource

/**
 * The payment QR code shown once more in a sheet (the "try again" link of the QR screen).
 */
class QRSheetViewModel : ViewModel() {

    private val _qrState = MutableLiveData<Event<ApiResource<Bitmap>>>()
    val qrState: LiveData<Event<ApiResource<Bitmap>>> = _qrState

    fun start() {
        _qrState.value = Event(ApiResource.loading())
        viewModelScope.launch {
            _qrState.value = Event(
                try {
                    // A missing stored link throws here inside the try, so it ends as an error
                    // state rather than a crash.
                    ApiResource.success(QrCodeGenerator.generateQrCode(QRAccountViewModel.shownLink!!))
                } catch (e: Exception) {
                    CrashReporter.logError(e)
                    // Falls back to a fixed message when the exception carries none.
                    ApiResource.error(e.message ?: "Ссылка на оплату не получена")
                }
            )
        }
    }
}
