/*
 * Runs a three-page welcome pager in which each card has a TextureView that can play a video, then
 * sends the user to the home screen. After the binding is inflated, the view model's region flag
 * builds the card adapter and wires the pager. Each card's surface is stored by adapter position
 * in availableSurfaces, and playVideo either plays on that surface at once or parks the position
 * in prepare2PlayPosition until the surface appears. The view model's play position drives
 * payload-only rebinds that hide the cover image on the playing card. Below Lollipop, leaving does
 * not finish the page; a local receiver, registered on a background task under the activity's
 * lock, finishes it when its broadcast arrives.
 */
package com.elrovio.beautyplus.start

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.camera.settings.SettingPrefs
import app.context.AppContextHolder
import com.elrovio.advertisiting.FirebaseConfig
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ActivityWelcomeBinding
import com.elrovio.home.NewHomeActivity
import com.elrovio.util.DeviceUtil
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ThreadUtil
import com.elrovio.util.task.NamedTask
import com.elrovio.util.gone
import com.elrovio.util.invisible
import com.elrovio.util.visible
import kotlinx.android.synthetic.main.item_welcome_card.view.*
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max

class WelcomeActivity : BaseActivity() {

    companion object {
        private const val START_INDEX = 0
        /**
         * Fade-in length in milliseconds for the description, Skip and Enter labels.
         */
        private const val ANIM_DURATION = 200L
    }

    /**
     * Assigned only inside registerLocalReceiver's background task and read in onDestroy, both
     * under the activity's monitor.
     */
    private var localBroadcastManager: LocalBroadcastManager? = null

    /**
     * Non-null means a receiver was already registered, which keeps registerLocalReceiver from
     * registering a second one.
     */
    private var localReceiver: LocalReceiver? = null

    private val welcomeViewModel by lazy {
        ViewModelProvider(this).get(WelcomeViewModel::class.java)
    }

    /**
     * Filled and emptied by the card holders' surface callbacks; playVideo looks positions up
     * here.
     */
    private val availableSurfaces by lazy {
        SparseArray<SurfaceTexture>()
    }

    private lateinit var viewBinding: ActivityWelcomeBinding

    /**
     * -1 means nothing is waiting; any other value is a page whose play request came before its
     * surface existed.
     */
    private var prepare2PlayPosition = -1

    private var cardAdapter: CardAdapter? = null

    /**
     * Stays false until the view model's first emission, so an onResume before that emission plays
     * with false.
     */
    private var isAsiaCountry: Boolean = false

    /**
     * Set in onDestroy so that a registration task still queued on the executor does nothing once
     * it runs.
     */
    private var receiverDisabled = false


    /**
     * Stops playback before starting the home screen so the video does not keep running behind it.
     */
    private fun goHome() {
        welcomeViewModel.stopVideo()
        val intent = Intent(this, NewHomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("isChina", DeviceUtil.isChina(AppContextHolder.getContext()))
        intent.putExtra("isIapSaleOffSwitch", FirebaseConfig.isSaleOffActivityOn(AppContextHolder.getContext()))
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The incoming start_main_process extra is copied onto the home intent only when it
            // holds this exact value.
            if (this@WelcomeActivity.intent.getIntExtra("start_main_process", 0) == 8887) {
                intent.putExtra("start_main_process", 8887)
            }
            // Below Lollipop this page is not finished here; a local broadcast finishes it later.
            registerLocalReceiver()
            startActivity(intent)
            overridePendingTransition(0, R.anim.push_down_in)
        } else {
            startActivity(intent)
            overridePendingTransition(0, R.anim.push_down_in)
            finish()
        }
    }

