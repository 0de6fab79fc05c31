/*
 * Plays one video in a player screen. start() puts a video URL and a poster image URL into the
 * launching Intent. initViews reads both values back, sets up the Jzvd player with the URL and an
 * empty title, hides its fullscreen button and top bar, and loads the poster with Glide. Playback
 * is released in onPause, and a back press goes to the player first.
 */
package com.king.mysticker.ui.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.jzvd.Jzvd
import com.elmenex.base.BaseActivity
import com.elmenex.extension.gone
import com.elmenex.model.EventCenter
import com.elmenex.utils.ImmersionBarUtils
import com.elmenex.utils.glideLoad
import com.blankj.utilcode.util.ObjectUtils
import com.king.mysticker.R
import com.king.mysticker.databinding.ActivityVideoPlayerBinding

class VideoPlayerActivity : BaseActivity() {
    private var mCurrentVideoUrl: String = ""
    private var mCurrentVideoFrame: String = ""
    companion object {
        private const val BUNDLE_KEY_FRAME_URL = "frame"
        private const val BUNDLE_KEY_VIDEO_URL = "url"
        private const val VIDEO_URL =
            "https://livehls.cztv.tv/06aed7f1c08742edb228a27a8423dfd4/77de11c0012f4cf1a1e43f63f35b0f30-ca004f5ec3eabd6b20d725b38d1ca4fb-sd.mp4"
        /**
         * Both strings are stored under the keys that initViews reads them back from, so callers
         * should launch the screen through this method.
         */
        fun start(context: Context, videoUrl: String, videoFrame: String) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_FRAME_URL, videoFrame)
            bundle.putString(BUNDLE_KEY_VIDEO_URL, videoUrl)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityVideoPlayerBinding
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_video_player
    }

    override fun initViews() {
        binding= ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBarUtils.initColorBaseBar(this as Activity, R.color.black)
        val intent: Intent? = getIntent()
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // Casting to the non-null String type throws if the Intent has extras but either
                // key is missing.
                mCurrentVideoUrl = bundle[BUNDLE_KEY_VIDEO_URL] as String
                mCurrentVideoFrame = bundle[BUNDLE_KEY_FRAME_URL] as String
            }
        }
        // ObjectUtils.isEmpty is true for "", so an empty URL leaves the player unconfigured
        // rather than passing it an empty source.
        if (!ObjectUtils.isEmpty(mCurrentVideoUrl)) {
            binding.videoView.setUp(mCurrentVideoUrl, "")
            binding.videoView.fullscreenButton.gone()
            binding.videoView.topContainer.gone()
        }
        // The poster is loaded separately, so a screen with a video URL but no frame URL still
        // plays without a poster.
        if (!ObjectUtils.isEmpty(mCurrentVideoFrame)) {
            binding.videoView.posterImageView.glideLoad(
                mCurrentVideoFrame,
                mContext!!
            )
        }
        binding.mIvLeftBack.setOnClickListener({ v: View? -> finish() })
    }
    override fun onPause() {
        super.onPause()
        // Releasing here stops every Jzvd player whenever the screen leaves the foreground, so
        // playback does not continue in the background.
        Jzvd.releaseAllVideos()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Jzvd.backPress() returns true when the player has used the press itself, for example to
        // leave a fullscreen or small-window mode; only otherwise does the activity handle it.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
    override fun initData() {

    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }
}
