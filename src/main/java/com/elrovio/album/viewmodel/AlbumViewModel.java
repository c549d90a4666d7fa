/*
 * Keeps an album viewer's state in LiveData: the image list, the current position, two empty
 * signals and the selected image or path. loadCurrentImageInfo and deleteImage reload through
 * AlbumProvider on a TaskExecutor thread, while refreshImages runs on the caller's thread. Every
 * update uses postValue, so observers get it later on the main thread, and
 * getImageList().getValue() read right after a post may still return the old list. selectImage,
 * selectImagePath and getImageAt read the list last delivered, so they depend on a load having run
 * first.
 */
package com.elrovio.album.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.album.provider.ImageInfo;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

import java.util.List;

public class AlbumViewModel extends AndroidViewModel {

    private MutableLiveData<List<ImageInfo>> imageList;
    private MutableLiveData<ImageInfo> currentImage;
    private MutableLiveData<Integer> position;
    /**
     * Backs getEmpty; it is only ever posted true, either when the album reloads empty or when a
     * delete leaves nothing.
     */
    private MutableLiveData<Boolean> emptyFlag;
    /**
     * Backs getEmptyState; each delete posts whether the album is now empty, true or false.
     */
    private MutableLiveData<Boolean> emptyState;
    private MutableLiveData<String> imagePath;


    public AlbumViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Reloads the album on the calling thread and posts a new list only when its content changed.
     * If the shown image is still present, the position follows it to its new index; if it is
     * gone, the position stays at currentPos, clamped to the new last item. A null or empty reload
     * posts the empty flag. Nothing is posted when no list was loaded before.
     */
    public void refreshImages(String albumPath, int currentPos) {
        List<ImageInfo> imagesNew = AlbumProvider.loadImages(getApplication(), albumPath);
        List<ImageInfo> imagesOld = getImageList().getValue();

        if(imagesNew != null && !imagesNew.isEmpty()){
            if (imagesOld == null) {
                return;
            }
            //判断是否更新
            boolean isNeedUpdate = true;
            // Equal size plus containsAll treats a reordered but otherwise equal list as
            // unchanged; this relies on ImageInfo equality.
            if(imagesNew.size() == imagesOld.size() && imagesNew.containsAll(imagesOld)){
                isNeedUpdate = false;
            }
            if(isNeedUpdate){
                // currentPos must be a valid index into the old list, since both this line and the
                // next read it.
                boolean needUserLast = !imagesNew.contains(imagesOld.get(currentPos));
                //保存当前展示图片
                ImageInfo targetFile = imagesOld.get(currentPos);
                //更新数据
                getImageList().postValue(imagesNew);
                //更新现实位置
                if(currentPos > imagesNew.size()){
                    getPosition().postValue(imagesNew.size() - 1);
                }else {
                    if(needUserLast){
                        getPosition().postValue(Math.min(currentPos, imagesNew.size() - 1));
                    }else {
                        // indexOf returns the first equal entry in the new list.
                        int newPos = imagesNew.indexOf(targetFile);
                        getPosition().postValue(newPos);
                    }
                }
            }
        }else {
            getEmpty().postValue(true);
        }
    }


    public MutableLiveData<Integer> getPosition() {
        if (position == null) {
            position = new MutableLiveData<>();
        }
        return position;
    }

    public MutableLiveData<ImageInfo> getCurrentImage() {
        if (currentImage == null) {
            currentImage = new MutableLiveData<>();
        }
        return currentImage;
    }

    public MutableLiveData<List<ImageInfo>> getImageList() {
        if (imageList == null) {
            imageList = new MutableLiveData<>();
        }
        return imageList;
    }

    public MutableLiveData<Boolean> getEmpty() {
        if (emptyFlag == null) {
            emptyFlag = new MutableLiveData<>();
        }
        return emptyFlag;
    }
    public MutableLiveData<Boolean> getEmptyState() {
        if (emptyState == null) {
            emptyState = new MutableLiveData<>();
        }
        return emptyState;
    }

    public MutableLiveData<String> getSelectedImagePath() {
        if (imagePath == null) {
            imagePath = new MutableLiveData<>();
        }
        return imagePath;
    }

    /**
     * The path is resolved on a worker thread. The whole list is posted, then every index whose
     * path equals imagePath, so with duplicates the last match arrives last. An empty imagePath
     * posts no position, a null list posts nothing, and imagePath must not be null.
     */
    public void loadCurrentImageInfo(String albumPath, String imagePath) {

        TaskExecutor.submit(new NamedTask("initCurrentImageInfo") {
            @Override
            public void execute() {
                List<ImageInfo> images = AlbumProvider.loadImages(getApplication(), albumPath);
                if (images != null) {
                    getImageList().postValue(images);
                    for (int i = 0; i < images.size(); i++) {
                        if (!imagePath.isEmpty() && imagePath.equals(images.get(i).getImagePath())) {
                            getPosition().postValue(i);
                        }
                    }
                }
            }
        });
    }


    /**
     * index is checked against the list last delivered, and the image is then deleted by path and
     * the album reloaded. For example, deleting index 4 of 5 leaves 4 images; 4 > 3, so the
     * position posted is 3. Deleting index 2 posts 2, which now shows the image that followed.
     */
    public void deleteImage(String albumPath, int index) {
        TaskExecutor.submit(new NamedTask("delete") {
            @Override
            public void execute() {
                List<ImageInfo> images = imageList.getValue();
                if (images != null && !images.isEmpty()) {
                    if (index < 0 || index >= images.size()) {
                        return;
                    }
                    AlbumProvider.deleteImage(getApplication(),images.get(index).getImagePath());
                    List<ImageInfo> imagesAfterDelete = AlbumProvider.loadImages(getApplication(), albumPath);
                    boolean isEmptyAfterDelete = imagesAfterDelete == null || imagesAfterDelete.isEmpty();
                    getEmptyState().postValue(isEmptyAfterDelete);
                    if(isEmptyAfterDelete){
                        getEmpty().postValue(true);
                    } else {
                        getImageList().postValue(imagesAfterDelete);
                        if(index > imagesAfterDelete.size() - 1){
                            getPosition().postValue(imagesAfterDelete.size() - 1);
                        }else {
                            getPosition().postValue(index);
                        }
                    }
                }
            }
        });

    }

    /**
     * There is no bounds check, so index must be within the delivered list.
     */
    public void selectImage(int index) {
        List<ImageInfo> images = imageList.getValue();
        if (images != null && !images.isEmpty()) {
            getCurrentImage().postValue(images.get(index));
        }
    }
    public void selectImagePath(int index) {
        List<ImageInfo> images = imageList.getValue();
        if (images != null && !images.isEmpty()) {
            getSelectedImagePath().postValue(images.get(index).getImagePath());
        }
    }

    /**
     * Returns null when no list has been delivered or the list is empty; an out-of-range index
     * still throws.
     */
    public ImageInfo getImageAt(int index) {
        List<ImageInfo> images = imageList.getValue();
        if (images != null && !images.isEmpty()) {
            return images.get(index);
        }
        return null;
    }
}
