package com.zaldelin.scanner.prefs

import androidx.datastore.preferences.core.edit
import com.zaldelin.scanner.models.contract.data.ServerConfig
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.GATE_BASE_URL
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.PARTNER_BASE_URL
import com.zaldelin.scanner.prefs.Prefs.persist
import com.zaldelin.scanner.prefs.Prefs.store
import kotlinx.coroutines.CoroutineScope

class PrefsE(private val config: ServerConfig) {
    suspend operator fun CoroutineScope.invoke() = store.edit { preferences ->

        val currentPartner = preferences[PARTNER_BASE_URL]
        val currentGate = preferences[GATE_BASE_URL]

        if (currentPartner != config.partnerUrl || currentGate != config.gateUrl) {

            preferences[PARTNER_BASE_URL] = config.partnerUrl
            preferences[GATE_BASE_URL] = config.gateUrl

            persist(preferences)
        }
    }
}
