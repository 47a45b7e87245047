/*
 * Loads the contract order list once, caches it in the SavedStateHandle under "orders", and
 * publishes loading, then success or error, as one-shot Events. loadOrdersIfEmpty reuses the
 * cache, while clearOrders drops both the cache and the synced orders.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resource.ApiResource
import event.Event
import kotlinx.coroutines.launch
import logging.CrashReporter
import app.remote.ContractSync

class OrdersViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Null means not loaded; an empty list counts as loaded and is not fetched again.
     */
    private var orders: List<*>?
        get() = savedStateHandle.get("orders")
        set(value) {
            savedStateHandle.set("orders", value)
        }

    private val _result = MutableLiveData<Event<ApiResource<List<*>?>>?>()
    val result: LiveData<Event<ApiResource<List<*>?>>?> = _result

    fun clearOrders() {
        _result.setValue(Event(ApiResource.loading()))
        viewModelScope.launch {
            orders = null
            ContractSync.clearOrders()
            _result.setValue(Event(ApiResource.success(emptyList<Any>())))
        }
    }

    fun loadOrdersIfEmpty() {
        _result.setValue(Event(ApiResource.loading()))
        if (orders != null)
            _result.setValue(Event(ApiResource.success(orders)))
        else
            viewModelScope.launch {
                try {
                    ContractSync.loadOrders().also {
                        // Only a successful load is cached, so after an error the cache stays null
                        // and the next call retries.
                        orders = it
                        _result.setValue(Event(ApiResource.success(it)))
                    }
                } catch (e: Exception) {
                    CrashReporter.logError(e)
                    // Without a message, the full stack trace text becomes the error.
                    _result.setValue(Event(ApiResource.error(e.message ?: e.stackTraceToString())))
                }
            }
    }

    companion object
}
