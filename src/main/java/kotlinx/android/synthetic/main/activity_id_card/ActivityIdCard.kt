// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_id_card
// (the compiler plug-in is not available to Maven): the views that the ID-photo camera reads.
package kotlinx.android.synthetic.main.activity_id_card

import android.app.Activity
import com.elrovio.beautyplus.R
import com.elrovio.camera.mvp.SimpleFocusView
import com.elrovio.camera.xcamera.cover.CoverContainer
import com.renvozo.library.camera.MTCameraLayout

val Activity.mMTCameraLayout: MTCameraLayout get() = findViewById<MTCameraLayout>(R.id.mMTCameraLayout)!!
val Activity.mFocusView: SimpleFocusView get() = findViewById<SimpleFocusView>(R.id.mFocusView)!!
val Activity.cc: CoverContainer get() = findViewById<CoverContainer>(R.id.cc)!!
