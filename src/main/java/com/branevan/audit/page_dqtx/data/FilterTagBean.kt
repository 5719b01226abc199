/*
 * A filter category, shown by FilterTagAdapter as a name and a cover image.
 */
package com.branevan.audit.page_dqtx.data

data class FilterTagBean(val tagName: String, val coverUrl: String)
