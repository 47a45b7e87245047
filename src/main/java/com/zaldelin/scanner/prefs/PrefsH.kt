package com.zaldelin.scanner.prefs

import com.zaldelin.scanner.prefs.Prefs.store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class PrefsH {
    suspend operator fun CoroutineScope.invoke(): Flow<Int> =
        PrefsHB(
            store.data.catch { PrefsHA()(this, it) }
        )
}
