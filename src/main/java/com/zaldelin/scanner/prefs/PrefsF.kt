package com.zaldelin.scanner.prefs

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.GATE_BASE_URL
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.IS_MIGRATE
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.IS_SHOW_ABOUT_PAY
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.LOGIN
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.PARTNER_BASE_URL
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.PASSWORD

class PrefsF {
    // Moves the legacy shared preferences into a freshly cleared preferences set
    suspend operator fun invoke(prefs: SharedPreferencesView, store: Preferences) = store.toMutablePreferences().also {
            val login = prefs.getString("LOGIN") ?: ""
            val password = prefs.getString("PASSWORD") ?: ""
            val store = prefs.getString("PARTNER_BASE_URL") ?: "https://partner.example/"

            it.clear()

            it[LOGIN] = login
            it[PASSWORD] = password
            it[PARTNER_BASE_URL] = store
            it[GATE_BASE_URL] = "https://mobile-api.example/gate/"
            it[IS_MIGRATE] = true
            it[IS_SHOW_ABOUT_PAY] = true
        }
}
