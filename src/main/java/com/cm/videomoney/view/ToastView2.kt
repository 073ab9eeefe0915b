/*
 * Plays a reward toast: it fades in, then moves ten coin images by a measured offset while they
 * shrink, then fades out and calls finish. showReward chains fadeAlpha, showCoins and fadeAlpha
 * through Callback objects, and each step starts inside the previous one's completion. The offsets
 * all coins travel are measured once after layout and are shared by every coin animator. Animators
 * are kept in fields so onDetachedFromWindow can strip their listeners and cancel them, which
 * stops the chain before finish is called.
 */
package com.cm.videomoney.view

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
import com.cm.videomoney.R
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.sound.SoundPlayer

class ToastView2 : RelativeLayout {
    private var contentLayout: RelativeLayout? = null
    private var iconView: ImageView? = null
    private var topIconView: ImageView? = null
    private var tranIconView: ImageView? = null
    private var moneyText: TextView? = null
    private var rootView: View? = null
    /**
     * Only the most recent fade animator is kept, because each fadeAlpha call replaces it.
     */
    private var alphaAnimator: ValueAnimator? = null
    /**
     * Set by the post block in initViews. Until that block runs both are 0, so coins would only
     * shrink in place.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    // 动画参数
    private val moveDuration = 700L
    private val fadeDuration = 500L
    private val coinCount = 10
    /**
     * Collects every coin animator started on this view so detach can cancel them; entries are
     * never removed.
     */
    private val animators = mutableListOf<ValueAnimator>()

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Inflated without attaching, then added explicitly below once its child views are looked
        // up.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_red_envelope_toast1, this, false)
        iconView = rootView?.findViewById(R.id.iv_icon)
        topIconView = rootView?.findViewById(R.id.iv_top_icon)
        moneyText = rootView?.findViewById(R.id.tv_money)
        tranIconView = rootView?.findViewById(R.id.iv_tran_icon)
        contentLayout = rootView?.findViewById(R.id.rel_content)
        addView(rootView)

        // 在 post 中计算固定偏移量
        topIconView?.post {
            val iconLoc = IntArray(2).also { topIconView?.getLocationInWindow(it) }
            val targetLoc = IntArray(2).also { tranIconView?.getLocationInWindow(it) }
            // Horizontal gap from the top icon to the target icon, plus half of 0.55 of the coin
            // width. With 60dp = 180px, that adds 180 × 0.55 × 0.5 = 49.5px.
            offsetX = (targetLoc[0] - iconLoc[0] + DensityUtil.dpToPx(context, 60f) * 0.55 * 0.5).toFloat()
            // Same for the vertical axis with the 75dp coin height. With 75dp = 225px, that adds
            // 61.875px.
            offsetY = (targetLoc[1] - iconLoc[1] + DensityUtil.dpToPx(context, 75f) * 0.55 * 0.5).toFloat()
        }
    }


    fun showReward(amount: Float, finish: () -> Unit) {
        // The sound fires 450 ms in, just before the 500 ms fade-in ends.
        postDelayed({
            FactoryRegistry.getInstance().createInstance(SoundPlayer::class.java)
                .play("sound_redpack_income")
        }, 450)

        moneyText?.text = "+${amount}元"

        // 流程：渐显 > 金币动画 > 渐隐
        fadeAlpha(true, object : Callback {
            override fun onComplete() {
                showCoins(coinCount, object : Callback {
                    override fun onComplete() {
                        fadeAlpha(false, object : Callback {
                            override fun onComplete() {
                                finish()
                            }
                        })
                    }
                })
            }
        })
    }

    private fun fadeAlpha(show: Boolean, callback: Callback?) {
        alphaAnimator = if (show) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }
        alphaAnimator?.duration = fadeDuration
        // Drives the alpha of the whole view, so the coins fade along with the card.
        alphaAnimator?.addUpdateListener { animation -> this@ToastView2.alpha = animation.animatedValue as Float
        }
        alphaAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // onAnimationEnd also runs on cancel, but detach removes this listener first, so a
                // cancelled fade does not continue the chain.
                callback?.let { it.onComplete() }
            }

            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
            }
        })
        alphaAnimator?.start()
    }


    private fun showCoins(count: Int, callback: Callback?) {
        var iconX: Int = 0
        var iconY: Int = 0
        iconView?.post(Runnable {
            // 记录图标在窗口中的位置
            val startLoc = IntArray(2)
            iconView?.getLocationInWindow(startLoc)
             iconX = startLoc[0]
             iconY = startLoc[1]
        })

        // Each coin is a new ImageView added to contentLayout, and it stays there after its
        // animation. Coin i starts 100·i ms late.
        for (i in 0 until count) {
            val coin = ImageView(context).apply {
                setImageResource(R.drawable.ic_datihongbao)
                scaleType = ImageView.ScaleType.FIT_XY

                val params = LayoutParams(
                    DensityUtil.dpToPx(context, 60f),
                    DensityUtil.dpToPx(context, 75f)
                ).apply {
                    addRule(ALIGN_TOP, R.id.lin_content)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    setMargins(0, DensityUtil.dpToPx(context, 68f), 0, 0)
                }
                setLayoutParams(params)
            }

            contentLayout!!.addView(coin)
            animateCoin(coin, 100L * i, object : Callback {
                override fun onComplete() {
                }
            })
        }

        // 总完成回调延迟
        postDelayed({
            // Fires 100 ms after the last coin stops. For 10 coins the last one ends at 900 + 700
            // = 1600 ms, and this runs at 1700 ms. If the view is detached by then, the callback
            // and therefore finish never run.
            if (isAttachedToWindow) callback?.onComplete()
        }, count * 100L + moveDuration)
    }

    private fun animateCoin(coin: View?, delay: Long, callback: Callback?) {
        coin?.translationX = 0f
        coin?.translationY = 0f
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = moveDuration
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                // 缩放
                val scale = (1 - progress).coerceAtLeast(0.45f)
                coin!!.scaleX = scale
                coin.scaleY = scale
                // 直接使用总偏移量
                coin.translationX = -offsetX * progress
                coin.translationY = -offsetY * progress
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    callback?.onComplete()
                }
            })
            // Staggers the coins, so only the first starts immediately.
            this.startDelay = delay
        }
        animator.start()
        animators.add(animator)
    }

    private interface Callback {
        fun onComplete()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancel so the end callbacks that cancel triggers do not
        // run.
        for (anim in animators) {
            anim?.let {
                it.removeAllUpdateListeners()
                it.removeAllListeners()
                it.cancel()
            }
        }
        alphaAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }
    }
}
