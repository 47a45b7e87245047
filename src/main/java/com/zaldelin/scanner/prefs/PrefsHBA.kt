package com.zaldelin.scanner.prefs

import androidx.datastore.preferences.core.Preferences
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.MAX_REQUESTS
import kotlinx.coroutines.flow.FlowCollector

class PrefsHBA(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {

        val maxReq = value[MAX_REQUESTS] ?: 50

        collector.emit(maxReq)
    }
}
