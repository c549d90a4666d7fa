/*
 * Exercises the app's Room database through the caches, repositories, DAOs and manager calls the
 * app uses, storing rows of each kind and reading them back. Tests write rows with fixed ids, and
 * tearDown removes rows matching those ids through BeautyplusDatabaseManager. This is needed
 * because the database lasts across tests in the same JVM and may hold what other runs stored.
 * setUp gives AppContextHolder the application before any test reaches the database. The last test
 * swaps the manager's private static database for one whose batch insert throws, and puts the
 * shared one back in finally.
 */
package com.renvozo.room.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.elrovio.beautyfilter.FilterCategoryInfo;
import com.elrovio.beautyfilter.NewFilterRepository;
import com.elrovio.beautymain.data.MosaicEntity;
import com.elrovio.billing.PurchaseInfo;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.CloudImage;
import com.renvozo.template.bean.Decoration;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterExplain;
import com.renvozo.template.bean.FilterGroup;
import com.renvozo.template.bean.LocalImage;
import com.renvozo.template.bean.LookMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import app.context.AppContextHolder;
import app.core.db.helper.RoomDatabaseHelper;
import app.db.dao.FilterExplainDao;
import app.db.dao.FilterExplainDaoBridge;
import app.template.cache.ArMaterialCache;
import app.template.cache.ImageCache;
import app.template.cache.TemplateCache;
import testenv.Workers;

/** The app's Room database: each DAO group stores rows and reads them back through the app's own paths. */
@RunWith(RobolectricTestRunner.class)
public class BeautyplusDatabaseTest {

    /**
     * Application context set in setUp and passed to each database call.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The holder gets the application before any test reaches the database code.
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
    }

    /** The database outlives a test in this JVM: the rows stored here go, so that no later test's list shows them. */
    @After
    public void tearDown() {
        // Each predicate matches the fixed ids or keys that a test below writes, so rows with
        // other ids are left in place.
        remove(ArMaterial.class, material -> material.getNumber() == 3001);
        remove(ArMaterialGroup.class, group -> group.number == 6 || group.number == 7);
        remove(FilterCategoryInfo.class, category -> category.getCategoryId() == 1001);
        remove(FilterGroup.class, group -> group.getGroupId() == 501);
        remove(Filter.class, filter -> filter.getFilterId() == 60101);
        remove(LookMaterial.class, look -> look.getOnlineId() == 11 || look.getOnlineId() == 12);
        remove(MakeupGroup.class, group -> group.getOnlineId() == 21);
        remove(MakeupMaterial.class, material -> material.getOnlineId() == 31 || material.getOnlineId() == 32);
        remove(MakeupStyleMaterial.class, style -> style.getOnlineId() == 41);
        remove(Decoration.class, decoration -> "g1".equals(decoration.getGroupId()));
        remove(CloudImage.class, image -> "user1".equals(image.getUserId()));
        remove(LocalImage.class, image -> "/sdcard/1.jpg".equals(image.getImgPath()));
        remove(MosaicEntity.class, mosaic -> "m1".equals(mosaic.getId()));
        // Calling equals on the constant gives false for a null row id instead of failing.
        remove(PurchaseInfo.class, purchase -> Long.valueOf(5L).equals(purchase.getRowId()));
    }

    /**
     * Reads every row of the type, drops those the predicate does not match and deletes the rest.
     * queryAll must return a modifiable list, because removeIf on an unmodifiable one throws
     * UnsupportedOperationException.
     */
    private <T> void remove(Class<T> type, Predicate<T> stored) {
        List<T> rows = BeautyplusDatabaseManager.queryAll(context, type);
        rows.removeIf(stored.negate());
        BeautyplusDatabaseManager.deleteAll(context, type, rows);
    }

