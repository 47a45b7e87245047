package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.ContractSync
import app.viewmodel.LoginTask
import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.prefs.Prefs
import event.Event
import kotlinx.coroutines.launch
import resource.ApiResource
import resource.LoadState

// The accounts saved on this device: the current one first, then the others by their last use
class AccountsViewModel : ViewModel() {
    private val _accountsListState = MutableLiveData<Event<ApiResource<List<Profile>>>>()
    val accountsListState: LiveData<Event<ApiResource<List<Profile>>>> = _accountsListState

    private val _progressState = MutableLiveData<Event<ApiResource<*>>>()
    val progressState: LiveData<Event<ApiResource<*>>> = _progressState

    private val _accountSelectedState = MutableLiveData<Event<ApiResource<Profile?>?>>()
    val accountSelectedState: LiveData<Event<ApiResource<Profile?>?>> = _accountSelectedState

    fun loadAccounts() {
        _accountsListState.setValue(Event(ApiResource.loading()))
        viewModelScope.launch {
            val profiles = ContractSync.loadProfiles()
                .sortedWith(compareByDescending<Profile> { it.isCurrent }.thenByDescending { it.creationTime })
            _accountsListState.setValue(Event(ApiResource.success(profiles)))
        }
    }

    // Signs in again with the account's stored credentials
    fun selectAccount(profile: Profile) {
        _accountSelectedState.setValue(Event(ApiResource.loading()))
        viewModelScope.launch {
            // This signs in with the login and password stored in the profile.
            val result = LoginTask.signIn(profile.login, profile.password)
            // On error the profile itself comes back, marked unsuccessful with the message (""
            // when there is none), so the screen knows which account failed.
            _accountSelectedState.setValue(Event(
                if (result.status == LoadState.ERROR)
                    ApiResource.error(result.message, profile.copy(success = false, message = result.message ?: ""))
                else result
            ))
        }
    }

    // Signs the current account out and keeps it on the device
    fun deactivateAccount(profile: Profile) = signOut { ContractSync.saveProfile(profile.copy(isCurrent = false)) }

    // Signs the current account out and removes the given one (by default the current one) from the device
    fun deleteUser(profile: Profile? = null) = signOut { (profile ?: ContractSync.loadCurrentProfile())?.let { ContractSync.deleteProfile(it) } }

    /**
     * The change runs first, then the session is forgotten and ApiProvider is reset. Success is
     * reported only after all three, though the store's removal from Prefs.clear() may still be
     * pending.
     */
    private fun signOut(change: suspend () -> Unit) {
        _progressState.setValue(Event(ApiResource.loading()))
        viewModelScope.launch {
            change()
            Prefs.clear()
            ApiProvider.onReset()
            _progressState.setValue(Event(ApiResource.success(true)))
        }
    }
}
