/*
 * Declares the service that shows a reward ad and reports its outcome through a Boolean callback.
 */
package com.ixvora.core.rewardad

import androidx.appcompat.app.AppCompatActivity
import cm.lib.core.api.CoreService

interface RewardAd : CoreService {

    fun showReward(activity: AppCompatActivity, adKey: String, requestScene: String, showScene: String, cancelable:Boolean = false, callBack: (Boolean) -> Unit)

}
