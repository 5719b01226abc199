/*
 * Sets up KVUtil storage once per process, before any activity runs.
 */
package com.branevan.audit.page_dqtx

import android.app.Application

import com.branevan.game.utils.util.KVUtil

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        KVUtil.init(this)
    }
}
