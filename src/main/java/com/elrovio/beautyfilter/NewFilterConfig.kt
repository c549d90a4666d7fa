package com.elrovio.beautyfilter

import android.content.Context
import android.content.SharedPreferences
import app.context.AppContextHolder
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.renvozo.template.bean.Filter
import java.io.File

/**
 * 滤镜数据的配置：存储的数据版本、推荐列表、素材目录与内置数据。
 */
class NewFilterConfig {

    /**
     * The filter list the server sends (and the built-in data has the same form): categories, each
     * with its groups and their filters, and the data version.
     */
    class FilterOnlineInfo {
        @SerializedName("data")
        var data: List<FilterCategoryInfo> = emptyList()

        @SerializedName("update")
        var update: String = ""
    }

    /**
     * The filter data that ships with the app, and what an older version of the app left in its
     * preferences.
     */
    class LocalDataProvider {

        /** The built-in categories, groups and filters (assets/filter/local_filter.json); empty when none ship. */
        fun getLocalFilterInfo(): FilterOnlineInfo = readAsset(LOCAL_DATA_ASSET) ?: FilterOnlineInfo()

        /** The release data the filter-source setting reads instead of the server. */
        fun getReleaseFilterInfo(): FilterOnlineInfo? = readAsset(RELEASE_DATA_ASSET)

        /** The categories that are not on the server: collected, recommended, premium, new and recommended groups. */
        fun getAllInnerCategoryInfo(): List<FilterCategoryInfo> =
            INNER_CATEGORY_IDS.map { id ->
                FilterCategoryInfo().apply {
                    categoryId = id
                    lockLocalState = 1
                }
            }

        /** Ids of the filters the old version had collected (kept in memory once cleaned from the preferences). */
        val oldCollectionData: List<Int>
            get() = cleanedOld?.first ?: parseIds(prefs().getString(KEY_OLD_COLLECTED, null))

        /** Ids of the filter groups the old version had unlocked. */
        val oldPaidGroups: List<Int>
            get() = cleanedOld?.second ?: parseIds(prefs().getString(KEY_OLD_PAID, null))

        private fun readAsset(name: String): FilterOnlineInfo? = try {
            AppContextHolder.getContext().assets.open(name).bufferedReader().use {
                Gson().fromJson(it, FilterOnlineInfo::class.java)
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val PREFS = "new_filter_config"
        private const val KEY_INNER_VERSION = "inner_filter_version"
        private const val KEY_ONLINE_VERSION = "online_filter_version"
        private const val KEY_RECOMMEND = "recommend_mode_list_"
        private const val KEY_OLD_COLLECTED = "old_collected_filters"
        private const val KEY_OLD_PAID = "old_paid_groups"
        private const val KEY_CONFIG = "current_config"
        private const val LOCAL_DATA_ASSET = "filter/local_filter.json"
        private const val RELEASE_DATA_ASSET = "filter/release_filter.json"
        private const val CONFIG_FILE = "filterConfig.plist"
        private const val THUMBNAIL_FILE = "thumbnail.png"

        /** Version of the built-in filter data of this build; raising it merges the data again. */
        private const val LOCAL_CODE_VERSION = 1
        private val INNER_CATEGORY_IDS = listOf(-1, -2, -5, -6, -7)

        private val localDataProvider = LocalDataProvider()

        private fun prefs(): SharedPreferences =
            AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        private fun parseIds(value: String?): ArrayList<Int> {
            val ids = ArrayList<Int>()
            value?.split(",")?.forEach { part -> part.trim().toIntOrNull()?.let { ids.add(it) } }
            return ids
        }

        /** The version of the built-in data last merged into the database. */
        var storageInnerFilterVersion: Int
            get() = prefs().getInt(KEY_INNER_VERSION, 0)
            set(value) = prefs().edit().putInt(KEY_INNER_VERSION, value).apply()

        /** The server's data version last merged; sent back so that an unchanged list is not resent. */
        var storageOnlineFilterVersion: String
            get() = prefs().getString(KEY_ONLINE_VERSION, "") ?: ""
            set(value) = prefs().edit().putString(KEY_ONLINE_VERSION, value).apply()

        fun getLocalCodeVersion(): Int = LOCAL_CODE_VERSION

        fun getLocalDataProvider(): LocalDataProvider = localDataProvider

        /** The folder the filter zips are downloaded to and unpacked in, ending in a separator. */
        fun getFilterRootDir(): String {
            val dir = File(AppContextHolder.getContext().filesDir, "filter")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir.path + File.separator
        }

        /** Sent with the filter request: which filter configuration the app runs. */
        fun getPhrase(): String = prefs().getString(KEY_CONFIG, "") ?: ""

        fun setCurrentConfig(config: String) {
            prefs().edit().putString(KEY_CONFIG, config).apply()
        }

        /**
         * Points the filter at its unpacked folder and marks it downloaded when that folder is
         * there; an online filter whose folder is gone goes back to not downloaded.
         */
        fun checkAllFilterDownloaded(filter: Filter) {
            val dir = File(getFilterRootDir() + filter.filterId)
            filter.materialPath = dir.path
            filter.configPath = dir.path + File.separator + CONFIG_FILE
            if (dir.isDirectory) {
                filter.downloadState = 1
            } else if (filter.internalState != 1) {
                filter.downloadState = 0
            }
        }

        /** The thumbnail to show: the one inside the unpacked material when there is one, else the filter's url. */
        fun getNewThumbnail(filter: Filter): String? {
            val local = File(getFilterRootDir() + filter.filterId, THUMBNAIL_FILE)
            return if (local.exists()) local.path else filter.filterThumbnail
        }

        fun setNewThumbnailPath(filter: Filter) {
            filter.filterThumbnail = getNewThumbnail(filter)
            if (filter.materialPath == null) {
                checkAllFilterDownloaded(filter)
            }
        }

        /** Whether every filter of the group is unpacked on the device. */
        fun isModeDownloaded(groupId: Int): Boolean {
            val filters = NewBeautyFilterManager.instance.getFilterGroup(groupId)?.filterList
            return !filters.isNullOrEmpty() && filters.all { File(getFilterRootDir() + it.filterId).isDirectory }
        }

        /** Stores a recommend list: 1 recommended filters, 2 new groups, 3 recommended groups. */
        fun applyRecommendModeListData(type: Int, ids: List<Int>) {
            prefs().edit().putString(KEY_RECOMMEND + type, ids.joinToString(",")).apply()
        }

        fun getRecommendModeList(type: Int): ArrayList<Int> = parseIds(prefs().getString(KEY_RECOMMEND + type, null))

        /**
         * True when nothing of the old version's collections and purchases is left in the
         * preferences, so there is nothing to carry over.
         */
        fun needOldDataAppend(): Boolean =
            !prefs().contains(KEY_OLD_COLLECTED) && !prefs().contains(KEY_OLD_PAID)

        /** Takes the old lists out of the preferences; the provider keeps answering them from memory. */
        fun cleanSpOfOldData() {
            cleanedOld = localDataProvider.oldCollectionData to localDataProvider.oldPaidGroups
            prefs().edit().remove(KEY_OLD_COLLECTED).remove(KEY_OLD_PAID).apply()
        }

        @Volatile
        private var cleanedOld: Pair<List<Int>, List<Int>>? = null
    }
}
