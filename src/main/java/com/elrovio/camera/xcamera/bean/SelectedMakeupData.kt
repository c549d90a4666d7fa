package com.elrovio.camera.xcamera.bean

/**
 * 某一美妆类型选中的素材：类型、素材 id 与透明度（MakeupConfig 的默认值与存储值）。
 */
data class SelectedMakeupData(val makeupType: Int, val makeupId: Int, val alpha: Int)
