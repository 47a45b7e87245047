/*
 * Builds the filter screen state from a filter and the current session, publishing it as one-shot
 * events over LiveData. applyFilter emits loading at once, then reads a single session value and
 * emits success. The filter's dates and type seed the state only while isInit is true, and isInit
 * is kept in the SavedStateHandle.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.states.FilterScreenState
import event.Event
import resource.ApiResource
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class FilterViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Reads true when nothing is stored yet, so the first call prefills.
     */
    var isInit: Boolean
        get() {
            return savedStateHandle[IS_INIT] ?: true
        }
        set(value) {
            savedStateHandle[IS_INIT] = value
        }

    private val _filterState = MutableLiveData<Event<ApiResource<FilterScreenState>>>()
    val filterState: LiveData<Event<ApiResource<FilterScreenState>>>
        get() = _filterState
    /**
     * Same object as filterState.
     */
    val liveData get() = filterState

    fun applyFilter(filter: Filter) {
        // Uses setValue, so applyFilter must be called on the main thread.
        _filterState.value = Event(ApiResource.loading())

        viewModelScope.launch {
            // take(1) ends collection after one session value, so later session changes do not
            // rebuild the state.
            Prefs.sessionFlow()
                .take(1)
                .collect {
                    val uiState = if (isInit) {
                        FilterScreenState(
                            initialFrom = filter.fromDate,
                            initialTo = filter.toDate,
                            initialType = filter.type,
                            isConsPortal = it.profile?.isCons ?: false,
                        )
                    } else {
                        FilterScreenState(
                            isConsPortal = it.profile?.isCons ?: false,
                        )
                    }

                    _filterState.value = Event(ApiResource.success(uiState))

                    // Cleared after the first success, so later calls leave the initial from, to
                    // and type unset.
                    isInit = false
                }

        }


    }


    companion object {
        const val IS_INIT = "isInit"
    }

}
