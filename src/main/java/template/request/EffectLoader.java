/*
 * Fetches category sticker data as a TemplateResponse through BaseDataLoader. buildUrl composes
 * the query from the category endpoint, app id, country code, version, the stored group update
 * value and the language, and each successful load goes to the callback given at construction.
 */
package template.request;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.settings.BeautyPrefs;
import app.context.AppContextHolder;

import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.camera.ardata.BaseDataLoader;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.LanguageUtil;
import template.response.TemplateResponse;

public class EffectLoader extends BaseDataLoader<TemplateResponse> {

    private EffectCallback callback;

    public EffectLoader(EffectCallback callback) {
        super(AppContextHolder.getContext());
        this.callback = callback;
    }

    @Override
    protected String buildUrl(Context context) {
        // Country and language are read from the application context, not the context passed in.
        // The update parameter carries whatever BeautyPrefs.getDecorationGroupUpdate returns.
        return ServerUrls.INSTANCE.getCategoryStickerUrl() + "?app_id=YOUR_APP_ID" +
                "&country_code=" + DeviceUtil.getCountryCode(AppContextHolder.getContext()) +
                "&version=7.1.041" +
                "&update=" + BeautyPrefs.getDecorationGroupUpdate() + "&lang=" + LanguageUtil.getLanguage(AppContextHolder.getContext());
    }

    @NonNull
    @Override
    protected String getTag() {
        return EffectLoader.class.getSimpleName();
    }

    @Override
    protected void onSuccess(Context context, @Nullable TemplateResponse data) {
        super.onSuccess(context, data);
        // The callback receives the data even when it is null, and a null callback would throw
        // here.
        callback.onLoaded(data);
    }

    @Override
    protected boolean isRetryable() {
        // Reports every request from this loader as retryable to BaseDataLoader.
        return true;
    }

    public interface EffectCallback {
        void onLoaded(TemplateResponse data);
    }
}
