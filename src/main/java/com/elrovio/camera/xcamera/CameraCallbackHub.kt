/*
 * Fans out camera, device, AR session, face and animal detection callbacks to registered
 * listeners. The hub implements each callback interface, and each override loops over the matching
 * list, calling the same method with the same arguments in registration order. The lists are
 * CopyOnWriteArrayLists, so each loop walks a snapshot. A listener added during a dispatch misses
 * that call, and adding or removing from another thread does not break iteration. A few interface
 * methods are not forwarded and just return false or null, or do nothing.
 */
package com.elrovio.camera.xcamera

import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.renvozo.face.ext.MTFaceData
import com.renvozo.library.camera.MTCamera
import com.renvozo.library.camera.o.g_2
import com.renvozo.library.camera.o.i.r
import com.renvozo.library.camera.o.i.s
import com.renvozo.library.util.Debug.Debug
import com.renvozo.mtobjdetect.MTAnimalData
import com.elrovio.camera.xcamera.o.ArSessionListener
import com.elrovio.camera.xcamera.o.CameraEventListener
import java.util.concurrent.CopyOnWriteArrayList

/*******************************************************************************
 * File Name:
 *      CameraCallbackHub
 * Description:
 *      Camera Callback汇总
 ****************************************************************************/

class CameraCallbackHub : r, com.renvozo.library.d.a.h.a_2,
        com.renvozo.mt_animal_detection_manager.AnimalDetectionCallback, s, com.renvozo.library.camera.component.fdmanager.d_2 {

    /**
     * Public vars: callers can swap a list or add to it directly, which skips the duplicate check
     * in the add methods.
     */
    var cameraEventListeners = CopyOnWriteArrayList<CameraEventListener>()
    var arSessionListeners = CopyOnWriteArrayList<ArSessionListener>()
    var animalDetectionListeners = CopyOnWriteArrayList<com.renvozo.mt_animal_detection_manager.AnimalDetectionCallback>()
    var cameraDeviceListeners = CopyOnWriteArrayList<s>()
    var faceDetectionListeners = CopyOnWriteArrayList<com.renvozo.library.camera.component.fdmanager.d_2>()

    /**
     * Always false, whatever listeners are registered.
     */
    override fun G(): Boolean {
        return false
    }

    /**
     * The argument is dropped, which is why getNodesServer always returns null.
     */
    override fun a(nodesServer: g_2?) {
    }

    override fun getNodesServer(): g_2? {
        return null
    }

    /**
     * If a listener throws, the loop stops and later listeners miss this call.
     */
    override fun c(sensitive: Int) {
        for (cameraDeviceListener in cameraDeviceListeners) {
            cameraDeviceListener.c(sensitive)
        }
    }

    override fun b(brightness: Int) {
        for (cameraDeviceListener in cameraDeviceListeners) {
            cameraDeviceListener.b(brightness)
        }
    }

    override fun B() {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.B()
        }
    }

    override fun o() {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.o()
        }
    }

    override fun k() {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.k()
        }
    }

    override fun i() {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.i()
        }
    }

    override fun f() {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.f()
        }
    }

    override fun b() {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.b()
        }
    }

    override fun F() {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.F()
        }
    }

    /**
     * Always false, like G.
     */
    override fun X(): Boolean {
        return false
    }

    /**
     * Both arguments are passed on as they are, nulls included; the hub checks nothing.
     */
    override fun a(camera: MTCamera?, config: MTCamera.h_2?) {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.a(camera, config)
        }
    }

    override fun a(config: MTCamera.h_2?) {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.a(config)
        }
    }

    override fun z() {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.z()
        }
    }

    override fun f(errorMsg: String?) {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.f(errorMsg)
        }
    }

    override fun g() {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.g()
        }
    }

    override fun c(errorMsg: String?) {
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.c(errorMsg)
        }
    }

    /**
     * From here the AR session callbacks go to arSessionListeners only, not to
     * cameraEventListeners.
     */
    override fun g0() {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.g0()
        }
    }

    override fun b(errorMsg: String?) {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.b(errorMsg)
        }
    }

    override fun a(arData: com.renvozo.library.d.a.a_2?, session: Session?, sessionHandler: com.renvozo.library.d.a.a_2.c_2?) {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.a(arData, session, sessionHandler)
        }
    }

    override fun W() {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.W()
        }
    }

    override fun a(lastTrackingState: TrackingState?, currentTrackingState: TrackingState?) {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.a(lastTrackingState, currentTrackingState)
        }
    }

    override fun A() {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.A()
        }
    }

    override fun K() {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.K()
        }
    }

    override fun I() {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.I()
        }
    }

    override fun n() {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.n()
        }
    }

    override fun u() {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.u()
        }
    }

    override fun S() {
        for (arSessionListener in arSessionListeners) {
            arSessionListener.S()
        }
    }

    /**
     * Each animal listener gets the same data object, count and orientation, so a listener that
     * changes arr affects those after it.
     */
    override fun a(arr: MTAnimalData?, faceNum: Int, orientation: Int) {
        for (animalDetectionListener in animalDetectionListeners) {
            animalDetectionListener.a(arr, faceNum, orientation)
        }
    }

    /**
     * Face data goes only to faceDetectionListeners.
     */
    override fun a(data: MTFaceData?) {
        for (faceDetectionListener in faceDetectionListeners) {
            faceDetectionListener.a(data)
        }
    }

    /**
     * This is the two-ratio overload; the one-ratio overload below receives only the current
     * ratio.
     */
    override fun a(newRatio: MTCamera.c_2, oldRatio: MTCamera.c_2) {
        Debug.b("jdoe", "beforeAspectRatioChanged")
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.a(newRatio, oldRatio)
        }
    }

    override fun a(currentRatio: MTCamera.c_2) {
        // Calls currentRatio.a() even when no listener is registered.
        Debug.b("jdoe", "afterAspectRatioChanged = " + currentRatio.a())
        for (cameraEventListener in cameraEventListeners) {
            cameraEventListener.a(currentRatio)
        }
    }

    /**
     * The contains check makes adding twice a no-op, so each listener is called at most once per
     * event.
     */
    fun addCameraEventListener(node: CameraEventListener) {
        if (!cameraEventListeners.contains(node)) {
            cameraEventListeners.add(node)
        }
    }

    /**
     * Takes any r, but removal matches by equals against registered CameraEventListeners. An
     * object that was never added is ignored.
     */
    fun removeCameraEventListener(node: r) {
        if (cameraEventListeners.contains(node)) {
            cameraEventListeners.remove(node)
        }
    }

    /**
     * Same duplicate check for device listeners, which receive the two int callbacks c and b.
     */
    fun addCameraDeviceListener(node: s) {
        if (!cameraDeviceListeners.contains(node)) {
            cameraDeviceListeners.add(node)
        }
    }

    fun removeCameraDeviceListener(node: s) {
        if (cameraDeviceListeners.contains(node)) {
            cameraDeviceListeners.remove(node)
        }
    }

    fun addFaceDetectionListener(node: com.renvozo.library.camera.component.fdmanager.d_2) {
        if (!faceDetectionListeners.contains(node)) {
            faceDetectionListeners.add(node)
        }
    }

    fun removeFaceDetectionListener(node: com.renvozo.library.camera.component.fdmanager.d_2) {
        if (faceDetectionListeners.contains(node)) {
            faceDetectionListeners.remove(node)
        }
    }

    fun addAnimalDetectionListener(node: com.renvozo.mt_animal_detection_manager.AnimalDetectionCallback) {
        if (!animalDetectionListeners.contains(node)) {
            animalDetectionListeners.add(node)
        }
    }

    fun removeAnimalDetectionListener(node: com.renvozo.mt_animal_detection_manager.AnimalDetectionCallback) {
        if (animalDetectionListeners.contains(node)) {
            animalDetectionListeners.remove(node)
        }
    }

    /**
     * AR listeners follow the same rule: one entry per distinct listener by equals.
     */
    fun addArSessionListener(node: ArSessionListener) {
        if (!arSessionListeners.contains(node)) {
            arSessionListeners.add(node)
        }
    }

    fun removeArSessionListener(node: ArSessionListener) {
        if (arSessionListeners.contains(node)) {
            arSessionListeners.remove(node)
        }
    }
}
