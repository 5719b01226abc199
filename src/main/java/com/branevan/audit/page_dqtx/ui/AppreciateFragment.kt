/*
 * Shows a two-column grid of tag entries and opens AppreciateDetailActivity for the tapped one.
 * The base class calls initView once the view exists. initView wires the grid to an adapter that
 * holds mTagList, registers the click handler and then fills the list through getData, so the
 * adapter must exist before getData runs.
 */
package com.branevan.audit.page_dqtx.ui

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.branevan.audit.page_dqtx.R
import com.branevan.audit.page_dqtx.data.FilterTagBean

import unnamed.bae

class AppreciateFragment : BaseTabFragment(R.layout.fragment_appreciate) {

    private lateinit var mRcyView: RecyclerView
    private lateinit var mAdapter: FilterTagAdapter
    /**
     * The adapter is given this list itself, so entries that getData appends show up once the
     * adapter is notified.
     */
    private val mTagList = mutableListOf<FilterTagBean>()

    private fun getData() {
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        // This call is needed because entries were added to the list directly, not through the
        // adapter.
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        // Without a view this returns early, which leaves the lateinit fields unset and skips
        // getData.
        mRcyView = (view ?: return).findViewById(R.id.rcy_view)
        mRcyView.layoutManager = GridLayoutManager(requireContext(), 2)
        mAdapter = FilterTagAdapter(mTagList)
        mRcyView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val appreciateBean = mAdapter.getItem(position)
            val intent = Intent(requireContext(), AppreciateDetailActivity::class.java)
            // Only the cover URL of the tapped entry is passed to the detail screen.
            intent.putExtra(bae.huren(""), appreciateBean.coverUrl)
            startActivity(intent)
        }
        getData()
    }
}
