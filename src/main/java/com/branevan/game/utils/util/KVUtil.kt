/*
 * Keeps strings in one private SharedPreferences file named after the package. init must run
 * first, as App does, because mPrefs is lateinit.
 */
package com.branevan.game.utils.util

import android.content.Context
import android.content.SharedPreferences

object KVUtil {
    private lateinit var mPrefs: SharedPreferences

    fun init(context: Context) {
        mPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun getInstance() = this

    fun putString(key: String, value: String) {
        mPrefs.edit().putString(key, value).apply()
    }

    fun getString(key: String, default: String): String? = mPrefs.getString(key, default)
}
