/*
 * Shows a home-feed module as a horizontally paging banner of slideshow items, using an inner
 * RecyclerView with InfinitePagerLayoutManager, a page indicator and a self-reposting runnable
 * that advances one page every 3000 ms. Auto-scroll runs only while three conditions hold
 * together: more than one slide, a show state other than hidden, and a resumed activity. Bind,
 * page change, scroll idle, resume and show-state changes re-check these conditions through
 * startAutoScroll, while dragging, pause and hiding cancel the pending run. The current page index
 * is kept in the item's extras, so a rebind restores it. Show and click events go to
 * homeHost.analyzeHelper with 1-based positions.
 */
package com.elrovio.home.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemPagerBannerBinding
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.HomeLayoutParams
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.entity.SlideshowItem
import com.elrovio.util.ImageLoader
import com.elrovio.util.ShowState
import com.elrovio.util.ThreadUtil
import com.elrovio.util.setViewWidth
import com.elrovio.util.common.ValueCallback
import com.elrovio.widget.infiniteview.InfinitePagerLayoutManager
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel
import com.elrovio.widget.v2.MultiTypeAdapter
import com.renvozo.library.k.f.g_2
import kotlinx.android.synthetic.main.item_home_pager_module.view.*
import kotlinx.android.synthetic.main.item_pager_banner.view.*

class HomeSlideShowModuleVH(context: Context, parent: ViewGroup) : BaseHomeModuleVH<ContentModule>(context, parent, R.layout.item_home_pager_module) {

    var mPagerAdapter = MultiTypeAdapter(context)
    // 0: hidden, 1: visible, 2: completely visible
    private var contentRvShowState = 0//标记最近一次状态
    // Set only by onActivityResume and onActivityPause; one of the three conditions for
    // auto-scroll.
    private var isResume = false
    // The runnable reposts itself, so it needs this field to reach its own instance.
    private var autoScrollRunnable: Runnable? = null

