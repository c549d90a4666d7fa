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
import com.elrovio.materialmanager.download.d.DownloadListener2
import com.elrovio.materialmanager.download.d.MakeupRequest
import com.elrovio.util.ThreadUtil
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.v2.ItemListBuilder
import com.elrovio.widget.v2.MultiTypeAdapter

/**
 * 效果面板的美妆页（EffectFunction.Makeup）：先列出美妆分组（rvMakeup）；点一个分组后显示该组的
 * “无” + 素材（rvChild），点已下载的素材即应用到相机，未下载的开始下载；收起键回到分组列表。
 * 分组打开时 EffectFragment 隐藏标签栏（NewMakeupViewModel.currentGroupEvent）。
 */
class NewMakeupFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentNewMakeupBinding

    private lateinit var groupAdapter: MakeupAdapter

    private lateinit var childAdapter: MakeupChildAdapter

    private val none = "None"

    private val makeupViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(NewMakeupViewModel::class.java)
    }

    private val cameraConfigViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(CameraConfigViewModel::class.java)
    }

    private val bpCameraViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BpCameraViewModel::class.java)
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
        groupAdapter.addInterceptor(MakeupGroup::class.java, MultiTypeAdapter.ClickInterceptor { _, group ->
            makeupViewModel.setCurrentGroup(group)
            false
        })

        childAdapter = MakeupChildAdapter(view.context)
        mViewBinding.rvChild.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        mViewBinding.rvChild.adapter = childAdapter
        childAdapter.addInterceptor(String::class.java, MultiTypeAdapter.ClickInterceptor { _, _ ->
            makeupViewModel.setSelectedMakeup(null)
            applyMakeup()
            false
        })
        childAdapter.addInterceptor(MakeupMaterial::class.java, MultiTypeAdapter.ClickInterceptor { _, material ->
            onMaterialClick(material)
        })
        mViewBinding.flMakeupShrink.setOnClickListener { makeupViewModel.setCurrentGroup(null) }
        cameraConfigViewModel.ratioChangeEvent.observe(viewLifecycleOwner, Observer { ratio ->
            // 全屏比例（3）用白色样式
            groupAdapter.isWhiteStyle = ratio == 3
            childAdapter.isWhiteStyle = ratio == 3
            groupAdapter.refreshSelection()
            childAdapter.refreshSelection()
        })
        groupAdapter.isEnable = makeupViewModel.isFunctionEnabled
        childAdapter.isSelectable = makeupViewModel.isFunctionEnabled

        MakeupMaterialRepository.dataEvent.observe(viewLifecycleOwner, Observer { groups ->
            groups ?: return@Observer
            groupAdapter.submitItems(ItemListBuilder.create().addItems(groups, MakeupGroupViewHolder::class.java).getItems())
        })
        showGroup(makeupViewModel.currentGroupEvent.value)
        makeupViewModel.currentGroupEvent.observe(viewLifecycleOwner, Observer { showGroup(it) })
        if (MakeupMaterialRepository.dataEvent.value == null) {
            MakeupMaterialRepository.preload()
        }
    }

    private fun showGroup(group: MakeupGroup?) {
        if (group == null) {
            mViewBinding.rvChild.gone()
            mViewBinding.flMakeupShrink.gone()
            mViewBinding.rvMakeup.visible()
            return
        }
        mViewBinding.rvMakeup.gone()
        mViewBinding.rvChild.visible()
        mViewBinding.flMakeupShrink.visible()
        childAdapter.submitItems(
            ItemListBuilder.create()
                .addItems(listOf(none), MakeupNoneViewHolder::class.java)
                .addItems(group.wrappers, MakeupChildViewHolder::class.java)
                .getItems()
        )
        childAdapter.selectByData(makeupViewModel.getGroupSelectedMakeup(group.onlineId) ?: none)
    }

    /** A usable material is selected and applied; any other starts its download and stays unselected. */
    private fun onMaterialClick(material: MakeupMaterial): Boolean {
        if (material.isUsable) {
            makeupViewModel.setSelectedMakeup(material)
            applyMakeup()
            return false
        }
        if (!material.isDownloaded) {
            material.isDownloaded = true
            childAdapter.refreshByData(material)
            MakeupRequest(material).download(object : DownloadListener2 {
                override fun onStart() {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onError(e: Exception?) {
                    ThreadUtil.runOnUiThread(Runnable {
                        material.isDownloaded = false
                        childAdapter.refreshByData(material)
                    })
                }

                override fun onSuccess() {
                    material.downloadedState = 1
                    MakeupMaterialRepository.materialDao.update(material)
                    ThreadUtil.runOnUiThread(Runnable { childAdapter.refreshByData(material) })
                }
            })
        }
        return true
    }

    private fun applyMakeup() {
        bpCameraViewModel.applyMakeupEffect(MakeupMaterialRepository.selectedMaterials)
    }
}
