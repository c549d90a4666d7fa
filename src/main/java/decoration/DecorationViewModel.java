/*
 * Loads decoration groups and decorations, downloads single decorations, and reports results
 * through LiveData posted from background threads. loadDecorationsFromDb posts the stored groups
 * that have decorations, then starts an EffectLoader; onLoaded(EffectResponse) saves decorations
 * when the update marker in BeautyPrefs changes and, when the stored template response carries a
 * new group marker, deletes groups and posts the refreshed list. downloadDecoration saves a file
 * per decoration key, posts progress as {key, percent} pairs, and on success saves the decoration
 * and may post it for display.
 */
package decoration;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import template.request.EffectLoader;
import template.request.TemplateLoader;
import template.response.EffectResponse;
import template.response.TemplateResponse;
import app.camera.settings.BeautyPrefs;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.materialmanager.DownloadTask;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.countrylocation.util.NameHash;
import com.renvozo.library.common.io.MediaScanner;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.Decoration;
import com.renvozo.template.bean.DecorationGroup;

import java.io.File;
import java.util.List;

public class DecorationViewModel extends AndroidViewModel implements EffectLoader.EffectCallback, TemplateLoader.TemplateCallback {
	/**
	 * Static, so the path is resolved once when the class loads, from the application context.
	 */
	public static String decorationDir = PathUtil.getFilesSubPath(AppContextHolder.getContext(), "Decoration");
	/**
	 * Set by onLoaded(TemplateResponse) for any status other than 422 and read by
	 * onLoaded(EffectResponse).
	 */
	private TemplateResponse pendingDownload;
	public MutableLiveData<List<DecorationGroup>> groups = new MutableLiveData<>();
	/**
	 * Each value is {decoration key, percent string}; an empty percent string clears the key's
	 * progress in DecorationAdapter.
	 */
	public MutableLiveData<String[]> progressLiveData = new MutableLiveData<>();
	public MutableLiveData<Decoration> clickedDecoration = new MutableLiveData<>();
	public MutableLiveData<Decoration> downloadedDecoration = new MutableLiveData<>();
	public MutableLiveData<Boolean> loadFinished = new MutableLiveData<>();
	/**
	 * Unique key of the latest download request; a finishing download posts clickedDecoration only
	 * if it is still the latest, so an earlier, slower download does not reach the canvas after
	 * another was chosen.
	 */
	private String currentId;

	public DecorationViewModel(@NonNull Application application) {
		super(application);
	}

	@Override
	public void onLoaded(TemplateResponse response) {
		if (response.getStatusCode() != 422) {
			this.pendingDownload = response;
			new TemplateLoader(this).load();
		}
	}

	public void loadDecorationsFromDb() {
		TaskExecutor.execute(new NamedTask("load_decoration_from_db_thread") {
			@Override
			public void run() {
				List<DecorationGroup> decorationGroupList = BeautyplusDatabaseManager.getDecorationGroupDao().queryAll();
				if (decorationGroupList != null && decorationGroupList.size() > 0) {
					try {
						for (int i = 0; i < decorationGroupList.size(); i++) {
							List<Decoration> decorations = BeautyplusDatabaseManager.getDecorationDao().queryByGroup(decorationGroupList.get(i).getId());
							if (decorations == null || decorations.size() == 0) {
								// Groups with no decorations are dropped; stepping i back
								// re-checks the element that shifted into this index. An exception
								// ends the loop silently, leaving the list partly filtered.
								decorationGroupList.remove(i);
								i--;
							}

						}
					} catch (Exception e) {
					}
				}
				// postValue because this runs on a worker thread; a null query result is posted as
				// is.
				groups.postValue(decorationGroupList);
				// Server loading starts only after the stored groups have been posted.
				new EffectLoader(DecorationViewModel.this).load();
			}
		});
	}

	@Override
	public void onLoaded(EffectResponse response) {
		boolean needRefresh = false;
		if (response.getStatusCode() != 422) {
			if (pendingDownload != null) {
				if (!pendingDownload.getUpdate().equals(BeautyPrefs.getDecorationGroupUpdate())) {
					// Groups listed in the template data are deleted and the new marker stored, so
					// the same marker does not trigger a second delete.
					BeautyplusDatabaseManager.getDecorationGroupDao().deleteById(pendingDownload.getData());
					BeautyPrefs.setDecorationGroupUpdate(pendingDownload.getUpdate());
					needRefresh = true;
				}
			}
			List<DecorationGroup> groupList = BeautyplusDatabaseManager.getDecorationGroupDao().queryAll();
			// Decorations are saved only when the effect marker changed; the marker is stored even
			// when the data list is empty.
			if (!response.getUpdate().equals(BeautyPrefs.getDecorationUpdate())) {
				List<Decoration> decorations = response.getData();
				if (decorations != null && decorations.size() > 0) {
					BeautyplusDatabaseManager.getDecorationDao().save(decorations);
				}
				BeautyPrefs.setDecorationUpdate(response.getUpdate());
			}
			try {
				for (int i = 0; i < groupList.size(); i++) {
					List<Decoration> decorations = BeautyplusDatabaseManager.getDecorationDao().queryByGroup(groupList.get(i).getId());
					if (decorations == null || decorations.size() == 0) {
						groupList.remove(i);
						i--;
					}

				}
			} catch (Exception e) {
			}
			// Groups are reposted only when the group marker changed; new decorations alone do not
			// refresh the strip.
			if (needRefresh) {
				groups.postValue(groupList);
			}
		}
	}

	public void downloadDecoration(final Decoration decoration, final boolean needReportDownload) {
		currentId = decoration.getUniqueKey();
		final File df = new File(decorationDir);
		if (!df.exists()) {
			df.mkdirs();
		}
		// The file name is a hash of the key, so each key has one file and a repeat download
		// writes the same path.
		final String thumbnailPath = df.getPath() + File.separator + NameHash.hash(decoration.getKey()) + ".png";
		DownloadTask task = DownloadTask.create(decoration.getKey(), thumbnailPath);
		task.setSuccessListener((downloadTask, dest) -> {
			decoration.setThumbnailPath(thumbnailPath);
			decoration.setUpdateTime(System.currentTimeMillis());
			BeautyplusDatabaseManager.getDecorationDao().save(decoration);
			progressLiveData.postValue(new String[]{decoration.getKey(), "100"});
			if (decoration.getUniqueKey().equals(currentId) && needReportDownload) {
				clickedDecoration.postValue(decoration);
			}
			// Posted after each successful download, which makes the host reload the recent page.
			loadFinished.postValue(true);
		});
		// E.g. 300 of 1200 bytes gives 25. If totalSize is 0 the float division gives NaN or
		// infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
		task.setProgressListener((progressTask, curSize, totalSize) -> progressLiveData.postValue(new String[]{decoration.getKey(), "" + (int) (curSize * 100.0f / totalSize)}));
		task.setErrorListener((failedTask, errCode) -> MediaScanner.scanFile(thumbnailPath));
		// "00" is posted before start and parses to 0 in the adapter.
		progressLiveData.postValue(new String[]{decoration.getKey(), "00"});
		task.start();
	}

	public void reportDecorationClick(Decoration decoration) {
		// Sends an analytics event keyed by the decoration's unique key.
		MtAnalyticsAgent.trackEventKeyValue("decorate_clk", "装饰素材id", decoration.getUniqueKey());
	}
}