    @Test
    public void arMaterialsAndGroupsAreStoredAndReadBack() {
        ArMaterialCache cache = ArMaterialCache.getInstance(context);
        ArMaterial material = new ArMaterial();
        material.setNumber(3001);
        material.setGroupNumber(6);
        material.setTitle("cat ears");
        cache.replaceArMaterials(Collections.singletonList(material));
        ArMaterialGroup group = new ArMaterialGroup();
        group.number = 6;
        group.title = "cute";
        ArMaterialGroup old = new ArMaterialGroup();
        old.number = 7;
        // Groups 6 and 7 are stored, so the not-in query below has a row outside its id set to
        // find.
        cache.replaceArMaterialGroups(Arrays.asList(group, old));

        assertEquals("cat ears", cache.getArMaterial(3001).getTitle());
        assertEquals("cute", cache.getArMaterialGroup(6).title);
        // Groups the server no longer lists are removed, the others stay.
        assertEquals(1, BeautyplusDatabaseManager.getArMaterialGroupDao(context).queryNotInIds(new HashSet<>(Collections.singletonList(6))).size());
        // An id never stored must read back as null.
        assertNull(cache.getArMaterial(4242));
    }

    @Test
    public void filterCategoriesGroupsAndFilters() {
        NewFilterRepository repository = new NewFilterRepository();
        FilterCategoryInfo category = new FilterCategoryInfo();
        category.setCategoryId(1001);
        category.setCategoryName("Natural");
        repository.insertSingleCategoryInfo(category);
        FilterGroup group = new FilterGroup();
        group.setGroupId(501);
        group.setCategoryId(1001);
        repository.insertSingleGroupInfo(group);
        Filter filter = new Filter();
        filter.setFilterId(60101);
        filter.setGroupId(501);
        filter.setFilterFileUrl("http://localhost/60101.zip");
        repository.insertSingleNewFilter(filter);

        // The same object is changed and updated, so the read below must see download state 1
        // while the URL stays as inserted.
        filter.setDownloadState(1);
        repository.updateSingleNewFilter(filter);

        // Each read uses the id set before insert: categories by category id, groups by group id,
        // filters by filter id.
        assertEquals("Natural", repository.getSingleCategoryInfo(1001).getCategoryName());
        assertEquals(1001, repository.getSingleGroupInfo(501).getCategoryId());
        Filter stored = repository.getSingleNewFilter(60101);
        assertEquals(1, stored.getDownloadState());
        assertEquals("http://localhost/60101.zip", stored.getFilterFileUrl());
    }

    @Test
    public void looksAndMakeupKeepOnlyActiveRows() {
        LookMaterial active = new LookMaterial();
        active.setOnlineId(11);
        // Rows with status 1 are kept by the look query, and rows with status 0 must be left out.
        active.setStatus(1);
        // Each look carries its colour, as the server lists it (the camera's look list parses it).
        active.setUiColor("#FF8800");
        LookMaterial offline = new LookMaterial();
        offline.setOnlineId(12);
        offline.setStatus(0);
        offline.setUiColor("#0088FF");
        BeautyplusDatabaseManager.getLookMaterialDao(context).insertAll(Arrays.asList(active, offline));
        MakeupGroup makeup = new MakeupGroup();
        makeup.setOnlineId(21);
        makeup.setName("lips");
        BeautyplusDatabaseManager.getMakeupGroupDao(context).insert(makeup);
        MakeupMaterial lipstick = new MakeupMaterial();
        lipstick.setOnlineId(31);
        // setGroupKey is the value the check below reads back through getGroupId as 21. lipstick
        // keeps its default status and must still be listed, while withdrawn's explicit 0 excludes
        // it.
        lipstick.setGroupKey(21);
        MakeupMaterial withdrawn = new MakeupMaterial();
        withdrawn.setOnlineId(32);
        withdrawn.setStatus(0);
        BeautyplusDatabaseManager.getMakeupMaterialDao(context).insertAll(Arrays.asList(lipstick, withdrawn));
        MakeupStyleMaterial style = new MakeupStyleMaterial();
        style.setOnlineId(41);
        style.setGroupId(21);
        style.setName("soft");
        BeautyplusDatabaseManager.getMakeupStyleMaterialDao(context).insert(style);

        // The database outlives a test in this JVM, and each start stores what it pulls: look for these rows.
        List<LookMaterial> looks = BeautyplusDatabaseManager.getLookMaterialDao(context).getMaterials();
        assertTrue(looks.stream().anyMatch(look -> look.getOnlineId() == 11));
        assertFalse(looks.stream().anyMatch(look -> look.getOnlineId() == 12));
        assertTrue(BeautyplusDatabaseManager.getMakeupGroupDao(context).getEffects().stream()
                .anyMatch(group -> group.getOnlineId() == 21 && "lips".equals(group.getName())));
        List<MakeupMaterial> materials = BeautyplusDatabaseManager.getMakeupMaterialDao(context).getStyles();
        assertTrue(materials.stream().anyMatch(material -> material.getOnlineId() == 31 && material.getGroupId() == 21));
        assertFalse(materials.stream().anyMatch(material -> material.getOnlineId() == 32));
        assertTrue(BeautyplusDatabaseManager.getMakeupStyleMaterialDao(context).queryAll().stream()
                .anyMatch(s -> s.getOnlineId() == 41 && s.getGroupId() == 21 && "soft".equals(s.getName())));
    }

