/*
 * Base splash screen that runs the privacy policy and permission steps, requests and shows a
 * splash ad, and then calls goToMain. onCreate registers this activity as an ad listener, requests
 * ads once SplashAdGate is ready, and starts requestPolicy, which leads to requestPermission and
 * onPermissionResult. While those dialogs are active, mIsRequestingPermission and mIsShowingPolicy
 * keep the ad from showing and block the jump on ad failure. Leaving goes through jump, which is
 * reached from the countdown or, via jumpWhenCanClick, from an ad close, an ad failure or
 * onResume. mCanJumpImmediately defers that jump until the activity is resumed.
 */
package cm.logic.tool

import android.Manifest
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.ViewGroup
import cm.lib.AppHolder
import cm.lib.core.api.CountdownTimer
import cm.lib.core.api.SplashReporter
import cm.lib.tool.CMBaseActivity
import cm.lib.utils.AppInfo
import cm.lib.utils.LogUtils
import cm.lib.utils.MmkvUtils
import cm.lib.utils.PermissionHelper
import cm.lib.utils.getMediationMgr
import cm.logic.AppHolder as LogicFactory
import cm.logic.core.config.module.ConfigModule
import cm.logic.module.splash.base.SplashAdGate
import cm.logic.module.splash.base.SplashAdGateListener
import cm.logic.stats.reportPermission
import cm.logic.track.step.StepRecorder
import cm.logic.utils.PermissionUtils
import cm.logic.utils.ServiceLocator
import cm.tt.cmmediationchina.core.api.AdListener
import cm.tt.cmmediationchina.core.api.IMediationConfig
import cm.tt.cmmediationchina.core.api.MediationManager
import org.json.JSONObject

abstract class CMSplashActivity : CMBaseActivity(), AdListener {
    companion object {
        const val VALUE_STRING_EXTRA_FROM: String = "from"
    }

    /**
     * 是否能立即跳转：onResume 生命周期调用后为 true，onPause 生命周期调用后为 false。
     */
    private var mCanJumpImmediately: Boolean = false

    /**
     * 是否在展示 banner/开屏广告
     */
    private var mHasShow: Boolean = false

    /**
     * 是否已展示开屏广告
     */
    private var mHasImpression = false

    /**
     * 启动页正在请求权限
     */
    var mIsRequestingPermission = true

    /**
     * 启动页正在显示隐私政策弹窗
     */
    var mIsShowingPolicy: Boolean = false

    /**
     * Started at most once by startTimer; cancelled by jump, by finish and by each splash
     * impression.
     */
    private var mTimer = AppHolder.getInstance().createInstance(
        CountdownTimer::class.java
    )

    /**
     * This activity registers on it in onCreate and unregisters in finish, so ad callbacks arrive
     * only in between.
     */
    private var mIMediationMgr: MediationManager = getMediationMgr()

    var from = ""
    var scene = ""

    //是否显示隐私政策弹窗，默认显示
    var isShowPolicyAlert = true

    /**
     * 返回启动页延迟时间，默认启动页间隔是 2000 毫秒。
     */
    open fun getDelayTime(): Long {
        return 2000
    }

    /**
     * 获取展示开屏广告的容器。
     */
    abstract fun getSplashAdContainer(): ViewGroup

    /**
     * This key is used for requesting and showing, and it filters every listener callback: events
     * for other keys are ignored.
     */
    open fun getSplashAdKey(): String {
        return "splash_ad"
    }

    open fun getSplashRequestScene(): String {
        return "splash"
    }

    /**
     * 获取权限列表。
     */
    abstract fun getPermissions(): List<String>

    /**
     * 获取权限弹窗内容。
     */
    abstract fun getPermissionDialogContent(): SpannableString

    /**
     * 获取隐私政策弹窗内容
     */
    abstract fun getPolicyDialogContent(): SpannableString

    /**
     * 跳转到主界面。
     */
    abstract fun goToMain()

    /**
     * 用户已同意隐私政策。
     */
    abstract fun onUserAgreePolicy()

    /**
     * Called when the policy dialog is refused and the config does not ask to exit, and also when
     * the dialog has already been shown policyMaxCount times.
     */
    abstract fun onUserRefusePolicy()

