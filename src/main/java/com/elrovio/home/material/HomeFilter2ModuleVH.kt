/*
 * Shows one home-screen content module as a horizontally paging carousel of materials, optionally
 * looping, with the centered material enlarged and its color tinting the module background. bind
 * fills the inner adapter, restores the last centered index saved on the item and scrolls to it.
 * Page-change and scroll callbacks keep the indicator, the background color and the enlarged item
 * in step as the user swipes. The host module and each MaterialVH share state through the adapter
 * extra under SCROLL_PAYLOAD_KEY, which holds the centered index or -1 while scrolling. Module,
 * material show and click events are reported to the host's analytics helper.
 */
package com.elrovio.home.material

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemHomeFilter2ModuleBinding
import com.elrovio.beautyplus.databinding.MaterialItemBinding
import com.elrovio.widget.StrokeTextView
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.HomeLayoutParams
import com.elrovio.home.InnerRecyclerView
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.entity.HomeMaterial
import com.elrovio.util.ImageLoader
import com.elrovio.util.ShowState
import com.elrovio.util.common.ColorUtil
import com.elrovio.util.common.ValueCallback
import com.elrovio.util.setShapeBgColor
import com.elrovio.util.toColor
import com.elrovio.util.traverseShowViewHolder
import com.elrovio.widget.IndicatorLineView
import com.elrovio.widget.CircleImageView
import com.elrovio.widget.infiniteview.InfinitePagerLayoutManager
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemListBuilder
import com.elrovio.widget.v2.ItemModel
import com.elrovio.widget.v2.MultiTypeAdapter
import com.renvozo.library.util.display.DensityUtils
import kotlin.math.min

class HomeFilter2ModuleVH(context: Context, parent: ViewGroup) : BaseHomeModuleVH<ContentModule>(context, parent, R.layout.item_home_filter2_module) {


    private var materialAdapter: MultiTypeAdapter
    private var materialLayoutManager: InfinitePagerLayoutManager

    /**
     * Current container color, kept between transitions so each new animation starts from whatever
     * color is on screen, even mid-animation.
     */
    private var themeColor = 0

    /**
     * One animator is reused for every color change, always running 0 to 1 over 200 ms; only its
     * update listener changes.
     */
    private val colorAnimator = ValueAnimator()

    /**
     * 0 while the module is hidden; otherwise the smaller of the module's show state and the inner
     * list's limit, and it gates analyzeContentShow.
     */
    private var contentShowState = 0

