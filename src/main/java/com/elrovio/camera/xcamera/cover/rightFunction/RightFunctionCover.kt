/*
 * Shows a makeup style sub-fragment in the fl_right container and keeps that container placed
 * vertically. Activity-scoped view models drive it: loadMore switches the whole cover's
 * visibility, layout and offset changes move fl_right, and makeup group or wrapper changes decide
 * which group, if any, gets shown. show hides the current fragment through hideAllRight, then
 * finds or creates a tagged fragment and adds or shows it through the activity's FragmentManager.
 * fm is lateinit, so initView must run before any show call.
 */
package com.elrovio.camera.xcamera.cover.rightFunction

import android.graphics.Rect
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel
import com.elrovio.beautyplus.databinding.CoverRightFunctionBinding
import com.elrovio.camera.face.LinearValueCalculator
import com.elrovio.camera.xcamera.cover.AbsCover
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.NewMakeupViewModel
import com.elrovio.camera.xcamera.cover.rightFunction.makupStyle.MakeupStyleFragment
import com.elrovio.util.DeviceUtils
import com.elrovio.util.ThreadUtil
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.renvozo.library.util.display.DensityUtils

class RightFunctionCover : AbsCover<CoverRightFunctionBinding>() {

    /**
     * Fetched from the activity's ViewModelProvider, so this cover gets the same instances as any
     * other caller using that activity.
     */
    val bottomFunctionViewModel by lazy {
        ViewModelProvider(coverGroup.mActivity).get(BottomFunctionViewModel::class.java)
    }
    val cameraConfigViewModel by lazy {
        ViewModelProvider(coverGroup.mActivity).get(CameraConfigViewModel::class.java)
    }
    val makeupViewModel by lazy {
        ViewModelProvider(coverGroup.mActivity).get(NewMakeupViewModel::class.java)
    }
    val arGiphyMaterialViewModel by lazy {
        ViewModelProvider(coverGroup.mActivity).get(ArGiphyMaterialViewModel::class.java)
    }

    lateinit var fm: FragmentManager

    override fun initView() {
        fm = coverGroup.mActivity.supportFragmentManager
    }

    /**
     * rect is reused by getTransitionY instead of being allocated on each call; group is the last
     * group passed to show, which lets show skip repeats.
     */
    val rect = Rect()
    var group: MakeupGroup? = null
    override fun initData() {
        // true hides the whole cover and false shows it; a null value leaves visibility unchanged.
        arGiphyMaterialViewModel.loadMore.observe(coverGroup.mActivity, Observer {
            it?.let {
                if (it) {
                    mViewBinding.root.gone()
                } else {
                    mViewBinding.root.visible()
                }
            }
        })
        // A bottom layout change sets translationY straight to the target for the current offset,
        // with no interpolation.
        bottomFunctionViewModel.layoutLive.observe(coverGroup.mActivity, Observer {
            mViewBinding.flRight.translationY =
                getTransitionY(cameraConfigViewModel.offsetLive.value)
        })
        // An offset change does not move the panel here; it sets the range from the current
        // translation to the new target, and onCameraVisibleSizeChange walks that range by
        // fraction.
        cameraConfigViewModel.offsetLive.observe(coverGroup.mActivity, Observer {
            functionTransitionYValuer.setRange(
                mViewBinding.flRight.translationY,
                getTransitionY(it)
            )
        })
        // A group is shown only when its wrapper exists, is not new and the function is enabled;
        // any other case clears the panel.
        makeupViewModel.groupLive.observe(coverGroup.mActivity, Observer {
            if (it != null && makeupViewModel.findWrapper(it.onlineId) != null
                && !makeupViewModel.findWrapper(it.onlineId)!!.isNew && makeupViewModel.isFunctionEnabled) {
                show(it)
            } else {
                show(null)
            }
        })
        // A wrapper change re-runs the same test against the group currently in groupLive.
        makeupViewModel.wrapperLive.observe(coverGroup.mActivity, Observer {
            if (it == null) {
                show(null)
            } else if (it.isNew || !makeupViewModel.isFunctionEnabled) {
                show(null)
            } else {
                show(makeupViewModel.groupLive.value)
            }
        })

    }

    override fun onCoverSizeChange(fullRect: Rect, cameraViewPort: Rect) {
        super.onCoverSizeChange(fullRect, cameraViewPort)

    }

    val functionTransitionYValuer = LinearValueCalculator()
    override fun onCameraVisibleSizeChange(cameraViewPort: Rect, fraction: Float) {
        super.onCameraVisibleSizeChange(cameraViewPort, fraction)
        mViewBinding.flRight.translationY = functionTransitionYValuer.interpolate(fraction)
    }

