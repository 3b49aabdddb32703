/*
 * Builds, on first use of service, one Retrofit service for the API server, with Gson converting
 * bodies and baseUrl reading the address from a system property or else DEFAULT_URL. Every request
 * goes through an OkHttp client with 10-second connect and read timeouts and a HeaderInterceptor
 * that carries the fixed headers.
 */
package com.rhfhgd.vbfhgd

import app.network.headers.HeaderInterceptor
import com.fhhhgh.ewsazx.KeyValueStore
import com.fhhhgh.ewsazx.AppVersion
import com.fhhhgh.ewsazx.ChannelUtils
import com.mh.handset.gnosis.App
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit client of the app's API server. The server's address is the setting
 * "gnosis.api.url" (a system property), by default a server on this machine.
 */
class ApiClient(private val type: Int) {

    val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * The header values, the stored login token among them, are read once when the lazy service is
     * first built, so a token saved later is not in this map; a missing token is sent as an empty
     * string.
     */
    private fun client(): OkHttpClient {
        val headers = HashMap<String, Any>()
        headers["Content-Type"] = "application/json"
        headers["apiType"] = type
        headers["appVersion"] = AppVersion.appVersionName
        headers["channel"] = ChannelUtils.getChannel(App.context)
        headers["token"] = KeyValueStore.getString("login_token") ?: ""
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor(headers))
            .build()
    }

    companion object {
        const val DEFAULT_URL = "http://127.0.0.1:8866/"

        fun baseUrl(): String = System.getProperty("gnosis.api.url") ?: DEFAULT_URL
    }
}
