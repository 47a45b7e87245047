/*
 * Polls a partner order until it reports paid, then publishes a one-shot success or error event.
 * onOrderCreated schedules a check on the main-thread Handler. Each check loads the session,
 * submits the order code with the profile's login and password, and reschedules itself while the
 * order is unpaid. The base class stores the pending order code, so resumePolling can restart
 * checks after cancelPolling.
 */
package app.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.prefs.Prefs.PrefsSession
import event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import logging.CrashReporter
import app.remote.PartnerOrderSubmitter
import resource.ApiResource
import java.util.concurrent.CancellationException

class OrderPollViewModel(savedStateHandle: SavedStateHandle) : BaseOrderViewModel(savedStateHandle) {
    private var session: PrefsSession? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts at 7000 and drops to 4000 once the first delayed check fires, so later checks wait
     * 4000 ms; it never returns to 7000 for this instance.
     */
    private var pollDelayMs = 7000L

    private val result = MutableLiveData<Event<ApiResource<Boolean>>>()

    fun getResult(): LiveData<Event<ApiResource<Boolean>>> = result

    override fun onOrderCreated(orderCode: String) {
        postDelayedCheck(orderCode)
    }

    fun cancelPolling() {
        // Passing null clears every queued check; a check whose coroutine is already running can
        // still reschedule.
        handler.removeCallbacksAndMessages(null)
    }

    fun resumePolling() {
        // Checks at once, with no delay, and does nothing when no pending code is stored.
        super.getPendingOrderCode()?.let(fun(orderCode) {
            checkPayment(orderCode)
        })
    }

    private fun postDelayedCheck(orderCode: String) {
        // Keeps at most one scheduled check queued at a time.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(fun() {
            // The first check waits longer, later ones poll faster
            if (pollDelayMs == 7000L) {
                pollDelayMs = 4000L
            }
            checkPayment(orderCode)
        }, pollDelayMs)
    }

    private fun checkPayment(orderCode: String) {
        viewModelScope.launch {
            try {
                // take(1) limits each check to one submission even if the session flow emits
                // again.
                fetchSessionFlow().take(1).collect {
                    super.setPendingOrderCode(orderCode)
                    val orderResponse = PartnerOrderSubmitter.submitPartnerOrder(
                        partnerOrderId = orderCode,
                        login = it.profile!!.login,
                        password = it.profile!!.password
                    )
                    // A missing order counts as unpaid, so polling continues.
                    val isPaid = orderResponse.order?.isPaid ?: false
                    if (isPaid) {
                        super.setPendingOrderCode(null)
                        result.setValue(Event(ApiResource.success(true)))
                    } else {
                        postDelayedCheck(orderCode)
                    }
                }
            } catch (ex : Exception) {
                // Cancellation is not reported, but every failure still clears the pending code
                // and emits an error, with an empty message when the exception has none.
                if (ex !is CancellationException)
                    CrashReporter.report(ex)
                super.setPendingOrderCode(null)
                result.setValue(Event(ApiResource.error(ex.message.orEmpty(), null)))
            }
        }
    }

    // Uses the cached session if present, otherwise loads it from Prefs and caches it
    private suspend fun fetchSessionFlow() : Flow<PrefsSession> =
        if (session != null) flow { emit(session!!) } else Prefs.sessionFlow().collectSession()

    /**
     * Caches each emitted session in session before forwarding it, so later checks skip Prefs.
     */
    private fun Flow<PrefsSession>.collectSession() : Flow<PrefsSession> = object : Flow<PrefsSession> {
        override suspend fun collect(collector: FlowCollector<PrefsSession>) {
            this@collectSession.collect(object : FlowCollector<PrefsSession> {
                override suspend fun emit(value: PrefsSession) {
                    session = value
                    collector.emit(session!!)
                }
            })
        }
    }
}