    /**
     * Must run after initViews, because the observers read viewBinding.
     */
    private fun initViewModels() {
        welcomeViewModel.loadData()
        welcomeViewModel.asiaCountryLiveData.observe(this, Observer { isAsiaCountry ->
            this.isAsiaCountry = isAsiaCountry
            // A new adapter and a new page callback are built on every emission of the region
            // flag.
            cardAdapter = CardAdapter(isAsiaCountry).apply {
                surfaceListener = object : CardSurfaceTextureListener {
                    override fun onSurfaceAvailable(texture: SurfaceTexture?, width: Int, height: Int, position: Int) {
                        // The parked position may differ from the position whose surface just
                        // arrived. It is cleared either way, so if its own surface is still
                        // missing, that request waits for the next idle scroll or onResume.
                        availableSurfaces.put(position, texture)
                        if (prepare2PlayPosition != -1) {
                            availableSurfaces[prepare2PlayPosition]?.let {
                                welcomeViewModel.playVideo(Surface(it), prepare2PlayPosition, isAsiaCountry, true)
                            }
                            prepare2PlayPosition = -1
                        }
                    }

                    // Returning true lets the TextureView release the SurfaceTexture itself once
                    // the map entry is gone.
                    override fun onSurfaceDestroyed(texture: SurfaceTexture?, position: Int): Boolean {
                        availableSurfaces.remove(position)
                        return true
                    }
                }
            }
            viewBinding.vVpCard.apply {
                adapter = cardAdapter
                // With only three pages this keeps every card attached, so each surface can be
                // created before its page is shown.
                offscreenPageLimit = 3
                setPageTransformer(CardPageTransformer())
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        viewBinding.vTvDescribe.text = getString(when (position) {
                            0 -> R.string.welcome_introduction_page1
                            1 -> R.string.welcome_introduction_page2
                            else -> R.string.welcome_introduction_page3
                        })
                        viewBinding.vTvDescribe.apply {
                            alpha = 0F
                            // Cancelling first restarts the fade from zero when pages change
                            // quickly.
                            this.animate().apply {
                                cancel()
                                alpha(1F)
                                duration = ANIM_DURATION
                            }.start()
                        }
                        // The last page swaps Skip for Enter.
                        if (position == 2) {
                            viewBinding.vTvSkip.apply {
                                animate().cancel()
                                invisible()
                            }
                            viewBinding.vTvEnter.apply {
                                animate().cancel()
                                visible()
                                alpha = 0F
                                this.animate().apply {
                                    alpha(1F)
                                    duration = ANIM_DURATION
                                }.start()
                            }

                        } else {
                            // Skip fades in only when it was hidden, that is, when coming back
                            // from the last page; moving between pages 0 and 1 leaves it steady.
                            val needAnim = viewBinding.vTvSkip.visibility != View.VISIBLE
                            viewBinding.vTvSkip.apply {
                                animate().cancel()
                                visible()
                                if (needAnim) {
                                    alpha = 0F
                                    this.animate().apply {
                                        alpha(1F)
                                        duration = ANIM_DURATION
                                    }.start()
                                }
                            }
                            viewBinding.vTvEnter.apply {
                                animate().cancel()
                                gone()
                            }
                        }
                        // On the second page the format arguments are 2 and 3.
                        viewBinding.vTvIndicator.text = String.format(getString(R.string.welcome_indicator), position + 1, cardAdapter?.itemCount)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        // Playback starts only when scrolling settles, so a fling across pages
                        // does not start each card's video along the way.
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            playVideo(this@apply.currentItem, isAsiaCountry)
                        }
                    }
                })
            }
        })
        welcomeViewModel.playPositionLiveData.observe(this, Observer {
            // Only the three card positions are accepted. After 500 ms every item is rebound with
            // payload 0, which changes only cover alpha; for example, 1 hides card 1's cover and
            // shows the covers on cards 0 and 2.
            if (it in 0..2) {
                cardAdapter?.let { adapter ->
                    ThreadUtil.postDelayed({
                        adapter.currentPosition = it
                        adapter.notifyItemRangeChanged(0, adapter.itemCount, 0)
                    }, 500)
                }
            }
        })
    }

    private fun initViews() {
        // The data-binding inflate also sets the content view, and every later step reads this
        // binding.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        viewBinding.vTvSkip.setOnClickListener {
            goHome()
        }
        viewBinding.vTvEnter.setOnClickListener {
            goHome()
        }
    }

    private fun registerLocalReceiver() {
        TaskExecutor.execute(object : NamedTask("registerLocalReceiver") {
            override fun run() {
                // Same monitor as onDestroy, so registration and unregistration cannot interleave;
                // the return below leaves only run.
                synchronized(this@WelcomeActivity) {
                    // Skips work if the page was already destroyed or a receiver already exists.
                    if (receiverDisabled || localReceiver != null) return
                    localBroadcastManager = LocalBroadcastManager.getInstance(this@WelcomeActivity)
                    val filter = IntentFilter()
                    filter.addAction("com.miraclevision.fotoart.AnotherBroadcastReceiver")
                    localReceiver = LocalReceiver(this@WelcomeActivity)

                    localBroadcastManager?.registerReceiver(localReceiver!!, filter)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initViewModels()
        // Recorded right after the page is built.
        SettingPrefs.setWelcomePageShowed(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        cardAdapter?.surfaceListener = null
        welcomeViewModel.releasePlayer()
        availableSurfaces.clear()
        synchronized(this) {
            receiverDisabled = true
            localReceiver?.let {
                localBroadcastManager?.unregisterReceiver(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays only when the view model reports no video state; a missing surface parks the
        // position instead.
        if (welcomeViewModel.videoStatus == WelcomeViewModel.VideoStatus.NONE) {
            playVideo(viewBinding.vVpCard.currentItem, isAsiaCountry, true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Applies only when going to the background: playback stops, and currentPosition is
        // cleared before the payload rebind so the old card's cover shows again.
        if (!isFinishing) {
            welcomeViewModel.stopVideo()
            cardAdapter?.let {
                val position = it.currentPosition
                it.currentPosition = -1
                it.notifyItemChanged(position, 0)
            }
        }
    }

    private fun playVideo(position: Int, isAsia: Boolean, forcePlay: Boolean = false) {
        // SparseArray returns the given default of null when the position has no surface.
        val surfaceTexture = availableSurfaces.get(position, null)
        if (surfaceTexture == null) {
            prepare2PlayPosition = position
        } else {
            prepare2PlayPosition = -1
            welcomeViewModel.playVideo(Surface(surfaceTexture), position, isAsia, forcePlay)
        }
    }

    /**
     * Left empty so that the back key does nothing; only Skip or Enter leave the page.
     */
    override fun onBackPressed() {

    }

    /**
     * Fixed three cards, whose cover images depend on the region flag given at construction.
     */
    private class CardAdapter(val isAsiaCountry: Boolean) : RecyclerView.Adapter<CardViewHolder>() {

        var surfaceListener: CardSurfaceTextureListener? = null
        /**
         * Card whose cover is hidden while its video plays; -1 means none.
         */
        var currentPosition = -1

        /**
         * Any position past 1 gets the third image.
         */
        private fun getCardImageRes(position: Int): Int {
            return if (isAsiaCountry) {
                when (position) {
                    0 -> R.drawable.welcome_asia_retouch
                    1 -> R.drawable.welcome_asia_height
                    else -> R.drawable.welcome_asia_remove
                }
            } else {
                when (position) {
                    0 -> R.drawable.welcome_eur_retouch
                    1 -> R.drawable.welcome_eur_height
                    else -> R.drawable.welcome_eur_remove
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            return CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_welcome_card, parent, false)).apply {
                // The holder keeps its own reference from creation time, so clearing
                // surfaceListener later does not reach holders that already exist.
                cardSurfaceTextureListener = surfaceListener
            }
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int, payloads: MutableList<Any>) {
            // Payload 0 only toggles cover alpha; any other payload falls back to super, which
            // runs the full bind below.
            if (payloads.isNotEmpty() && payloads[0] == 0) {
                if (position == currentPosition) {
                    holder.itemView.findViewById<ImageView>(R.id.vIvCardCover)?.alpha = 0F
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.vIvCardCover)?.alpha = 1F
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            // A full bind sets only the image; cover alpha is left as it was.
            holder.itemView.findViewById<ImageView>(R.id.vIvCardCover)?.setImageResource(getCardImageRes(position))
        }

        override fun getItemCount(): Int {
            return 3
        }
    }

    private interface CardSurfaceTextureListener {
        fun onSurfaceAvailable(texture: SurfaceTexture?, width: Int, height: Int, position: Int)

        fun onSurfaceDestroyed(texture: SurfaceTexture?, position: Int): Boolean
    }

    private class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var cardSurfaceTextureListener: CardSurfaceTextureListener? = null

        init {
            // Below Lollipop the card's elevation, radius and corner padding are all turned off.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                itemView.findViewById<CardView>(R.id.vCvCard)?.apply {
                    cardElevation = 0F
                    radius = 0F
                    preventCornerOverlap = false
                }
            }
            itemView.findViewById<TextureView>(R.id.vVideoCard)?.apply {
                surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                        cardSurfaceTextureListener?.onSurfaceAvailable(texture, width, height, adapterPosition)
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                    }

                    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                        // With no listener the method returns false, so the TextureView does not
                        // release the texture.
                        return cardSurfaceTextureListener?.onSurfaceDestroyed(texture, adapterPosition) ?: false
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }
                }
            }
        }
    }

    private class CardPageTransformer : ViewPager2.PageTransformer {

        private val minScale = 0.8f
        private val minAlpha = 0.8f
        private val maxRotation = 10f

        /**
         * position is 0 for the centred page, -1 one page to the left and 1 one page to the right.
         */
        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.vCvCard.width
            val pageHeight = page.vCvCard.height
            when {
                position < -1 -> {
                    page.vCvCard.alpha = 0f
                    page.vCvCard.rotation = 0f
                }
                position <= 1 -> {
                    // A quarter of the card width: left-side pages pivot a quarter in from the
                    // left edge, right-side pages a quarter in from the right edge, and both pivot
                    // at mid-height.
                    val halfWidth = pageWidth / 4f
                    if (position < 0) {
                        // Rotation is linear in position; for example, -0.5 gives -5 degrees.
                        val rotation = maxRotation * position
                        page.vCvCard.pivotX = halfWidth + 0
                        page.vCvCard.pivotY = pageHeight * 1f / 2
                        page.vCvCard.rotation = rotation
                    } else {
                        val rotation = maxRotation * position
                        page.vCvCard.pivotX = pageWidth * 1f - halfWidth
                        page.vCvCard.pivotY = pageHeight * 1f / 2
                        page.vCvCard.rotation = rotation
                    }

                    // Scale shrinks linearly to minScale at the edges; position 0.5 gives 1 - 0.5
                    // * 0.2 = 0.9.
                    val scaleFactor = 1 - abs(position) / 1f * (1 - minScale)
                    page.vCvCard.scaleX = scaleFactor
                    page.vCvCard.scaleY = scaleFactor

                    // alphaFactor bottoms out at minScale: position 0.1 gives 0.9 and alpha 0.8 +
                    // (0.1 / 0.2) * 0.2 = 0.9, while position 0.5 gives factor 0.8 and alpha 0.8.
                    val alphaFactor = max(minScale, 1 - abs(position))
                    page.vCvCard.alpha = (minAlpha + (alphaFactor - minScale) / (1 - minScale) * (1 - minAlpha))
                }
                else -> {
                    // Pages more than one width away are hidden and unrotated.
                    page.vCvCard.alpha = 0f
                    page.vCvCard.rotation = 0f
                }
            }
        }
    }

    /**
     * Holds the activity only weakly so that a registered receiver does not keep it alive; any
     * broadcast matching the filter finishes the page if it still exists.
     */
    private class LocalReceiver(welcomeActivity: WelcomeActivity) : BroadcastReceiver() {

        private val activityRef = WeakReference<WelcomeActivity>(welcomeActivity)

        override fun onReceive(context: Context, intent: Intent) {
            activityRef.get()?.finish()
        }
    }
}
