/*
 * Passes each screen's layout to AppCompatActivity, which inflates it in onCreate. initView then
 * runs right after super.onCreate, so subclasses can already find their views there.
 */
package com.branevan.audit.page_dqtx.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity(layoutId: Int) : AppCompatActivity(layoutId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    abstract fun initView()
}
