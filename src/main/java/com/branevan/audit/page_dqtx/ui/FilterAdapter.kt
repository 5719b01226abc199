/*
 * Binds filter entries into item_filter rows. Each cover except the first row's is loaded with
 * Glide, and the row at selectPosition is marked with a mask and a coloured name background.
 */
package com.branevan.audit.page_dqtx.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.audit.page_dqtx.R
import com.branevan.audit.page_dqtx.data.FilterBean

import unnamed.bae

class FilterAdapter(data: MutableList<FilterBean>? = null)
    : BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_filter, data) {

    /**
     * Adapter position of the highlighted row, which is the first row by default. Since convert
     * only runs on bind, the affected rows must be rebound before a change to this value shows.
     */
    var selectPosition = 0
    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val selectMask = holder.getView<View>(R.id.select_mask)
        val ivDefault = holder.getView<View>(R.id.iv_default)
        // Both the default-image case and the highlight depend on this row position, not on the
        // item's own fields.
        val position = holder.layoutPosition
        // The first item shows the default image instead of a loaded cover
        if (position == 0) {
            ivDefault.visibility = View.VISIBLE
            ivCover.visibility = View.INVISIBLE
        } else {
            ivDefault.visibility = View.GONE
            ivCover.visibility = View.VISIBLE
            Glide.with(context).load(item.coverUrl).into(ivCover)
        }
        if (position == selectPosition) {
            selectMask.visibility = View.VISIBLE
            tvName.setBackgroundColor(Color.parseColor(bae.huren("")))
        } else {
            selectMask.visibility = View.INVISIBLE
            // Each branch sets both views, because a recycled holder keeps whatever state its
            // previous row left.
            tvName.setBackgroundColor(Color.TRANSPARENT)
        }
        tvName.text = item.filterName
    }
}
