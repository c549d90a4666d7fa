package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import app.beauty.adjust.BeautyBaseFragment;

/**
 * 编辑器里滤镜工具页的基类；BeautyBaseFragment 按它给出滤镜的模块号（34）。
 */
public abstract class BeautyFilterFragment extends BeautyBaseFragment {
}
