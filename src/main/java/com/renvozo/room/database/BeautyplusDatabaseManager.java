/*
 * Gives the rest of the app one shared Room-backed database and typed access to it. Every static
 * method goes through getDatabase, which builds a single RoomDatabaseHelper on first use and keeps
 * it in a static field that the shown code never clears. The per-entity getters ask that helper
 * for the wrapper registered under an entity class and cast it to the matching DaoWrapper type.
 * The generic methods pass an entity class straight to the helper's load, find, insert, update,
 * delete and replace operations. rawQuery skips the typed API and queries the underlying Room
 * database directly.
 */
package com.renvozo.room.database;

import android.content.Context;
import android.database.Cursor;

import app.context.AppContextHolder;
import app.core.db.helper.DatabaseHelper;
import app.core.db.helper.RoomDatabaseHelper;
import app.core.db.util.CollectionUtils;

import com.elrovio.beautyfilter.FilterCategoryInfo;
import com.elrovio.beautymain.data.MosaicEntity;
import com.elrovio.billing.PurchaseInfo;
import com.elrovio.camera.ardata.ArDiyMaterial;
import com.elrovio.camera.ardata.ArDiyMaterialGroup;
import com.elrovio.camera.fr.FaceInfo;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.montage.MontageGroup;
import com.elrovio.camera.montage.MontageMaterial;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.room.daowrapper.ArDiyMaterialDaoWrapper;
import com.renvozo.room.daowrapper.ArDiyMaterialGroupDaoWrapper;
import com.renvozo.room.daowrapper.ArMaterialDaoWrapper;
import com.renvozo.room.daowrapper.ArMaterialGroupDaoWrapper;
import com.renvozo.room.daowrapper.ArMaterialPaidInfoDaoWrapper;
import com.renvozo.room.daowrapper.BeautyDataDaoWrapper;
import com.renvozo.room.daowrapper.BillingDaoWrapper;
import com.renvozo.room.daowrapper.ChatDaoWrapper;
import com.renvozo.room.daowrapper.ChatFiledDaoWrapper;
import com.renvozo.room.daowrapper.CloudImageDaoWrapper;
import com.renvozo.room.daowrapper.DecorationDaoWrapper;
import com.renvozo.room.daowrapper.DecorationGroupDaoWrapper;
import com.renvozo.room.daowrapper.FaceDaoWrapper;
import com.renvozo.room.daowrapper.FilterCategoryInfoDaoWrapper;
import com.renvozo.room.daowrapper.FilterDaoWrapper;
import com.renvozo.room.daowrapper.ImageClassifyDaoWrapper;
import com.renvozo.room.daowrapper.LocalImageDaoWrapper;
import com.renvozo.room.daowrapper.LookMaterialDaoWrapper;
import com.renvozo.room.daowrapper.MakeupEffectDaoWrapper;
import com.renvozo.room.daowrapper.MakeupEntityDaoWrapper;
import com.renvozo.room.daowrapper.MakeupLookDaoWrapper;
import com.renvozo.room.daowrapper.MakeupStyleDaoWrapper;
import com.renvozo.room.daowrapper.MontageGroupDaoWrapper;
import com.renvozo.room.daowrapper.MontageMaterialDaoWrapper;
import com.renvozo.room.daowrapper.TemplateDaoWrapper;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArMaterialPaidInfo;
import com.renvozo.template.bean.Chat;
import com.renvozo.template.bean.ChatFiled;
import com.renvozo.template.bean.CloudImage;
import com.renvozo.template.bean.Decoration;
import com.renvozo.template.bean.DecorationGroup;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;
import com.renvozo.template.bean.ImageClassify;
import com.renvozo.template.bean.LocalImage;
import com.renvozo.template.bean.LookMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * State lives only in static fields, so every caller in the process shares the same helper no
 * matter which Context it passes.
 */
public class BeautyplusDatabaseManager {

    private static final String DATABASE_NAME = "beautyplus";
    /**
     * The field is volatile so that a thread passing the unlocked null check in getDatabase also
     * sees a fully built helper. Without it, the double-checked locking could publish a
     * half-constructed object.
     */
    private static volatile DatabaseHelper database;

