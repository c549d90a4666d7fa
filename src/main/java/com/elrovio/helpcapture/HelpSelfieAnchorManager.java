/*
 * Detects anchor points on a still bitmap and matches live camera frames against them, using an
 * anchor model loaded on a background task when the manager is built. The frame callback records
 * the frame size, and detectAnchor scales its bitmap to that size before detection, then scales
 * the points back for its AnchorListener. When matching is enabled and the model is ready, each
 * frame is repacked into tightly strided RGBA and matched, and a result of the expected length
 * goes to the MatchListener.
 */
package com.elrovio.helpcapture;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.mtanchorgeneration.MTAnchorGeneration;
import com.renvozo.library.camera.o.a_2;
import com.renvozo.library.k.f.g_2;
import com.renvozo.library.renderarch.arch.data.b.h_2;
import com.renvozo.library.util.Debug.Debug;

import app.context.AppContextHolder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Help-Selfie 锚点管理器
 */
public class HelpSelfieAnchorManager extends a_2 {
    private static final String TAG = "AnchorManager";
    private static final String PROVIDER_KEY = "ProviderKey_AnchorManager";

    //用于锚点检测的缩放位图
    private Bitmap scaledBitmap;
    //当前帧的尺寸
    private int[] imageSize = new int[2];

    public interface AnchorListener {
        void onAnchorsDetected(List<PointF> anchorPoints);
    }

    public interface MatchListener {
        void onMatchResult(boolean[] matchResult);
    }

    /**
     * 锚点模型
     */
    private volatile MTAnchorGeneration anchorGenerator;

    //是否开启锚点匹配
    private boolean matchEnabled = false;

    private MatchListener matchListener;

    @Override
    public boolean v() {
        return true;
    }

    public HelpSelfieAnchorManager() {
        TaskExecutor.execute(new NamedTask("Help-Selfie-init-Model") {
            @Override
            public void onRun() {
                try {
                    MTAnchorGeneration generator = new MTAnchorGeneration();
                    // 初始化前设置锚点匹配阈值
                    generator.SetParameters(MTAnchorGeneration.Parameters.anchorMatchThreshold, HelpSelfieConfig.getMatchThreshold());
                    generator.Init(HelpSelfieConfig.MODEL_A_PATH, HelpSelfieConfig.MODEL_B_PATH, HelpSelfieConfig.getMatchCount(),
                            HelpSelfieConfig.getInitThreshold(), AppContextHolder.getApplication().getAssets());
                    // The generator is assigned only after Init returns, so readers never see a
                    // half-initialised one. The field is volatile, so detection and frame threads
                    // see the value the init task writes. While it is null, detection reports null
                    // and frame matching does nothing.
                    anchorGenerator = generator;
                } catch (Exception e) {
                    e.printStackTrace();
                    Debug.b("dev", "-------锚点SDK初始化失败了-------");
                    anchorGenerator = null;
                }
            }
        });
    }

    public void setMatchEnabled(boolean enabled) {
        this.matchEnabled = enabled;
    }

    public void setMatchListener(MatchListener matchListener) {
        this.matchListener = matchListener;
    }

