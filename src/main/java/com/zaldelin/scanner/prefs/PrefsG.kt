package com.zaldelin.scanner.prefs

import androidx.datastore.preferences.core.edit
import com.zaldelin.scanner.prefs.Prefs.store
import kotlinx.coroutines.CoroutineScope

class PrefsG {
    suspend operator fun CoroutineScope.invoke() = store.edit(PrefsGA()::invoke)
}
