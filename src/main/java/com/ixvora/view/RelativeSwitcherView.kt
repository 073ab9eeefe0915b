/*
 * Cycles a list of BulletChat entries through a two-view ViewSwitcher; each entry shows a colored
 * nickname and money line plus an avatar. setArticleList resets the index and starts a runnable
 * that fills the hidden child with the next entry and flips to it, sliding the old view up and the
 * new one in from below. A tap reports the entry at the current index to the listener, or null
 * when the list is empty. Detaching stops the rotation.
 */
package com.ixvora.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import cm.lib.utils.ResourceUtils
import com.bumptech.glide.Glide
import com.ixvora.R
import com.ixvora.bean.BulletChat
import com.model.base.utils.SpanUtils

class RelativeSwitcherView: ViewSwitcher, View.OnClickListener, ViewSwitcher.ViewFactory {
    private var listener: OnBulletClickListener? = null
    private var totalCount: Int = 0
    /**
     * Index into articles of the entry last shown; the rotation wraps it modulo totalCount.
     */
    private var currentIndex: Int = 0
    private var articles: List<BulletChat>? = null
    private var attributes: AttributeSet? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attributes = attrs
        init()
    }

    private fun init() {
        this.currentIndex = 0
        this.articles = ArrayList<BulletChat>()
        // setFactory creates both children right away through makeView, and setDataForView relies
        // on them through getNextView.
        this.setFactory(this)
        this.inAnimation = createInAnimation()
        this.outAnimation = createOutAnimation()
        this.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (this.listener != null) {
            var temp: BulletChat? = null
            if (this.articles != null && this.articles!!.size > 0) {
                temp = this.articles!!.get(this.currentIndex)
            }
            this.listener!!.onBulletClick(temp)
        }
    }

    override fun makeView(): View {
        val holder = inflate(this.getContext(), R.layout.item_award_bullet, null)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        holder.layoutParams = FrameLayout.LayoutParams(-1, -2)
        return holder
    }

    private fun createInAnimation(): Animation {
        // The view enters from one parent height below to its resting place over 1500 ms. The out
        // animation leaves by one parent height upward over the same time, so both views move
        // together.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 1.0f,
            Animation.RELATIVE_TO_PARENT, -0.0f
        ) // fromYType ,fromYValue ,toYType ,toYValue
        animation.duration = 1500
        animation.interpolator = LinearInterpolator()
        return animation
    }

    private fun createOutAnimation(): Animation {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, -1.0f
        )
        animation.duration = 1500
        animation.interpolator = LinearInterpolator()
        return animation
    }

    private val rotateRunnable: Runnable = object : Runnable {
        override fun run() {
            // Example with three entries: the first shows at once, the second 500 ms after
            // setArticleList, then the third and the first again every 5000 ms. With one entry, it
            // redisplays that same entry each time.
            if (totalCount >= 1) {
                currentIndex++
                currentIndex = currentIndex % totalCount
                if (articles != null && articles!!.size > currentIndex) {
                    setDataForView(articles!!.get(currentIndex))
                }
                // Reposts itself only while totalCount is at least one, so an empty list ends the
                // loop.
                this@RelativeSwitcherView.postDelayed(this, 5000)
            }
        }
    }

    override fun onDetachedFromWindow() {
        try {
            // Removing the callback keeps the self-posting runnable from running after detach;
            // within this class only setArticleList starts it again.
            this.removeCallbacks(this.rotateRunnable)
            super.onDetachedFromWindow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnMyClickListener(listener: OnBulletClickListener?) {
        this.listener = listener
    }

    fun setArticleList(texts: List<BulletChat>?) {
        // Drops any pending rotation first, so repeated calls never leave two loops running.
        this.removeCallbacks(this.rotateRunnable)
        this.currentIndex = 0
        this.totalCount = texts?.size ?: 0
        this.articles = texts
        if (this.totalCount > 0) {
            if (texts != null && !texts.isEmpty()) {
                setDataForView(this.articles!!.get(currentIndex))
            }
            this.postDelayed(this.rotateRunnable, 500)
        } else {
            // setDataForView returns on null, so an empty list leaves the last shown entry on
            // screen.
            setDataForView(null)
        }
    }

    private fun setDataForView(indexBase: BulletChat?) {
        if (indexBase == null) {
            return
        }

        // Writes into the hidden child and then calls showNext, so the filled view slides in
        // rather than the visible one changing in place.
        val textView =
            getNextView().findViewById<TextView>(R.id.award_bullet_text)
        val string = ResourceUtils.getString(R.string.award_switcherview)
        val format = String.format(
            string,
            indexBase.nickname.toString(),
            indexBase.money.toString()
        )
        val spannable = SpannableString(format)

        SpanUtils.setColorSpan(
            spannable,
            indexBase.nickname.toString(),
            Color.parseColor("#FE8C00")
        )
        SpanUtils.setColorSpan(
            spannable,
            indexBase.money.toString(),
            Color.parseColor("#FE8C00")
        )
        textView.setText(spannable)

        val view = getNextView().findViewById<ImageView>(R.id.award_bullet_image)
        Glide.with(getContext())
            .load(indexBase.avatar)
            .placeholder(R.color.color_gray)
            .into(view)

        this.showNext()
    }

    interface OnBulletClickListener {
        fun onBulletClick(article: BulletChat?)
    }
}
