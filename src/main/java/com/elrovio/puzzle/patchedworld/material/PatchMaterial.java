/*
 * Holds one material's id, asset path, selectable flag and type, plus the world built from it. The
 * world stays null until prepare succeeds, and getWorld only reads it.
 */
package com.elrovio.puzzle.patchedworld.material;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.ImagePatch;
import com.elrovio.puzzle.patchedworld.PatchedWorld;
import com.elrovio.puzzle.patchedworld.PosterPhotoPatch;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.context.AppContextHolder;

/**
 * 边框素材：素材目录（assets 中的 path）下 config.json 给出世界大小、照片位置与边框图，
 * 例如 {"width":1000,"height":1000,"photo":[100,100,900,900],"frame":"frame.png"}。
 * prepare 按它建出世界：照片格在下，整幅的边框图在上。
 */
public class PatchMaterial {

    private String id;
    private String path;
    private boolean selectable;
    private int type;
    @Nullable
    private PatchedWorld world;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** 读配置建出世界；已建好或读取失败时不再建（失败时 getWorld 为 null） */
    public void prepare() {
        // With a null path, prepare returns without touching world, so getWorld stays null.
        if (world != null || path == null) {
            return;
        }
        try (InputStream in = AppContextHolder.getContext().getAssets().open(path + "/config.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at end of stream and does not return 0 for a non-empty buffer, so
            // the loop copies the whole file.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            JSONObject config = new JSONObject(out.toString("UTF-8"));
            int width = config.getInt("width");
            int height = config.getInt("height");
            // The four values are left, top, right and bottom in world units, in Rect constructor
            // order, e.g. [50,80,950,920] is a 900x840 photo area.
            JSONArray photo = config.getJSONArray("photo");
            PatchedWorld built = new PatchedWorld(width, height);
            built.addPatch(new PosterPhotoPatch(new Rect(photo.getInt(0), photo.getInt(1), photo.getInt(2), photo.getInt(3))));
            ImagePatch frame = new ImagePatch(new Rect(0, 0, width, height));
            frame.setImagePath(path + "/" + config.getString("frame"));
            // The frame goes in after the photo patch, the order the class comment relies on for
            // putting the frame above the photo.
            built.addPatch(frame);
            // world is assigned only after every read has succeeded, so a missing key or bad JSON
            // never leaves a half-built world visible.
            world = built;
        } catch (Exception e) {
            // Any failure, such as a missing asset, bad JSON or a photo array shorter than four,
            // leaves world null.
            world = null;
        }
    }

    @Nullable
    public PatchedWorld getWorld() {
        return world;
    }
}
