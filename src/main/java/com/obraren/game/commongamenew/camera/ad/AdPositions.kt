/*
 * Holds named ad-slot identifiers in a singleton, each produced once by a bqe.huren call when the
 * object is first initialized, so callers read stored values instead of repeating the call.
 */
package com.obraren.game.commongamenew.camera.ad

import unnamed.bae as bqe

/**
 * 广告位管理类
 */
object AdPositions {
    @JvmField
    val DRAMA_FEED_AD: String = bqe.huren("")

    @JvmField
    val DRAMA_DETAIL_INTERACTION: String = bqe.huren("")

    @JvmField
    val DRAMA_PAUSE_FEED_AD: String = bqe.huren("")

    @JvmField
    val DRAMA_PAUSE_FEED_AD_VIP: String = bqe.huren("")

    @JvmField
    val NEW_USER_UNLOCK: String = bqe.huren("")

    @JvmField
    val VIP_LAUNCHER_INTERACTION: String = bqe.huren("")

    @JvmField
    val DRAMA_HOME_FEED_AD: String = bqe.huren("")

    @JvmField
    val REWARD_DIALOG_FEED_AD: String = bqe.huren("")

    @JvmField
    val REWARD_DIALOG_VIDEO_AD: String = bqe.huren("")

    @JvmField
    val TURN_REWARD_INTERACTION: String = bqe.huren("")

    @JvmField
    val DRAMA_DETAIL_ACTION_AD: String = bqe.huren("")

    @JvmField
    val DRAMA_NEW_USER_VIDEO_AD: String = bqe.huren("")

    @JvmField
    val DRAMA_NEW_USER_FULL_VIDEO_AD: String = bqe.huren("")

    @JvmField
    val DRAMA_NEW_USER_INTERACTION_AD: String = bqe.huren("")

    @JvmField
    val DRAMA_BID_VIDEO_AD: String = bqe.huren("")

    @JvmField
    val DRAMA_BID_FULL_VIDEO_AD: String = bqe.huren("")

    /**
     * Like every field above, this one is computed in declaration order during object
     * initialization.
     */
    @JvmField
    val DRAMA_BID_INTERACTION_AD: String = bqe.huren("")
}
