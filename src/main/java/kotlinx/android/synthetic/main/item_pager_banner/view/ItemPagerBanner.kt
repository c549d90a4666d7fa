// Stands in for the Kotlin Android Extensions synthetic properties of layout item_pager_banner
// (the compiler plug-in is not available to Maven): the views that the home code reads.
package kotlinx.android.synthetic.main.item_pager_banner.view

import android.view.View
import android.widget.ImageView
import com.elrovio.beautyplus.R

val View.ivImage: ImageView get() = findViewById<ImageView>(R.id.iv_image)!!
