/*
 * Finds the device's country in two ways and keeps the result for other code. Network lookups
 * (SIM, IP, time zone) run through a CountryLocalizer whose success handler saves the location
 * and, when allowed, forwards the country code to the business SDK and to PushHelper.bindCountry.
 * checkCountryChange decides when such a lookup runs, and locateByIp hands IP-only results to the
 * caller. locateByGps runs a reused GpsLocalizer and reverse-geocodes its coordinates into a
 * country name and city for a LocationCallback. The GPS localizer, config, geocoder, callback and
 * permission list persist in fields until release() clears them.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;

import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;
import app.net.ApiClient;

import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.PermissionUtil;
import com.elrovio.widget.ActivityStateChecker;
import com.renvozo.countrylocation.CountryLocalizer;
import com.renvozo.countrylocation.GpsLocalizer;
import com.renvozo.countrylocation.Localizer;
import com.renvozo.countrylocation.LocalizerConfig;
import com.renvozo.countrylocation.LocalizerListener;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.countrylocation.util.SimCountryUtils;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 获取所在国家的帮助类
 */
public class CountryLocator {

    /**
     * Fixed request parameters shared by every LocalizerConfig built in this class; the lookup's
     * path is on the app's API host (ApiClient).
     */
    private static final String API_PATH = "/location";
    private static final int BUSINESS_ID = 104;
    /**
     * Treated as "no fix": a result whose latitude or longitude is exactly 0.0 is reported as
     * REASON_NO_RESULT instead of being geocoded.
     */
    private static final double ZERO_COORDINATE = 0.0d;
    /**
     * Reason codes for onError: 1 when the GPS localizer is canceled, 2 when it reports failure, 3
     * when there are no usable coordinates or no address, and 4 when a location permission is
     * missing.
     */
    public static final int REASON_CANCELED = 1;
    public static final int REASON_STARTED = 2;
    public static final int REASON_NO_RESULT = 3;
    public static final int REASON_NO_PERMISSION = 4;

    /**
     * Marks the int parameter of onError as taking a REASON_ constant; SOURCE retention drops it
     * at compile time, so it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {
    }

    /**
     * 定位结果回调
     */
    public interface LocationCallback {
        /**
         * 定位成功
         */
        void onLocated(LocationBean bean, String country, String city);

        /**
         * 定位失败
         */
        void onError(@SourceOnly int reason);
    }

    private GpsLocalizer gpsLocalizer;

    private LocalizerConfig localizerConfig;

    /**
     * Most recent callback passed to locateByGps. The GPS listener reads this field at delivery
     * time, so results go to whichever callback is current and are dropped after release() nulls
     * it.
     */
    private LocationCallback callback;

    private Geocoder geocoder;

    private List<String> permissions;

