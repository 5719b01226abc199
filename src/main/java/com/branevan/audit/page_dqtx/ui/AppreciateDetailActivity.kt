/*
 * Shows one picture passed in as an intent extra, with six adjustment readings that are random
 * numbers rather than values read from the image. The readings are filled in only after Glide
 * delivers the bitmap. A blank extra leaves both the picture and the labels as the layout defines
 * them.
 */
package com.branevan.audit.page_dqtx.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.branevan.audit.page_dqtx.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.random.Random
import unnamed.bae

class AppreciateDetailActivity : BaseActivity(R.layout.activity_appreciate_detail) {

    private lateinit var mBtnClose: View
    private lateinit var mIvPicture: ImageFilterView
    private lateinit var mTvBaoGuang: TextView
    private lateinit var mTvDuiBiDu: TextView
    private lateinit var mTvBaoHeDu: TextView
    private lateinit var mTvRuiHua: TextView
    private lateinit var mTvSeWen: TextView
    private lateinit var mTvSeDiao: TextView

    /**
     * Each label is a fixed prefix followed by its own random value, so the six readings change
     * every time the image loads.
     */
    private fun getData() {
        mTvBaoGuang.text = bae.huren("") + getRandomValue()
        mTvDuiBiDu.text = bae.huren("") + getRandomValue()
        mTvBaoHeDu.text = bae.huren("") + getRandomValue()
        mTvRuiHua.text = bae.huren("") + getRandomValue()
        mTvSeWen.text = bae.huren("") + getRandomValue()
        mTvSeDiao.text = bae.huren("") + getRandomValue()
    }

    /**
     * The upper bound is exclusive, so values run from -100 to 99. For example, 42 becomes the
     * prefix plus "42", while -7 stays "-7" because it already carries its sign.
     */
    private fun getRandomValue(): String {
        val value = Random.nextInt(-100, 100)
        return if (value >= 0) bae.huren("") + value else value.toString()
    }

    override fun initView() {
        mBtnClose = findViewById(R.id.btn_close)
        mIvPicture = findViewById(R.id.iv_picture)
        mTvBaoGuang = findViewById(R.id.tv_bao_guang)
        mTvDuiBiDu = findViewById(R.id.tv_dui_bi_du)
        mTvBaoHeDu = findViewById(R.id.tv_bao_he_du)
        mTvRuiHua = findViewById(R.id.tv_rui_hua)
        mTvSeWen = findViewById(R.id.tv_se_wen)
        mTvSeDiao = findViewById(R.id.tv_se_diao)

        val picUrl = intent.getStringExtra(bae.huren("")) ?: ""
        if (picUrl.isNotBlank()) {
            // Glide.with(this) ties the request to this activity's lifecycle, and the decoded
            // bitmap is handed to the custom target below.
            Glide.with(this)
                .asBitmap()
                .load(picUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mIvPicture.setImageBitmap(resource)
                        getData()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })
        }

        mBtnClose.setOnClickListener {
            finish()
        }

    }

}