    public void detectAnchor(final Bitmap bitmap, AnchorListener listener) {
        TaskExecutor.execute(new NamedTask("detectAnchor") {
            @Override
            public void onRun() {
                // This runs on the task's thread, so the listener is also called there. It gets
                // null when the bitmap check fails or the model is not ready.
                if (!com.renvozo.library.k.e.a_2.f(bitmap) || anchorGenerator == null) {
                    if (listener != null) {
                        listener.onAnchorsDetected(null);
                    }
                    return;
                }
                // The ARGB_8888 copy fixes 4 bytes per pixel, matching the buffer size below.
                // imageSize must already hold a frame size, since the bitmap is scaled to it.
                scaledBitmap = Bitmap.createScaledBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true), imageSize[0], imageSize[1], false);
                Debug.b("dev", "--resourceBitmap W--" + bitmap.getWidth() + "---resourceBitmap H--" + bitmap.getHeight());
                Debug.b("dev", "--Screen W--" + g_2.m() + "---Screen H--" + g_2.l());
                Debug.b("dev", "--getAnchorRadius-->" + HelpSelfieConfig.getAnchorRadius());
                //传入图片的宽
                int imageWidth = scaledBitmap.getWidth();
                //传入图片的高
                int imageHeight = scaledBitmap.getHeight();
                Debug.b("dev", "--imageWidth W--" + imageWidth + "---imageWidth H--" + imageHeight);
                // A heap buffer: its array is what the kernel reads (a direct buffer has none off Android).
                ByteBuffer byteBuffer = ByteBuffer.allocate(imageWidth * imageHeight * 4);
                scaledBitmap.copyPixelsToBuffer(byteBuffer);
                byte[] rgbaBytes = byteBuffer.array();
                //bitmap数据转byte[]
                MTAnchorGeneration.MTAnchorArray anchorInfoArray =
                        anchorGenerator.DetectAnchor(rgbaBytes, imageWidth, imageHeight, 4 * imageWidth, 1);
                if (null != anchorInfoArray) {
                    Debug.b("dev", "----锚点生成结果----》" + anchorInfoArray.generateStatusCode);
                }
                // Only the width ratio is used, for both axes: a 1080-wide bitmap over a 540-wide
                // frame gives 2.0, so a point at (100, 50) becomes (200, 100).
                List<PointF> anchors = buildAnchorPoints(anchorInfoArray, bitmap.getWidth() * 1.0f / imageSize[0]);
                if (listener != null) {
                    listener.onAnchorsDetected(anchors);
                }
            }
        });
    }

    private List<PointF>
    buildAnchorPoints(MTAnchorGeneration.MTAnchorArray anchorInfoArray, float scale) {
        // A null array gives null, while a size of 0 gives an empty list. Radii are logged but not
        // kept.
        if (null == anchorInfoArray || anchorInfoArray.size < 0) {
            return null;
        }
        Debug.b("dev", "=======================锚点信息 start========================");
        List<PointF> anchorPoints = new ArrayList<>();
        for (int sllsd = 0; sllsd < anchorInfoArray.size; sllsd++) {
            Debug.b("dev", "calculate: x[" + sllsd + "]: " + anchorInfoArray.anchor_point[sllsd].x);
            Debug.b("dev", "calculate: y[" + sllsd + "]: " + anchorInfoArray.anchor_point[sllsd].y);
            Debug.b("dev", "calculate: raius[" + sllsd + "]: " + anchorInfoArray.anchor_point[sllsd].radius);

            PointF tempPoint = new PointF();
            tempPoint.set(anchorInfoArray.anchor_point[sllsd].x * scale, anchorInfoArray.anchor_point[sllsd].y * scale);
            anchorPoints.add(tempPoint);
            Debug.b("dev", "---xxxx---->" + tempPoint.x + "--yyyy---> " + tempPoint.y);
        }
        Debug.b("dev", "=======================锚点信息end========================");
        return anchorPoints;
    }

    @Override
    public String r() {
        return PROVIDER_KEY;
    }

    @Override
    public void a(Object data) {
    }

    @Override
    public Object a(com.renvozo.library.renderarch.arch.data.b.c_2 frame, Map<String, Object> params) {
        // The size is recorded before the other checks, so it is stored even while matching is off
        // or the model is loading. Once both entries are nonzero they are never changed.
        if (null != frame && null != frame.b && (0 == imageSize[0] || 0 == imageSize[1])) {
            imageSize[0] = frame.b.b;
            imageSize[1] = frame.b.c;
        }
        if (null == frame || null == frame.b || null == frame.b.a || !matchEnabled || anchorGenerator == null) {
            return null;
        }
        int nW = frame.b.b;
        int nH = frame.b.c;
        ByteBuffer buf = ByteBuffer.allocate(frame.b.a.capacity());
        // Rewinding first copies the whole buffer whatever its position; rewinding afterwards
        // leaves the frame's buffer at position 0 for later readers.
        frame.b.a.rewind();
        buf.put(frame.b.a);
        frame.b.a.rewind();
        buf.flip();
        byte[] src = new byte[buf.remaining()];
        buf.get(src);
        byte[] dst = new byte[nW * nH * 4];
        int _w = 0;
        int _h = 0;
        int _str = frame.b.d;
        // 前4个字节置0，跳过首行前4个像素，其余像素按RGB拷贝并将alpha置为0xFF
        int q = 4;
        dst[0] = (byte) 0;
        dst[1] = (byte) 0;
        dst[2] = (byte) 0;
        dst[3] = (byte) 0;
        // Source rows start every _str bytes while destination rows are packed at 4*nW, so any
        // source row padding is dropped. Skipping four source pixels while writing from byte 4
        // moves each later pixel three places earlier: with nW = 8, row 0's pixels 4..7 fill
        // destination pixels 1..4, row 1 starts at destination pixel 5, and the last three
        // destination pixels stay zero.
        for (_h = 0; _h < nH; _h++) {
            int des = _str * _h;
            int dec = q;
            for (_w = 0; _w < nW; _w++) {
                if (_h == 0 && _w <= 3) {
                    continue;
                }
                dst[dec++] = src[_w * 4 + des];
                dst[dec++] = src[_w * 4 + 1 + des];
                dst[dec++] = src[_w * 4 + 2 + des];
                dst[dec++] = (byte) 0xFF;
            }
            q = dec;
        }
        // A result is passed on only when its array length equals the configured match count, and
        // the listener runs on the calling thread. The method returns null either way.
        MTAnchorGeneration.MTAnchorMatchingResult matchingResult = anchorGenerator.DetectMatch(dst, nW, nH, 4 * nW, 1);
        if (null != matchingResult && null != matchingResult.match_array && matchingResult.match_array.length == HelpSelfieConfig.getMatchCount()
                && matchListener != null) {
            matchListener.onMatchResult(matchingResult.match_array);
        }

        return null;
    }

    @Override
    public void a(@Nullable Object data, h_2 nodeServer) {
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public int P() {
        return 2;
    }

    @Override
    public com.renvozo.library.camera.o.g_2 getNodesServer() {
        return null;
    }
}
