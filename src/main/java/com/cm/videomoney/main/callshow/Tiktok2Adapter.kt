/*
 * Backs a ViewPager of question pages, each showing a video cover, a question and two answer
 * choices taken from a list of QuestionBean. instantiateItem reuses a pooled page view when one is
 * available, binds the bean at that position, queues a video preload task and wires the two choice
 * clicks. destroyItem detaches the page, removes its preload task and returns the view to the
 * pool. Answer picks and requests for more data go out through VideoCallback, and addData appends
 * beans and refreshes the pager. currentPage, set from outside, decides which page getItemPosition
 * reports as changed.
 */
package com.cm.videomoney.main.callshow

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import cm.logic.utils.ToastUtil
import cm.videoplayer.utils.PreloadManager
import cm.videoplayer.view.TikTokView
import com.bumptech.glide.Glide
import com.cm.videomoney.R
import com.cm.videomoney.main.callshow.widget.AnswerChoiceLayout
import com.cm.videomoney.view.HandImage
import com.ixvora.bean.QuestionBean

class Tiktok2Adapter : PagerAdapter() {
    private var mVideoCallback: VideoCallback? = null
    /**
     * Detached page views kept for reuse: destroyItem adds to the end and instantiateItem takes
     * from the front, so each view's ViewHolder tag is reused with it.
     */
    private val mViewPool: MutableList<View> = mutableListOf()
    private var mVideoBeans: MutableList<QuestionBean>? = null
    /**
     * Set through setCurrentPageNumber; getItemPosition uses it so that only this page is rebuilt
     * on notifyDataSetChanged.
     */
    private var currentPage = 0

    /**
     * Assigned only by startHandAnimator, which checks isInitialized before cancelling it on the
     * first call.
     */
    private lateinit var mHandAnimator: ValueAnimator

    init {
        mVideoBeans = mutableListOf()
    }


    fun setCurrentPageNumber(currentPage: Int) {
        this.currentPage = currentPage
    }


    val currentPageNumer get() = currentPage

    fun getmVideoBeans() = mVideoBeans

    fun setmVideoBeans(value: MutableList<QuestionBean>?){
        mVideoBeans = value
    }

    /**
     * Null input is ignored. Otherwise the beans are appended to the current list and the pager is
     * refreshed; if the list was set to null through setmVideoBeans, nothing is appended.
     */
    fun addData(mVideoBeans: List<QuestionBean>?) {
        if (mVideoBeans == null) {
            return
        }
        this.mVideoBeans?.addAll(mVideoBeans)
        notifyDataSetChanged()
    }

    fun getData(position: Int): QuestionBean? {
        // Out-of-range positions return null instead of throwing; for example, position 5 on a
        // five-item list gives null.
        if (position < 0 || position >= (mVideoBeans?.size ?: 0)) return null
        return mVideoBeans?.get(position)
    }

    fun setVideoClickListener(mVideoCallback: VideoCallback?) {
        this.mVideoCallback = mVideoCallback
    }

    override fun getCount(): Int {
        return mVideoBeans?.size ?: 0
    }