    /**
     * Each getter looks up a wrapper by entity class and casts it. If the helper maps that class
     * to a different wrapper type, the cast throws ClassCastException at the call site.
     */
    public static ArDiyMaterialDaoWrapper getArDiyMaterialDao(Context context) {
        return (ArDiyMaterialDaoWrapper) getDatabase(context).getDaoWrapper(ArDiyMaterial.class);
    }

    public static ArDiyMaterialGroupDaoWrapper getArDiyMaterialGroupDao(Context context) {
        return (ArDiyMaterialGroupDaoWrapper) getDatabase(context).getDaoWrapper(ArDiyMaterialGroup.class);
    }

    public static ArMaterialDaoWrapper getArMaterialDao(Context context) {
        return (ArMaterialDaoWrapper) getDatabase(context).getDaoWrapper(ArMaterial.class);
    }

    public static ArMaterialGroupDaoWrapper getArMaterialGroupDao(Context context) {
        return (ArMaterialGroupDaoWrapper) getDatabase(context).getDaoWrapper(ArMaterialGroup.class);
    }

    public static ArMaterialPaidInfoDaoWrapper getArMaterialPaidInfoDao(Context context) {
        return (ArMaterialPaidInfoDaoWrapper) getDatabase(context).getDaoWrapper(ArMaterialPaidInfo.class);
    }

    public static ChatDaoWrapper getChatDao(Context context) {
        return (ChatDaoWrapper) getDatabase(context).getDaoWrapper(Chat.class);
    }

    public static ChatFiledDaoWrapper getChatFiledDao(Context context) {
        return (ChatFiledDaoWrapper) getDatabase(context).getDaoWrapper(ChatFiled.class);
    }

    public static CloudImageDaoWrapper getCloudImageDao(Context context) {
        return (CloudImageDaoWrapper) getDatabase(context).getDaoWrapper(CloudImage.class);
    }

    private static DatabaseHelper getDatabase(Context context) {
        // The first check lets every call after the helper exists skip the lock.
        if (database == null) {
            synchronized (BeautyplusDatabaseManager.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each building a helper.
                if (database == null) {
                    // Only the Context of the very first call is used, so the helper may be built
                    // from whichever Context arrived first. Contexts passed on later calls are
                    // ignored.
                    database = new RoomDatabaseHelper(context, DATABASE_NAME);
                }
            }
        }
        return database;
    }

    public static FaceDaoWrapper getFaceDao(Context context) {
        return (FaceDaoWrapper) getDatabase(context).getDaoWrapper(FaceInfo.class);
    }

    public static ImageClassifyDaoWrapper getImageClassifyDao(Context context) {
        return (ImageClassifyDaoWrapper) getDatabase(context).getDaoWrapper(ImageClassify.class);
    }

    public static LocalImageDaoWrapper getLocalImageDao(Context context) {
        return (LocalImageDaoWrapper) getDatabase(context).getDaoWrapper(LocalImage.class);
    }

    public static LookMaterialDaoWrapper getLookMaterialDao(Context context) {
        return (LookMaterialDaoWrapper) getDatabase(context).getDaoWrapper(LookMaterial.class);
    }

    public static MakeupEntityDaoWrapper getMakeupEntityDao(Context context) {
        return (MakeupEntityDaoWrapper) getDatabase(context).getDaoWrapper(MakeupEntity.class);
    }

    /**
     * The method name, the entity class and the wrapper type differ here and in the next two
     * getters. The entity class passed to getDaoWrapper alone decides which wrapper comes back,
     * and the cast must match it.
     */
    public static MakeupEffectDaoWrapper getMakeupGroupDao(Context context) {
        return (MakeupEffectDaoWrapper) getDatabase(context).getDaoWrapper(MakeupGroup.class);
    }

    public static MakeupStyleDaoWrapper getMakeupMaterialDao(Context context) {
        return (MakeupStyleDaoWrapper) getDatabase(context).getDaoWrapper(MakeupMaterial.class);
    }

    public static MakeupLookDaoWrapper getMakeupStyleMaterialDao(Context context) {
        return (MakeupLookDaoWrapper) getDatabase(context).getDaoWrapper(MakeupStyleMaterial.class);
    }

    public static MontageMaterialDaoWrapper getMontageMaterialDao(Context context) {
        return (MontageMaterialDaoWrapper) getDatabase(context).getDaoWrapper(MontageMaterial.class);
    }

