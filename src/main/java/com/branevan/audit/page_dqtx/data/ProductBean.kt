package com.branevan.audit.page_dqtx.data

/** One saved product: the picture and the filter applied to it. */
data class ProductBean(val picturePath: String, val filter: FilterBean)
