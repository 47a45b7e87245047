/*
 * Builds Retrofit services on demand and caches them by interface, base URL and client. Every
 * service uses a lazily built OkHttp client whose interceptor adds the bearer token stored by
 * saveSession and turns HTTP 503 into MaintenanceException; fallbackApi derives a second client
 * with a request limit read from Prefs. One kotlinx.serialization configuration decodes all
 * responses. onReset drops the tokens, cached services and both clients, so the next call rebuilds
 * them.
 */
package com.zaldelin.scanner

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.zaldelin.scanner.models.contract.data.Empty
import com.zaldelin.scanner.models.contract.data.exceptions.MaintenanceException
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.GATE_BASE_URL
import com.zaldelin.scanner.prefs.Prefs.PreferencesKeys.PARTNER_BASE_URL
import com.squareup.picasso.Picasso
import images.ImageRequests
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Holds the HTTP clients of the server calls and the session's tokens. Base URLs come from Prefs.
 */
object ApiProvider {
    val instance: ApiProvider
        get() = this

    /**
     * Read by the interceptor on each request, so a token set by saveSession applies to later
     * calls on clients already built.
     */
    private var accessToken: String? = null
    private var refreshToken: String? = null

    private object BigDecimalSerializer : KSerializer<BigDecimal> {
        override val descriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)
        /**
         * toPlainString keeps values out of exponent notation; e.g. 1E+3 is sent as "1000".
         */
        override fun serialize(encoder: Encoder, value: BigDecimal) = encoder.encodeString(value.toPlainString())
        override fun deserialize(decoder: Decoder) = BigDecimal(decoder.decodeString())
    }

    @OptIn(ExperimentalSerializationApi::class)
    private val json = Json {
        // Unknown server fields are skipped; with coerceInputValues, a null or unknown enum value
        // for a non-null field with a default becomes that default; with explicitNulls off, nulls
        // are not encoded and absent nullable fields decode as null.
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
        encodeDefaults = true
        serializersModule = SerializersModule { contextual(BigDecimal::class, BigDecimalSerializer) }
    }

    private var client: OkHttpClient? = null
    private var fallbackClient: OkHttpClient? = null
    private val services = HashMap<String, Any>()

    // Adds the session's token to each call; HTTP 503 means the server is under maintenance
    private fun client(): OkHttpClient = client ?: OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // A request that already has its own Authorization header, such as TokenApi.send,
            // keeps it; a blank or missing token adds nothing.
            accessToken?.takeIf { it.isNotBlank() && chain.request().header("Authorization") == null }
                ?.let { request.header("Authorization", "Bearer $it") }
            val response = chain.proceed(request.build())
            if (response.code == 503) {
                // Closed before throwing so its connection is released; callers get
                // MaintenanceException instead of a 503 body.
                response.close()
                throw MaintenanceException(response.code)
            }
            response
        }
        .build()
        .also { client = it }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> service(type: Class<T>, baseUrl: String, client: OkHttpClient = client()): T =
        synchronized(services) {
            // The client's hashCode is part of the key, so the same API over the fallback client
            // is a separate entry.
            services.getOrPut("${type.name} $baseUrl ${client.hashCode()}") {
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                    .build()
                    .create(type)
            } as T
        }

    private suspend fun gateUrl() = Prefs.store.data.first()[GATE_BASE_URL] ?: Prefs.DEFAULT_GATE_BASE_URL

    suspend fun mainApi(): MainApi = service(MainApi::class.java, gateUrl())

    // The same calls over a client that runs as many at once as Prefs' max requests
    suspend fun fallbackApi(): MainApi {
        val maxRequests = Prefs.maxRequestsFlow().first()
        // The cached fallback is reused only while its limit matches the current preference; e.g.
        // a change from 5 to 10 builds a new client.
        val fallback = fallbackClient?.takeIf { it.dispatcher.maxRequests == maxRequests }
            ?: client().newBuilder()
                .dispatcher(Dispatcher().apply {
                    this.maxRequests = maxRequests
                    maxRequestsPerHost = maxRequests
                })
                .build()
                .also { fallbackClient = it }
        return service(MainApi::class.java, gateUrl(), fallback)
    }

    suspend fun remoteApi(): RemoteApi = service(RemoteApi::class.java, gateUrl())

    suspend fun tokenApi(): TokenApi = service(TokenApi::class.java, gateUrl())

    suspend fun partnerOrderApi(): PartnerOrderApi =
        service(PartnerOrderApi::class.java, Prefs.store.data.first()[PARTNER_BASE_URL] ?: Prefs.DEFAULT_PARTNER_BASE_URL)

    // Product images, loaded by Picasso
    private val imageRequests by lazy { ImageRequests(Picasso.Builder(ScannerApp.getInstance()!!).build()) }

    fun imageRequests(): ImageRequests = imageRequests

    fun saveSession(accessToken: String?, refreshToken: String?) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
    }

    fun cancelAll() {
        client?.dispatcher?.cancelAll()
        fallbackClient?.dispatcher?.cancelAll()
    }

    /**
     * The call runs only when the flow is collected.
     */
    fun logout(): Flow<Empty?> = flow { emit(mainApi().logout()) }

    // Forgets the session and the clients built for it
    fun onReset() {
        saveSession(null, null)
        synchronized(services) { services.clear() }
        client = null
        fallbackClient = null
    }
}
