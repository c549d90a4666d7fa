package com.elrovio.camera.xcamera

/**
 * 一次拍照的附加信息，随拍照请求交给 BaseBpCameraViewModel.takePicture。
 */
class TakePictureInfo
