// Stands in for the Kotlin Android Extensions synthetic properties of layout item_movie_flare
// (the compiler plug-in is not available to Maven): the views that the flare list reads.
package kotlinx.android.synthetic.main.item_movie_flare.view

import android.view.View
import android.widget.ImageView
import com.elrovio.beautyplus.R
import com.elrovio.widget.IconFrontView
import com.elrovio.widget.PressStrokeTextView

val View.ifv_icon: IconFrontView get() = findViewById<IconFrontView>(R.id.ifv_icon)!!
val View.tv_name: PressStrokeTextView get() = findViewById<PressStrokeTextView>(R.id.tv_name)!!
val View.iv_vip_tip: ImageView get() = findViewById<ImageView>(R.id.iv_vip_tip)!!
