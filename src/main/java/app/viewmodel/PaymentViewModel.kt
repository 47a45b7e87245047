/*
 * Requests a payment link for one order and publishes it as a QrWrapper through one-shot Events on
 * result. Loading is set before the coroutine starts. The value of the try expression is published
 * once at the end: a success, a blank-link error or an exception error.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.models.contract.data.screenhelper.PaymentWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import resource.ApiResource
import event.Event
import kotlinx.coroutines.launch
import logging.CrashReporter
import app.remote.ScannerRemote
import java.util.concurrent.CancellationException

class PaymentViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _result = MutableLiveData<Event<ApiResource<QrWrapper>>?>()
    val result: LiveData<Event<ApiResource<QrWrapper>>?> = _result

    fun requestQrLink(payment: PaymentWrapper) {
        _result.setValue(Event(ApiResource.loading()))
        viewModelScope.launch {
            try {
                // Only the login, amount and order code are sent; orderId is just copied into the
                // wrapper.
                val link = ScannerRemote.fetchOrderPaymentLink(payment.login, payment.amount, payment.orderCode)
                // A blank url, empty or whitespace only, is treated as a failure with a fixed
                // message.
                if (link.url.isNotBlank()) ApiResource.success(
                    QrWrapper(
                        isBackToMain = false, orderId = payment.orderId,
                        orderCode = payment.orderCode, qrLink = link.url,
                    )
                )
                else ApiResource.error("Ошибка получения ссылки")
            } catch (e: Exception) {
                if (e !is CancellationException) CrashReporter.logError(e)
                ApiResource.error(e.message ?: "", null)
            }.let { _result.setValue(Event(it)) }
        }
    }
}
