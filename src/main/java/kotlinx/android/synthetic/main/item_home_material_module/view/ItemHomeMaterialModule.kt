// Stands in for the Kotlin Android Extensions synthetic properties of layout item_home_material_module
// (the compiler plug-in is not available to Maven): the views that the home code reads.
package kotlinx.android.synthetic.main.item_home_material_module.view

import android.view.View
import android.widget.TextView
import com.elrovio.beautyplus.R
import com.elrovio.home.InnerRecyclerView

val View.rvMaterial: InnerRecyclerView get() = findViewById<InnerRecyclerView>(R.id.inner_recycler_view)!!
val View.tvTitle: TextView get() = findViewById<TextView>(R.id.title_text)!!
