/*
 * Loads the signed-in profile and the update offer from stored preferences for the home screen. It
 * also keeps a POS sheet flag in the SavedStateHandle, so the flag survives process recreation.
 * reloadSession posts loading, reads the current session and preference values once, sets
 * configUpdate, then posts the profile or an error.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.models.contract.data.screenhelper.ConfigUpdate
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.DIRECT_LINK
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.LANDING_LINK
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.LATEST_VERSION
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.MIN_SUPPORTED_VERSION
import event.Event
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import resource.ApiResource

// The home screen: the signed-in profile and the update the server's config offers
class InfoViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _profileResult = MutableLiveData<Event<ApiResource<Profile>>>()
    val profileResult: LiveData<Event<ApiResource<Profile>>> = _profileResult

    /**
     * Null until the first reload finishes, and whenever no latest version is stored.
     */
    var configUpdate: ConfigUpdate? = null
        private set

    // A POS user's first opening of the screen still waits for its sheet
    val posPending: Boolean?
        get() = savedStateHandle["posPending"]

    fun setPosPending(value: Boolean?) {
        savedStateHandle["posPending"] = value
    }

    /**
     * Stores true only when both flags are true; for example, (true, false) stores false, not
     * null.
     */
    fun updatePosPending(isPending: Boolean, isShowSheet: Boolean) = setPosPending(isPending && isShowSheet)

    fun reloadSession() {
        _profileResult.setValue(Event(ApiResource.loading()))
        viewModelScope.launch {
            val session = Prefs.sessionFlow().first()
            // Set before the profile is posted, so an observer reacting to profileResult reads
            // this load's update info; a missing minimum version defaults to 0.
            configUpdate = Prefs.store.data.first().let {
                val latest = it[LATEST_VERSION] ?: return@let null
                ConfigUpdate(it[MIN_SUPPORTED_VERSION] ?: 0, latest, it[DIRECT_LINK] ?: "", it[LANDING_LINK] ?: "")
            }
            _profileResult.setValue(Event(
                session.profile?.let { ApiResource.success(it) } ?: ApiResource.error("Нет активного аккаунта")
            ))
        }
    }
}
