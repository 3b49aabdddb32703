package com.mh.handset.gnosis

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.di.modules.definitions
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Keeps the application context for the storage helpers and starts Koin with the app's modules.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        startKoin {
            androidContext(this@App)
            modules(definitions)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }
}