    /**
     * 拉取广告。
     */
    abstract fun requestAd()

    /**
     * 展示开屏广告并重新请求。
     */
    private val mRunnable = Runnable {
        // A false result leaves mHasShow false, so a later load can try again; the splash key is
        // then requested again.
        mHasShow = mIMediationMgr.showBanner(getSplashAdKey(), getSplashAdContainer())
        requestSplashAd()
    }

    private fun addSplashPermissionCount() {
        // The count is kept in MmkvUtils, not in the activity, under the same key that
        // getSplashPermissionCount reads and requestPermission compares with maxPermissionCount.
        val count = MmkvUtils.getInt("cmlogic_splash_permission_count")
        MmkvUtils.putInt("cmlogic_splash_permission_count", count + 1)
    }

    private fun addSplashPolicyCount() {
        val count = MmkvUtils.getInt("cmlogic_splash_policy_count")
        MmkvUtils.putInt("cmlogic_splash_policy_count", count + 1)
    }

    /**
     * Returning false makes showSplashAd return before it starts the timer or posts mRunnable.
     */
    open fun canShowSplashAd(): Boolean {
        return true
    }

    /**
     * Returning false turns every splash request into a no-op, both from onCreate and after each
     * showing.
     */
    open fun canRequestSplashAd(): Boolean {
        return true
    }

    //是否已开始计时
    var hasTimerStart = false

    private fun getSplashPermissionCount(): Int {
        return MmkvUtils.getInt("cmlogic_splash_permission_count")
    }

    private fun getSplashPolicyCount(): Int {
        return MmkvUtils.getInt("cmlogic_splash_policy_count")
    }

    private fun jump() {
        // Cancelling first means a timer that is still running cannot call jump a second time
        // after an ad close has already navigated.
        mTimer.cancel()

        goToMain()
    }

    private fun jumpWhenCanClick() {
        // Example: the ad closes while the activity is paused, so the flag is false; it is set
        // true here, and the next onResume sees true and jumps.
        if (mCanJumpImmediately) {
            jump()
        } else {
            mCanJumpImmediately = true
        }
    }

    private fun requestSplashAd() {
        if (!canRequestSplashAd()) {
            return
        }

        mIMediationMgr.requestAd(getSplashAdKey(), getSplashRequestScene())
    }

    private fun startTimer() {
        //已经计时，直接返回
        if (hasTimerStart) {
            return
        }
        hasTimerStart = true
        // When the countdown ends, its callback navigates; once an impression cancels it,
        // onAdClosed decides when to leave instead.
        mTimer.start(getDelayTime(), 0) {
            jump()
        }
    }

    override fun finish() {
        super.finish()

        // This runs after super.finish, so neither the countdown nor ad callbacks reach the
        // activity once it is finishing.
        mTimer.cancel()

        mIMediationMgr.removeListener(this)
    }

    /**
     * 不响应返回。
     */
    override fun onBackPressed() {
    }

    /**
     * 监听广告关闭回调。
     */
    override fun onAdClosed(iMediationConfig: IMediationConfig, tag: Any?) {
        // Closing the splash ad navigates at once if the activity is resumed, or else at the next
        // onResume.
        if (TextUtils.equals(iMediationConfig.getAdKey(), getSplashAdKey())) {
            jumpWhenCanClick()
        }
    }

    /**
     * 监听广告播放完成回调。
     */
    override fun onAdComplete(iMediationConfig: IMediationConfig, tag: Any?) {
    }

    /**
     * 监听广告显示失败回调。
     */
    override fun onAdFailed(iMediationConfig: IMediationConfig, nCode: Int, tag: Any?) {
        // A failure navigates only if no splash impression happened and neither dialog is active;
        // otherwise it is ignored here.
        if (TextUtils.equals(getSplashAdKey(), iMediationConfig.getAdKey()) && !mHasImpression) {
            //没有展示
            if (!mIsRequestingPermission && !mIsShowingPolicy) {
                jumpWhenCanClick()
            }
        }
    }

    override fun onAdImpression(iMediationConfig: IMediationConfig, tag: Any?) {
        if (TextUtils.equals(getSplashAdKey(), iMediationConfig.getAdKey())) {
            // Once the ad has been seen, the countdown no longer drives leaving, which avoids
            // cutting the ad short.
            mHasImpression = true
            mTimer.cancel()
        }
    }

