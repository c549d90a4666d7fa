/*
 * Fills a horizontal list from the activity-scoped LookViewModel: the reset string first, then the
 * look materials. Taps go back to LookViewModel, which applies, resets or downloads. Its
 * applyLookEvent then drives the highlight, the camera effect via BpCameraViewModel and the Look
 * panel via EffectFunctionViewModel. The download events only redraw rows. CameraConfigViewModel's
 * ratio decides the "Style" extra on the adapter.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction
import com.elrovio.util.TaskExecutor
import com.elrovio.util.thread.AbstractNamedRunnable
import com.elrovio.widget.v2.ItemListBuilder
import com.elrovio.widget.v2.MultiTypeAdapter
import com.renvozo.template.bean.LookMaterial

/**
 * 效果面板的风格页（EffectFunction.Look）：首项“重置”，其后是风格素材。点已下载的素材即应用，
 * 未下载的先下载（下载成功后自动应用）；应用了风格时打开风格悬浮面板。
 */
class LookFragment : BaseBottomSubFragment() {

    /**
     * Built in code rather than inflated; onCreateView gives it its horizontal layout manager.
     */
    lateinit var rvLook: RecyclerView

    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * This same string is both the reset row's data and the key selectAppliedItem uses to
     * highlight it.
     */
    private val resetItem = "Reset"

    private val lookViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(LookViewModel::class.java)
    }

    private val effectFunctionViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(EffectFunctionViewModel::class.java)
    }

    private val bpCameraViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BpCameraViewModel::class.java)
    }

    private val cameraConfigViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(CameraConfigViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rvLook = RecyclerView(inflater.context)
        rvLook.layoutManager = LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false)
        return rvLook
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = MultiTypeAdapter(view.context)
        // The adapter extra is true only for the full ratio, and it is kept in step by the ratio
        // observer below.
        mAdapter.putExtra("Style", cameraConfigViewModel.ratioChangeEvent.value == CameraConfigViewModel.RATIO_FULL)
        rvLook.addItemDecoration(LookItemDecoration())
        rvLook.adapter = mAdapter
        // A downloaded material is applied and returns false. Otherwise a download is requested
        // unless one is already running, and true is returned.
        mAdapter.addInterceptor(LookMaterial::class.java, MultiTypeAdapter.ClickInterceptor { _, material ->
            if (material.isDownload) {
                lookViewModel.applyLookMaterial(material)
                false
            } else {
                if (!material.isDownloading) {
                    lookViewModel.requestLookDownload(material)
                }
                true
            }
        })
        // Only the reset row has String data, so this interceptor handles reset.
        mAdapter.addInterceptor(String::class.java, MultiTypeAdapter.ClickInterceptor { _, _ ->
            lookViewModel.reset()
            false
        })

        // Each emission rebuilds the list with reset first and then reselects the applied look, so
        // the highlight survives reloads.
        lookViewModel.dataEvent.observe(viewLifecycleOwner, Observer { materials ->
            materials ?: return@Observer
            mAdapter.submitItems(
                ItemListBuilder.create()
                    .addItems(listOf(resetItem), LookResetViewHolder::class.java)
                    .addItems(materials, LookViewHolder::class.java)
                    .getItems()
            )
            selectApplied(lookViewModel.applyLookEvent.value)
        })
        // Each applied look, including null, updates the highlight and the camera. The Look panel
        // is requested only while a material is applied; otherwise null is passed.
        lookViewModel.applyLookEvent.observe(viewLifecycleOwner, Observer {
            selectApplied(it)
            bpCameraViewModel.applyLookEffect(it)
            effectFunctionViewModel.showSuspendFunction(
                if (lookViewModel.hasApplyLookMaterial()) EffectSuspendFunction.Look else null
            )
        })
        lookViewModel.autoApplyEvent.observe(viewLifecycleOwner, Observer { it?.let { lookViewModel.applyLookMaterial(it) } })
        // One observer serves all four download events, each redrawing the affected row.
        val refresh = Observer<LookMaterial> { it?.let { mAdapter.refreshByData(it) } }
        lookViewModel.startEvent.observe(viewLifecycleOwner, refresh)
        lookViewModel.updateEvent.observe(viewLifecycleOwner, refresh)
        lookViewModel.errorEvent.observe(viewLifecycleOwner, refresh)
        lookViewModel.downloadSuccessEvent.observe(viewLifecycleOwner, refresh)
        // The extra is updated and refreshSelection is called, so the rows take the new ratio's
        // style.
        cameraConfigViewModel.ratioChangeEvent.observe(viewLifecycleOwner, Observer {
            mAdapter.putExtra("Style", it == CameraConfigViewModel.RATIO_FULL)
            mAdapter.refreshSelection()
        })

        // A null value means the default look has not been created yet. Creation runs through
        // TaskExecutor rather than inline.
        if (lookViewModel.createDefaultLookEvent.value == null) {
            TaskExecutor.execute(object : AbstractNamedRunnable("createDefaultLook") {
                override fun execute() {
                    lookViewModel.createDefaultLookMaterial()
                }
            })
        }
    }

    /** The default look (or none) selects the reset item; any other look selects itself. */
    private fun selectApplied(material: LookMaterial?) {
        // A null material or the default look highlights the reset row; any other look highlights
        // itself.
        if (material == null || material.isDefaultLook) {
            mAdapter.selectByData(resetItem)
        } else {
            mAdapter.selectByData(material)
        }
    }
}
