/*
 * Holds the welcome screen's region flag and one looping MediaPlayer that plays an asset video
 * onto a card's Surface. playVideo always tears the previous player down through stopVideo before
 * building a new one. playPositionLiveData only receives a position once that player is prepared
 * and started. videoStatus and playingPosition describe the current player, and stopVideo resets
 * both together.
 */
package com.elrovio.beautyplus.start

import android.app.Application
import android.media.MediaPlayer
import android.view.Surface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elrovio.util.DeviceUtil
import com.renvozo.library.util.Debug.Debug

/**
 * 欢迎页：按地区选择卡片素材，并在卡片的 TextureView 上循环播放介绍视频
 * （assets/welcome/ 下的 welcome_asia_N.mp4 或 welcome_eur_N.mp4，N 为 1..3）。
 * 没有对应视频时卡片保持封面图。
 */
class WelcomeViewModel(application: Application) : AndroidViewModel(application) {

    enum class VideoStatus { NONE, PREPARING, PLAYING }

    val asiaCountryLiveData = MutableLiveData<Boolean>()

    /** 正在播放的卡片位置，对应卡片隐藏封面 */
    val playPositionLiveData = MutableLiveData<Int>()

    /**
     * NONE when there is no player, PREPARING between prepareAsync and the prepared callback,
     * PLAYING after start.
     */
    var videoStatus = VideoStatus.NONE
        private set

    private var player: MediaPlayer? = null
    /**
     * -1 means no card is playing.
     */
    private var playingPosition = -1

    fun loadData() {
        asiaCountryLiveData.value = DeviceUtil.isAsia(getApplication())
    }

    fun playVideo(surface: Surface, position: Int, isAsia: Boolean, forcePlay: Boolean) {
        // A repeat request for the position that is already preparing or playing is ignored unless
        // forcePlay is set.
        if (!forcePlay && position == playingPosition && videoStatus != VideoStatus.NONE) {
            return
        }
        stopVideo()
        // Position 0 with isAsia true gives welcome/welcome_asia_1.mp4.
        val assetName = "welcome/welcome_" + (if (isAsia) "asia" else "eur") + "_" + (position + 1) + ".mp4"
        try {
            val fd = getApplication<Application>().assets.openFd(assetName)
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            fd.close()
            mediaPlayer.setSurface(surface)
            mediaPlayer.isLooping = true
            mediaPlayer.setOnPreparedListener {
                // Ignores a prepared callback from a player that has since been replaced or
                // stopped.
                if (player === it) {
                    it.start()
                    videoStatus = VideoStatus.PLAYING
                    // Uses postValue, so observers receive the position on the main thread.
                    playPositionLiveData.postValue(position)
                }
            }
            player = mediaPlayer
            playingPosition = position
            videoStatus = VideoStatus.PREPARING
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Debug.logWarning(e)
            // On a missing asset or a setup failure the Surface is released, and the state stays
            // as stopVideo left it.
            surface.release()
        }
    }

    fun stopVideo() {
        player?.let {
            try {
                // stop can throw IllegalStateException, for example while the player is still
                // preparing; release runs either way.
                it.stop()
            } catch (e: IllegalStateException) {
                Debug.logWarning(e)
            }
            it.release()
        }
        player = null
        playingPosition = -1
        videoStatus = VideoStatus.NONE
    }

    fun releasePlayer() {
        stopVideo()
    }

    override fun onCleared() {
        releasePlayer()
    }
}
