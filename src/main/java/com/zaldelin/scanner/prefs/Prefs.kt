/*
 * Keeps the app settings and the signed-in user's session in one Preferences DataStore. The store
 * is built on first access for the current ScannerApp instance, and a legacy shared-preferences
 * migration runs before its first read. Credentials and tokens are held in memory: persist copies
 * them into an edit, and save and saveServerConfig call it. clear empties memory at once and the
 * store later. Flows map each store emission to a PrefsSession snapshot, the access token or the
 * request limit, with defaults filling absent keys.
 */
package com.zaldelin.scanner.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.remote.ContractSync
import app.remote.DocumentsApi
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.models.contract.data.ServerConfig
import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.models.contract.data.screenhelper.ConfigUpdate
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.ACCESS_TOKEN
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.DIRECT_LINK
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.GATE_BASE_URL
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.IS_MIGRATE
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.IS_SHOW_ABOUT_PAY
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.LANDING_LINK
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.LATEST_VERSION
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.LOGIN
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.MAX_REQUESTS
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.MIN_SUPPORTED_VERSION
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.PARTNER_BASE_URL
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.PASSWORD
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.REFRESH_TOKEN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Settings of the app and the signed-in user's session, kept in a DataStore file.
 */
object Prefs {
    /**
     * Returns the object itself, so Prefs.instance and Prefs are interchangeable.
     */
    val instance: Prefs
        get() = this

    /**
     * The string names of LOGIN, PASSWORD and PARTNER_BASE_URL match the legacy keys that migrate
     * reads.
     */
    object PreferencesKeys {
        val LOGIN = stringPreferencesKey("LOGIN")
        val PASSWORD = stringPreferencesKey("PASSWORD")
        val ACCESS_TOKEN = stringPreferencesKey("ACCESS_TOKEN")
        val REFRESH_TOKEN = stringPreferencesKey("REFRESH_TOKEN")
        // The server config: where the partner calls and the gate calls go
        val PARTNER_BASE_URL = stringPreferencesKey("PARTNER_BASE_URL")
        val GATE_BASE_URL = stringPreferencesKey("GATE_BASE_URL")
        /**
         * Written only by migrate, and read back as PrefsSession.isMigrated.
         */
        val IS_MIGRATE = booleanPreferencesKey("IS_MIGRATE")
        /**
         * Set to true by migrate.
         */
        val IS_SHOW_ABOUT_PAY = booleanPreferencesKey("IS_SHOW_ABOUT_PAY")
        val MAX_REQUESTS = intPreferencesKey("MAX_REQUESTS")
        val LATEST_VERSION = intPreferencesKey("LATEST_VERSION")
        val MIN_SUPPORTED_VERSION = intPreferencesKey("MIN_SUPPORTED_VERSION")
        val DIRECT_LINK = stringPreferencesKey("DIRECT_LINK")
        val LANDING_LINK = stringPreferencesKey("LANDING_LINK")
    }

    /**
     * Defaults for absent keys, used by migrate, maxRequestsFlow and PrefsSession.
     */
    const val DEFAULT_PARTNER_BASE_URL = "https://partner.example/"
    const val DEFAULT_GATE_BASE_URL = "https://mobile-api.example/gate/"
    const val DEFAULT_MAX_REQUESTS = 50

    /**
     * The DataStore is created in this scope too. SupervisorJob keeps one failed child, such as a
     * failing clear edit, from cancelling the scope for the store and later launches.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Pairs the store with the Context it was built for, so a new app instance gets a new store.
     */
    private var appStore: Pair<Context, DataStore<Preferences>>? = null

    // The store of the running app (each Robolectric test starts a new one)
    val store: DataStore<Preferences>
        get() = synchronized(this) {
            // Throws NullPointerException if the store is touched before ScannerApp has an
            // instance.
            val context = ScannerApp.getInstance()!!
            // Reuses the store only when the Context is the same object. Otherwise it builds and
            // remembers a new one. The lock makes concurrent first callers share one store.
            appStore?.takeIf { it.first === context }?.second ?: PreferenceDataStoreFactory.create(
                migrations = listOf(SharedPreferencesMigration(context, context.packageName + "_preferences", migrate = ::migrate)),
                scope = scope
            ) { context.preferencesDataStoreFile("prefs") }.also { appStore = context to it }
        }

    /**
     * Becomes true only after store has been read once, because appStore is set nowhere else.
     */
    val isPrepared: Boolean
        get() = appStore != null

