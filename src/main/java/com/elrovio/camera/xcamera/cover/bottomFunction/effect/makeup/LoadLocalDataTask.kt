/*
 * Background task that rebuilds the makeup group list from the local database and publishes it. It
 * drops groups whose stored localState is 0, invalid groups and groups that are not downloaded. It
 * then refreshes each remaining group's state, order and count from MakeupUtils, attaches that
 * group's materials and styles from the repository, and sorts both levels. Next it fills the
 * repository's selectedMaterials and selectedStyles maps for each group, posts the list to
 * dataEvent and clears localLoading. When loadAll gives null, neither the post nor the flag change
 * happens.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import com.elrovio.util.thread.AbstractNamedRunnable

class LoadLocalDataTask(name: String) : AbstractNamedRunnable(name) {

    override fun execute() {
        // Keep only groups that are stored locally, valid and downloaded
        val groups: MutableList<MakeupGroup>? = MakeupMaterialRepository.groupDao.loadAll()
        if (groups != null) {
            // Removal goes through the iterator so the list can shrink while it is walked; calling
            // groups.remove inside the loop would throw ConcurrentModificationException.
            val iterator = groups.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val group = iterator.next()
                    if (group.localState == 0) {
                        iterator.remove()
                    } else if (!MakeupUtils.isValidGroup(group)) {
                        iterator.remove()
                    } else if (!MakeupUtils.isGroupDownloaded(group.onlineId)) {
                        iterator.remove()
                    }
                }
            }
        }

        // Both full tables are read once here and then filtered in memory for each group, so there
        // is no separate query per group.
        val allStyleMaterials = MakeupMaterialRepository.styleDao.queryAll()
        val allMaterials = MakeupMaterialRepository.materialDao.loadAll()
        val comparator = MakeupIdDescComparator
        groups?.let{
            groups.forEach { group ->
                group.localState = MakeupUtils.getLocalState(group.onlineId)
                group.sortOrder = MakeupUtils.getSortOrder(group.onlineId)
                group.count = MakeupUtils.getCount(group.onlineId)

                // Clearing first leaves only the materials that the repository currently links to
                // this group.
                group.wrappers.clear()
                group.wrappers.addAll(MakeupMaterialRepository.getMaterialsForGroup(group.onlineId, allMaterials))
                group.styleMaterials.clear()
                // Only groups with moreStyle 1 get styles; the rest keep an empty style list.
                if (group.moreStyle == 1) {
                    group.styleMaterials.addAll(MakeupMaterialRepository.getStylesForGroup(group.onlineId, allStyleMaterials))
                }
                // Sorting is by materialId, highest first; for example, ids 3, 9, 5 become 9, 5,
                // 3.
                group.wrappers.sortWith(comparator)
            }
            // Groups are ordered only after sortOrder has been refreshed above, since
            // MakeupGroupComparator runs on the updated objects.
            groups.sortWith(MakeupGroupComparator)

            // Restore the selected material and style of every makeup type
            for (group in groups) {
                // A value of -1 means no stored default. It is compared with each wrapper's
                // strength field, not with its materialId.
                val oldDefaultId = MakeupConfig.getOldDefaultMakeupId(group.onlineId)
                var firstVisibleWrapper: MakeupWrapper? = null
                var defaultWrapper: MakeupWrapper? = null
                for (wrapper in group.wrappers) {
                    if (oldDefaultId != -1 && wrapper.strength == oldDefaultId) {
                        defaultWrapper = wrapper
                    }
                    if (wrapper.isVisible && firstVisibleWrapper == null) {
                        firstVisibleWrapper = wrapper
                    }
                }
                // The first visible wrapper wins only if it is usable; otherwise the stored
                // default wins. If neither applies, the map keeps whatever it already held for
                // this group.
                if (firstVisibleWrapper?.isUsable == true) {
                    MakeupMaterialRepository.selectedMaterials.put(group.onlineId, firstVisibleWrapper)
                } else if (defaultWrapper != null) {
                    MakeupMaterialRepository.selectedMaterials.put(group.onlineId, defaultWrapper)
                }

                // A value of -1 again means none. It is matched against the sort index that
                // UpdateDataTask assigns by position within the group.
                val oldDefaultStyleId = MakeupConfig.getDefaultMakeupStyleId(group.onlineId)
                var firstVisibleStyle: MakeupStyleMaterial? = null
                var defaultStyle: MakeupStyleMaterial? = null
                for (styleMaterial in group.styleMaterials) {
                    if (oldDefaultStyleId != -1 && styleMaterial.sort == oldDefaultStyleId) {
                        defaultStyle = styleMaterial
                    }
                    if (styleMaterial.isDefault == 1 && firstVisibleStyle == null) {
                        firstVisibleStyle = styleMaterial
                    }
                }
                // Styles follow the same precedence: a style with isDefault 1 beats the stored
                // default sort.
                if (firstVisibleStyle != null) {
                    MakeupMaterialRepository.selectedStyles.put(group.onlineId, firstVisibleStyle)
                } else if (defaultStyle != null) {
                    MakeupMaterialRepository.selectedStyles.put(group.onlineId, defaultStyle)
                }
            }
            // postValue can be called from this background thread, and observers then receive the
            // list on the main thread.
            MakeupMaterialRepository.dataEvent.postValue(groups)
            MakeupMaterialRepository.localLoading = false
        }
    }


}
