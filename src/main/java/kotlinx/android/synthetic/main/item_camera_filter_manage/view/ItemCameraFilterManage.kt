// Stands in for the Kotlin Android Extensions synthetic properties of layout item_camera_filter_manage
// (the compiler plug-in is not available to Maven): the views that the manage-filter row reads.
package kotlinx.android.synthetic.main.item_camera_filter_manage.view

import android.view.View
import android.widget.TextView
import com.elrovio.beautyplus.R
import com.elrovio.widget.round.RoundIconfontTextView

val View.vIfvIcon: RoundIconfontTextView get() = findViewById<RoundIconfontTextView>(R.id.vIfvIcon)!!
val View.vTvManage: TextView get() = findViewById<TextView>(R.id.vTvManage)!!