    @Test
    public void filterExplanationsThroughTheBridge() {
        // Nothing wraps FILTER_EXPLAIN: its DAO comes from the database (a helper of its own here), the bridge takes rows untyped.
        FilterExplainDao dao = new RoomDatabaseHelper(context, "filter_explain").getRoomDatabase().getArMaterialDao();
        FilterExplain explain = new FilterExplain();
        explain.setNumber(301);
        explain.setName("Warm");
        // Inserted, then changed and updated on the same object, so the stored row must end with
        // the name from before the insert and the colour set only before update.
        FilterExplainDaoBridge.insert(dao, explain);
        explain.setColor("#FFAA00");
        FilterExplainDaoBridge.update(dao, explain);

        FilterExplain stored = (FilterExplain) FilterExplainDaoBridge.getById(dao, 301);
        assertEquals("Warm", stored.getName());
        assertEquals("#FFAA00", stored.getColor());
        // The test expects 301 to be the only id in this database at this point.
        assertEquals(Collections.singletonList(301), dao.getAllIds());
        FilterExplainDaoBridge.delete(dao, stored);
        // After delete, getById must return null for the id.
        assertNull(FilterExplainDaoBridge.getById(dao, 301));
    }

    /** The template cache keeps filter groups and filters under their ids and removes them by id. */
    @Test
    public void templateCacheStoresAndRemovesGroupsAndFilters() {
        TemplateCache cache = new TemplateCache(context);
        FilterGroup group = new FilterGroup();
        group.setGroupId(12901);
        group.setCategoryId(3);
        cache.updateTemplates(Collections.singletonList(group));
        Filter filter = new Filter();
        filter.setFilterId(1290101);
        filter.setGroupId(12901);
        cache.saveFilter(filter);

        // getTemplate looks groups up by group id, and getFilter looks filters up by filter id.
        assertEquals(3, cache.getTemplate(12901).getCategoryId());
        assertEquals(12901, cache.getFilter(1290101).getGroupId());
        // Both ids are removed before the null checks, so neither row may remain.
        cache.deleteFilter(1290101);
        cache.deleteTemplateById(12901);
        assertNull(cache.getFilter(1290101));
        assertNull(cache.getTemplate(12901));
    }

    /** Saving a list of filter groups with their filters stores them; deleting the list removes the groups. */
    @Test
    public void templateCacheSavesAndDeletesGroupLists() {
        TemplateCache cache = new TemplateCache(context);
        FilterGroup group = new FilterGroup();
        group.setGroupId(12902);
        Filter filter = new Filter();
        filter.setFilterId(1290201);
        filter.setGroupId(12902);
        // The filter rides in the group's filter list. The test reads it back after
        // saveTemplateFilters, which is the only call given the group carrying it.
        group.setFilterList(Collections.singletonList(filter));
        cache.saveTemplates(Collections.singletonList(group));
        cache.saveTemplateFilters(group);

        assertEquals(12902, cache.getTemplate(12902).getGroupId());
        assertEquals(12902, cache.getFilter(1290201).getGroupId());
        cache.deleteTemplates(Collections.singletonList(group));
        // The filter is deleted by its own id as well, so nothing this test stored stays behind.
        cache.deleteFilter(1290201);
        assertNull(cache.getTemplate(12902));
    }

