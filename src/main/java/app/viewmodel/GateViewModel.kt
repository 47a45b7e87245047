/*
 * Runs a pay-from-balance request for an order and publishes its progress as one-shot events.
 * openGate posts a loading event synchronously, then in viewModelScope reads the first session and
 * hands it to GateCollector. GateCollector calls ScannerRemote with the profile's login and
 * password and posts a success event holding the response. Any exception, including a missing
 * profile, is caught in openGate and posted as an error event carrying the exception message, or
 * an empty string when there is none.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.prefs.Prefs.PrefsSession
import app.remote.ScannerRemote
import com.zaldelin.scanner.models.contract.data.GateResponse
import resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take
import event.Event
import logging.CrashReporter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class GateViewModel(private val savedStateHandle: SavedStateHandle): ViewModel() {
    private val gateResult = MutableLiveData<Event<ApiResource<GateResponse>>>()
    fun getGateResult() : LiveData<Event<ApiResource<GateResponse>>> {
        return gateResult
    }

    // The names the refill confirmation uses
    val refillState get() = getGateResult()
    /**
     * Delegates to openGate, so observers of refillState and getGateResult receive the very same
     * events.
     */
    fun confirmRefill(orderId: Long) = openGate(orderId)


    fun openGate(orderId: Long) {
        gateResult.value = Event(ApiResource.loading())
        viewModelScope.launch {
            try {
                // take(1) ends collection after the first session, so a later session change does
                // not start a second payment.
                Prefs.instance.sessionFlow().take(1)
                    .collect(GateCollector(orderId, this@GateViewModel))
            } catch (e: Exception) {
                // Cancellation is not reported, but still ends in an error result
                if (e !is CancellationException) {
                    CrashReporter.instance.report(e)
                }
                gateResult.value = Event(ApiResource.error(e.message.orEmpty(), null))
            }
        }
    }

    private class GateCollector(private val orderId: Long, private val vm: GateViewModel) :
        FlowCollector<PrefsSession> {
        override suspend fun emit(value: PrefsSession) {
            fetchGateResponse(value)
        }

        private suspend fun fetchGateResponse(session: PrefsSession) {
            val login = session.profile!!.login
            val password = session.profile!!.password
            val response = ScannerRemote.instance.payFromBalance(login, password, orderId)
            vm.gateResult.value = Event(ApiResource.success(response))
        }
    }
}
