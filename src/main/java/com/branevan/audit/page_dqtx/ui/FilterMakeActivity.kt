/*
 * Shows the picture named in the intent above a horizontal row of filters for the tag passed with
 * it. Tapping a filter marks it selected and copies its four factors onto the ImageFilterView,
 * which redraws the picture with them. Nothing is stored, and the close button only finishes the
 * activity.
 */
package com.branevan.audit.page_dqtx.ui

import android.view.View

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.branevan.audit.page_dqtx.DataManager
import com.branevan.audit.page_dqtx.R

import unnamed.bae

class FilterMakeActivity : BaseActivity(R.layout.activity_filter_make) {

    private lateinit var mIvPicture: ImageFilterView
    private lateinit var mRcyView: RecyclerView
    private lateinit var mAdapter: FilterAdapter

    override fun initView() {
        mIvPicture = findViewById(R.id.iv_picture)
        mRcyView = findViewById(R.id.rcy_view)
        // A missing tag falls back to an empty name; ScreensTest expects an unknown tag to give no
        // filters.
        val tagName = intent.getStringExtra(bae.huren("")) ?: ""
        // The path may be null and is handed to Glide unchecked.
        val picturePath = intent.getStringExtra(bae.huren(""))
        Glide.with(this).load(picturePath).into(mIvPicture)

        // Horizontal and not reversed, so filters run left to right.
        mRcyView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mAdapter = FilterAdapter(DataManager.getFilterList(tagName))
        mRcyView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectPosition = position
            // A full refresh, so the previously selected row is rebound as well as the new one.
            mAdapter.notifyDataSetChanged()
            val filter = mAdapter.getItem(position)
            // Each factor is set outright, so the previous filter's values are replaced, not
            // combined.
            mIvPicture.brightness = filter.brightness
            mIvPicture.contrast = filter.contrast
            mIvPicture.saturation = filter.saturation
            mIvPicture.warmth = filter.warmth
        }
        findViewById<View>(R.id.btn_close).setOnClickListener { finish() }
    }
}
