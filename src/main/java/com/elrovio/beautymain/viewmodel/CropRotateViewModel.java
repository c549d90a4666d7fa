/*
 * Supplies the crop-and-rotate screen with a fixed list of twelve options: three rotate actions
 * followed by nine crop ratios, each a function item made of an id, an icon and a label. The
 * screen observes getCropOptions and calls loadCropOptions to fill it.
 */
package com.elrovio.beautymain.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautymain.data.FunctionItem;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.base.BaseVm;

import java.util.ArrayList;
import java.util.List;

public class CropRotateViewModel extends BaseVm {

    private MutableLiveData<List<FunctionItem>> cropOptions;

    public CropRotateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on the first call, so observers can attach before loadCropOptions runs.
     */
    public MutableLiveData<List<FunctionItem>> getCropOptions() {
        if (cropOptions == null) {
            cropOptions = new MutableLiveData<>();
        }

        return cropOptions;
    }

    /**
     * Builds a new list on every call, so each call pushes a fresh value to observers.
     */
    public void loadCropOptions() {
        List<FunctionItem> crops = new ArrayList<>();

        FunctionItem rotateFree = new FunctionItem(1,
                R.drawable.rotate_free_normal, R.string.beauty_main_edit_rotate);

        FunctionItem rotateHorizon = new FunctionItem(2,
                R.drawable.tune_horizon_normal, R.string.rotate_horizon);

        FunctionItem rotateVertical = new FunctionItem(3,
                R.drawable.tune_vertical_normal, R.string.rotate_vertical);


        FunctionItem cropFree = new FunctionItem(4,
                R.drawable.crop_free_sel, R.string.beauty_main_edit_scale_free);

        FunctionItem cropOriginal = new FunctionItem(5,
                R.drawable.crop_ori_sel, R.string.beauty_main_edit_scale_original);

        FunctionItem crop11 = new FunctionItem(6,
                R.drawable.crop_1_1_sel, R.string.beauty_main_edit_scale_square);

        FunctionItem crop43 = new FunctionItem(7,
                R.drawable.crop_4_3_sel, R.string.beauty_main_edit_scale_4_3);

        FunctionItem crop34 = new FunctionItem(8,
                R.drawable.crop_3_4_sel, R.string.beauty_main_edit_scale_3_4);

        FunctionItem crop916 = new FunctionItem(9,
                R.drawable.crop_9_16_sel, R.string.beauty_main_edit_scale_9_16);

        // Ids jump from 9 to 16 here, so an id is not a list position: the 16:9 item sits at index
        // 9 with id 16, followed by 2:3 with id 17 and 3:2 with id 18.
        FunctionItem crop169 = new FunctionItem(16,
                R.drawable.crop_16_9_sel, R.string.beauty_main_edit_scale_16_9);

        FunctionItem crop23 = new FunctionItem(17,
                R.drawable.crop_2_3_sel, R.string.beauty_main_edit_scale_2_3);

        FunctionItem crop32 = new FunctionItem(18,
                R.drawable.crop_3_2_sel, R.string.beauty_main_edit_scale_3_2);

        // The order of the add calls sets the list order, which here also follows ascending id.
        crops.add(rotateFree);
        crops.add(rotateHorizon);
        crops.add(rotateVertical);
        crops.add(cropFree);
        crops.add(cropOriginal);
        crops.add(crop11);
        crops.add(crop43);
        crops.add(crop34);
        crops.add(crop916);
        crops.add(crop169);
        crops.add(crop23);
        crops.add(crop32);

        // postValue delivers on the main thread, so this method may run off it; if several posts
        // happen before delivery, only the last list is kept.
        getCropOptions().postValue(crops);
    }
}
