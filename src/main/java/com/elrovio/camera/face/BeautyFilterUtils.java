/*
 * Stateless static checks that classify a Filter or FilterGroup by filter id, group id and state
 * flags, plus two helpers that turn thumbnail or resource strings into addresses the loader can
 * open. Group-level checks fetch the group from the NewBeautyFilterManager singleton by id. They
 * then combine its paid state of 1 with the subscription flag from SubscribeStore or the reward
 * record in RewardManager. Null filters and groups are accepted throughout and mostly yield false;
 * isEmptyFilter instead treats null as empty, and shouldShowFilter shows it.
 */
package com.elrovio.camera.face;

import android.content.Context;
import android.text.TextUtils;

import app.camera.settings.SubscribeStore;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.materialmanager.RewardManager;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;

/**
 * 属性判断
 */
public class BeautyFilterUtils {


	/**
	 * A filter's thumbnail as something the image loader opens: a web or file address as it is, a
	 * bundled thumbnail name as an asset address.
	 */
	public static String getThumbnailUrl(String thumbnail) {
		// Null passes through, as do strings with a scheme separator or a leading slash; a bare
		// name such as thumb/a.png gets the android_asset prefix.
		if (thumbnail == null || thumbnail.contains("://") || thumbnail.startsWith("/")) {
			return thumbnail;
		}
		return "file:///android_asset/" + thumbnail;
	}

	/**
	 * True for exactly filter ids 1719, 1720 and 1721; isProFilter uses it to count these ids as
	 * pro whatever their group.
	 */
	public static boolean isNewFilterId(int filterId){
		return filterId == 1720 || filterId == 1721 || filterId == 1719;
	}

	/**
	 * Maps 1719 to 3 and 1720 to 4; every other id falls through to 5, including 1721 and ids
	 * outside isNewFilterId.
	 */
	public static int getFilterLevel(int filterId){
		if(filterId == 1719){
			return 3;
		}
		if(filterId == 1720){
			return 4;
		}
		return 5;
	}


	/**
	 *魔法滤镜
	 */
	public static boolean isBeautyFilter(Filter filter) {
		// Matches by group id 7001 or by either id in isLegacyFilterId, so a filter outside group
		// 7001 can still qualify.
		return filter != null && (filter.getGroupId() == 7001 || isLegacyFilterId(filter.getFilterId()));
	}

	public static boolean isLegacyFilterId(int filterId) {
		return filterId == 1715 || filterId == 1716;
	}


	/**
	 * pro 滤镜
	 */
	public static boolean isProFilter(Filter filter) {
		// Group 5025 or any id from isNewFilterId; shouldShowFilter hides these in view modes 2
		// and 3.
		return filter != null && (filter.getGroupId() == 5025 || isNewFilterId(filter.getFilterId()));
	}


	public static boolean isEmptyFilter(Filter filter) {
		// Null counts as empty, as does filter id 0.
		return filter == null || filter.getFilterId() == 0;
	}


	public static boolean isNotAvailable(Filter filter) {
		// Not the exact negation of isAvailable: both return false for null, so one cannot be
		// inferred from the other.
		return filter != null && filter.getDownloadState() != 1 && filter.getInternalState() != 1;
	}

	public static boolean isCollected(Filter filter) {
		return filter != null && filter.getCollectedState() == 1;
	}


	public static boolean isAvailable(Filter filter) {
		if (filter == null) {
			return false;
		}
		boolean internal = filter.getInternalState() == 1;
		boolean downloaded = filter.getDownloadState() == 1;

		// Either flag at 1 is enough; any other value in both flags makes the filter unavailable.
		return internal || downloaded;
	}

	public static boolean isSpecialGroup(FilterGroup group) {
		return group != null && group.getGroupId() == -3;
	}


	/**
	 * 滤镜是否组是否可用
	 */
	public static boolean isGroupEnabled(Filter filter) {
		if (filter == null) {
			return false;
		}
		// The group is looked up from the manager on each call; an unknown group id gives null and
		// so false.
		FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getFilterGroup(filter.getGroupId());
		return group != null && group.getPaidState() == 1;
	}

	/**
	 * 是否需要会员权限
	 */
	public static boolean isGroupRequiresUpgrade(int groupId){
		FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getFilterGroup(groupId);
		// True only for a paid group (state 1) while SubscribeStore reports the feature locked;
		// the same test as isGroupUpgradable, but keyed by group id.
		return group != null && group.getPaidState() == 1 && !SubscribeStore.isFeatureUnlocked();
	}

	/**
	 * 需要下载
	 */
	public static boolean isGroupDownloadable(int groupId){
		FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getFilterGroup(groupId);
		// True for a paid group whose id has no reward recorded in RewardManager; subscription
		// state is not consulted here.
		return group != null && group.getPaidState() == 1 && !RewardManager.getDefault().isRewarded(group.getGroupId());
	}

	public static boolean isFilterDownloadable(int filterId) {
		NewBeautyFilterManager manager = NewBeautyFilterManager.Companion.getInstance();
		Filter filter = manager.getFilter(filterId);
		// Resolves the filter by id and defers to isGroupDownloadable on its group; an id the
		// manager does not know gives false.
		return filter != null && isGroupDownloadable(filter.getGroupId());

	}

	/**
	 * 滤镜和其滤组检测
	 */
	public static boolean isGroupEnabled(Context context, int groupId) {
		// Same paid-state test as the other overloads, with the group looked up by id.
		FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getFilterGroup(groupId);
		return group != null && group.getPaidState() == 1;
	}

	public static boolean isGroupEnabled(FilterGroup group){
		return group != null && group.getPaidState() == 1;
	}

	public static boolean isGroupUpgradable(Filter filter) {
		if (filter == null) {
			return false;
		}
		FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getFilterGroup(filter.getGroupId());
		return group != null && group.getPaidState() == 1 && !SubscribeStore.isFeatureUnlocked();
	}

	public static boolean shouldShowFilter(int viewMode,Filter filter) {
		// Mode 2 hides pro filters, mode 3 hides pro and special ones, and any other mode shows
		// all; a null filter is shown. E.g. filter 1720 in mode 2 gives false, filter 900 in mode
		// 2 gives true.
		if(isProFilter(filter) && (viewMode == 3 || viewMode == 2)) {
			return false;
		}
		if(isSpecialFilter(filter) && viewMode == 3) {
			return false;
		}
		return true;
	}

	public static boolean isSpecialFilter(Filter filter) {
		if(filter == null){
			return false;
		}
		int id = filter.getFilterId();
		// A fixed set of six ids; the group plays no part.
		switch (id){
			case 894:
			case 900:
			case 901:
			case 902:
			case 903:
			case 1023:
				return true;
			default:
				return false;
		}
	}

	public static boolean isReady(FilterGroup group){
		if(group == null){
			return  false;
		}
		// Needs a reward recorded for the group and excludes group 6008 outright; paid state is
		// not checked, so an unpaid group with a reward also passes.
		return RewardManager.getDefault().isRewarded(group.getGroupId()) && group.getGroupId() != 6008;
	}

	public static String toAssetUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			// Only strings starting with filter_internal/ get the asset prefix; other values,
			// including null and empty ones, come back unchanged.
			return url.startsWith("filter_internal/") ? "file:///android_asset/" + url : url;
		}
		return url;
	}


}
