/*
 * Writes a DataSyncHelper diff of style materials to the style table as inserts, then updates,
 * then deletes, skipping any list that is null. It does not call the interface's default
 * onSyncResult.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import com.elrovio.util.DataSyncHelper

class MakeupStyleCallback : DataSyncHelper.Callback<MakeupStyleMaterial> {

    override fun onSyncResult(insert: List<MakeupStyleMaterial>?, update: List<MakeupStyleMaterial>?, delete: List<MakeupStyleMaterial>?) {
        insert?.let {
            MakeupMaterialRepository.styleDao.insertAll(insert)
        }
        update?.let{
            MakeupMaterialRepository.styleDao.updateAll(update)
        }
        delete?.let{
            MakeupMaterialRepository.styleDao.deleteAll(delete)
        }
    }
}
