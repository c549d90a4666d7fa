// Stand-in for the native SDK's CacheUtil: writes a FaceData to a file and reads it back.
package com.renvozo.core.util;

import android.graphics.PointF;

import com.renvozo.core.types.FaceData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CacheUtil {

    public static boolean faceData2Cache(FaceData faceData, String path) {
        if (faceData == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(faceData.getDetectWidth());
            out.writeInt(faceData.getDetectHeight());
            out.writeInt(faceData.getFaceCount());
            for (int i = 0; i < faceData.getFaceCount(); i++) {
                android.graphics.Rect r = faceData.getFaceRect(i);
                out.writeInt(faceData.getFaceID(i));
                out.writeInt(r.left);
                out.writeInt(r.top);
                out.writeInt(r.right);
                out.writeInt(r.bottom);
                out.writeInt(faceData.getGender(i).ordinal());
                out.writeInt(faceData.getRace(i).ordinal());
                out.writeInt(faceData.getAge(i));
                out.writeFloat(faceData.getRollAngle(i));
                out.writeFloat(faceData.getYawAngle(i));
                out.writeFloat(faceData.getPitchAngle(i));
                java.util.List<PointF> points = faceData.getFaceLandmark(i, 0);
                out.writeInt(points.size());
                for (PointF p : points) {
                    out.writeFloat(p.x);
                    out.writeFloat(p.y);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static FaceData cache2FaceData(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            FaceData data = new FaceData();
            data.setDetectSize(in.readInt(), in.readInt());
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                FaceData.Face face = new FaceData.Face();
                face.id = in.readInt();
                face.rect.set(in.readInt(), in.readInt(), in.readInt(), in.readInt());
                face.gender = FaceData.MTGender.values()[in.readInt()];
                face.race = FaceData.MTRace.values()[in.readInt()];
                face.age = in.readInt();
                face.roll = in.readFloat();
                face.yaw = in.readFloat();
                face.pitch = in.readFloat();
                int points = in.readInt();
                for (int k = 0; k < points; k++) {
                    face.landmarks.add(new PointF(in.readFloat(), in.readFloat()));
                }
                data.addFace(face);
            }
            return data;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
