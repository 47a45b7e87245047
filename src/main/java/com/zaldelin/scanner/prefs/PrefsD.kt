package com.zaldelin.scanner.prefs

import androidx.datastore.preferences.core.edit
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.MAX_REQUESTS
import com.zaldelin.scanner.prefs.Prefs.store
import kotlinx.coroutines.CoroutineScope

class PrefsD(private val maxRequests: Int) {
    suspend operator fun CoroutineScope.invoke() =
        store.edit { it[MAX_REQUESTS] = maxRequests }
}