    /**
     * 监听广告点击回调。
     */
    override fun onAdClicked(iMediationConfig: IMediationConfig, tag: Any?) {
    }

    /**
     * 监听广告加载完毕回调。
     */
    override fun onAdLoaded(iMediationConfig: IMediationConfig, tag: Any?) {
        if (TextUtils.equals(getSplashAdKey(), iMediationConfig.getAdKey())) {
            // Within this class this is the only caller of showSplashAd, so a load that arrives
            // while a dialog is active is not shown later.
            showSplashAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.logEvent("splash", "create", null)

        LogUtils.logEvent("splash", null as JSONObject?)

        val stepRecorder = LogicFactory.getInstance().createInstance(
            StepRecorder::class.java
        )
        stepRecorder.recordStep(6)

        val configModule = LogicFactory.getInstance().createInstance(
            ConfigModule::class.java
        )
        configModule.recordStep(5)

        // A missing or empty type extra becomes "icon"; scene stays empty when absent, so with no
        // extras this logs just "icon".
        from = intent.getStringExtra("intent_extra_type") ?: ""
        scene = intent.getStringExtra("intent_extra_scene") ?: ""
        if (TextUtils.isEmpty(from)) {
            from = "icon"
        }
        if (!TextUtils.isEmpty(scene)) {
            LogUtils.logEvent(from, scene)
        } else {
            LogUtils.logEvent(from)
        }

        PermissionUtils.instance.setChecked(false)

        mIMediationMgr.addListener(this, this)

        val splashReporter = AppHolder.getInstance().createInstance(
            SplashReporter::class.java
        )
        splashReporter.report("icon", "")

        val splashAdGate = LogicFactory.getInstance().createInstance(
            SplashAdGate::class.java
        )
        // Whether the gate is ready now or later through onReady, requestSplashAd and requestAd
        // run together.
        if (splashAdGate.isReady) {
            requestSplashAd()
            requestAd()
        } else {
            splashAdGate.waitFor(this, object : SplashAdGateListener {
                override fun onReady() {
                    requestSplashAd()
                    requestAd()
                }
            })
        }

        // This is read during onCreate, so a subclass must clear it before this point. When it is
        // false, this class never starts requestPolicy or requestPermission itself, and
        // mIsRequestingPermission keeps its initial true.
        if (isShowPolicyAlert) {
            requestPolicy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared so that a close or failure while paused is deferred to the next onResume.
        mCanJumpImmediately = false
    }

    open fun onPermissionDenied(permission: List<String>) {
        onShowPermissionDialog(false)
    }

    open fun onPermissionRation(permission: List<String>) {
        onShowPermissionDialog(true)
    }

    open fun onPermissionResult(granted: Boolean) {
        // Cleared before branching, so the permission step no longer blocks showSplashAd or the
        // failure jump.
        mIsRequestingPermission = false
        if (granted) {
            onSplashPermissionGet()
        } else {
            // Only permissions that are still denied decide between the rationale and denied
            // paths; both end in onShowPermissionDialog, with true or false.
            val deniedPermissions = PermissionHelper.getDeniedPermissions(this, getPermissions())
            if (PermissionHelper.shouldShowRationale(this, deniedPermissions)) {
                onPermissionRation(deniedPermissions)
            } else {
                onPermissionDenied(deniedPermissions)
            }
        }
        val configModule = LogicFactory.getInstance().createInstance(
            ConfigModule::class.java
        )
        configModule.recordStep(6)
    }

    override fun onResume() {
        super.onResume()
        // True here means jumpWhenCanClick ran while paused; the first onResume after onCreate
        // finds false and only sets the flag.
        if (mCanJumpImmediately) {
            jumpWhenCanClick()
        }

        mCanJumpImmediately = true
    }

    open fun onShowPermissionDialog(rationable: Boolean) {
        // The rationable flag goes to PermissionDialogListener; the dialog text comes from the
        // subclass.
        PermissionDialog(
            this,
            getPermissionDialogContent(),
            PermissionDialogListener(rationable, this)
        ).show(true, false)
    }

    open fun onSplashPermissionGet() {
        mIsRequestingPermission = false
    }

    /**
     * 请求权限。
     */
    open fun requestPermission() {
        val configModule = LogicFactory.getInstance().createInstance(
            ConfigModule::class.java
        )
        // With permissions disabled by config, no system request is made; the current grant state
        // is passed to onPermissionResult instead.
        if (!configModule.isPermissionEnabled()) {
            mIsRequestingPermission = false

            val result = PermissionUtils.hasPermissions(getPermissions())
            onPermissionResult(result)
            return
        }

        val maxCount = LogicFactory.getInstance().createInstance(
            ConfigModule::class.java
        ).maxPermissionCount
        // A maxCount of 0 means no limit. For example, with maxCount 3 and three earlier requests
        // recorded, the system request is skipped and the current state is used.
        if (maxCount != 0 && getSplashPermissionCount() >= maxCount) {
            mIsRequestingPermission = false

            val result = PermissionUtils.hasPermissions(getPermissions())
            onPermissionResult(result)
            return
        }
        mIsRequestingPermission = true
        // The request report depends on READ_PHONE_STATE being in the list, while the callback
        // below reports that permission's grant state after every request.
        if (getPermissions().contains(Manifest.permission.READ_PHONE_STATE)) {
            reportPermission("request", "", "splash")
        }
        // The count goes up before the request, so each attempt counts toward maxPermissionCount
        // whatever its outcome.
        addSplashPermissionCount()
        PermissionHelper.requestPermissions(
            this,
            getPermissions()
        ) { allGranted, grantedList, deniedList ->
            if (PermissionHelper.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
                reportPermission("get", AppInfo.getImei(this), "splash")
            } else {
                reportPermission("denied", AppInfo.getImei(this), "splash")
            }
            // Only allGranted decides the path; the granted and denied lists are not read.
            onPermissionResult(
                allGranted
            )
        }
    }

    /**
     * 请求用户同意隐私政策。
     */
    open fun requestPolicy() {
        // When the policy is already agreed, the agreement hook runs before the permission
        // request; onAgree below makes the request first.
        if (PermissionHelper.isPolicyAgreed()) {
            onUserAgreePolicy()
            requestPermission()
            return
        }
        val configModule = LogicFactory.getInstance().createInstance(
            ConfigModule::class.java
        )
        val maxCount = configModule.policyMaxCount
        // A policyMaxCount of 0 means no limit. Once the dialog has been shown that many times it
        // counts as refused, and requestPermission is not called.
        if (maxCount != 0 && getSplashPolicyCount() >= maxCount) {
            onUserRefusePolicy()
            return
        }

        // The post defers the dialog until after onCreate returns; mIsShowingPolicy and the shown
        // count are set only when it runs.
        window.decorView.post {
            mIsShowingPolicy = true
            addSplashPolicyCount()
            PolicyDialog(
                this,
                getPolicyDialogContent(),
                object : PolicyDialog.Callback {
                    override fun onAgree() {
                        mIsShowingPolicy = false
                        requestPermission()
                        onUserAgreePolicy()
                    }

                    override fun onRefuse() {
                        mIsShowingPolicy = false
                        // The config decides whether a refusal closes the splash through finish or
                        // hands over to onUserRefusePolicy.
                        if (ServiceLocator.getService(ConfigModule::class.java).shouldExitOnRefuse()
                        ) {
                            finish()
                        } else {
                            onUserRefusePolicy()
                        }
                    }
                }).show(
                true,
                false
            )
        }
    }

    /**
     * 展示开屏广告。
     */
    open fun showSplashAd() {
        // mHasShow stays true after a successful showBanner, so later loads are skipped; because
        // mIsRequestingPermission starts true, nothing shows until the permission step ends.
        if (mHasShow || mIsRequestingPermission || mIsShowingPolicy) {
            return
        }
        if (!canShowSplashAd()) {
            return
        }
        // The countdown starts with the first load that passes the guards, not in onCreate.
        startTimer()

        val decor = window.decorView

        // Removing before posting keeps at most one mRunnable pending when loads arrive close
        // together.
        decor.removeCallbacks(mRunnable)
        decor.post(mRunnable)
    }
}
