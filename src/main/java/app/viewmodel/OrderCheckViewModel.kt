/*
 * Turns a submitted check into either delivery info for an order or a top-up QR link, each
 * published through its own LiveData of one-shot events. submitCheck branches on check.isOrder.
 * The order path reads the first session and lets DeliveryInfoCollector fetch delivery info with
 * the profile's credentials. The top-up path calls fetchTopUpLink directly with the check's login
 * and amount and needs no session. Both paths post a loading event first and then a result event,
 * and exceptions other than cancellations are sent to CrashReporter.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.models.contract.data.DeliveryInfoResponse
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.prefs.Prefs.PrefsSession
import app.remote.ScannerRemote
import resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take
import event.Event
import logging.CrashReporter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class OrderCheckViewModel(private val savedStateHandle: SavedStateHandle): ViewModel() {
    private val qrResult = MutableLiveData<Event<ApiResource<QrWrapper>>>()
    fun getQrResult() : LiveData<Event<ApiResource<QrWrapper>>> {
        return qrResult
    }

    private val orderResult = MutableLiveData<Event<ApiResource<DeliveryInfoResponse>>>()
    fun getOrderResult() : LiveData<Event<ApiResource<DeliveryInfoResponse>>> {
        return orderResult
    }

    fun submitCheck(check: CheckWrapper) {
        if (check.isOrder) {
            orderResult.value = Event(ApiResource.loading())
            viewModelScope.launch {
                try {
                    // Only the first session is used, and take(1) stops collecting once the
                    // delivery info has been posted.
                    Prefs.instance.sessionFlow().take(1)
                        .collect(DeliveryInfoCollector(check, this@OrderCheckViewModel))
                } catch (e: Exception) {
                    // Cancellation is not reported, but still ends in an error result
                    if (e !is CancellationException) {
                        CrashReporter.instance.report(e)
                    }
                    orderResult.value = Event(ApiResource.error(e.message.orEmpty(), null))
                }
            }
        } else {
            qrResult.value = Event(ApiResource.loading())
            viewModelScope.launch {
                try {
                    val response =
                        ScannerRemote.instance.fetchTopUpLink(check.login, check.amount)
                    val qrLink = response.url

                    // A URL made only of whitespace counts as missing, so a success event always
                    // carries a non-blank link.
                    if (qrLink.isNotBlank()) {
                        // The wrapper carries the check's isBackToMain and orderCode along with
                        // the link, so the observer gets them without keeping the check.
                        qrResult.value =
                            Event(ApiResource.success(QrWrapper(check.isBackToMain, orderCode = check.orderCode, qrLink = qrLink)))
                    } else {
                        qrResult.value = Event(ApiResource.failure("Ошибка получения ссылки"))
                    }
                } catch (e: Exception) {
                    // Cancellation is not reported, but still ends in an error result
                    if (e !is CancellationException) {
                        CrashReporter.instance.report(e)
                    }
                    qrResult.value = Event(ApiResource.error(e.message.orEmpty(), null))
                }
            }
        }
    }

    private class DeliveryInfoCollector(private val checkResult: CheckWrapper, private val vm: OrderCheckViewModel) :
        FlowCollector<PrefsSession> {
        override suspend fun emit(value: PrefsSession) {
            fetchDeliveryInfo(value)
        }

        private suspend fun fetchDeliveryInfo(session: PrefsSession) {
            // A session without a profile throws here, and submitCheck's catch reports it and
            // turns it into an error event.
            val login = session.profile!!.login
            val password = session.profile!!.password
            val response = ScannerRemote.instance.fetchDeliveryInfo(checkResult.orderId, login, password)
            // A reply with no ordersInfo entries becomes an error event, so a success always holds
            // at least one order entry.
            if (response.ordersInfo.isEmpty()) {
                vm.orderResult.value = Event(ApiResource.error("Нет данных по заказу", null))
            } else {
                vm.orderResult.value = Event(ApiResource.success(response))
            }
        }
    }
}
