/*
 * One filter's name, cover and four ImageFilterView factors, each defaulting to 1.
 */
package com.branevan.audit.page_dqtx.data

data class FilterBean(
    val filterName: String,
    val coverUrl: String,
    val brightness: Float = 1f,
    val contrast: Float = 1f,
    val saturation: Float = 1f,
    val warmth: Float = 1f
)
