package com.model.base.utils

/**
 * What showOrLoadAd did: showed the ad, is loading one, or could not request one.
 */
enum class AdStatus {
    SHOW_SUCCESS,
    LOADING,
    FAIL_REQUEST
}
