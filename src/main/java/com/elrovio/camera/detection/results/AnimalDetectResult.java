/*
 * Plain mutable holder that pairs one animal detection payload with an int timestamp and an int
 * state code; nothing here checks or derives these values, so callers decide their meaning.
 */
package com.elrovio.camera.detection.results;

import com.renvozo.mtobjdetect.MTAnimalData;

public class AnimalDetectResult {

    private MTAnimalData animalData;
    private int timestamp;
    private int stateCode;

    public MTAnimalData getAnimalData() {
        return animalData;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setAnimalData(MTAnimalData animalData) {
        this.animalData = animalData;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }
}
