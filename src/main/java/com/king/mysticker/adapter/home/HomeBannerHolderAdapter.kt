/*
 * Banner page holder for ConvenientBanner: initView finds the image view once, and updateUI loads
 * each page's image URL into it with img_banner_1 as the error image.
 */
package com.king.mysticker.adapter.home

import android.view.View
import android.widget.ImageView
import com.elmenex.utils.glideLoadWithError
import com.bigkoo.convenientbanner.holder.Holder
import com.blankj.utilcode.util.ObjectUtils
import com.king.mysticker.R

class HomeBannerHolderAdapter(itemView: View) : Holder<String>(itemView) {

    private lateinit var mIvBannerImg : ImageView

    override fun initView(itemView: View) {
        mIvBannerImg = itemView.findViewById(R.id.iv_img)
    }

    override fun updateUI(data: String) {
        // An empty URL skips loading and leaves whatever image the view already held.
        if (!ObjectUtils.isEmpty(data)) {
            mIvBannerImg.glideLoadWithError(
                data,
                mIvBannerImg.context,
                R.drawable.img_banner_1
            )
        }
    }
}
