/*
 * Looks up a partner order from a code typed by hand, posting a loading Event on result and then a
 * success with the server's response or an error with its message. The submission, date correction
 * and item move match the ACCEPT path of the camera screen, while the code error flag lives in the
 * SavedStateHandle so it survives recreation.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.PartnerOrderSubmitter
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrderResponse
import com.zaldelin.scanner.prefs.Prefs
import event.Event
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.CrashReporter
import resource.ApiResource

/**
 * Looks up a partner order by the code typed instead of scanned.
 */
class InputCodeViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _result = MutableLiveData<Event<ApiResource<PartnerOrderResponse?>?>>()
    val result: LiveData<Event<ApiResource<PartnerOrderResponse?>?>> = _result

    /**
     * Reads as false until setCodeError has stored a value.
     */
    fun hasCodeError(): Boolean = savedStateHandle["codeError"] ?: false
    fun setCodeError(isError: Boolean) {
        savedStateHandle["codeError"] = isError
    }

    fun submitCode(code: String) {
        _result.value = Event(ApiResource.loading())
        viewModelScope.launch {
            try {
                val profile = Prefs.instance.sessionFlow().first().profile!!
                // The code is trimmed, so spaces around a typed number never reach the server.
                val response = PartnerOrderSubmitter.submitPartnerOrder(
                    number = code.trim(), login = profile.login, password = profile.password
                )
                // A null order is still posted as a success with the whole response.
                response.order?.apply {
                    head.correctDate()
                    moveSeparatePackedItems()
                }
                _result.value = Event(ApiResource.success(response))
            } catch (e: Exception) {
                // Cancelled coroutines are not reported, but their error state is still posted.
                if (e !is CancellationException) CrashReporter.report(e)
                _result.value = Event(ApiResource.error(e.message ?: e.toString()))
            }
        }
    }
}
