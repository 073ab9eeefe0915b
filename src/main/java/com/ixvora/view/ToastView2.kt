/*
 * Shows a money amount with a fly-in animation. showMoney sets the text, plays a sound 450 ms
 * later and fades the whole view in over 500 ms. When the fade-in ends, ten icons are added to the
 * content layout, started 100 ms apart, and each shrinks while it moves by the offset from
 * computeOffsets. After the last one is due to land, the view fades out and the caller's finish
 * runs. The fade animator and every fly animator are kept in fields so onDetachedFromWindow can
 * strip their listeners and cancel them.
 */
package com.ixvora.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cm.logic.utils.DensityUtil
import com.ixvora.R
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.sound.SoundPlayer

/**
 * 飞到的钱袋
 */
class ToastView2 : RelativeLayout {
    private var toastView: View? = null
    private var iconView: ImageView? = null
    private var topIconView: ImageView? = null
    private var tranIconView: ImageView? = null
    private var moneyText: TextView? = null
    private var contentLayout: RelativeLayout? = null

    /**
     * Holds only the latest fade animator, because each animateFade call overwrites it; this is
     * the one cancelled on detach.
     */
    private var animator: ValueAnimator? = null
    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * 飞行动画时长
     */
    private val flyDuration: Long = 700

    /**
     * 渐隐动画时长
     */
    private val fadeDuration: Long = 500

    /**
     * 飞起来的钱袋数
     */
    private val flyCount = 10

    /**
     * Collects every fly animator ever started so detach can cancel them all.
     */
    private val tranAnimators = mutableListOf<ValueAnimator>()

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_red_envelope_toast1, this, false)
        toastView = root
        iconView = toastView?.findViewById(R.id.iv_icon)
        topIconView = toastView?.findViewById(R.id.iv_top_icon)
        moneyText = toastView?.findViewById(R.id.tv_money)
        tranIconView = toastView?.findViewById(R.id.iv_tran_icon)
        contentLayout = toastView?.findViewById(R.id.rel_content)
        addView(root)
        // Window positions are only valid after layout, so the offsets are computed in a posted
        // runnable rather than right after inflation.
        topIconView?.post { computeOffsets(context) }
    }

    private fun computeOffsets(context: Context) {
        val totalPosition = IntArray(2)
        topIconView?.getLocationInWindow(totalPosition)
        val flyPosition = IntArray(2)
        tranIconView?.getLocationInWindow(flyPosition)

        // Moves from tranIconView's window position toward topIconView's, plus half of the icon
        // size scaled by 0.55 on X and 0.45 on Y; if dp2px(60f) returns 120, the X term adds 33.
        offsetX =
            (flyPosition[0] - totalPosition[0] + DensityUtil.dp2px(context, 60f) * 0.55 * 0.5).toFloat()
        offsetY =
            (flyPosition[1] - totalPosition[1] + DensityUtil.dp2px(context, 75f) * 0.45 * 0.5).toFloat()
    }

    fun showMoney(value: Float, finish: () -> Unit) {
        postDelayed({
            playIncomeSound()
        }, 450)
        // Uses Kotlin's Float string form, so 1.5f gives "+1.5元".
        moneyText!!.text = "+" + value + "元"
        // Order of steps: fade in, then fly icons, then fade out, then finish; each step starts
        // only from the previous step's end callback.
        animateFade(true, Callback {
            spawnIcons(flyCount, HideThenFinishCallback(finish))
        })
    }

    private fun playIncomeSound() {
        FactoryRegistry.getInstance().createInstance(SoundPlayer::class.java)
            .play("sound_redpack_income")
    }

    private fun animateFade(fadeIn: Boolean, callback: Callback?) {
        animator = if (fadeIn) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }
        animator?.setDuration(fadeDuration)
        // Drives the whole view's alpha, so the text and the flying icons fade together.
        animator?.addUpdateListener { animation ->
            alpha = (animation.animatedValue as Float)

        }
        animator?.addListener(AnimatorEndCallbackListener(callback))
        animator?.start()
    }

    private fun spawnIcons(count: Int, callback: Callback?) {
        for (i in 0 until count) {
            val fly = ImageView(context)
            fly.setImageResource(R.drawable.ic_datihongbao)
            fly.scaleType = ImageView.ScaleType.FIT_XY
            val params = LayoutParams(
                DensityUtil.dp2px(context, 60f),
                DensityUtil.dp2px(context, 75f)
            )
            params.addRule(RelativeLayout.ALIGN_TOP, R.id.lin_content)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params.setMargins(0, DensityUtil.dp2px(context, 68f), 0, 0)
            fly.layoutParams = params
            contentLayout!!.addView(fly)
            // Each icon starts 100 ms after the previous one; its own end does nothing because
            // completion is timed by the postDelayed below.
            flyIcon(
                fly,
                (i * 100).toLong(),
                NoOpCallback()
            )
        }
        // With 10 icons this waits 10*100+700 = 1700 ms. The last icon starts at 900 ms and lands
        // at 1600 ms. If the view is detached by then, the fade-out and finish never run.
        postDelayed({
            if (isAttachedToWindow) callback?.run()
        }, (count * 100 + flyDuration).toLong())
    }

    private fun flyIcon(flyingIcon: View?, startDelay: Long, callback: Callback?) {
        // Reset so each flight starts from the icon's laid-out position.
        flyingIcon?.translationX = 0f
        flyingIcon?.translationY = 0f
        val tranAnimtor = ValueAnimator.ofFloat(0f, 1f)
        tranAnimtor.setDuration(flyDuration)
        tranAnimtor.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // Scale falls linearly with progress and is clamped at 0.45. Progress 0.3 gives 0.7,
            // and any progress of 0.55 or more stays at 0.45.
            val scale = 1.0f - progress
            // 缩放不小于 0.45
            val v = if ((scale <= 0.45f)) 0.45f else scale
            flyingIcon!!.scaleX = v
            flyingIcon.scaleY = v
            // Translation is the negated offset scaled by progress, so the icon reaches the full
            // offset at the end.
            flyingIcon.translationX = -offsetX * progress
            flyingIcon.translationY = -offsetY * progress

        }
        tranAnimtor.addListener(TranAnimEndListener(callback))
        tranAnimtor.startDelay = startDelay
        tranAnimtor.start()
        tranAnimators.add(tranAnimtor)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
        // would otherwise run the next step of the chain after detach.
        for (animator in tranAnimators) {
            if (animator != null) {
                animator.removeAllUpdateListeners()
                animator.removeAllListeners()
                animator.cancel()
            }
        }
        if (animator != null) {
            animator!!.removeAllUpdateListeners()
            animator!!.removeAllListeners()
            animator!!.cancel()
        }
    }

    fun interface Callback {
        fun run()
    }

    class NoOpCallback : Callback {
        override fun run() {
        }
    }

    /**
     * Inner, so it can call animateFade on this view to fade out before invoking finish.
     */
    internal inner class HideThenFinishCallback(private val finish: () -> Unit) : Callback {
        override fun run() {
            animateFade(false, FinishCallback(finish))
        }
    }

    internal class FinishCallback(private val finish: () -> Unit) : Callback {
        override fun run() {
            finish.invoke()
        }
    }

    internal class AnimatorEndCallbackListener(private val callback: Callback?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback?.run()
        }
    }

    internal class TranAnimEndListener(private val callback: Callback?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback?.run()
        }
    }
}
