// Stands in for the Kotlin Android Extensions synthetic properties of layout item_camera_filter_normal
// (the compiler plug-in is not available to Maven): the views that the camera filter row reads.
package kotlinx.android.synthetic.main.item_camera_filter_normal.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elrovio.beautyplus.R
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.FilterCollectView
import com.elrovio.widget.CircleDownloadProgressView
import com.elrovio.widget.IconFrontView

val View.vIvFilterCover: ImageView get() = findViewById<ImageView>(R.id.vIvFilterCover)!!
val View.vIvCoverMask: ImageView get() = findViewById<ImageView>(R.id.vIvCoverMask)!!
val View.vIvCollect: FilterCollectView get() = findViewById<FilterCollectView>(R.id.vIvCollect)!!
val View.vIvSuperscript: ImageView get() = findViewById<ImageView>(R.id.vIvSuperscript)!!
val View.ivRight: ImageView get() = findViewById<ImageView>(R.id.ivRight)!!
val View.vIfvDownload: IconFrontView get() = findViewById<IconFrontView>(R.id.vIfvDownload)!!
val View.vPvProgress: CircleDownloadProgressView get() = findViewById<CircleDownloadProgressView>(R.id.vPvProgress)!!
val View.vTvFilterName: TextView get() = findViewById<TextView>(R.id.vTvFilterName)!!
