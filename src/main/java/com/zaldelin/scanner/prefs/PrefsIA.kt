package com.zaldelin.scanner.prefs

import androidx.datastore.preferences.core.MutablePreferences
import com.zaldelin.scanner.models.contract.data.screenhelper.ConfigUpdate
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.DIRECT_LINK
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.LANDING_LINK
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.LATEST_VERSION
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.MIN_SUPPORTED_VERSION

class PrefsIA(private val update: ConfigUpdate) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[LATEST_VERSION] = update.latestVersion
        preferences[MIN_SUPPORTED_VERSION] = update.minSupportedVersion
        preferences[DIRECT_LINK] = update.directLink
        preferences[LANDING_LINK] = update.landingLink
    }

}
