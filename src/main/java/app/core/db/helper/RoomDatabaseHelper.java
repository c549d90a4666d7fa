/*
 * Builds the Room database once in the constructor and registers, for each entity class, a DAO
 * wrapper made from one of the database's DAOs. Later calls look up the wrapper by the class
 * passed in and forward to it. The map is filled only in the constructor and only read afterwards,
 * so the set of supported classes is fixed, and any other class fails with
 * IllegalArgumentException. All generic methods share the lookup in getDaoWrapper, and find adds
 * the key type through a private cast.
 */
package app.core.db.helper;

import android.content.Context;

import androidx.room.Room;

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
import com.renvozo.room.daowrapper.AbstractDaoWrapper;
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
import com.renvozo.room.database.MTBeautyplusDatabase;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link DatabaseHelper} on the Room database {@link MTBeautyplusDatabase}: it opens the file, makes
 * one wrapper per entity over the DAO the database hands out for that table, and routes the generic
 * calls to them.
 */
public class RoomDatabaseHelper implements DatabaseHelper {

    /** The wrappers' session: the app's one Room database. */
    public static final int SESSION_ROOM = 1;
    /** The wrappers read through to the database on every call. */
    public static final int STRATEGY_NO_CACHE = 0;

    /**
     * The single database instance. The wrappers work on DAOs taken from it, and getRoomDatabase
     * exposes it for calls the generic methods do not cover.
     */
    private final MTBeautyplusDatabase database;
    /**
     * Keys are exact Class objects compared by equality, so a subclass of a registered entity
     * finds no wrapper.
     */
    private final Map<Class<?>, AbstractDaoWrapper<?, ?>> wrappers = new HashMap<>();

    public RoomDatabaseHelper(Context context, String name) {
        // Using the application context keeps the database from referencing a shorter-lived
        // Context passed in. allowMainThreadQueries turns off Room's check that throws when a
        // query runs on the main thread.
        database = Room.databaseBuilder(context.getApplicationContext(), MTBeautyplusDatabase.class, name)
                .allowMainThreadQueries()
                .build();
        // Every wrapper gets the same session and strategy arguments; only the DAO differs from
        // one entry to the next.
        int s = SESSION_ROOM;
        int c = STRATEGY_NO_CACHE;
        MTBeautyplusDatabase db = database;
        // Each put pairs an entity class with a wrapper and the DAO given to it. A second put for
        // the same class would replace the first, so each class appears once.
        wrappers.put(CloudImage.class, new CloudImageDaoWrapper(s, c, db.getLocalImageDao()));
        wrappers.put(ArMaterial.class, new ArMaterialDaoWrapper(s, c, db.getBeautyDataDao()));
        wrappers.put(ArMaterialGroup.class, new ArMaterialGroupDaoWrapper(s, c, db.getTemplateDao()));
        wrappers.put(ArMaterialPaidInfo.class, new ArMaterialPaidInfoDaoWrapper(s, c, db.getMakeupDao()));
        wrappers.put(ChatFiled.class, new ChatFiledDaoWrapper(s, c, db.getChatFiledDao()));
        wrappers.put(LocalImage.class, new LocalImageDaoWrapper(s, c, db.getLookMaterialDao()));
        wrappers.put(Chat.class, new ChatDaoWrapper(s, c, db.getChatDao()));
        wrappers.put(ImageClassify.class, new ImageClassifyDaoWrapper(s, c, db.getArMaterialPaidInfoDao()));
        wrappers.put(ArDiyMaterialGroup.class, new ArDiyMaterialGroupDaoWrapper(s, c, db.getArDiyMaterialDao()));
        wrappers.put(ArDiyMaterial.class, new ArDiyMaterialDaoWrapper(s, c, db.getCloudImageDao()));
        wrappers.put(MakeupEntity.class, new MakeupEntityDaoWrapper(s, c, db.getMakeupEffectDao()));
        wrappers.put(PurchaseInfo.class, new BillingDaoWrapper(s, c, db.getSettingDao()));
        wrappers.put(FaceInfo.class, new FaceDaoWrapper(s, c, db.getFilterDao()));
        wrappers.put(MontageMaterial.class, new MontageMaterialDaoWrapper(s, c, db.getEffectSubDao()));
        wrappers.put(MontageGroup.class, new MontageGroupDaoWrapper(s, c, db.getEffectItemDao()));
        wrappers.put(MosaicEntity.class, new BeautyDataDaoWrapper(s, c, db.getDataDao()));
        wrappers.put(Filter.class, new FilterDaoWrapper(s, c, db.getStickerDao()));
        wrappers.put(FilterCategoryInfo.class, new FilterCategoryInfoDaoWrapper(s, c, db.getBeautyFilterDao()));
        wrappers.put(FilterGroup.class, new TemplateDaoWrapper(s, c, db.getArMaterialGroupDao()));
        wrappers.put(DecorationGroup.class, new DecorationGroupDaoWrapper(s, c, db.getMontageDao()));
        wrappers.put(Decoration.class, new DecorationDaoWrapper(s, c, db.getArDiyMaterialGroupDao()));
        wrappers.put(LookMaterial.class, new LookMaterialDaoWrapper(s, c, db.getMontageItemDao()));
        wrappers.put(MakeupGroup.class, new MakeupEffectDaoWrapper(s, c, db.getFrDao()));
        wrappers.put(MakeupMaterial.class, new MakeupStyleDaoWrapper(s, c, db.getEffectDao()));
        wrappers.put(MakeupStyleMaterial.class, new MakeupLookDaoWrapper(s, c, db.getEffectGroupDao()));
    }

