/*
 * Applies the insert, update and delete lists that DataSyncHelper computes for makeup groups to
 * the group table, skipping any list that is null. The interface's default onSyncResult runs
 * first.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import com.elrovio.util.DataSyncHelper

class MakeupGroupCallback : DataSyncHelper.Callback<MakeupGroup> {

    override fun onSyncResult(insert: List<MakeupGroup>?, update: List<MakeupGroup>?, delete: List<MakeupGroup>?) {
        super.onSyncResult(insert, update, delete)
        insert?.let {
            MakeupMaterialRepository.groupDao.insertAll(insert)
        }
        update?.let{
            MakeupMaterialRepository.groupDao.updateAll(update)
        }
        delete?.let{
            MakeupMaterialRepository.groupDao.deleteAll(delete)
        }
    }
}
