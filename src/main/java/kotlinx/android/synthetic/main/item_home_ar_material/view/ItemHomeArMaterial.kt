// Stands in for the Kotlin Android Extensions synthetic properties of layout item_home_ar_material
// (the compiler plug-in is not available to Maven): the views that the home code reads.
package kotlinx.android.synthetic.main.item_home_ar_material.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elrovio.beautyplus.R

val View.ivImage: ImageView get() = findViewById<ImageView>(R.id.first_image)!!
val View.ivIap: ImageView get() = findViewById<ImageView>(R.id.second_image)!!
val View.ivIcon: ImageView get() = findViewById<ImageView>(R.id.third_image)!!
val View.tvName: TextView get() = findViewById<TextView>(R.id.title_text)!!
