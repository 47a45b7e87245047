package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.remote.ContractSync
import app.remote.ScannerRemote
import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.prefs.Prefs
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import logging.CrashReporter
import resource.ApiResource

// Signs in with a login and password and posts the profile to the view model's login result
class LoginTask(login: String, password: String, vm: ScannerViewModel) {
    init {
        vm.viewModelScope.launch {
            vm.setLoginResult(signIn(login, password))
        }
    }

    companion object {
        // The server's profile; an accepted one becomes the session (Prefs) and the current account
        suspend fun signIn(login: String, password: String): ApiResource<Profile> = try {
            val profile = ScannerRemote.login(login, password)
            if (profile.success) {
                val token = ApiProvider.tokenApi().fetch()
                ContractSync.activateProfile(profile)
                ApiProvider.saveSession(token.accessToken, null)
                Prefs.login = login
                Prefs.password = password
                Prefs.accessToken = token.accessToken
                Prefs.save()
            }
            ApiResource.success(profile)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            CrashReporter.logError(e)
            ApiResource.error(e.message ?: e.toString())
        }
    }
}