    init {
        materialAdapter = MultiTypeAdapter(context)
        materialLayoutManager = InfinitePagerLayoutManager()
        // Looping is re-decided in bind from the item count.
        materialLayoutManager.setLoopEnabled(true)
        colorAnimator.duration = 200
        colorAnimator.setFloatValues(0F, 1F)
        ItemHomeFilter2ModuleBinding.bindView(itemView).executePendingBindings()
        // Each new centered page updates the background color, the saved index and the indicator
        // together.
        materialLayoutManager.setPageChangeCallback(object : ValueCallback<Int> {
            override fun onValue(position: Int) {
                onSelectCenterIndex(position)
                itemView.findViewById<IndicatorLineView>(R.id.indicator)!!.setSelectIndex(position)
            }
        })
        itemView.findViewById<InnerRecyclerView>(R.id.recycler_view)?.let { recyclerView ->
            recyclerView.layoutManager = materialLayoutManager
            recyclerView.adapter = materialAdapter
            recyclerView.addItemDecoration(MaterialSpacingDecoration())
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling stops, the centered index is published for
                        // MaterialVH.bind and the visible center holder is enlarged with
                        // animation.
                        materialAdapter.putExtra(SCROLL_PAYLOAD_KEY, materialLayoutManager.getCurrentCenterIndex())
                        val holder =
                            itemView.findViewById<InnerRecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(
                                materialLayoutManager.getCurrentCenterIndex()
                            )

                        if (holder != null) {
                            if (holder is MaterialVH) {
                                holder.updateMagnifyIndex(materialLayoutManager.getCurrentCenterIndex())
                            }

                        }

                    } else {
                        // While dragging or settling, -1 matches no adapter position, so the
                        // center holder shrinks and holders bound meanwhile stay normal size.
                        materialAdapter.putExtra(SCROLL_PAYLOAD_KEY, -1)
                        val holder =
                            itemView.findViewById<InnerRecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(
                                materialLayoutManager.getCurrentCenterIndex()
                            )

                        if (holder != null) {
                            if (holder is MaterialVH) {
                                holder.updateMagnifyIndex(-1)
                            }

                        }

                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Every scroll step re-reports which materials are now fully visible.
                    analyzeContentShow()
                }
            })
        }

        // Returns true for every click, including null data; positions are reported one-based to
        // analytics.
        materialAdapter.addInterceptor(HomeMaterial::class.java, object : MultiTypeAdapter.ClickInterceptor<HomeMaterial>{
            override fun intercept(position: Int, data: HomeMaterial?): Boolean {
                if (data != null){
                    homeHost.onMaterialClick(contentModule, data)
                    homeHost.analyzeHelper.analyzeContentClick(adapterPosition + 1, item.data, position + 1, data)
                }
                return true
            }
        })
    }

    /**
     * Reports the materials that are fully shown while the module itself is visible.
     */
    fun analyzeContentShow(){
        // Nothing is reported while the module itself is hidden.
        if (contentShowState != 0){
            itemView.findViewById<InnerRecyclerView>(R.id.recycler_view)!!.let { rvMaterial ->
                rvMaterial.traverseShowViewHolder(true) { percent, vh ->
                    if (vh != null){
                        val itemCount = item?.data?.materialList?.size!!
                        if (vh.adapterPosition >= 0 && itemCount > vh.adapterPosition){
                            val materialData = item?.data?.materialList?.get(vh.adapterPosition)!!
                            // A material is reported only when both it and the module reach state
                            // 2; for example percent 2 with contentShowState 1 gives 1 and is
                            // skipped.
                            val segmentState = min(percent, contentShowState)
                            if (segmentState == 2){
                                homeHost.analyzeHelper.analyzeContentShow(layoutPosition + 1, item.data, vh.adapterPosition + 1, materialData)
                            }
                        }

                    }
                }
            }
        }

    }


    override fun bind(
        position: Int,
        item: ItemModel<ContentModule>?,
        payloads: MutableList<Any>?
    ) {
        super.bind(position, item, payloads)
        itemView.findViewById<TextView>(R.id.title_text)!!.text = item?.data?.title
        materialAdapter.apply {
            setItemsWithTypes(ItemListBuilder.create().addItems(item?.data?.materialList,
                MaterialVH::class.java).items, false)

        }
        // With fewer than three materials, for example two, the carousel does not loop.
        materialLayoutManager.setLoopEnabled(materialAdapter.itemCount >= 3)
        // Restores the index saved by onSelectCenterIndex under extraKey, defaulting to 0, so a
        // recycled module reopens on its last page.
        val selectIndex = item?.getExtra(extraKey) as? Int ?: 0
        onSelectCenterIndex(selectIndex, false)
        // Set before scrolling so holders bound during the next layout enlarge the restored
        // center.
        materialAdapter.putExtra(SCROLL_PAYLOAD_KEY, selectIndex)
        itemView.findViewById<InnerRecyclerView>(R.id.recycler_view)!!
            .scrollToPosition(selectIndex)
        itemView.findViewById<IndicatorLineView>(R.id.indicator)!!
            .setCount(materialAdapter.itemCount)
        itemView.findViewById<IndicatorLineView>(R.id.indicator)!!.setSelectIndex(selectIndex, false)

        ImageLoader.with(context).loadResource(R.drawable.home_material_2_background)
            .into(itemView.findViewById<CircleImageView>(R.id.avatar))
    }

    /**
     * State 1 reports a module show, state 2 reports both a show and a complete show, and any
     * other state reports nothing.
     */
    override fun onModuleShowStateChange(@ShowState viewShowState: Int) {
        when (viewShowState){
            1 -> {
                homeHost.analyzeHelper.analyzeModuleShow(layoutPosition + 1, item.data)
            }

            2 -> {
                homeHost.analyzeHelper.analyzeModuleShow(layoutPosition + 1, item.data)
                homeHost.analyzeHelper.analyzeModuleCompleteShow(layoutPosition + 1, item.data)
            }
            else -> Unit
        }
        if (viewShowState == 0){
            contentShowState = 0
        }else{
            itemView.findViewById<InnerRecyclerView>(R.id.recycler_view)!!.let { rvMaterial ->
                contentShowState = min(viewShowState, rvMaterial.getShowStateLimit())
                analyzeContentShow()

            }
        }

    }

    private fun translateThemeColor(targetColor: Int, animation: Boolean = true) {
        if (animation) {
            val origin = themeColor
            colorAnimator.apply {
                // Drops the previous update listener, which captured an older origin and target,
                // so only the newest transition writes themeColor.
                removeAllUpdateListeners()
                cancel()
                start()
                addUpdateListener {
                    val progress = it?.animatedValue as Float
                    // origin is fixed at the call, so progress 0.5 gives the midpoint between that
                    // color and the target.
                    themeColor = ColorUtil.evaluateColor(origin, targetColor, progress)
                    // content background uses the theme color at half transparency
                    itemView.findViewById<LinearLayout>(R.id.container)!!.setShapeBgColor(themeColor and 0x80FFFFFF.toInt())
                }
            }
        } else {
            themeColor = targetColor
            // The mask keeps RGB and ANDs the alpha byte with 0x80, so opaque 0xFF336699 becomes
            // 0x80336699.
            itemView.findViewById<LinearLayout>(R.id.container)!!.setShapeBgColor(themeColor and 0x80FFFFFF.toInt())
        }
    }


    /**
     * 回调中心页发生变化：
     * - 设置圆形背景颜色
     * @param centerIndex Int
     */
    private fun onSelectCenterIndex(centerIndex: Int, needAnimation: Boolean = true) {
        // An index outside the list, or a missing list, changes nothing; a material without a
        // color still saves the index but keeps the old background.
        val center = item?.data?.materialList?.getOrNull(centerIndex)
        if (center != null) {
            center.getColor()?.let {
                translateThemeColor(it.toColor(), needAnimation)
            }
            item.putExtra(extraKey, centerIndex)
        }
    }


    /**
     * 1.5 dp on each side leaves a 3 dp gap between neighbouring materials.
     */
    class MaterialSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.right = DensityUtils.dpToPx(1.5F)
            outRect.left = DensityUtils.dpToPx(1.5F)
        }
    }

    class MaterialVH(context: Context, parent: ViewGroup) : BaseViewHolder<HomeMaterial>(context, parent, R.layout.item_home_filter_material2){

        /**
         * 0 means normal size, 1 means fully enlarged; updated on every animation frame so
         * interrupted animations resume from the real state.
         */
        private var mAnimateProgress = 0F
        private var mAnimator = ValueAnimator()

        init {
            MaterialItemBinding.bindView(itemView).executePendingBindings()
            mAnimator.addUpdateListener {
                transViewByAnimateProgress(it.animatedValue as Float)
            }
            mAnimator.duration = 200
            itemView.rootView.apply {
                pivotX = HomeLayoutParams.pairWidth / 2F
                pivotY = 0F
            }
        }

        override fun bind(position: Int, item: ItemModel<HomeMaterial>?, payloads: MutableList<Any>?) {
            super.bind(position, item, payloads)
            // Materials without a color fall back to black for both the background and the
            // placeholder tint.
            val themeColor = item?.data?.getColor()?.toColor() ?: Color.BLACK
            itemView.findViewById<View>(R.id.vBackGround)!!.setShapeBgColor(themeColor)
            itemView.findViewById<StrokeTextView>(R.id.tvFilterName)!!.text = item?.data?.getTitle()
            // The placeholder gradient is derived from the material color blended with white.
            ImageLoader.with(context).load(item?.data?.getPicture())
                .placeholder(HomeLayoutParams.createGradientDrawable(ColorUtil.blendColor(themeColor, Color.WHITE, 0.3F)))
                .apply(HomeLayoutParams.roundedRequestOptions).crossFade(400)
                .into(itemView.findViewById<ImageView>(R.id.ivImage))
            // Reads the index the module published; -1 when scrolling or unset, so this holder is
            // drawn unenlarged.
            val centerIndex = adapter.getExtra(SCROLL_PAYLOAD_KEY) as? Int ?: -1
            itemView.findViewById<ImageView>(R.id.ivIap)!!
                .setImageResource(if (item?.data?.isPaid() == true) R.drawable.home_iap_filter_icon else 0)
            updateMagnifyIndex(centerIndex, false)
        }

        fun updateMagnifyIndex(centerIndex: Int, needAnimation: Boolean = true) {
            // Only the holder whose adapter position equals the centered index targets full
            // enlargement.
            val nextAnimateProgress = if (centerIndex == adapterPosition) 1F else 0F
            // Cancelling leaves mAnimateProgress at the last drawn frame, which then becomes the
            // start of the next animation.
            mAnimator.cancel()
            // An unchanged target does nothing, so repeated idle callbacks do not restart the
            // animation.
            if (nextAnimateProgress != mAnimateProgress) {
                if (needAnimation) {
                    mAnimator.setFloatValues(mAnimateProgress, nextAnimateProgress)
                    mAnimator.start()
                } else {
                    transViewByAnimateProgress(nextAnimateProgress)
                }
            }

        }

        /**
         * Masks and labels fade in with progress while the plain mask fades out, so the two states
         * cross-fade.
         */
        private fun transViewByAnimateProgress(progress: Float) {
            itemView.findViewById<View>(R.id.vTopMask)!!.alpha = progress
            itemView.findViewById<View>(R.id.vMask)!!.alpha = 1 - progress
            itemView.findViewById<View>(R.id.vBackGround)!!.alpha = progress
            itemView.findViewById<LinearLayout>(R.id.llTryNow)!!.alpha = progress
            itemView.findViewById<ImageView>(R.id.ivIap)!!.alpha = progress
            itemView.findViewById<StrokeTextView>(R.id.tvFilterName)!!.alpha = progress
            // Scale runs linearly from 1 to CENTER_SCALE; progress 0.5 gives 1.1.
            val scale = 1 + (CENTER_SCALE - 1) * progress
            itemView.scaleX = scale
            itemView.scaleY = scale
            // translateOffset is negative, so the enlarged item moves up in proportion to
            // progress.
            itemView.translationY = translateOffset * progress
            mAnimateProgress = progress
        }

    }

    companion object {
        /**
         * Key of the adapter extra shared by the module and every MaterialVH.
         */
        const val SCROLL_PAYLOAD_KEY: String = "PAYLOAD_SCROLL_STATE_CHANGE"

        const val CENTER_SCALE = 1.2F
        // upward shift of the magnified center item
        private val TRANSLATE_OFFSET = -((HomeLayoutParams.pairHeight * (CENTER_SCALE - 1) + DensityUtils.dpToPxFloat(20F)) * 0.37F)

        /**
         * Computed once as the negated 0.37 share of the extra height from scaling plus 20 dp;
         * with pairHeight 300 px and 20 dp equal to 60 px it is -(60 + 60) × 0.37 = -44.4 px.
         */
        val translateOffset: Float
            get() = TRANSLATE_OFFSET
    }

}
