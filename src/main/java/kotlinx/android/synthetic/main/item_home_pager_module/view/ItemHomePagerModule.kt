// Stands in for the Kotlin Android Extensions synthetic properties of layout item_home_pager_module
// (the compiler plug-in is not available to Maven): the views that the home code reads.
package kotlinx.android.synthetic.main.item_home_pager_module.view

import android.view.View
import com.elrovio.beautyplus.R
import com.elrovio.home.InnerRecyclerView
import com.elrovio.widget.IndicatorLineView

val View.idvPager: IndicatorLineView get() = findViewById<IndicatorLineView>(R.id.indicator_line)!!
val View.rvPager: InnerRecyclerView get() = findViewById<InnerRecyclerView>(R.id.inner_recycler)!!
