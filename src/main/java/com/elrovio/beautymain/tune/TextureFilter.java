/*
 * Filter that draws its input texture unchanged. The short constructor picks the named shaders;
 * the other two pass the given shader names or raw resource ids straight to TuneFilter.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

/**
 * 把纹理原样画出的滤镜（默认着色器 texture_v / texture_f）
 */
public class TextureFilter extends TuneFilter {

    public TextureFilter(Context context) {
        this(context, "texture_v", "texture_f");
    }

    public TextureFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    public TextureFilter(Context context, int vertexRes, int fragmentRes) {
        super(context, vertexRes, fragmentRes);
    }
}
