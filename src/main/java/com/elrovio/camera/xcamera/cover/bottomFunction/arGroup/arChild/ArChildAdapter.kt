/*
 * Multi-type list adapter that also holds an AR material group and a tab-group view model; both
 * start null and this class only stores them.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild

import android.content.Context
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel
import com.elrovio.widget.v2.MultiTypeAdapter
import com.renvozo.template.bean.ArMaterialGroup

class ArChildAdapter(context: Context) : MultiTypeAdapter(context) {

    var materialGroup: ArMaterialGroup? = null

    /** tab分组控制器 **/
    var groupController: ArMaterialViewModel? = null

}