    init {
        itemView.setViewWidth(HomeLayoutParams.bannerWidth)
        val layoutManager = InfinitePagerLayoutManager().apply {
            setItemSpace(g_2.b(10.0f))
            setPageChangeCallback(object : ValueCallback<Int> {
                override fun onValue(integer: Int) {
                    itemView.idvPager.setSelectIndex(integer)
                    // Saving the index in the item's extras lets bind scroll back to the same page
                    // after the holder is recycled and rebound.
                    item.putExtra(extraKey, integer)
                    analyzeContentShow()
                    // Restarting here resets the delay to a full 3000 ms after every page change,
                    // whether the change came from a swipe or from the runnable.
                    startAutoScroll()
                }
            })
        }

        autoScrollRunnable = object : Runnable {
            override fun run() {
                // With 4 slides and selectIndex 3, the index is (3+1)%4 = 0, so the banner wraps
                // to the first slide.
                val index = (itemView.idvPager.selectIndex + 1) % mPagerAdapter.itemCount
                itemView.rvPager.smoothScrollToPosition(index)
                // If any condition fails, no repost happens and the chain stops until
                // startAutoScroll is called again.
                if (mPagerAdapter.itemCount > 1 && contentRvShowState != 0 && isResume) {
                    ThreadUtil.postDelayed(autoScrollRunnable, 3000)
                }
            }
        }

        itemView.rvPager.apply {
            adapter = mPagerAdapter
            setLayoutManager(layoutManager)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        // Dragging cancels the timer so a user swipe is not interrupted, and going
                        // idle schedules the next advance.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            stopAutoScroll()
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            startAutoScroll()
                        }
                    }

                }
            })
            setItemViewCacheSize(0)
        }

        mPagerAdapter.addInterceptor(SlideshowItem::class.java, MultiTypeAdapter.ClickInterceptor<SlideshowItem> { position, slideshowItem ->
            homeHost.onSlideshowClick(activity, slideshowItem!!)
            // Module and slide positions are both reported 1-based.
            homeHost.analyzeHelper.analyzeContentClick(adapterPosition + 1, item.data, position + 1, slideshowItem)
            return@ClickInterceptor true
        })
    }

    // A slide is reported only at state 2 (completely visible); state 1 passes the early return
    // but matches no branch.
    private fun analyzeContentShow() {
        if (contentRvShowState == 0) //未领域视线内
            return
        var selectId = itemView.idvPager.selectIndex//当前显示id
        if (selectId >= 0 && item?.data?.slideshowList?.size!! > selectId) {
            val selectItem = item?.data?.slideshowList?.get(selectId)!!
            when (contentRvShowState) {
                2 ->
                    homeHost.analyzeHelper.analyzeContentShow(layoutPosition + 1, item.data, selectId + 1, selectItem)
            }
        }
    }

    // Removing before posting keeps at most one pending run and restarts the delay from 3000 ms.
    private fun startAutoScroll() {
        if (autoScrollRunnable != null && mPagerAdapter.itemCount > 1 && contentRvShowState != 0
        && isResume) {
            ThreadUtil.removeCallbacks(autoScrollRunnable)
            ThreadUtil.postDelayed(autoScrollRunnable, 3000)
        }
    }

    private fun stopAutoScroll() {
        autoScrollRunnable?.apply {
            ThreadUtil.removeCallbacks(this)
        }
    }

    override fun onActivityPause() {
        isResume = false
        stopAutoScroll()
    }

    override fun onActivityResume() {
        isResume = true
        startAutoScroll()
    }


    override fun bind(position: Int, item: ItemModel<ContentModule>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        val list = item?.data?.slideshowList
        mPagerAdapter.setItems(list, PagerBannerViewHolder::class.java)
        // Falls back to page 0 when no index has been saved yet.
        val scope = item?.getExtra(extraKey) as? Int ?:0
        itemView.rvPager.scrollToPosition(scope)
        // Clears any run left from the previous item before deciding whether this one should
        // scroll.
        ThreadUtil.removeCallbacks(autoScrollRunnable)
        // A single slide, or none, hides the indicator and never starts auto-scroll.
        if (mPagerAdapter.itemCount > 1) {
            itemView.idvPager.apply {
                setCount(mPagerAdapter.itemCount)
                visibility = View.VISIBLE
            }
            startAutoScroll()
        } else {
            itemView.idvPager.visibility = View.GONE
        }
        itemView.idvPager.setSelectIndex(scope, false)
    }


    class PagerBannerViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<SlideshowItem>(context, parent, R.layout.item_pager_banner) {
        init {
            ItemPagerBannerBinding.bindView(itemView)
        }

        override fun bind(position: Int, item: ItemModel<SlideshowItem>?, payloads: MutableList<Any>?) {
            super.bind(position, item, payloads)
            // While the picture loads, the placeholder is a gradient whose colour is chosen by the
            // slide's position.
            ImageLoader.with(context).load(item?.data?.getPicture())
                    .placeholder(HomeLayoutParams.createGradientDrawable(HomeLayoutParams.getGradientColor(position), 0f))
                    .apply(HomeLayoutParams.endCropRequestOptions)
                    .override(400)
                    .into(itemView.ivImage)
        }

    }

    override fun onModuleShowStateChange(@ShowState viewShowState: Int) {
        when (viewShowState) {
            // State 2 reports both a module show and a complete show, and state 1 reports only the
            // show.
            2 -> {
                homeHost.analyzeHelper.analyzeModuleShow(layoutPosition + 1, item.data)
                homeHost.analyzeHelper.analyzeModuleCompleteShow(layoutPosition + 1, item.data)
            }
            1 ->
                homeHost.analyzeHelper.analyzeModuleShow(layoutPosition + 1, item.data)
            0 -> stopAutoScroll()

        }

        val oldState = contentRvShowState
        // The new state is stored before startAutoScroll runs, because that method requires a
        // state other than 0; only a change from hidden to visible starts the timer.
        if (oldState != viewShowState) {
            contentRvShowState = viewShowState
            if (oldState == 0)
                startAutoScroll()
        }

        // Runs on every call, so each delivery of state 2 reports the current slide again.
        analyzeContentShow()
    }
}
