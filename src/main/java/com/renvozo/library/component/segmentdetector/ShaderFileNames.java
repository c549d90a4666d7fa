package com.renvozo.library.component.segmentdetector;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The name a prepared shader file gets: the MD5 of its model's path, so one model always maps to the same shader.
 */
final class ShaderFileNames {
    private ShaderFileNames() {
    }

    /** The name for the model's shader, null when there is no path or it can't be hashed. */
    static String fromModelPath(String modelPath) {
        if (modelPath == null || modelPath.isEmpty()) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(modelPath.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
