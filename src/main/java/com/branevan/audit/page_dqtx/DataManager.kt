/*
 * Keeps a fixed set of filter presets grouped by tag, plus a product list saved as JSON through
 * KVUtil. The filters live only in memory and are built once, when the object is first used.
 * Products follow a read-modify-write cycle: addProduct loads the stored list with getProductData,
 * appends to it, and writes the whole list back. Both methods therefore must use the same storage
 * key.
 */
package com.branevan.audit.page_dqtx

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.branevan.audit.page_dqtx.data.FilterBean
import com.branevan.audit.page_dqtx.data.ProductBean
import com.branevan.game.utils.util.KVUtil
import unnamed.bae

object DataManager {
    /**
     * Four tag entries are filled here, with five presets each. A value given without a name goes
     * to FilterBean's third constructor parameter by position, and any parameter not passed keeps
     * its default.
     */
    private val filterMap = mutableMapOf<String, MutableList<FilterBean>>().apply {
        this[bae.huren("")] = mutableListOf<FilterBean>().apply {
            add(FilterBean(bae.huren(""), bae.huren(""), contrast = 1.180f))
            add(FilterBean(bae.huren(""), bae.huren(""), 1.150f))
            add(FilterBean(bae.huren(""), bae.huren(""), saturation = 1.150f, warmth = 1.120f))
            add(FilterBean(bae.huren(""), bae.huren(""), 1.150f, warmth = 1.150f))
            add(FilterBean(bae.huren(""), bae.huren(""), warmth = 0.850f))
        }

        this[bae.huren("")] = mutableListOf<FilterBean>().apply {
            add(FilterBean(bae.huren(""), bae.huren(""), warmth = 1.150f))
            add(FilterBean(bae.huren(""), bae.huren(""), saturation = 1.150f))
            add(FilterBean(bae.huren(""), bae.huren(""), 1.150f, warmth = 1.150f))
            add(FilterBean(bae.huren(""), bae.huren(""), contrast = 0.850f))
            add(FilterBean(bae.huren(""), bae.huren(""), 0.800f, warmth = 1.200f))
        }

        this[bae.huren("")] = mutableListOf<FilterBean>().apply {
            add(FilterBean(bae.huren(""), bae.huren(""), 0.800f))
            add(FilterBean(bae.huren(""), bae.huren(""), warmth = 1.150f))
            add(FilterBean(bae.huren(""), bae.huren(""), saturation = 0.850f))
            add(FilterBean(bae.huren(""), bae.huren(""), warmth = 0.850f))
            add(FilterBean(bae.huren(""), bae.huren(""), saturation = 1.150f, warmth = 1.150f))
        }

        this[bae.huren("")] = mutableListOf<FilterBean>().apply {
            add(FilterBean(bae.huren(""), bae.huren(""), contrast = 1.030f))
            add(FilterBean(bae.huren(""), bae.huren(""), warmth = 1.050f))
            add(FilterBean(bae.huren(""), bae.huren(""), 1.050f))
            add(FilterBean(bae.huren(""), bae.huren(""), saturation = 0.950f))
            add(FilterBean(bae.huren(""), bae.huren(""), warmth = 1.070f))
        }
    }

    /**
     * Entries are not merged or de-duplicated, so adding the same product twice stores it twice.
     */
    fun addProduct(productBean: ProductBean) {
        val productData = getProductData()
        productData.add(productBean)
        val json = Gson().toJson(productData)
        KVUtil.getInstance().putString(bae.huren(""), json)
    }

    /**
     * Returns the list held in the map itself, so changes a caller makes to it persist. An unknown
     * tag gets a new empty list.
     */
    fun getFilterList(tagName: String): MutableList<FilterBean> {
        return filterMap[tagName] ?: mutableListOf()
    }

    fun getProductData(): MutableList<ProductBean> {
        val json = KVUtil.getInstance().getString(bae.huren(""), "")
        // A missing or blank value gives an empty list without trying to parse it.
        if (json.isNullOrBlank()) return mutableListOf()
        // The TypeToken keeps the generic element type, so Gson builds ProductBean objects.
        val listType = object : TypeToken<MutableList<ProductBean>>() {}.type
        return Gson().fromJson(json, listType)
    }

}