    override fun getLayoutId() = R.layout.cover_right_function

    /**
     * Places the right panel midway between the camera preview top and the bottom panel,
     * using the current offset of the camera config.
     */
    fun getTransitionY(ratio: Int?): Float {
        // Clearing first leaves rect.top at 0 when offsetLive is null, so the preview top adds
        // nothing.
        rect.setEmpty()
        cameraConfigViewModel.offsetLive.value?.let { cameraConfigViewModel.computeRect(it, rect) }
        val cTranslation = rect.top
        val layout = bottomFunctionViewModel.layout
        // Example: top 100, windowHeight 2000, positionY 1200 and 211dp as 600px give 100 + (2000
        // - 1200 - 100 - 600) / 2 = 150.
        return (cTranslation + (layout.windowHeight - layout.positionY - cTranslation - DensityUtils.dp2px(211f)) / 2).toFloat()
    }

    var mCurrentSubFragment: BaseBottomSubFragment? = null

    private fun show(makeupGroup: MakeupGroup?) {
        // Both observers can pass the same group, and this check stops that from hiding and
        // re-adding the fragment.
        if (this.group == makeupGroup) return
        this.group = makeupGroup
        hideAllRight()
        // A null group or a group with no wrappers leaves the panel empty after the hide.
        makeupGroup?.takeIf { it.wrappers.isNotEmpty() }?.let {
            // The tag holds the group's onlineId, so each group keeps its own fragment, and
            // createOrFind reuses it later.
            val tag = "Makeup_style${it.onlineId}"
            createOrFind(MakeupStyleFragment::class.java, tag)?.let { fragment ->
                showFragment(fragment, tag, it.onlineId)
            }
        }
    }

    private fun hideAllRight() {
        // commitAllowingStateLoss lets the hide go through even after the activity state is saved.
        mCurrentSubFragment?.let {
            it.onBottomPaused()
            fm.beginTransaction().setCustomAnimations(
                R.anim.beauty_right_menu_up,
                R.anim.beauty_right_menu_down
            )
                .hide(it)
                .commitAllowingStateLoss()
            // The fragment being hidden is captured now, so the delayed call reaches it even if
            // show sets another one as current within 300ms.
            ThreadUtil.postDelayed({
                if (!DeviceUtils.isPad(coverGroup.mActivity)) {
                    it.onBottomShown()
                }
            }, 300)
            // Cleared at once so that a following showFragment sets a new current fragment.
            mCurrentSubFragment = null
        }
    }

    private fun showFragment(baseBottomSubFragment: BaseBottomSubFragment?, tag: String, makeupType: Int) {
        baseBottomSubFragment?.let {
            // The arguments are replaced each time, and MakeupType carries the group's onlineId.
            val args = Bundle()
            args.putInt("MakeupType", makeupType)
            baseBottomSubFragment.arguments = args


            mCurrentSubFragment = baseBottomSubFragment
            it.onBottomResumed()
            // A fragment that is already added is only shown; a new one is added to fl_right under
            // its tag so findFragmentByTag finds it next time.
            if (baseBottomSubFragment.isAdded) {
                fm.beginTransaction().setCustomAnimations(
                    R.anim.beauty_right_menu_up,
                    R.anim.beauty_right_menu_down
                )
                    .show(baseBottomSubFragment)
                    .commitAllowingStateLoss()
            } else {
                fm.beginTransaction().setCustomAnimations(
                    R.anim.beauty_right_menu_up,
                    R.anim.beauty_right_menu_down
                )
                    .add(R.id.fl_right, baseBottomSubFragment, tag)
                    .commitAllowingStateLoss()
            }
            // mCurrentSubFragment is read when the delay ends, not now, so the call reaches
            // whichever fragment is current after 300ms, or none.
            ThreadUtil.postDelayed({
                if (!DeviceUtils.isPad(coverGroup.mActivity)) {
                    mCurrentSubFragment?.onBottomHidden()
                }
            }, 300)
        }
    }

    private fun createOrFind(fgClass: Class<out BaseBottomSubFragment>, tag: String): BaseBottomSubFragment? {
        // If no fragment has the tag, reflection builds one; when that throws, the stack trace is
        // printed and null is returned, so show displays nothing.
        var baseBottomSubFragment = fm.findFragmentByTag(tag) as BaseBottomSubFragment?
        if (baseBottomSubFragment == null) {
            try {
                baseBottomSubFragment = fgClass.newInstance()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: java.lang.InstantiationException) {
                e.printStackTrace()
            }
        }
        return baseBottomSubFragment
    }
}