    /**
     * Builds a new config and localizer on every call, so a changed token or blocked state is
     * picked up. The timeout is 10000 in debug builds and 3000 otherwise.
     */
    private void requestLocalization(final Context context) {
        Localizer.Type [] types = {Localizer.Type.SIM, Localizer.Type.IP,Localizer.Type.TIMEZONE};
        boolean isDebug = DeviceUtils.isDebug();
        String token = SettingPrefs.getUnifiedPushToken(context);
        String  flavor = DeviceUtils.getFlavor(context);
        int timeout = isDebug?10000:3000;
        boolean blocked = ActivityStateChecker.isBlocked(context);
        LocalizerConfig config = new LocalizerConfig(ApiClient.getHost() + API_PATH,token,BUSINESS_ID,null,flavor,timeout,false,isDebug?1:0,blocked);
        CountryLocalizer localizer = new CountryLocalizer(context,config,types);
        localizer.setListener(new LocalizerListener() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onCoordinates(double longitude, double latitude) {

            }

            @Override
            public void onSuccess(Localizer.Type type, String ip, LocationBean bean) {
                // Acts only on a non-null bean; failure and cancel are ignored here, so the saved
                // location stays unchanged.
                if (bean != null){
                    // The code is forwarded unless the context is blocked or a debug build uses
                    // the location chosen in settings. The location is saved in every case, so
                    // checkCountryChange compares against it later.
                    if (!ActivityStateChecker.isBlocked(context) && !( DeviceUtils.isDebug() && SettingPrefs.isUseSettingLocation(context))){
                        HWBusinessSDK.setLocationCountryCode(bean.getCountry_code());
                        PushHelper.bindCountry(context, bean.getCountry_code());
                    }
                    DeviceUtil.saveLocation(context, bean);
                    DeviceUtil.saveLocationType(context, type);
                }
            }

            @Override
            public void onCanceled() {

            }
        });
        localizer.start();
    }

    /**
     * Runs a lookup in every case but one: a SIM country exists, the stored flag is true, and that
     * country matches the saved code ignoring case (SIM "us" against saved "US" skips the lookup).
     * With no SIM country the flag flips on each call and a lookup runs each time.
     */
    public void checkCountryChange(Context context) {
        String country = SimCountryUtils.getSimCountryCode(context);
        boolean needRequestSim = SettingPrefs.isSpKeySim(context);
        if ( country == null && needRequestSim) {
            this.requestLocalization(context);
            SettingPrefs.setSpKeySim(context, false);
            return;
        }
        if (needRequestSim) {
            // Reached only with a non-null SIM country, because the null-with-flag case returned
            // above.
            String iso = DeviceUtil.getLocation(context).getCountry_code();
            if (!country.equalsIgnoreCase(iso)) {
                this.requestLocalization(context);
            }
        } else {
            this.requestLocalization(context);
            SettingPrefs.setSpKeySim(context, true);
        }
    }

    /**
     * Same parameters as requestLocalization, but taken from the application context because
     * locateByGps receives no Context.
     */
    private LocalizerConfig buildConfig(){
        Context context = AppContextHolder.getContext();
        boolean isDebug = DeviceUtils.isDebug();
        String token = SettingPrefs.getUnifiedPushToken(context);
        String  flavor = DeviceUtils.getFlavor(context);
        int timeout = isDebug?10000:3000;
        boolean blocked = ActivityStateChecker.isBlocked(context);
        return new LocalizerConfig(ApiClient.getHost() + API_PATH,token,BUSINESS_ID,null,flavor,timeout,false,isDebug?1:0,blocked);
    }

    /**
     * IP-only variant: every result goes straight to the caller's listener, and nothing is saved
     * or bound here.
     */
    public void locateByIp(final Context context, final LocalizerListener listener) {
        Localizer.Type [] types = {Localizer.Type.IP};
        boolean isDebug = DeviceUtils.isDebug();
        String token = SettingPrefs.getUnifiedPushToken(context);
        String  flavor = DeviceUtils.getFlavor(context);
        int timeout = isDebug?10000:3000;
        boolean blocked = ActivityStateChecker.isBlocked(context);
        LocalizerConfig config = new LocalizerConfig(ApiClient.getHost() + API_PATH,token,BUSINESS_ID,null,flavor,timeout,false,isDebug?1:0,blocked);
        CountryLocalizer localizer = new CountryLocalizer(context,config,types);
        localizer.setListener(listener);
        localizer.start();
    }

    /**
     * 开启本地定位，根据返回的经纬度解析城市及国家
     */
    public void locateByGps(LocationCallback callback) {
        this.callback = callback;

        if (permissions == null || permissions.isEmpty()){
            permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // Every listed permission must be granted; the first missing one reports
        // REASON_NO_PERMISSION and returns before anything starts.
        for (String permission: permissions){
            if (!(PermissionUtil.checkPermission(AppContextHolder.getContext(),permission) == PackageManager.PERMISSION_GRANTED)) {
                this.callback.onError(REASON_NO_PERMISSION);
                return;
            }
        }

        if (localizerConfig == null){
            localizerConfig = this.buildConfig();
        }

        // The listener is attached only when the localizer is created, which is why it reads the
        // callback field rather than the argument.
        if (gpsLocalizer == null) {
            gpsLocalizer = new GpsLocalizer(AppContextHolder.getContext(),localizerConfig);
            gpsLocalizer.setListener(new LocalizerListener() {
                @Override
                public void onSuccess(Localizer.Type type, String content, LocationBean bean) {
                    // A null callback means release() ran after the start, so a late result is
                    // dropped.
                    if (CountryLocator.this.callback == null) {
                        return;
                    }
                    if (bean == null || bean.getLatitude() == ZERO_COORDINATE || bean.getLongitude() == ZERO_COORDINATE) {
                        CountryLocator.this.callback.onError(REASON_NO_RESULT);
                        return;
                    }
                    if (CountryLocator.this.geocoder == null) {
                        CountryLocator.this.geocoder = new Geocoder(AppContextHolder.getContext());
                    }
                    // Asks for at most one address. An IOException is logged and leaves the list
                    // null, which is then reported as REASON_NO_RESULT, the same as an empty list.
                    List<Address> locationList = null;
                    try {
                        locationList = CountryLocator.this.geocoder.getFromLocation(bean.getLatitude(), bean.getLongitude(), 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (locationList == null || locationList.isEmpty()) {
                        CountryLocator.this.callback.onError(REASON_NO_RESULT);
                    } else {
                        Address address = locationList.get(0);
                        CountryLocator.this.callback.onLocated(bean, address.getCountryName(), address.getLocality());
                    }
                }

                @Override
                public void onCoordinates(double latitude, double longitude) {

                }

                // A failure is reported as REASON_STARTED and a cancel as REASON_CANCELED, each
                // only if a callback is still set.
                @Override
                public void onFailed() {
                    if (CountryLocator.this.callback != null) {
                        CountryLocator.this.callback.onError(REASON_STARTED);
                    }
                }

                @Override
                public void onCanceled() {
                    if (CountryLocator.this.callback != null) {
                        CountryLocator.this.callback.onError(REASON_CANCELED);
                    }
                }
            });
        }

        gpsLocalizer.start();
    }

    /**
     * Clears all lazily built state, so the next locateByGps rebuilds the config, localizer and
     * permission list.
     */
    public void release() {
        callback = null;
        localizerConfig = null;
        gpsLocalizer = null;
        geocoder = null;
        if (permissions != null){
            permissions.clear();
            permissions = null;
        }
    }
}
