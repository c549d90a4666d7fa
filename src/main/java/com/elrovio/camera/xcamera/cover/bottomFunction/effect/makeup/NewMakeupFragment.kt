/*
 * Builds the makeup page from three horizontal lists, groups, a title strip and one group's items,
 * all fed from MakeupMaterialRepository.dataEvent and switched by MakeupItemDecoration whenever
 * NewMakeupViewModel.currentGroupEvent changes. Clicks reach the page through adapter
 * interceptors: a group click opens that group, the "none" item clears the group's selection, and
 * a material click either applies it or starts its download. Applying stores the choice in the
 * repository's selectedMaterials and hands the whole array to BpCameraViewModel. All view models
 * are scoped to the activity, so their state is shared with the other fragments of that activity.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.FragmentNewMakeupBinding
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction
import com.elrovio.materialmanager.download.d.MakeupRequest
import com.elrovio.widget.v2.ItemListBuilder
import com.elrovio.widget.v2.MultiTypeAdapter

/**
 * 效果面板的美妆页（EffectFunction.Makeup）：先列出美妆分组（rvMakeup）；点一个分组后 MakeupItemDecoration 显示
 * 分组标题栏（rvTitle）和该组的“无” + 素材（rvChild），点已下载的素材即应用到相机（美妆悬浮面板的滑杆改其程度），未下载的开始下载；
 * 收起键回到分组列表。
 * 分组打开时 EffectFragment 隐藏标签栏（NewMakeupViewModel.currentGroupEvent）。
 */
class NewMakeupFragment : BaseBottomSubFragment() {

    /**
     * Set in onCreateView; lateinit, so any use before that throws.
     */
    lateinit var mViewBinding: FragmentNewMakeupBinding

    private lateinit var groupAdapter: MakeupAdapter

    private lateinit var childAdapter: MakeupChildAdapter

    private lateinit var titleAdapter: MakeupAdapter

    private lateinit var itemDecoration: MakeupItemDecoration

    /**
     * Recomputed with calculateGroups each time a new group list arrives.
     */
    private val titleDecoration = TitleItemDecorationProvider()

