package app.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.QrCodeGenerator
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import event.Event
import kotlinx.coroutines.launch
import logging.CrashReporter
import resource.ApiResource
import java.util.concurrent.CancellationException

/**
 * Base of the view models of an order paid by QR: shows the payment link as a QR code, then hands the
 * order code on to [onOrderCreated]; keeps the code of the order whose payment is awaited.
 */
abstract class BaseOrderViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _qrState = MutableLiveData<Event<ApiResource<Bitmap>>>()
    val qrState: LiveData<Event<ApiResource<Bitmap>>> = _qrState

    fun initialize(state: QrWrapper) {
        _qrState.value = Event(ApiResource.loading())
        viewModelScope.launch {
            try {
                _qrState.value = Event(ApiResource.success(QrCodeGenerator.generateQrCode(state.qrLink)))
                // A payment already awaited is checked again on resume
                if (getPendingOrderCode() == null) onOrderCreated(state.orderCode)
            } catch (e: Exception) {
                if (e !is CancellationException) CrashReporter.report(e)
                _qrState.value = Event(ApiResource.error(e.message.orEmpty(), null))
            }
        }
    }

    open fun onOrderCreated(orderCode: String) {
    }

    fun getPendingOrderCode(): String? = savedStateHandle[KEY_PENDING_ORDER_CODE]

    fun setPendingOrderCode(orderCode: String?) {
        savedStateHandle[KEY_PENDING_ORDER_CODE] = orderCode
    }

    private companion object {
        const val KEY_PENDING_ORDER_CODE = "pendingOrderCode"
    }
}
