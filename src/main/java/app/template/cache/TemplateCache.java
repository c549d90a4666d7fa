/*
 * Persists filter groups, here called templates, and their filters through a template DAO and a
 * filter DAO, with one static lock per table shared by all instances. Every method runs on the
 * caller's thread. Batch methods walk the list and skip null entries. saveTemplates,
 * updateTemplate, updateTemplates and deleteTemplateById catch DAO exceptions instead of
 * rethrowing them. saveTemplateFilters writes a group's filters, and clearAll empties both tables
 * one lock at a time.
 */
package app.template.cache;

import android.content.Context;

import com.renvozo.library.util.Debug.Debug;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.room.daowrapper.FilterDaoWrapper;
import com.renvozo.room.daowrapper.TemplateDaoWrapper;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;

import java.util.List;
import java.util.Set;

public class TemplateCache {
    private TemplateDaoWrapper templateDao;
    private FilterDaoWrapper filterDao;

    /**
     * The Context argument is not used; both DAOs come from getters that take no arguments.
     */
    public TemplateCache(Context context) {
        templateDao = BeautyplusDatabaseManager.getFilterGroupDao();
        filterDao = BeautyplusDatabaseManager.getFilterDao();
    }

    private static final Object templateLock = new Object();
    private static final Object filterLock = new Object();

    public void saveTemplates(List<FilterGroup> list) {
        try {
            // The try wraps the whole loop, so one failing insert stops the rest while earlier
            // inserts stay. Example: with three groups where the second throws, the first is saved
            // and the third is not. A null list throws inside the try and is caught too.
            synchronized (templateLock) {
                for (FilterGroup item : list) {
                    if (item != null) {
                        templateDao.insertOrReplace(item);
                    }
                }
            }
        }catch (Exception e){
            Debug.c(e);
        }
    }

    public void updateTemplate(FilterGroup group) {
        synchronized (templateLock) {
            try {
                templateDao.insertOrReplace(group);
            } catch (Exception e) {
                // The exception is caught inside the lock, so templateLock is released normally
                // either way.
                Debug.a(e);
            }
        }
    }

    public List<FilterGroup> getAllTemplates() {
        synchronized (templateLock) {
            return templateDao.queryAll();
        }
    }

    public List<FilterGroup> getDefaultTemplates(){
        return null;
    }

    public List<Filter> getAllFilters() {
        return null;
    }

    public List<Filter> getDefaultFilters(){
        return null;
    }

    public List<FilterGroup> getTemplatesByIds(Set<Integer> ids){
        return null;
    }

    public boolean isAvailable(){
        return false;
    }


    public FilterGroup getTemplate(int templateId) {
        synchronized (templateLock) {
            return templateDao.queryById(templateId);
        }
    }

    public List<Filter> getFilters(int templateId) {
        synchronized (filterLock) {
            return null;
        }
    }

    public List<FilterGroup> getNonEmptyTemplates() {
        synchronized (templateLock) {
            List<FilterGroup> templates = templateDao.queryAll();
            // An empty table gives null rather than an empty list.
            return (templates != null && !templates.isEmpty()) ? templates : null;
        }
    }

    public void deleteTemplate(FilterGroup group) {
        synchronized (templateLock) {
            templateDao.delete(group);
        }
    }

    public void updateTemplates(List<FilterGroup> groups) {
        synchronized (templateLock) {
            // Same as saveTemplates, except the lock is taken outside the try.
            try {
                for (FilterGroup item : groups) {
                    if (item != null) {
                        templateDao.insertOrReplace(item);
                    }
                }
            } catch (Exception e) {
                Debug.a(e);
            }
        }
    }

    public void saveFilter(Filter filter) {
        synchronized (filterLock) {
            filterDao.insertOrReplace(filter);
        }
    }

    public void deleteTemplates(List<FilterGroup> groups) {
        synchronized (templateLock) {
            // There is no try here: a null list or a failing delete throws to the caller, and
            // groups already deleted stay deleted.
            for (FilterGroup group : groups) {
                if (group != null) {
                    templateDao.delete(group);
                }
            }
        }
    }

    public void deleteFilter(int filterId) {
        synchronized (filterLock) {
            // The lookup and the delete share one hold of filterLock, so no other filter write in
            // this class can run between them.
            Filter temp = filterDao.queryById(filterId);
            if (temp != null) {
                filterDao.delete(temp);
            }
        }
    }


    public void deleteTemplateById(int templateId) {
        try {
            synchronized (templateLock) {
                // The lookup and the delete run under one hold of templateLock; any exception is
                // caught after the lock is released.
                FilterGroup temp = templateDao.queryById(templateId);
                if (temp != null) {
                    templateDao.delete(temp);
                }
            }
        }catch (Exception e){
            Debug.c(e);
        }
    }

    public Filter getFilter(int id) {
        synchronized (filterLock) {
            return filterDao.queryById(id);
        }

    }

    /**
     * 逐个处理 group 中非空的 Filter
     *
     * @param group
     */
    public void saveTemplateFilters(FilterGroup group) {
        synchronized (filterLock) {

            // A null group, or one whose filter list is null, writes nothing. Only the filters are
            // written under filterLock; the group row itself is not saved here.
            if (group != null && group.getFilterList() != null) {
                for (Filter filter : group.getFilterList()) {
                    if (filter != null) {
                        filterDao.insertOrReplace(filter);
                    }
                }
            }
        }

    }

    public void updateFilter(Filter filter) {
        synchronized (filterLock) {
            // update changes an existing row and does not insert one.
            filterDao.update(filter);
        }
    }

    public void clearAll(){
        // Filters are cleared before templates, each under its own lock taken in turn; an
        // exception from the first block stops the second.
        synchronized (filterLock) {
            filterDao.deleteAll(filterDao.queryAll());
        }
        synchronized (templateLock) {
            templateDao.deleteAll(templateDao.queryAll());
        }
    }

}
