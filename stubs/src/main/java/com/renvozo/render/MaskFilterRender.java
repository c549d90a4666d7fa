// Stand-in for the vendor GL mask filter (com.renvozo.render.MaskFilterRender, not served): a GL renderer is not
// rebuilt; it keeps the masks and uniforms it is given and, like MTFilterGLRender, renders the input unchanged.
package com.renvozo.render;

import com.renvozo.core.MTFilterGLRender;

import java.util.HashMap;
import java.util.Map;

public class MaskFilterRender extends MTFilterGLRender {

    private final Map<String, Integer> masks = new HashMap<>();
    private final Map<String, Float> uniforms = new HashMap<>();

    public void setInputCustomMask(String name, int textureId) {
        masks.put(name, textureId);
    }

    public void changeUniformValue(int filterId, String name, float value, int type) {
        uniforms.put(filterId + ":" + name, value);
    }
}