    public static MontageGroupDaoWrapper getMontageGroupDao(Context context) {
        return (MontageGroupDaoWrapper) getDatabase(context).getDaoWrapper(MontageGroup.class);
    }

    public static BeautyDataDaoWrapper getMosaicDao(Context context) {
        return (BeautyDataDaoWrapper) getDatabase(context).getDaoWrapper(MosaicEntity.class);
    }

    public static BillingDaoWrapper getPurchaseInfoDao(Context context) {
        return (BillingDaoWrapper) getDatabase(context).getDaoWrapper(PurchaseInfo.class);
    }

    /**
     * These getters take no Context and use AppContextHolder.getContext() instead. That only
     * matters if one of them is the first call to reach getDatabase.
     */
    public static DecorationDaoWrapper getDecorationDao() {
        return (DecorationDaoWrapper) getDatabase(AppContextHolder.getContext()).getDaoWrapper(Decoration.class);
    }

    public static DecorationGroupDaoWrapper getDecorationGroupDao() {
        return (DecorationGroupDaoWrapper) getDatabase(AppContextHolder.getContext()).getDaoWrapper(DecorationGroup.class);
    }

    public static FilterCategoryInfoDaoWrapper getFilterCategoryDao() {
        return (FilterCategoryInfoDaoWrapper) getDatabase(AppContextHolder.getContext()).getDaoWrapper(FilterCategoryInfo.class);
    }

    public static TemplateDaoWrapper getFilterGroupDao() {
        return (TemplateDaoWrapper) getDatabase(AppContextHolder.getContext()).getDaoWrapper(FilterGroup.class);
    }

    public static FilterDaoWrapper getFilterDao() {
        return (FilterDaoWrapper) getDatabase(AppContextHolder.getContext()).getDaoWrapper(Filter.class);
    }

    /**
     * Gathers what loadAll returns into a new ArrayList. The list is raw, so its element type is
     * not checked when items are added.
     */
    public static <T, K> List<T> queryAll(Context context, Class<T> beanType) {
        ArrayList list = new ArrayList();
        CollectionUtils.addAll(list, getDatabase(context).loadAll(beanType));
        return list;
    }

    /**
     * The id's type is not checked against the entity's key type at compile time. Whatever is
     * passed reaches the helper as is.
     */
    public static <T, K> T find(Context context, Class<T> beanType, K id) {
        return getDatabase(context).find(beanType, id);
    }

    public static <T> void insert(Context context, Class<T> beanType, T object) {
        getDatabase(context).insert(beanType, object);
    }

    public static <T> void update(Context context, Class<T> beanType, T object) {
        getDatabase(context).update(beanType, object);
    }

    /**
     * Hands an IllegalStateException to Debug.c and then throws it on, so the caller learns that
     * the rows were not written.
     */
    public static <T> void insertAll(Context context, Class<T> beanType, List<T> objects) {
        try {
            getDatabase(context).insertAll(beanType, objects);
        } catch (IllegalStateException e1) {
            Debug.c(e1);
            throw e1;
        }
    }

    public static <T> void deleteAll(Context context, Class<T> beanType, List<T> objects) {
        getDatabase(context).deleteAll(beanType, objects);
    }

    public static <T> void replace(Context context, Class<T> beanType, T object) {
        getDatabase(context).replace(beanType, object);
    }

    public static <T> void replaceAll(Context context, Class<T> beanType, List<T> objects) {
        getDatabase(context).replaceAll(beanType, objects);
    }

    /**
     * Returns null, not an empty cursor, when the helper is not a RoomDatabaseHelper or its Room
     * database is closed. A null therefore means no query ran, and callers must check for it
     * before reading.
     */
    public static Cursor rawQuery(String sql, Object[] args) {
        Cursor cursor = null;
        // getDatabase is called twice, but once the helper is built both calls return the same
        // singleton.
        if (getDatabase(AppContextHolder.getContext()) instanceof RoomDatabaseHelper) {
            RoomDatabaseHelper helper = (RoomDatabaseHelper) getDatabase(AppContextHolder.getContext());
            if (helper.getRoomDatabase().isOpen()) {
                // The sql string and its args go straight to the Room database, and the args bind
                // to the ? placeholders in order.
                cursor = helper.getRoomDatabase().query(sql, args);
            }
        }
        return cursor;
    }
}
