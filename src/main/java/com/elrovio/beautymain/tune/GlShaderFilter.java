/*
 * A TuneFilter that adds nothing beyond its constructor.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

/**
 * 单个着色器的滤镜，着色器按名称从 raw 资源读取
 */
public class GlShaderFilter extends TuneFilter {

    public GlShaderFilter(Context context, String vertexName, String fragmentName) {
        super(context, vertexName, fragmentName);
    }
}
