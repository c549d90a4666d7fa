/*
 * Declares the Room database schema and the DAOs the app reads and writes through. The @Database
 * annotation lists each entity table Room manages. Room generates a concrete subclass that
 * implements every abstract DAO accessor. The two query overrides wrap Room's raw query paths, so
 * that an IllegalStateException is logged through Debug.c and turned into an EmptyCursor instead
 * of reaching the caller.
 */
package com.renvozo.room.database;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.db.converter.IdListConverter;
import app.db.dao.ArDiyMaterialDao;
import app.db.dao.ArMaterialDao;
import app.db.dao.ArMaterialGroupDao;
import app.db.dao.ArMaterialPaidInfoDao;
import app.db.dao.ChatDao;
import app.db.dao.ChatDao2;
import app.db.dao.DiyMaterialDao;
import app.db.dao.ChatFiledDao;
import app.db.dao.CloudImageDao;
import app.db.dao.DecorationDao;
import app.db.dao.DecorationGroupDao;
import app.db.dao.FaceDao;
import app.db.dao.FilterDao;
import app.db.dao.FilterExplainDao;
import app.db.dao.FilterGroupInfoDao;
import app.db.dao.ImageClassifyDao;
import app.db.dao.LookMaterialDao;
import app.db.dao.MakeupGroupDao;
import app.db.dao.MakeupMaterialDao;
import app.db.dao.MakeupStyleMaterialDao;
import app.db.dao.MontageDao;
import app.db.dao.MosaicDao;
import app.db.dao.MosaicLocalDao;
import app.db.dao.PurchaseDao;
import app.core.db.util.EmptyCursor;
import com.elrovio.beautyfilter.FilterCategoryInfo;
import com.elrovio.beautymain.data.MosaicEntity;
import com.elrovio.billing.PurchaseInfo;
import com.elrovio.camera.ardata.ArDiyMaterial;
import com.elrovio.camera.ardata.ArDiyMaterialGroup;
import com.elrovio.camera.fr.FaceInfo;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupDao;
import com.elrovio.camera.montage.MontageGroup;
import com.elrovio.camera.montage.MontageMaterial;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArMaterialPaidInfo;
import com.renvozo.template.bean.Chat;
import com.renvozo.template.bean.ChatFiled;
import com.renvozo.template.bean.CloudImage;
import com.renvozo.template.bean.Decoration;
import com.renvozo.template.bean.DecorationGroup;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterExplain;
import com.renvozo.template.bean.FilterGroup;
import com.renvozo.template.bean.ImageClassify;
import com.renvozo.template.bean.LocalImage;
import com.renvozo.template.bean.LookMaterial;

/**
 * Room compares this version with the one stored on the device to decide whether a migration must
 * run. Adding, removing or changing any listed entity therefore needs this number raised, with a
 * matching migration or fallback. exportSchema = false stops Room from writing the schema to a
 * JSON file at build time. The IdListConverter named below applies to every entity and DAO in this
 * database.
 */
@Database(entities = {CloudImage.class, ArMaterial.class, ArMaterialGroup.class, ArMaterialPaidInfo.class,
        ChatFiled.class, LocalImage.class, Chat.class, ImageClassify.class, ArDiyMaterialGroup.class, ArDiyMaterial.class, MakeupEntity.class, PurchaseInfo.class,
        FaceInfo.class, MontageMaterial.class, MontageGroup.class, FilterExplain.class, MosaicEntity.class,
        Filter.class, FilterCategoryInfo.class, FilterGroup.class, DecorationGroup.class, Decoration.class, LookMaterial.class,
        MakeupGroup.class, MakeupMaterial.class, MakeupStyleMaterial.class
        },
        exportSchema = false, version = 66
)
@TypeConverters({IdListConverter.class})
public abstract class MTBeautyplusDatabase extends RoomDatabase {

    // Room implements each accessor from its declared return type alone, and the method name plays
    // no part. Choose an accessor by the DAO type it returns: getBeautyDataDao, for example,
    // yields ArMaterialDao and getDataDao yields MosaicLocalDao.
    public abstract ArMaterialDao getBeautyDataDao();

    public abstract ArDiyMaterialDao getCloudImageDao();

    public abstract ArMaterialGroupDao getTemplateDao();

    public abstract CloudImageDao getLocalImageDao();

    public abstract ChatFiledDao getChatFiledDao();

    public abstract ChatDao2 getChatDao();

    public abstract ChatDao getLookMaterialDao();

    public abstract ArMaterialPaidInfoDao getMakeupDao();

    public abstract ImageClassifyDao getArMaterialPaidInfoDao();

    public abstract FilterDao getStickerDao();

    public abstract MakeupMaterialDao getEffectDao();

    public abstract MakeupDao getMakeupEffectDao();

    public abstract MakeupGroupDao getFrDao();

    public abstract PurchaseDao getSettingDao();

    public abstract FaceDao getFilterDao();

    public abstract MontageDao getEffectSubDao();

    public abstract DiyMaterialDao getArDiyMaterialDao();

    public abstract FilterExplainDao getArMaterialDao();

    public abstract MosaicDao getEffectItemDao();

    public abstract MosaicLocalDao getDataDao();

    // FilterCategoryDao is written with its full package because it is not among the imports.
    public abstract com.elrovio.beautyfilter.FilterCategoryDao getBeautyFilterDao();

    public abstract FilterGroupInfoDao getArMaterialGroupDao();

    public abstract DecorationDao getArDiyMaterialGroupDao();

    public abstract DecorationGroupDao getMontageDao();

    public abstract LookMaterialDao getMontageItemDao();

    public abstract MakeupStyleMaterialDao getEffectGroupDao();

    // Only IllegalStateException is caught, for example from Room's guard against querying on the
    // main thread. It is logged and an EmptyCursor is returned, so callers see zero rows and
    // cannot tell a failed query from an empty result. Other runtime exceptions, such as SQL
    // errors, still reach the caller.
    @Override
    public Cursor query(String s, @Nullable Object[] objects) {
        try {
            return super.query(s, objects);
        } catch (IllegalStateException exception) {
            Debug.c(exception);
            return new EmptyCursor();
        }
    }

    // The overload for a prebuilt SupportSQLiteQuery gets the same fallback, so callers holding
    // such a query also receive an EmptyCursor instead of the IllegalStateException.
    @Override
    public Cursor query(SupportSQLiteQuery sql) {
        try {
            return super.query(sql);
        } catch (IllegalStateException exception) {
            Debug.c(exception);
            return new EmptyCursor();
        }
    }
}
