package com.elrovio.camera.render.arkernel.feature;

import com.elrovio.camera.arkernel.MakeupRenderer;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;

import java.util.Map;

/**
 * AR 内核的参数（文字）功能项：文字类素材显示的文字（用户输入，或加载时给的默认文字）和天气类素材的天气数据，
 * 以消息的形式交给 AR 内核。
 */
public class ParamFeature extends Feature2 {
    static final String MESSAGE_TEXT = "text";
    static final String MESSAGE_WEATHER = "weather";

    private volatile String content;
    private volatile boolean textEnabled;

    /** The text the material shows; sent to the kernel at once when it runs. */
    public void setContent(String content) {
        this.content = content;
        post(MESSAGE_TEXT, content);
    }

    public String getContent() {
        return content;
    }

    /** Set by a load request: whether the material shows text, and the text it starts with. */
    public void setDefaultText(String defaultText, boolean enabled) {
        textEnabled = enabled;
        if (enabled && content == null) {
            content = defaultText;
        }
    }

    public boolean isTextEnabled() {
        return textEnabled;
    }

    /** The weather of the material's location, as "code,year,month,day,min,max,temperatureType". */
    public void updateWeather(String weatherCode, int year, int month, int day, int minDegree, int maxDegree, int temperatureType) {
        post(MESSAGE_WEATHER, weatherCode + "," + year + "," + month + "," + day + "," + minDegree + "," + maxDegree
                + "," + temperatureType);
    }

    @Override
    public void onPartsLoaded(Map<Integer, ARKernelPlistDataInterfaceJNI> plists, MakeupRenderer.LoadRequest request) {
        if (textEnabled && content != null) {
            post(MESSAGE_TEXT, content);
        }
    }

    private void post(String key, String value) {
        MakeupRenderer renderer = getRenderer();
        ARKernelInterfaceJNI kernel = renderer == null ? null : renderer.getKernel();
        if (kernel != null && renderer.isRunning() && value != null) {
            kernel.postMessage(key, value);
        }
    }
}
