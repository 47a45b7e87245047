package com.zaldelin.scanner.prefs

import androidx.datastore.preferences.core.edit
import com.zaldelin.scanner.models.contract.data.screenhelper.ConfigUpdate
import com.zaldelin.scanner.prefs.Prefs.store
import kotlinx.coroutines.CoroutineScope

class PrefsI(private val update: ConfigUpdate) {
    suspend operator fun CoroutineScope.invoke() = store.edit(PrefsIA(update)::invoke)
}