    /**
     * versionName may be null, and then this gives an empty string.
     */
    val appVersionName: String
        get() = ScannerApp.getInstance()!!.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: "" }

    // The signed-in user's values, written into the store by persist()
    var login: String? = null
    var password: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null

    /**
     * Writes only the fields that are not null. A null field leaves its stored value as it was, so
     * forgetting a user takes clear(), not nulling the field and persisting.
     */
    fun persist(preferences: MutablePreferences) {
        login?.let { preferences[LOGIN] = it }
        password?.let { preferences[PASSWORD] = it }
        accessToken?.let { preferences[ACCESS_TOKEN] = it }
        refreshToken?.let { preferences[REFRESH_TOKEN] = it }
    }

    /**
     * Runs persist in a single edit transaction and suspends until it is written.
     */
    suspend fun save() = store.edit { persist(it) }

    // Forgets the signed-in user
    fun clear() {
        // Memory is cleared before the store edit is launched. clear is not suspend, so it returns
        // before the store forgets, and a sessionFlow read at once may still see the old values.
        login = null
        password = null
        accessToken = null
        refreshToken = null
        scope.launch {
            store.edit {
                it.remove(LOGIN)
                it.remove(PASSWORD)
                it.remove(ACCESS_TOKEN)
                it.remove(REFRESH_TOKEN)
            }
        }
    }

    /**
     * Builds a new PrefsSession for each store emission, and calls ContractSync.loadCurrentProfile
     * again each time.
     */
    fun sessionFlow(): Flow<PrefsSession> = store.data.map { PrefsSession(it, ContractSync.loadCurrentProfile()) }

    /**
     * Emits null while no access token is stored.
     */
    fun tokenFlow(): Flow<String?> = store.data.map { it[ACCESS_TOKEN] }

    suspend fun setMaxRequests(maxRequests: Int) =
        store.edit { it[MAX_REQUESTS] = maxRequests }

    /**
     * catch sits before map, so a failed read becomes empty preferences and then the default. For
     * example, an IOException leads to an empty set, MAX_REQUESTS is absent, and the flow emits 50
     * instead of failing.
     */
    fun maxRequestsFlow(): Flow<Int> =
        store.data.catch { emit(emptyPreferences()) }.map { it[MAX_REQUESTS] ?: DEFAULT_MAX_REQUESTS }

    suspend fun saveServerConfig(config: ServerConfig) = store.edit { preferences ->

        val currentPartner = preferences[PARTNER_BASE_URL]
        val currentGate = preferences[GATE_BASE_URL]

        // Writes only when either URL differs. A stored URL that is absent reads as null, so the
        // first save always writes. The same partner with a new gate writes both.
        if (currentPartner != config.partnerUrl || currentGate != config.gateUrl) {

            preferences[PARTNER_BASE_URL] = config.partnerUrl
            preferences[GATE_BASE_URL] = config.gateUrl

            // Saves the in-memory credentials in the same transaction as the new URLs. When
            // nothing changed, they are not saved here.
            persist(preferences)
        }
    }

    /**
     * Overwrites all four keys on every call.
     */
    suspend fun saveConfigUpdate(update: ConfigUpdate) = store.edit { preferences ->
        preferences[LATEST_VERSION] = update.latestVersion
        preferences[MIN_SUPPORTED_VERSION] = update.minSupportedVersion
        preferences[DIRECT_LINK] = update.directLink
        preferences[LANDING_LINK] = update.landingLink
    }

    // Moves the legacy shared preferences into a freshly cleared preferences set
    private suspend fun migrate(prefs: SharedPreferencesView, store: Preferences) = store.toMutablePreferences().also {
            // The legacy values are read before the clear below. An absent login or password
            // becomes "", which hasCredentials treats as missing.
            val login = prefs.getString("LOGIN") ?: ""
            val password = prefs.getString("PASSWORD") ?: ""
            val partnerUrl = prefs.getString("PARTNER_BASE_URL") ?: DEFAULT_PARTNER_BASE_URL

            // Drops whatever the DataStore already held. The gate URL is not read from the legacy
            // file, so it always starts at the default.
            it.clear()

            it[LOGIN] = login
            it[PASSWORD] = password
            it[PARTNER_BASE_URL] = partnerUrl
            it[GATE_BASE_URL] = DEFAULT_GATE_BASE_URL
            it[IS_MIGRATE] = true
            it[IS_SHOW_ABOUT_PAY] = true
        }

    /**
     * Every field is read once, at construction, from one emission.
     */
    class PrefsSession(preferences: Preferences, val profile: Profile?) {
        val login = preferences[LOGIN]
        val password = preferences[PASSWORD]
        val accessToken = preferences[ACCESS_TOKEN]
        val refreshToken = preferences[REFRESH_TOKEN]
        /**
         * Absent URLs and limits fall back to the defaults, so these three are never null.
         */
        val partnerUrl = preferences[PARTNER_BASE_URL] ?: DEFAULT_PARTNER_BASE_URL
        val gateUrl = preferences[GATE_BASE_URL] ?: DEFAULT_GATE_BASE_URL
        val maxRequests = preferences[MAX_REQUESTS] ?: DEFAULT_MAX_REQUESTS
        // The legacy settings were moved in
        val isMigrated = preferences[IS_MIGRATE] == true
        // The stored account is known (it is the current profile)
        val isValid = profile != null
        // Signed in by a token alone
        val isGuest = !hasCredentials() && !accessToken.isNullOrEmpty()

        /**
         * An empty string counts as missing. For example, migrated credentials "" and "" with
         * token "t" give false here, and isGuest is true.
         */
        fun hasCredentials() = !login.isNullOrEmpty() && !password.isNullOrEmpty()

        // The e-document calls, with this session's credentials
        val api get() = DocumentsApi(this)

        // The bundles awaiting signature
        suspend fun signatures() = api.getSignaturesStatuses().result()
    }
}
