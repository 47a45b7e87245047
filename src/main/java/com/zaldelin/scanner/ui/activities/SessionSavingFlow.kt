/*
 * Collecting starts the upstream flow and runs every value through SavingCollector before it
 * reaches the caller's collector. Nothing runs until collect is called, and each collect starts
 * the upstream again.
 */
package com.zaldelin.scanner.ui.activities

import com.zaldelin.scanner.prefs.Prefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionSavingFlow(private val upstream: Flow<Prefs.PrefsSession>) : Flow<Prefs.PrefsSession> {
    override suspend fun collect(collector: FlowCollector<Prefs.PrefsSession>) {
        upstream.collect(SavingCollector(collector))
    }

    // Saves the prefs for migrated sessions before passing each session on.
    class SavingCollector(private val downstream: FlowCollector<Prefs.PrefsSession>) : FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(value: Prefs.PrefsSession) {
            if (value.isMigrated) {
                Prefs.instance.save()
            }
            downstream.emit(value)
        }
    }
}
