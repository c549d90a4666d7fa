/*
 * Background task that syncs the server's makeup data into the local database. It reads the stored
 * groups, styles and materials, then flattens each received group's materials and styles into two
 * lists, tagging each item with the group's onlineId. DataSyncHelper then diffs groups, materials
 * and styles against the stored rows, and each diff goes to its callback for writing. Finally it
 * clears onlineLoading and stores the response's update tag.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import app.net.HttpResult
import com.elrovio.util.DataSyncHelper
import com.elrovio.util.thread.AbstractNamedRunnable

class UpdateDataTask(private val result: HttpResult<List<MakeupGroup>>?, name: String) : AbstractNamedRunnable(name) {

    override fun execute() {
        result?.let {
            it.data?.let { groups ->
                val currentGroups = MakeupMaterialRepository.groupDao.queryAll()
                val currentStyleMaterials = MakeupMaterialRepository.styleDao.queryAll()
                val storedMaterials = MakeupMaterialRepository.materialDao.queryAll()

                // Flatten the materials and styles of all groups, linking each to its group
                val newMaterials = ArrayList<MakeupMaterial>()
                val newStyleMaterials = ArrayList<MakeupStyleMaterial>()
                for (group in groups) {
                    group.singleMakeupList?.let {
                        for (material in it) {
                            material.groupKey = group.onlineId
                        }
                        newMaterials.addAll(it)
                    }

                    // i restarts at 0 for each group, so sort is the style's position within its
                    // group; a group's three styles get 0, 1 and 2.
                    var i = 0
                    val lookStyles = group.styles
                    if (lookStyles != null) {
                        for (lookStyle in lookStyles) {
                            lookStyle.groupId = group.onlineId
                            lookStyle.sort = i++
                        }
                        newStyleMaterials.addAll(lookStyles)
                    }
                }

                // Groups are synced before their materials and styles, in that fixed order.
                DataSyncHelper.sync(groups, currentGroups, MakeupGroupCallback())
                DataSyncHelper.sync(newMaterials, storedMaterials, MakeupMaterialCallback())
                DataSyncHelper.sync(newStyleMaterials, currentStyleMaterials, MakeupStyleCallback())
                MakeupMaterialRepository.onlineLoading = false
                // The tag is saved last, so if an earlier step throws, the old tag remains and a
                // later response with this tag is synced again.
                MakeupConfig.updateTag = it.update
            }
        }
    }
}
