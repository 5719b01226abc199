/*
 * Base for the tab fragments. The layout id goes straight to the Fragment constructor. Each
 * lifecycle override runs the Fragment behaviour first and then reports the event to
 * FragmentTrackHelper. Subclasses build their views in initView, which onViewCreated calls after
 * the view exists and before the view-created event is tracked.
 */
package com.branevan.audit.page_dqtx.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

abstract class BaseTabFragment(layoutId: Int): Fragment(layoutId) {
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * This is called on every view creation, when getView() already returns the new view.
     */
    abstract fun initView()

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
