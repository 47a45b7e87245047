package com.zaldelin.scanner.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PrefsHA {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, it: Throwable) = collector.emit(
        androidx.datastore.preferences.core.emptyPreferences()
    )
}
