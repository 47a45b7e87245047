/*
 * Fetches the delivery marks of one order in viewModelScope and publishes each state as a one-shot
 * Event on result: loading first, then exactly one error or success. A failed response or any
 * thrown exception ends in an error. A successful response is reordered and wrapped with its order
 * id before it is published.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.models.contract.data.MarksWrapper
import resource.ApiResource
import event.Event
import kotlinx.coroutines.launch
import logging.CrashReporter
import app.remote.ScannerRemote
import java.util.concurrent.CancellationException

class DeliveryMarksViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _result = MutableLiveData<Event<ApiResource<MarksWrapper?>>?>()
    val result: LiveData<Event<ApiResource<MarksWrapper?>>?> = _result

    // The names the payment success screen uses
    @Suppress("UNCHECKED_CAST")
    val marks get() = result as LiveData<Event<ApiResource<MarksWrapper>>>
    fun loadMarks(orderId: Long) = loadDeliveryMarks(orderId)

    fun loadDeliveryMarks(orderId: Long) {
        viewModelScope.launch {
            _result.setValue(Event(ApiResource.loading()))
            try {
                val response = ScannerRemote.fetchMarks(orderId)
                if (!response.success) {
                    _result.setValue(Event(ApiResource.error(response.message, null)))
                    // Returning here skips the trailing let, so this error is the only final
                    // state.
                    return@launch
                }
                // The "other" mark is moved to the end and the first mark is preselected
                val marks = response.deliveryMarksKind.toMutableList().apply {
                    // Example: [O, B, C] with O as the other mark becomes [B, C, O] and B is
                    // checked. Only the first other mark found is kept, so [O1, B, O2] becomes [B,
                    // O1].
                    firstOrNull { it.isOther }?.let {
                        removeAll { mark -> mark.isOther }
                        add(it)
                    }
                    // An empty list checks nothing and is still reported as success.
                    firstOrNull()?.setChecked(true)
                }
                ApiResource.success(
                    MarksWrapper(orderId = orderId, marks = marks)
                )
            } catch (e: Exception) {
                if (e !is CancellationException) CrashReporter.logError(e)
                ApiResource.error(e.message ?: "", null)
            }.let { _result.setValue(Event(it)) }
        }
    }
}
