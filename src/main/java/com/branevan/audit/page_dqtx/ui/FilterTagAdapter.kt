/*
 * Binds each FilterTagBean to an item_filter_tag row, with its name in a TextView and its cover
 * loaded by Glide.
 */
package com.branevan.audit.page_dqtx.ui

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.audit.page_dqtx.R
import com.branevan.audit.page_dqtx.data.FilterTagBean

class FilterTagAdapter(data: MutableList<FilterTagBean>? = null)
    : BaseQuickAdapter<FilterTagBean, BaseViewHolder>(R.layout.item_filter_tag, data) {

    override fun convert(holder: BaseViewHolder, item: FilterTagBean) {
        holder.setText(R.id.tv_name, item.tagName)
        // Glide replaces any earlier request on the same view, so a recycled row never shows an
        // old cover.
        Glide.with(context).load(item.coverUrl).into(holder.getView(R.id.iv_cover))
    }
}
