/*
 * Keeps a horizontal list of beauty items in step with the activity-scoped BeautyViewModel, and
 * turns a tap into a selection plus a suspend panel. The list comes from entitiesLiveData, which
 * this fragment seeds on first creation and then only observes. The slider's entity in
 * sliderEntityLiveData decides which row is highlighted after each redraw. A tap first records the
 * entity in BeautyViewModel and then asks EffectFunctionViewModel to show the matching panel.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity
import com.elrovio.beautyplus.databinding.FragmentBeautyBodyFaceBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction
import com.elrovio.widget.v2.ItemListBuilder
import com.elrovio.widget.v2.MultiTypeAdapter

/**
 * 效果面板的美颜页（EffectFunction.Beauty）：美颜项的横向列表。点选一项后由 BeautyViewModel 记下，
 * 并打开它的程度滑杆（祛痘为开关面板）。
 */
class BeautyFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentBeautyBodyFaceBinding

    private lateinit var mAdapter: BeautyAdapter

    /**
     * Both view models are taken from the activity, so other fragments of the same activity see
     * the same selection and list; mActivity must be a FragmentActivity for the cast.
     */
    private val beautyViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BeautyViewModel::class.java)
    }

    private val effectFunctionViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(EffectFunctionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentBeautyBodyFaceBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each created view, because the binding and its RecyclerView
        // are new too.
        mAdapter = BeautyAdapter(view.context)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        mViewBinding.recyclerView.adapter = mAdapter
        // Beauty type 15 opens the BeautyAcne panel and every other type opens Beauty. The entity
        // is selected before the panel is requested.
        mAdapter.addInterceptor(BeautyFaceBodyEntity::class.java, MultiTypeAdapter.ClickInterceptor { _, entity ->
            beautyViewModel.selectEntity(entity, false)
            effectFunctionViewModel.showSuspendFunction(
                if (entity.beautyType == 15) EffectSuspendFunction.BeautyAcne else EffectSuspendFunction.Beauty
            )
            false
        })
        // Each list emission rebuilds every row with BeautyViewHolder and then reselects the
        // slider's entity, so the highlight follows the open slider. A null list is ignored.
        beautyViewModel.entitiesLiveData.observe(viewLifecycleOwner, Observer { entities ->
            entities ?: return@Observer
            mAdapter.submitItems(ItemListBuilder.create().addItems(entities, BeautyViewHolder::class.java).getItems())
            beautyViewModel.sliderEntityLiveData.value?.let { mAdapter.selectByData(it) }
        })
        // The list is seeded only while it is empty, so a recreated view reuses the view model's
        // current list. The observer registered above delivers the seeded value.
        if (beautyViewModel.entitiesLiveData.value == null) {
            beautyViewModel.entitiesLiveData.value = beautyViewModel.entities
        }
    }
}
