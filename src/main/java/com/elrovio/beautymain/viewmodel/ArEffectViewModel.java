/*
 * Holds the state of the AR camera effect screen: the applied AR material and the location and
 * weather used by text effects, all exposed through lazily created LiveData. applyMaterial turns
 * an ArMaterial into one reused ArEffectParams, raises feature flags and resolves makeup,
 * background and beauty params through AppConfigUtil before posting the result. refreshWeather
 * runs a small state machine: without usable coordinates it starts GPS locating through
 * CountryLocator, whose onLocated/onError callbacks store arLocation and return to idle; with
 * coordinates it fetches weather through WeatherFetcher. loadState blocks overlapping requests,
 * and a locate call never chains into a weather fetch, so callers refresh again after locating.
 */
package com.elrovio.beautymain.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.location.CountryLocator;

import com.elrovio.beautymain.data.ArEffectParams;
import com.elrovio.beautymain.data.ArTextConfig;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.ardata.WeatherFetcher;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.bean.ArMaterialInfo;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.util.AppConfigUtil;
import com.elrovio.util.FaceModelInitializer;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArLocation;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArWeather;
import com.renvozo.template.bean.WeatherBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ArEffectViewModel extends AndroidViewModel implements CountryLocator.LocationCallback {

    private static final String TAG = "ArEffectViewModel";

    /**
     * Source-only IntDef that limits loadState to the three STATE_ constants, so lint flags any
     * other value assigned to it.
     */
    @IntDef({STATE_IDLE, STATE_LOCATING, STATE_FETCHING_WEATHER})
    @Retention(RetentionPolicy.SOURCE)
    private @interface ArEffectMarker {
    }

    /**
     * Like the other LiveData fields, this stays null until its getter first runs, so observers
     * and posters must go through the getter, not the field.
     */
    private MutableLiveData<ArEffectParams> materialParamsLiveData;

    /**
     * Created by the first refreshWeather that needs locating and reused after that; its callbacks
     * come back to this view model as onLocated or onError.
     */
    private CountryLocator weatherFetcher;

    /**
     * One-way feature flags raised by applyMaterial; this class only ever sets them to true.
     */
    private MutableLiveData<Boolean> petLiveData;
    private MutableLiveData<Boolean> neckLiveData;
    private MutableLiveData<Boolean> dyeHairLiveData;
    private MutableLiveData<Boolean> physicalLiveData;
    private MutableLiveData<Boolean> debugLiveData;

    // 当前定位和天气
    private ArLocation arLocation;
    /**
     * Null until the first weather result; refreshWeather treats null as needing a fetch.
     */
    private ArWeather arWeather;
    /**
     * Copied into materialParams by applyMaterial, so setMaterialId must run before applying the
     * material it belongs to.
     */
    private String materialId;
    /**
     * One instance, created on the first non-null apply and then overwritten in place, so
     * observers receive the same object on every post.
     */
    private ArEffectParams materialParams;

    private MutableLiveData<ArLocation> locationLiveData;
    private MutableLiveData<ArWeather> weatherLiveData;
    private MutableLiveData<String> toastLiveData;

    /**
     * Caches applied materials and resolves their makeup params and number configs for
     * applyMaterial.
     */
    private AppConfigUtil locationCache = new AppConfigUtil();
    /**
     * Returned by getTextConfig, which refreshes its date mode on every call.
     */
    private ArTextConfig textConfig = new ArTextConfig();
    // 定位/天气获取阶段:无任务/定位中/获取天气中
    @ArEffectMarker
    private int loadState = STATE_IDLE;

    /**
     * The only state in which refreshWeather starts new work; both callbacks of each request set
     * it back here.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOCATING = 1;
    private static final int STATE_FETCHING_WEATHER = 2;

    public ArEffectViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Locating failed: use the localized default location text with an empty city, built without
     * coordinates, publish it and go idle so a later refresh can try again.
     */
    @Override
    public void onError(int reason) {
        Debug.info(TAG, "定位失败：" + reason);
        setLocation(getApplication().getString(R.string.ar_loc_your_location), ""); // 定位失败后, 使用默认位置文案
        getLocationLiveData().postValue(arLocation);
        loadState = STATE_IDLE;
    }

    public ArLocation getArLocation() {
        return arLocation;
    }

    public AppConfigUtil getLocationCache() {
        return locationCache;
    }

    public ArWeather getArWeather() {
        return arWeather;
    }

    /**
     * Lazily creates the LiveData on first call; the other getters below follow the same pattern.
     */
    public MutableLiveData<Boolean> getPetLiveData() {
        if (petLiveData == null) {
            petLiveData = new MutableLiveData<>();
        }
        return petLiveData;
    }

    public MutableLiveData<ArEffectParams> getMaterialParamsLiveData() {
        if (materialParamsLiveData == null) {
            materialParamsLiveData = new MutableLiveData<>();
        }
        return materialParamsLiveData;
    }

    public MutableLiveData<Boolean> getPhysicalLiveData() {
        if (physicalLiveData == null) {
            physicalLiveData = new MutableLiveData<>();
        }
        return physicalLiveData;
    }

    public MutableLiveData<Boolean> getDyeHairLiveData() {
        if (dyeHairLiveData == null) {
            dyeHairLiveData = new MutableLiveData<>();
        }
        return dyeHairLiveData;
    }

    public MutableLiveData<Boolean> getNeckLiveData() {
        if (neckLiveData == null) {
            neckLiveData = new MutableLiveData<>();
        }
        return neckLiveData;
    }

    public MutableLiveData<Boolean> getDebugLiveData() {
        if (debugLiveData == null) {
            debugLiveData = new MutableLiveData<>();
        }
        return debugLiveData;
    }

    public MutableLiveData<ArLocation> getLocationLiveData() {
        if (locationLiveData == null) {
            locationLiveData = new MutableLiveData<>();
        }
        return locationLiveData;
    }

    public MutableLiveData<String> getToastLiveData() {
        if (toastLiveData == null) {
            toastLiveData = new MutableLiveData<>();
        }
        return toastLiveData;
    }

    public MutableLiveData<ArWeather> getWeatherLiveData() {
        if (weatherLiveData == null) {
            weatherLiveData = new MutableLiveData<>();
        }
        return weatherLiveData;
    }

    /**
     * 获取天气信息
     */
    public void fetchWeather() {
        Debug.debug(TAG, "获取天气信息中...");
        // Marks the fetch as in flight so refreshWeather drops requests until one of the callbacks
        // below resets to idle.
        loadState = STATE_FETCHING_WEATHER;
        // Queries weather for the current arLocation; the fetcher starts right away through
        // fetch().
        new WeatherFetcher(getApplication(), arLocation, new WeatherFetcher.WeatherCallback() {
            @Override
            public void onSuccess(@NonNull WeatherBean bean) {
                // Only the first entry of the weather list is read; its current conditions supply
                // the condition code and temperature.
                WeatherBean.Weather.Now now = bean.getWeathers().get(0).getNow();
                if (now != null) {
                    Debug.debug(TAG, "获取天气信息成功："
                            + "天气 = " + now.getCondCode() + "," + "温度=" + now.getTmp());
                    arWeather = new ArWeather(now.getCondCode(), now.getTmp());
                    getWeatherLiveData().postValue(arWeather);
                } else {
                    Debug.debug(TAG, "获取天气信息失败：now数据缺失");
                }
                // Reset whether or not current conditions were present; when missing, arWeather
                // keeps its previous value and nothing is posted.
                loadState = STATE_IDLE;
            }

            @Override
            public void onFailure(String errorMsg) {
                Debug.debug(TAG, "获取天气信息失败：" + errorMsg);
                // On failure a fixed placeholder weather with a "--" temperature is still
                // published so the UI has something to draw, followed by a failure toast.
                arWeather = new ArWeather("101", "--");
                getWeatherLiveData().postValue(arWeather);
                loadState = STATE_IDLE;
                getToastLiveData().postValue(getApplication().getString(R.string.ar_weather_loading_failed));
            }
        }).fetch();
    }

    /**
     * Resolves everything the renderer needs for one material and posts it as a single
     * ArEffectParams; also logs material use with its source.
     */
    public void applyMaterial(ArMaterial material, String materialSource) {
        MakeupParam mBgMakeupParam;
        MakeupParam mBeautyParam;
        // A null material clears the effect by posting null; the flags and the stored
        // materialParams are left as they were.
        if (material == null) {
            getMaterialParamsLiveData().postValue(null);
            return;
        }
        // These flags use setValue, which LiveData allows only on the main thread, so
        // applyMaterial must be called there.
        if (material.getIsPet() == 1) {
            getPetLiveData().setValue(true);
        }
        if (material.getNumber() == 500016 || material.getIsNeckLockPoint() == 1) {
            getNeckLiveData().setValue(true);
        }
        if (material.getIsDyeHair() == 1) {
            getDyeHairLiveData().setValue(true);
        }
        if (material.getDbgEnable() == 1 || material.isPhysical()) {
            getDebugLiveData().setValue(true);
        }

        // 3D materials need the face model initialized before they are rendered.
        if (material.getIs3D() == 1) {
            FaceModelInitializer.init(getApplication());
        }

        // The material is cached keyed by its directory path, the material directory followed by
        // its id.
        locationCache.cacheMaterial(ArMaterialUtil.getMaterialDir(getApplication()) + material.getId(), material);

        MakeupParam param = locationCache.getMakeupParam(getApplication(), material);   // 取得需要使用的Param
        // A missing makeup param is treated as not downloaded: the flag is cleared and
        // ArGroupManager is told, while applying continues with a null param.
        if (param == null) {
            material.setIsDownload(0);
            ArGroupManager.getInstance().updateMaterial(material);
        }

        // A background makeup param is used only for debug-enabled materials that are not
        // dye-hair; if it is missing, the background download flag is cleared the same way.
        if (material.getDbgEnable() == 1 && material.getIsDyeHair() != 1) {
            mBgMakeupParam = AppConfigUtil.getBgMakeupParam(material);
            if (mBgMakeupParam == null) {
                material.setIsBgDownload(0);
                ArGroupManager.getInstance().updateMaterial(material);
            }
        } else {
            mBgMakeupParam = null;
        }

        // A beauty level of 0 or more applies the shared beauty param; a negative level leaves it
        // null.
        if (material.getBeautyLevel() >= 0) {
            mBeautyParam = AppConfigUtil.getBeautyParam();
        } else {
            mBeautyParam = null;
        }


        // Every field below is overwritten on each apply, so nothing from the previous material
        // carries over except materialId when setMaterialId was not called again.
        if (materialParams == null) {
            materialParams = new ArEffectParams();
        }


        materialParams.setMaterialId(materialId);

        materialParams.setMaterialCache(locationCache.getMaterialCache());
        materialParams.setMakeupParam(param);
        materialParams.setBgMakeupParam(mBgMakeupParam);
        materialParams.setBeautyParam(mBeautyParam);
        materialParams.setEnableText(material.getEnableText() == 1);
        materialParams.setNumberConfig(locationCache.getNumberConfig(material.getNumber()));
        materialParams.setMaterial(material);
        // Posted asynchronously, so observers see it after the flag LiveData above, which were set
        // synchronously.
        getMaterialParamsLiveData().postValue(materialParams);

        //埋点
        ArAnalyAgent.logMaterialUse(material, materialSource);
    }

    /** How the applied material takes its text: a date for date ARs (their TextType), else typed text. */
    public ArTextConfig getTextConfig() {
        // Date mode is recomputed from the applied material's number config; with no material
        // applied or no config it is false. The same ArTextConfig instance is returned every time.
        ArMaterialInfo info = materialParams == null ? null : materialParams.getNumberConfig();
        textConfig.setDateMode(info != null && info.isDateAr());
        return textConfig;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    /**
     * Does nothing for a null activity or a null or empty list; otherwise forwards the list as an
     * array with the request code, and the result arrives at the activity's permission callback.
     */
    public void requestPermissions(Activity activity, List<String> requestPermissions, int requestCode) {
        if (requestPermissions == null || requestPermissions.isEmpty() || activity == null) {
            return;
        }
        ActivityCompat.requestPermissions(activity, requestPermissions.toArray(new String[0]), requestCode);
    }


    public void setLocation(String country, String city) {
        setLocation(country, city, false);
    }

    /**
     * With needSwitch and an existing location, country and city change in place, keeping that
     * object's coordinates and updating anyone who holds the same reference; otherwise a new
     * ArLocation built from country and city alone replaces it.
     */
    public void setLocation(String country, String city, boolean needSwitch) {
        if (needSwitch && arLocation != null) {
            arLocation.setCountry(country);
            arLocation.setCity(city);
        } else {
            arLocation = new ArLocation(country, city);
        }
    }

    public void setArLocation(ArLocation location) {
        this.arLocation = location;
    }

    public void setArWeather(ArWeather weather) {
        this.arWeather = weather;
    }

    /**
     * 刷新天气
     */
    public void refreshWeather(boolean showUI, boolean forceRefresh) {
        // Only one locate or weather request runs at a time; calls made during either phase are
        // dropped, not queued.
        if (loadState != STATE_IDLE) {
            Debug.debug(TAG, "正在获取位置/天气信息中：" + loadState);
            return;
        }
        // Without a location or valid coordinates, locate first; onLocated only stores the
        // position, so weather needs a later refresh.
        if (arLocation == null || !arLocation.isValidCoordinate()) {
            // 定位
            if (weatherFetcher == null) {
                weatherFetcher = new CountryLocator();
            }
            Debug.debug(TAG, "定位中...");
            if (showUI) {
                toastLiveData.postValue(getApplication().getString(R.string.ar_weather_loading));
            }
            // Set before locateByGps so that a callback arriving during the call, which resets to
            // idle, is not overwritten afterwards.
            loadState = STATE_LOCATING;
            weatherFetcher.locateByGps(this);
        } else {
            // 天气
            if (showUI) {
                // Weather is handled only when showUI is true: fetched when none is cached or a
                // refresh is forced, otherwise the cached value is re-posted. With showUI false
                // and valid coordinates the call does nothing.
                if (arWeather == null || forceRefresh) {
                    toastLiveData.postValue(getApplication().getString(R.string.ar_weather_loading));
                    fetchWeather();
                } else {
                    getWeatherLiveData().postValue(arWeather); // 已有,直接刷新
                }
            }
        }
    }

    /**
     * Replaces arLocation with one that carries the reported longitude and latitude, so the next
     * refreshWeather can take the weather branch when they are valid.
     */
    @Override
    public void onLocated(LocationBean bean, String country, String city) {
        Debug.info(TAG, "定位成功：" + country + "," + city + "," + bean.getLongitude() + "," + bean.getLatitude());
        setArLocation(new ArLocation(country, city, bean.getLongitude(), bean.getLatitude()));
        getLocationLiveData().postValue(arLocation);
        loadState = STATE_IDLE;
    }

}
