/*
 * Saves a session through Prefs and rebuilds it from a copy of the DataStore file, as the next
 * start of the app would. The current profile comes from ContractSync, so the rebuilt session
 * joins stored prefs with that profile, and the live session flow is checked to give the same
 * login.
 */
package com.zaldelin.scanner.prefs

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.remote.ContractSync
import com.zaldelin.scanner.models.contract.data.esign.Profile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsTest {

    @Test
    fun savedSessionComesBackOnTheNextStart() = runBlocking {
        // The profile is activated first, so loadCurrentProfile returns it when the session is
        // rebuilt.
        ContractSync.activateProfile(Profile(parentNumber = null, lastName = "Ivanova", firstName = "Anna", patronymic = null,
            documentsAccess = true, login = "anna", password = "secret"))
        Prefs.login = "anna"
        Prefs.password = "secret"
        Prefs.accessToken = "token-1"
        // Prefs are written to the file before the file is copied and read.
        Prefs.save()

        // A new start reads what the DataStore file holds (a copy: one store per file may be open)
        val app = RuntimeEnvironment.getApplication()
        // Opening the original file a second time would give two stores for one file, so a copy is
        // read instead.
        val copy = app.preferencesDataStoreFile("prefs").copyTo(app.preferencesDataStoreFile("restart"))
        val stored = PreferenceDataStoreFactory.create { copy }.data.first()
        // The session joins the stored values with the current profile, as at a real start.
        val session = Prefs.PrefsSession(stored, ContractSync.loadCurrentProfile())
        assertEquals("anna", session.login)
        assertEquals("token-1", session.accessToken)
        assertTrue(session.hasCredentials() && session.isValid)
        assertEquals("Anna", session.profile!!.firstName)
        // The live flow gives the same login as the session read from the file.
        assertEquals("anna", Prefs.sessionFlow().first().profile?.login)
    }
}
