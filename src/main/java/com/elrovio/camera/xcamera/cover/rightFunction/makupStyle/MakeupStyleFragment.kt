/*
 * Shows the styles of one makeup group as a vertical list and applies the tapped style to the
 * camera. The group is the one whose onlineId equals the "MakeupType" argument, looked up in the
 * groups MakeupMaterialRepository has loaded. The chosen style is kept per group in
 * MakeupMaterialRepository.selectedStyles, so each rebuild of the list can mark it again.
 * onViewCreated sets up the adapter before the first refresh, and onBottomResumed rebuilds the
 * list only once a view exists.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.FragmentMakeupStyleBinding
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialRepository
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial
import com.elrovio.widget.v2.ItemListBuilder
import com.elrovio.widget.v2.MultiTypeAdapter

/**
 * 相机右侧的美妆样式面板：参数 "MakeupType" 指定的美妆分组的样式（颜色）列表，点选即应用到相机。
 */
class MakeupStyleFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentMakeupStyleBinding

    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * Scoped to the host activity, so this panel drives the same camera view model as the rest of
     * the camera screen.
     */
    private val bpCameraViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BpCameraViewModel::class.java)
    }

    /**
     * Read again on each access, so replaced arguments take effect at the next refresh; missing
     * arguments give 0, which matches only a group whose onlineId is 0.
     */
    private val makeupType: Int
        get() = arguments?.getInt("MakeupType") ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentMakeupStyleBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = MultiTypeAdapter(view.context)
        mViewBinding.styleList.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        mViewBinding.styleList.adapter = mAdapter
        // The choice is stored before the effect is applied, so a later refresh marks the style
        // that is actually in use.
        mAdapter.addInterceptor(MakeupStyleMaterial::class.java, MultiTypeAdapter.ClickInterceptor { _, style ->
            MakeupMaterialRepository.selectedStyles.put(makeupType, style)
            bpCameraViewModel.applyMakeupStyleEffect(makeupType, style)
            false
        })
        refresh()
    }

    /** Shown again for another group (arguments replaced), so the list is rebuilt each time. */
    override fun onBottomResumed() {
        super.onBottomResumed()
        // mAdapter is set only in onViewCreated, so refresh must not run before a view exists.
        if (view != null) {
            refresh()
        }
    }

    private fun refresh() {
        // Returns with the old items still shown when the groups are not loaded yet or no group
        // has this onlineId.
        val group = MakeupMaterialRepository.dataEvent.value?.firstOrNull { it.onlineId == makeupType } ?: return
        mAdapter.submitItems(ItemListBuilder.create().addItems(group.styleMaterials, MakeupStyleViewHolder::class.java).getItems())
        MakeupMaterialRepository.selectedStyles.get(makeupType)?.let { mAdapter.selectByData(it) }
    }
}