    /**
     * ViewModelProviders.of(activity) returns the activity's instance; lazy, so first use must
     * come after mActivity is set.
     */
    private val lookViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(LookViewModel::class.java)
    }

    private val makeupViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(NewMakeupViewModel::class.java)
    }

    private val cameraConfigViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(CameraConfigViewModel::class.java)
    }

    private val bpCameraViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BpCameraViewModel::class.java)
    }

    private val effectFunctionViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(EffectFunctionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentNewMakeupBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupAdapter = MakeupAdapter(view.context, makeupViewModel)
        mViewBinding.rvMakeup.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        mViewBinding.rvMakeup.adapter = groupAdapter
        // A group row click makes it the current group; the currentGroupEvent observer below then
        // expands it.
        groupAdapter.addInterceptor(MakeupGroup::class.java, MultiTypeAdapter.ClickInterceptor { _, group ->
            makeupViewModel.setCurrentGroup(group)
            false
        })

        childAdapter = MakeupChildAdapter(view.context)
        mViewBinding.rvChild.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        mViewBinding.rvChild.adapter = childAdapter
        // String items are the "none" entry: its type's selection is removed, the remaining
        // selections are applied again and the suspend panel is closed.
        childAdapter.addInterceptor(String::class.java, MultiTypeAdapter.ClickInterceptor { _, _ ->
            makeupViewModel.setSelectedMakeup(null)
            applyMakeup()
            effectFunctionViewModel.showSuspendFunction(null)
            false
        })
        childAdapter.addInterceptor(MakeupMaterial::class.java, MultiTypeAdapter.ClickInterceptor { _, material ->
            onMaterialClick(material)
        })
        // Clearing the current group collapses back to the group list through the same observer.
        mViewBinding.flMakeupShrink.setOnClickListener { makeupViewModel.setCurrentGroup(null) }
        cameraConfigViewModel.ratioChangeEvent.observe(viewLifecycleOwner, Observer { ratio ->
            // 全屏比例（3）用白色样式
            groupAdapter.isWhiteStyle = ratio == CameraConfigViewModel.RATIO_FULL
            childAdapter.isWhiteStyle = ratio == CameraConfigViewModel.RATIO_FULL
            groupAdapter.refreshSelection()
            childAdapter.refreshSelection()
        })
        // Read once when the view is created; a later change of isFunctionEnabled reaches the
        // adapters only when the view is built again.
        groupAdapter.isEnable = makeupViewModel.isFunctionEnabled
        childAdapter.isSelectable = makeupViewModel.isFunctionEnabled

        titleAdapter = MakeupAdapter(view.context, makeupViewModel)
        mViewBinding.rvTitle.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        mViewBinding.rvTitle.adapter = titleAdapter
        mViewBinding.rvTitle.addItemDecoration(titleDecoration)
        titleAdapter.addInterceptor(MakeupGroup::class.java, MultiTypeAdapter.ClickInterceptor { _, group ->
            makeupViewModel.setCurrentGroup(group)
            false
        })
        // The decoration gets the binding, both view models, all three adapters and the bottom
        // layout, so it can switch between the lists itself.
        itemDecoration = MakeupItemDecoration(mViewBinding, makeupViewModel, lookViewModel, groupAdapter, titleAdapter, childAdapter,
            ViewModelProviders.of(mActivity as FragmentActivity).get(BottomFunctionViewModel::class.java).layout)
        mViewBinding.rvChild.addItemDecoration(itemDecoration)
        // A null list is ignored; the same groups feed the group list and the title strip with
        // different view holders, and titleDecoration is updated before the title items are
        // submitted.
        MakeupMaterialRepository.dataEvent.observe(viewLifecycleOwner, Observer { groups ->
            groups ?: return@Observer
            groupAdapter.submitItems(ItemListBuilder.create().addItems(groups, MakeupGroupViewHolder::class.java).getItems())
            titleDecoration.calculateGroups(groups)
            titleAdapter.submitItems(ItemListBuilder.create().addItems(groups, MakeupGroupTitleViewHolder::class.java).getItems())
        })
        // MakeupDownloadListener reports each download's state to the view models; the row follows it.
        val refreshRow = Observer<MakeupWrapper> { material -> material?.let { childAdapter.refreshByData(it) } }
        makeupViewModel.downloadStart.observe(viewLifecycleOwner, refreshRow)
        makeupViewModel.downloadSuccess.observe(viewLifecycleOwner, refreshRow)
        makeupViewModel.downloadFailed.observe(viewLifecycleOwner, refreshRow)
        // The current value is applied at once, so a recreated view opens in the group that was
        // left open.
        showGroup(makeupViewModel.currentGroupEvent.value)
        makeupViewModel.currentGroupEvent.observe(viewLifecycleOwner, Observer { showGroup(it) })
        // Only when nothing was posted yet, because preload also starts a server request on every
        // call.
        if (MakeupMaterialRepository.dataEvent.value == null) {
            MakeupMaterialRepository.preload()
        }
    }

    /** MakeupItemDecoration switches between the group list and a group's title strip and items. */
    private fun showGroup(group: MakeupGroup?) {
        // Keeps expandGroupEvent equal to the group on screen.
        makeupViewModel.expandGroupEvent.value = group
        itemDecoration.expand(group)
    }

    /**
     * A usable material is selected and applied, and the makeup suspend panel shows its strength; any other starts its
     * download and stays unselected.
     */
    private fun onMaterialClick(material: MakeupMaterial): Boolean {
        // Returns false after applying, as the other interceptors do, and true when the click only
        // started or awaited a download.
        if (material.isUsable) {
            makeupViewModel.setSelectedMakeup(material)
            applyMakeup()
            // The suspend panel binds its title and slider to this event.
            makeupViewModel.makeupAlphaEvent.value = MakeupAlphaChangeEvent(material)
            effectFunctionViewModel.showSuspendFunction(EffectSuspendFunction.Makeup)
            return false
        }
        // A material already downloading gets no second request; MakeupDownloadListener then
        // reports its start, success or failure.
        if (!material.downloading) {
            MakeupRequest(material).download(MakeupDownloadListener(material))
        }
        return true
    }

    /** The makeup lies over the camera's look state: the default look's until a look is chosen. */
    private fun applyMakeup() {
        // With no makeup state in the current effect, a look is applied first: the posted default
        // look, or a newly created one when none was posted.
        if (bpCameraViewModel.currentEffectParam().makeUpState == null) {
            bpCameraViewModel.applyLookEffect(lookViewModel.createDefaultLookEvent.value ?: lookViewModel.createDefaultLookMaterial())
        }
        // The whole array goes to the camera, so the selections of all makeup types are applied
        // together, not only the clicked one.
        bpCameraViewModel.applyMakeupEffect(MakeupMaterialRepository.selectedMaterials)
    }
}
