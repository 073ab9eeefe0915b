/*
 * Shows one reward ad for one key and turns the mediation manager's events into a single Boolean
 * result for the caller. showReward stores the key, scene and callback in fields, registers
 * adListener, then asks RequestUtils whether the ad can show now, must load first, or failed;
 * while it loads, a LoadingDialog is shown. Every listener event is ignored unless its config's
 * adKey equals the stored key. The loading flag decides which of the loaded, failed and
 * dialog-dismiss paths act. A new showReward call overwrites the fields of any earlier one.
 */
package com.ixvora.core.rewardad

import androidx.appcompat.app.AppCompatActivity
import cm.tt.cmmediationchina.MediationFactory
import cm.tt.cmmediationchina.core.api.AdInfo
import cm.tt.cmmediationchina.core.api.AdListener
import cm.tt.cmmediationchina.core.api.AdPoint
import cm.tt.cmmediationchina.core.api.IMediationConfig
import cm.tt.cmmediationchina.core.api.MediationManager
import com.ixvora.dialog.LoadingDialog
import com.ixvora.utils.inflateLayout
import com.ixvora.utils.tryShowAd
import com.model.base.utils.AdStatus
import com.model.base.utils.RequestUtils

class RewardAdController : RewardAd {
    val mIMediationMgr = MediationFactory.getInstance().createInstance(MediationManager::class.java)
    private var showScene = ""
    private var adKey = ""

    /**
     * Reset on every call so that a reward from an earlier show cannot count for this one; only a
     * matching onAdReward sets it.
     */
    private var rewarded = false
    /**
     * Set in the LOADING branch and cleared by a matching onAdLoaded; onAdFailed and the dialog's
     * dismiss handler act only while it is still set.
     */
    private var loading = false
    private var activity: AppCompatActivity? = null
    /**
     * The lambda reads callBack when it runs, not when it is built, so it reaches the callback
     * from the latest showReward.
     */
    private var onFailed: () -> Unit = { callBack(false) }
    private var callBack: (Boolean) -> Unit = {}
    private var onCancelled: (Boolean) -> Unit = {}
    private var loadingDialog: LoadingDialog? = null
    /**
     * Starts true and is not reset per call; only a matching four-argument onAdImpression changes
     * it.
     */
    private var rewardedVideo = true

    override fun showReward(
        activity: AppCompatActivity,
        adKey: String,
        requestScene: String,
        showScene: String,
        cancelable: Boolean,
        callBack: (Boolean) -> Unit
    ) {
        this.activity = activity
        this.adKey = adKey
        this.showScene = showScene
        this.callBack = callBack
        rewarded = false
        loading = false
        // Register listener and register lifecycle
        mIMediationMgr.addListener(activity, adListener)
        when(RequestUtils.showOrLoadAd(mIMediationMgr, activity, adKey, requestScene, showScene)) {
            AdStatus.FAIL_REQUEST -> {
                mIMediationMgr.removeListener(adListener)
                onFailed()
            }
            AdStatus.LOADING -> {
                // show loading
                loading = true
                loadingDialog = LoadingDialog(activity).apply {
                    show(true, true)
                    // Runs on every dismiss, including the ones that onAdLoaded and onAdFailed
                    // trigger; onAdLoaded clears loading first, so its dismiss leaves the listener
                    // registered for the ad being shown.
                    setOnDismissListener {
                        if (loading) {
                            mIMediationMgr.removeListener(adListener)
                        }
                        // the user cancelled the wait: the caller hears that no video played
                        if (mCancel) onFailed()
                    }
                }
            }
            else -> {}
        }
    }

    private fun IMediationConfig?.matchProgressAdKey(): Boolean {
        // A null config yields null, which never equals the non-null stored key, so the event is
        // ignored.
        return this?.adKey == adKey
    }
    private val adListener = object : AdListener {

        override fun onAdImpression(
            iMediationInfo: IMediationConfig,
            adInfo: AdInfo,
            adPoint: AdPoint,
            extra: Any?
        ) {
            super.onAdImpression(iMediationInfo, adInfo, adPoint, extra)
            if (iMediationInfo.matchProgressAdKey()) {
                rewardedVideo = adInfo.adType == "rewarded_video"
            }
        }

        override fun onAdLoaded(iMediationInfo: IMediationConfig, extra: Any?) {
            if (iMediationInfo.matchProgressAdKey() && loading) {
                loading = false
                // The ad is shown only if the user is still waiting on an uncancelled dialog;
                // otherwise the listener is dropped.
                if (loadingDialog?.isShowing == true && loadingDialog?.mCancel == false) {
                    tryShowAd(activity!!, iMediationInfo.adKey, showScene)
                } else {
                    // if loading dialog is dismissed due to user cancel, remove listener
                    mIMediationMgr.removeListener(this)
                }
                loadingDialog?.dismiss()
            }
        }

        override fun onAdImpression(iMediationInfo: IMediationConfig, extra: Any?) {
            if (iMediationInfo.matchProgressAdKey()) {
                inflateLayout()
            }
        }

        override fun onAdReward(iMediationInfo: IMediationConfig, extra: Any?) {
            super.onAdReward(iMediationInfo, extra)
            if (iMediationInfo.matchProgressAdKey()) {
                rewarded = true
            }
        }

        override fun onAdComplete(iMediationInfo: IMediationConfig, extra: Any?) {

        }

        override fun onAdClosed(iMediationInfo: IMediationConfig, extra: Any?) {
            if (iMediationInfo.matchProgressAdKey()) {
                // For any other ad type, closing counts as success; for a rewarded video, closing
                // before onAdReward fires reports false.
                if (rewardedVideo) {
                    callBack(rewarded)
                } else {
                    callBack(true)
                }

                mIMediationMgr.removeListener(this)
            }
        }

        override fun onAdClicked(iMediationInfo: IMediationConfig, extra: Any?) {

        }

        override fun onAdFailed(iMediationInfo: IMediationConfig, errorCode: Int, extra: Any?) {
            if (iMediationInfo.matchProgressAdKey() && loading) {
                // loading is still true here, so the dismiss handler removes the listener before
                // onFailed reports false.
                loadingDialog?.dismiss()
                onFailed()
            }
        }


    }
}