    override fun getItemPosition(`object`: Any): Int {
        val viewHolder = (`object` as View).tag as ViewHolder
        // POSITION_NONE makes ViewPager destroy and re-instantiate that page on
        // notifyDataSetChanged. With currentPage 2, only the page whose holder position is 2 is
        // rebound; every other page keeps its view.
        return if (currentPage == viewHolder.position) POSITION_NONE else POSITION_UNCHANGED
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // The oldest pooled view is reused together with its ViewHolder from the view tag. A new
        // view is inflated only when the pool is empty.
        var itemView = if (mViewPool.size > 0) mViewPool.removeAt(0) else null
        val viewHolder: ViewHolder
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false)
            viewHolder = ViewHolder(itemView)
        } else {
            viewHolder = itemView.tag as ViewHolder
        }
        // get throws for a position outside the list; ViewPager asks only for positions below
        // getCount.
        val item = mVideoBeans?.get(position)
        // preload this page's video
        PreloadManager.getInstance(context)
            .addPreloadTask(item?.video_url, position)

        Glide.with(context).load(item?.cover_url).placeholder(android.R.color.white).into(viewHolder.thumbnail)
        viewHolder.position = position
        viewHolder.videoId = item?.video_id
        // Both choices read indexes 0 and 1 of answer_list, so each bean needs at least two
        // answers. The same red flag is passed to both choices.
        viewHolder.choice1.showAnswer(item?.answer_list?.get(0), item?.isAnswerRed ?: false)
        viewHolder.choice2.showAnswer(item?.answer_list?.get(1), item?.isAnswerRed ?: false)
        viewHolder.choice1.setOnClickListener {
            viewHolder.hand1.stopHandAnim()
            // The isAnswer flag lives on the bean, so one answer locks the whole question
            // whichever choice was tapped. The first tap marks the bean and the chosen answer as
            // answered, restyles the choice and reports the bean to the callback. The hand hint
            // stops on every tap, including repeated ones.
            if (item != null){
                if (item.isAnswer){
                    //已经点击过答案
                    ToastUtil.showToast("该题已答过,滑动去答下一题")
                    return@setOnClickListener
                }else{
                    item.isAnswer = true
                    viewHolder.choice1.setAnswerStyle(item.answer_list?.get(0)?.apply{
                        isAnswer = true
                    })
                    mVideoBeans!!.get(position)?.let{ bean ->
                        mVideoCallback?.onAnswerChosen(viewHolder.choice1, bean)
                    }
                }
            }else{
                item?.isAnswer = true
                viewHolder.choice1.setAnswerStyle(item?.answer_list?.get(0)?.apply{
                    isAnswer = true
                })
                mVideoBeans!!.get(position)?.let{ bean ->
                    mVideoCallback?.onAnswerChosen(viewHolder.choice1, bean)
                }
            }
        }

        // Mirrors the first choice, using the answer at index 1 and the second hand.
        viewHolder.choice2.setOnClickListener {
            viewHolder.hand2.stopHandAnim()
            if (item != null){
                if (item.isAnswer){
                    //已经点击过答案
                    ToastUtil.showToast("该题已答过,滑动去答下一题")
                    return@setOnClickListener
                }else{
                    item.isAnswer = true
                    viewHolder.choice2.setAnswerStyle(item.answer_list?.get(1)?.apply{
                        isAnswer = true
                    })
                    mVideoBeans?.get(position)?.let{ bean ->
                        mVideoCallback?.onAnswerChosen(viewHolder.choice2, bean)
                    }
                }
            }else{
                item?.isAnswer = true
                viewHolder.choice2.setAnswerStyle(item?.answer_list?.get(1)?.apply{
                    isAnswer = true
                })
                mVideoBeans?.get(position)?.let{ bean ->
                    mVideoCallback?.onAnswerChosen(viewHolder.choice2, bean)
                }
            }
        }

        viewHolder.questionText.text = item?.question
        container.addView(itemView)
        // More data is requested whenever a page within the last three positions is built. With 10
        // beans, pages 7, 8 and 9 each call loadMore, so the host can receive repeated calls
        // before new data arrives.
        if (position >= mVideoBeans!!.size - 3) {
            if (mVideoCallback != null) {
                mVideoCallback!!.loadMore()
            }
        }
        return itemView
    }


    /***
     * 开始手势动画
     * **/
    fun startHandAnimator(image: ImageView) {
        // The adapter holds only one animator, so starting a new one stops the previous image from
        // pulsing.
        if (::mHandAnimator.isInitialized) mHandAnimator.cancel()
        // Scales the image from 1.0 to 0.8 and back over 1000 ms, repeating until the next call
        // cancels it.
        val animator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            image.scaleX = value
            image.scaleY = value
        }
        animator.start()
        mHandAnimator =  animator
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val itemView = `object` as View
        container.removeView(itemView)

        // The bean is looked up by position to remove its video's preload task, so the list must
        // still hold this position when the page is destroyed.
        val item = mVideoBeans?.get(position)
        PreloadManager.getInstance(container.context)
            .removePreloadTask(item?.video_url)

        // The view returns to the pool still holding its click listeners; instantiateItem replaces
        // them when the view is reused.
        mViewPool.add(itemView)
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Each page is keyed by its own root view, which instantiateItem returns.
        return view === o
    }

    /**
     * loadMore is called for pages near the end of the list, and onAnswerChosen on the first
     * answer to each question, together with the tapped choice view.
     */
    interface VideoCallback {
        fun loadMore()
        fun onAnswerChosen(view: View, bean: QuestionBean)
    }

    /**
     * Finds the page's child views once and stores itself as the root view's tag, which
     * instantiateItem and getItemPosition read back. The thumbnail is looked up inside the
     * TikTokView, not the root view.
     */
    class ViewHolder(itemView: View?) {
        val tikTokView: TikTokView
        val thumbnail: ImageView
        val container: FrameLayout

        //选项1
        val choice1: AnswerChoiceLayout
        //选项2
        val choice2: AnswerChoiceLayout
        //题干
        val questionText: TextView
        //手势1
        val hand1: HandImage
        //手势2
        val hand2: HandImage

        /**
         * Holds the last position bound to this view and is updated on each reuse; getItemPosition
         * compares it with currentPage.
         */
        var position = 0
        var videoId: String? = null

        init {
            tikTokView = itemView!!.findViewById(R.id.tiktok_View)
            thumbnail = tikTokView.findViewById(R.id.iv_thumb)
            container = itemView.findViewById(R.id.container)
            choice1 = itemView.findViewById(R.id.answerChoiceLayout1)
            choice2 = itemView.findViewById(R.id.answerChoiceLayout2)
            questionText = itemView.findViewById(R.id.question_text)
            hand1 = itemView.findViewById(R.id.iv_hand1)
            hand2 = itemView.findViewById(R.id.iv_hand2)

            itemView.tag = this
        }
    }
}