    @Test
    public void decorationsByGroupRecentAndStarred() {
        Decoration a = decoration("a", "g1", 1, 0, 0);
        Decoration b = decoration("b", "g1", 2, 3, 1);
        Decoration hidden = decoration("c", "g1", 3, 5, 1);
        hidden.setStatus(0);
        BeautyplusDatabaseManager.getDecorationDao().insertAll(Arrays.asList(a, b, hidden));

        List<Decoration> byGroup = BeautyplusDatabaseManager.getDecorationDao().queryByGroup("g1");
        // Sort 2 comes before sort 1, so the order is descending. The status-0 row is left out
        // even though its sort of 3 is the highest.
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(byGroup.get(0).getId(), byGroup.get(1).getId()));
        // b's recent value of 3 is the highest among active rows (the hidden row's 5 does not
        // count), so b comes first.
        assertEquals("b", BeautyplusDatabaseManager.getDecorationDao().queryRecent().get(0).getId());
        // Only b is both featured and active, so the test expects a single starred row.
        assertEquals(1, BeautyplusDatabaseManager.getDecorationDao().queryStar().size());
    }

    @Test
    public void imagesMosaicsAndPurchases() {
        ImageCache images = new ImageCache(context);
        images.saveCloudImage(new CloudImage(null, "user1", "img1", "http://localhost/1.jpg", 10, 0.5f, null, false));
        LocalImage local = new LocalImage();
        local.setImgId("local1");
        local.setImgPath("/sdcard/1.jpg");
        images.saveLocalImages(Collections.singletonList(local));
        MosaicEntity mosaic = new MosaicEntity();
        mosaic.setId("m1");
        mosaic.setProductId("goods1");
        mosaic.setPayType(1);
        BeautyplusDatabaseManager.getMosaicDao(context).insert(mosaic);
        // Row id 5 is the key that queryById uses below and that tearDown matches.
        BeautyplusDatabaseManager.getPurchaseInfoDao(context).insert(new PurchaseInfo(5L, "token", "sku.filter", "{}", "sig", "inapp"));

        assertEquals("img1", images.getCloudImages("user1").get(0).getImgId());
        assertEquals("local1", images.getLocalImage("/sdcard/1.jpg").getImgId());
        // The expected list is the mosaic's product id goods1, not its id m1.
        assertEquals(Collections.singletonList("goods1"), BeautyplusDatabaseManager.getMosaicDao(context).getBeautyIds());
        PurchaseInfo purchase = BeautyplusDatabaseManager.getPurchaseInfoDao(context).queryById(5L);
        assertNotNull(purchase);
        assertEquals("sku.filter", purchase.getSku());
    }

    /** A batch insert that the database refuses (closed here) fails at the caller instead of passing as saved. */
    @Test
    public void aRefusedBatchInsertReachesTheCaller() throws Exception {
        // Background work is finished first, so nothing else uses the database while the static
        // field is swapped.
        Workers.finish();
        // Reflection reaches the manager's private static field. get(null) and set(null, ...) work
        // because the field is static.
        Field database = BeautyplusDatabaseManager.class.getDeclaredField("database");
        database.setAccessible(true);
        Object shared = database.get(null);
        // This helper throws from insertAll the way a closed SQLite database does, without closing
        // the shared database.
        database.set(null, new RoomDatabaseHelper(context, "closed_beautyplus") {
            @Override
            public <T> void insertAll(Class<T> beanType, List<T> objects) {
                throw new IllegalStateException("attempt to re-open an already-closed object: SQLiteDatabase");
            }
        });
        try {
            // BeautyplusDatabaseManager.insertAll must pass the exception on to its caller rather
            // than catch it.
            assertThrows(IllegalStateException.class, () -> BeautyplusDatabaseManager.insertAll(context,
                    MosaicEntity.class, Collections.singletonList(new MosaicEntity())));
        } finally {
            // Restored in finally, so later tests use the shared database even when the assertion
            // fails.
            database.set(null, shared);
        }
    }

    /**
     * Builds an active, available decoration from the given id, group, sort, recent and featured
     * values; a test sets status 0 afterwards where it needs a hidden row.
     */
    private static Decoration decoration(String id, String group, int sort, int recent, int featured) {
        Decoration d = new Decoration();
        d.setId(id);
        d.setGroupId(group);
        d.setSort(sort);
        d.setIsRecent(recent);
        d.setIsFeatured(featured);
        d.setStatus(1);
        d.setIsAvailable(1);
        return d;
    }
}
