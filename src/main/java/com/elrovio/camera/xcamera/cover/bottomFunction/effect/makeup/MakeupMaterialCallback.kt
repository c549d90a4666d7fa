/*
 * Writes a DataSyncHelper diff of makeup materials to the material table as inserts, then updates,
 * then deletes, skipping any list that is null. Unlike the group callback, it does not call super.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import com.elrovio.util.DataSyncHelper

class MakeupMaterialCallback : DataSyncHelper.Callback<MakeupMaterial> {

    override fun onSyncResult(insert: List<MakeupMaterial>?, update: List<MakeupMaterial>?, delete: List<MakeupMaterial>?) {
        insert?.let {
            MakeupMaterialRepository.materialDao.insertAll(insert)
        }
        update?.let{
            MakeupMaterialRepository.materialDao.updateAll(update)
        }
        delete?.let{
            MakeupMaterialRepository.materialDao.deleteAll(delete)
        }

    }
}
