package com.zaldelin.scanner.prefs

import androidx.datastore.preferences.core.MutablePreferences
import com.zaldelin.scanner.models.contract.data.ServerConfig
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.GATE_BASE_URL
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.PARTNER_BASE_URL
import com.zaldelin.scanner.prefs.Prefs.persist

class PrefsEA(private val config: ServerConfig) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        val currentPartner = preferences[PARTNER_BASE_URL]
        val currentGate = preferences[GATE_BASE_URL]

        if (currentPartner != config.partnerUrl || currentGate != config.gateUrl) {

            preferences[PARTNER_BASE_URL] = config.partnerUrl
            preferences[GATE_BASE_URL] = config.gateUrl

            persist(preferences)
        }
    }

}