    /**
     * Returns the same instance the wrappers use, not a new connection.
     */
    public MTBeautyplusDatabase getRoomDatabase() {
        return database;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> AbstractDaoWrapper<T, ?> getDaoWrapper(Class<T> beanType) {
        // The compiler cannot check this cast. It holds only while the constructor pairs each
        // Class<T> with a wrapper for T, and a mismatch would show up later where items are used,
        // not here.
        AbstractDaoWrapper<T, ?> wrapper = (AbstractDaoWrapper<T, ?>) wrappers.get(beanType);
        // An unregistered class throws at once instead of returning null. For example,
        // find(String.class, 1) fails with "No table for java.lang.String".
        if (wrapper == null) {
            throw new IllegalArgumentException("No table for " + beanType.getName());
        }
        return wrapper;
    }

    @SuppressWarnings("unchecked")
    private <T, K> AbstractDaoWrapper<T, K> wrapper(Class<T> beanType) {
        return (AbstractDaoWrapper<T, K>) getDaoWrapper(beanType);
    }

    @Override
    public <T> List<T> loadAll(Class<T> beanType) {
        // Each generic method does one map lookup and forwards the call; this class adds no
        // caching, batching or transaction around it.
        return getDaoWrapper(beanType).loadAll();
    }

    @Override
    public <T, K> T find(Class<T> beanType, K id) {
        // The explicit type arguments tie the wrapper's key type to the id's type K so that
        // findById accepts it.
        return this.<T, K>wrapper(beanType).findById(id);
    }

    @Override
    public <T> void insert(Class<T> beanType, T object) {
        getDaoWrapper(beanType).insert(object);
    }

    @Override
    public <T> void update(Class<T> beanType, T object) {
        getDaoWrapper(beanType).update(object);
    }

    @Override
    public <T> void insertAll(Class<T> beanType, List<T> objects) {
        getDaoWrapper(beanType).insertAll(objects);
    }

    @Override
    public <T> void deleteAll(Class<T> beanType, List<T> objects) {
        getDaoWrapper(beanType).deleteAll(objects);
    }

    @Override
    public <T> void replace(Class<T> beanType, T object) {
        // replace and replaceAll call the wrappers' insert-or-replace methods, while insert and
        // insertAll call plain insert.
        getDaoWrapper(beanType).insertOrReplace(object);
    }

    @Override
    public <T> void replaceAll(Class<T> beanType, List<T> objects) {
        // Forwards the whole list in one call, so how rows are written is left to the wrapper.
        getDaoWrapper(beanType).insertOrReplaceAll(objects);
    }
}
