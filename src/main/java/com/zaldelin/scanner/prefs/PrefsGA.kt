package com.zaldelin.scanner.prefs

import androidx.datastore.preferences.core.MutablePreferences
import com.zaldelin.scanner.prefs.Prefs.persist

class PrefsGA {
    suspend operator fun invoke(preferences: MutablePreferences) {
        persist(preferences)
    }

}
