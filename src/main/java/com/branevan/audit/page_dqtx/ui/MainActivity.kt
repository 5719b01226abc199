/*
 * Adds both tab fragments to one container at once, then switches between them by hiding and
 * showing, so each keeps its view and state. Clicking the first tab at the end shows it.
 */
package com.branevan.audit.page_dqtx.ui

import android.view.View

import com.branevan.audit.page_dqtx.R

class MainActivity : BaseActivity(R.layout.activity_main) {

    override fun initView() {
        val tabs = listOf<View>(findViewById(R.id.tab_filter), findViewById(R.id.tab_appreciate))
        val fragments = listOf(FilterFragment(), AppreciateFragment())
        supportFragmentManager.beginTransaction().apply {
            fragments.forEach { add(R.id.fl_container, it) }
        }.commitNow()
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                supportFragmentManager.beginTransaction().apply {
                    fragments.forEachIndexed { i, fragment -> if (i == index) show(fragment) else hide(fragment) }
                }.commitNow()
                // Only the tapped tab stays marked as selected.
                tabs.forEach { it.isSelected = it == tab }
            }
        }
        // Without this click, both fragments would stay visible in the container.
        tabs[0].performClick()
    }
}
