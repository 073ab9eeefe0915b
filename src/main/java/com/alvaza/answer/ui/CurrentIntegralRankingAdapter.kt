/*
 * Binds IntegralRankingBean rows for the current-points ranking list on top of the no-arg
 * BaseRVAdapter, so rows come from whatever is placed in datas. Each row shows a medal picture for
 * ranks 1 to 3 and the rank text from 4 on, falling back to text when the rank string does not
 * parse. Name, a circle-cropped Glide avatar, score and reward fill the rest.
 */
package com.alvaza.answer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cm.lib.utils.ViewUtils
import com.alvaza.answer.R
import com.alvaza.answer.bean.IntegralRankingBean
import com.alvaza.answer.databinding.ItemRankingListBinding
import com.model.base.base.VBViewHolder

/**
 * 用户积分排行当前积分 列表
 */
class CurrentIntegralRankingAdapter :
    BaseRVAdapter<RecyclerView.ViewHolder, IntegralRankingBean>() {

    /**
     * There is one view type: every row inflates ItemRankingListBinding without attaching it,
     * because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRankingListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return CurrentIntegralRankingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips binding when the position lies past datas or the holder is of another type.
        if (datas.size > position) {
            val bean = datas[position]
            if (holder is CurrentIntegralRankingViewHolder) {
                holder.bindingData(bean)
            }
        }
    }

    class CurrentIntegralRankingViewHolder(viewBinding: ItemRankingListBinding) :
        VBViewHolder<ItemRankingListBinding>(viewBinding) {
        fun bindingData(data: IntegralRankingBean) {
            viewBinding.apply {
                // awardContainer is made visible on every bind.
                ViewUtils.show(awardContainer)
                // 用户的 1~3 名用图片，从4名开始用数字
                try {
                    // A null user_ranking is treated as rank 1; "12" parses to 12 and takes the
                    // text branch, and a non-numeric string throws into the catch below.
                    val anInt = data.user_ranking?.toInt() ?: 1
                    if (anInt < 4) {
                        imageRanking.visibility = View.VISIBLE
                        rankingDescribe.visibility = View.GONE
                        // Any rank under 4 other than 1 or 2 takes the third-place picture, so 0
                        // or a negative rank shows it too.
                        val resIntRes = when (anInt) {
                            1 -> R.drawable.ic_ranking_list_top
                            2 -> R.drawable.ic_ranking_list_second
                            else -> R.drawable.ic_ranking_list_third
                        }
                        imageRanking.setBackgroundResource(resIntRes)
                    } else {
                        imageRanking.visibility = View.GONE
                        rankingDescribe.visibility = View.VISIBLE
                        rankingDescribe.text = data.user_ranking
                    }
                } catch (e: Exception) {
                    // A non-numeric ranking string is shown as raw text.
                    imageRanking.visibility = View.GONE
                    rankingDescribe.visibility = View.VISIBLE
                    rankingDescribe.text = data.user_ranking
                }

                usrName.text = data.user_name
                // 加载头像
                Glide.with(userAvatar)
                    .load(data.user_avatar)
                    .circleCrop()
                    .placeholder(R.drawable.ic_replace_image_circle)
                    .error(R.drawable.ic_replace_image_circle)
                    .into(userAvatar)

                integral.text = data.user_score.toString()
                award.text = data.user_reward.toString()
            }
        }
    }
}
