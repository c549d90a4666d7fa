/*
 * Renders makeup, AR effects, a filter, blur and beautify onto one still picture through a
 * CameraRenderer and several library renders, using numbered framebuffer slots. Most setters queue
 * their work with queueRunnable; setMirrored, setSwapOrder, setCropRect and the face-data setters
 * only store fields that the next queued pass reads. loadBaseImage uploads the picture as
 * textureId and sizes the buffers. Each queueTuneRender pass copies the input into slot 1, feeds
 * the renderer this frame's data, runs renderPipeline between slots 1 and 2 and draws the result
 * into slot 0. applyMakeupArray can first bake other faces' makeup into slot 3.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.SparseArray;
import android.view.MotionEvent;

import app.detector.ObjectDetector;
import app.beauty.tune.IntValueListener;

import com.elrovio.beautymain.data.FaceDataManager;
import com.elrovio.beautymain.utils.TextureUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.face.FaceDataBinder;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.camera.face.Face3DManager;
import com.elrovio.camera.mvp.view.ArPresenter;
import com.elrovio.camera.necklace.NecklaceResult;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.render.CameraRenderer;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.ColorUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.MTFilterGLRender;
import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.mtobjdetect.MTAnimalData;
import com.renvozo.parse.FilterData;
import com.renvozo.parse.FilterDataHelper;
import com.renvozo.render.MTBlurAlongRender;
import com.renvozo.render.a_2;
import com.renvozo.render.b_2;
import com.renvozo.template.bean.Filter;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class MakeupTuneGroup extends ShaderTuneGroup {
    /**
     * Detects necklaces and animals. release nulls it under helperLock, and loadNecklace's
     * background task checks and uses it under the same lock, so a detect call already in progress
     * finishes before the helper is released.
     */
    private ObjectDetector makeupHelper = new ObjectDetector();
    private final Object helperLock = new Object();
    /**
     * Rects given to the renderer; both are made lazily at width by height when null, see
     * getCropRect and getFullRect.
     */
    private Rect cropRect;
    private Rect fullRect;
    private FaceData faceData;
    /**
     * Picture bytes passed to renderer.uploadYuv on every render pass and for each face in
     * applyMakeupArray; setFaceDataAndImage sets them together with faceData.
     */
    private byte[] imageBytes;
    private boolean mirrored;
    private CameraRenderer renderer;
    /**
     * True only while the base drawTexture call runs; it is volatile so that isDrawing can be
     * polled from another thread.
     */
    private volatile boolean drawing = false;
    /**
     * frameCount and lastFpsTime count the frames drawn in a window of about one second, for
     * fpsListener.
     */
    private int frameCount = 0;
    private long lastFpsTime = 0;
    private IntValueListener fpsListener;
    /**
     * Chooses the stage order in renderPipeline: true runs filter, blur and beautify before the
     * renderer's effect, false runs the effect first.
     */
    private boolean swapOrder = false;
    /**
     * The full render pass, held in a field so that queueTuneRender reuses one object. It copies
     * the input to slot 1, then sets the renderer's size, rects, picture, masks, animal, necklace
     * and face data. It then begins the frame, runs renderPipeline and draws the result into slot
     * 0.
     */
    private Runnable renderTask = new Runnable() {
        @Override
        public void run() {
            // Until the renderer reports ready, the whole pass is skipped and slot 0 keeps
            // whatever was last drawn there.
            if (!renderer.isReady()) {
                return;
            }
            bindFramebuffer(1);
            // The input is the slot 3 result baked by applyMakeupArray when lastOutput is above 0,
            // otherwise textureId; loadImage and applyMakeupArray reset lastOutput to -1.
            displayFilter.drawWithMatrix(lastOutput > 0 ? lastOutput : textureId, defaultVertexBuffer, defaultTexCoordBuffer, true);
            resetViewport();
            // Rects are sent again only when one is null or lacks a positive right and bottom;
            // otherwise the renderer keeps the ones sent earlier.
            if (!isValidRect(cropRect) || !isValidRect(fullRect)) {
                renderer.setRects(getCropRect(), getFullRect());
            }
            renderer.setSize(width, height);
            renderer.setRotation(1);
            renderer.setEnabled(true);
            // computeAspectRatio snaps the size to 3:4, 4:3, 16:9 or 9:16, or to 0:0 when none of
            // these is close.
            renderer.setAspectRatio(computeAspectRatio());
            renderer.uploadYuv(imageBytes, width, height, width, 1);
            // 0 means the mask is not loaded yet; loadHair and loadBody create it in a later
            // queued task, and both the renderer and the filter render receive it.
            if (bodyTexture != 0) {
                renderer.setBodyTexture(bodyTexture, width, height);
                filterRender.setBodyTexture(bodyTexture);
            }

            // Hands the last detectFaces result to Face3DManager before the renderer's frame
            // begins.
            Face3DManager.getInstance().fillFaceFrame(faceFeatures, width, height, false, true);
            if (hairTexture != 0) {
                renderer.setHairTexture(hairTexture, width, height);
                filterRender.setHairTexture(hairTexture);
            }
            if (animalData != null) {
                renderer.setAnimalData(animalData, width, height);
            }
            if (necklaceData != null) {
                renderer.setNecklaceData(necklaceData);
            }
            renderer.setFaceData(faceData, width, height, mirrored);
            // beginFrame comes after every per-frame input above is set and before renderPipeline
            // runs the effect.
            renderer.beginFrame();
            // Feeds face data to the filter render only when the current filter asked for it.
            bindFaceData(filterRender, faceData);
            int currentBuffer = renderPipeline();
            // The result goes to framebuffer 0, whose texture drawFrame shows.
            bindFramebuffer(0);
            shaderRender.drawWithMatrix(currentBuffer, defaultVertexBuffer, defaultTexCoordBuffer, true);
            resetViewport();
        }
    };

    /**
     * filterRender always exists. beautifyRender and blurRender stay null until first enabled, and
     * renderPipeline skips stages that are null.
     */
    private b_2 filterRender;
    protected TextureFilter shaderRender;
    protected a_2 beautifyRender;
    protected MTBlurAlongRender blurRender;

    /**
     * GL texture ids of the hair and body masks. 0 means none, and release deletes them and sets
     * them back to 0.
     */
    private int hairTexture;
    private int bodyTexture;
    /**
     * Replaced from a worker thread by detectFaces; it is null until the first detection ends.
     */
    private ArrayList<MTFaceFeature> faceFeatures;
    private MTFilterFaceDataJNI faceDataJni;
    private MTAnimalData animalData;
    /**
     * Taken from the parsed filter in applyFilter; clearing the filter leaves it unchanged.
     */
    private boolean needFaceData;
    private int lastOutput = -1;
    /** The input texture loadImage made; a texture handed to drawTexture is the caller's. */
    private int baseTexture = TextureUtils.NO_TEXTURE;
    /**
     * Detected only once: loadNecklace returns early while this is set, and release clears it.
     */
    private NecklaceResult necklaceData;

    /**
     * Unlike getFullRect, an existing rect is returned as it is, so a rect from setCropRect or
     * from an earlier size is kept.
     */
    private Rect getCropRect() {
        if (cropRect == null) {
            cropRect = new Rect(0, 0, width, height);
        }
        return cropRect;
    }

    /**
     * Always reset to the current size, so a resize is picked up the next time rects are sent.
     */
    private Rect getFullRect() {
        if (fullRect == null) {
            fullRect = new Rect(0, 0, width, height);
        }
        fullRect.set(0, 0, width, height);
        return fullRect;
    }

    /**
     * Reduces the size by its gcd, then matches the ratio within 0.05. For 1080 by 1920 the gcd is
     * 120, giving 9/16 = 0.5625, so 9:16 is returned. A square image matches none of the four and
     * gets 0:0, as does a zero width or height.
     */
    private MTCamera.s computeAspectRatio() {
        MTCamera.s ratio = new MTCamera.s(0, 0);
        if (width != 0 && height != 0) {
            int divider = ColorUtil.gcd(width, height);
            float targetRatio = width / divider * 1f / (height / divider);
            int ratioWidth = 0;
            int ratioHeight = 0;
            if (Math.abs(targetRatio - (3f / 4f)) < 0.05) {
                ratioWidth = 3;
                ratioHeight = 4;
            } else if (Math.abs(targetRatio - (4f / 3f)) < 0.05) {
                ratioWidth = 4;
                ratioHeight = 3;
            } else if (Math.abs(targetRatio - (16f / 9f)) < 0.05) {
                ratioWidth = 16;
                ratioHeight = 9;
            } else if (Math.abs(targetRatio - (9f / 16f)) < 0.05) {
                ratioWidth = 9;
                ratioHeight = 16;
            }
            ratio = new MTCamera.s(ratioWidth, ratioHeight);
        }

        return ratio;
    }

    public CameraRenderer getRenderer() {
        return renderer;
    }

    public boolean isDrawing() {
        return drawing;
    }

    /**
     * Queues the same renderTask object each time; the rendering happens when the queue is run,
     * not here.
     */
    public void queueTuneRender() {
        queueRunnable(renderTask);
    }

    public MakeupTuneGroup(Context context) {
        // The 4 goes to ShaderTuneGroup's mode argument; this class uses slots 0 to 3 of textures
        // and frameBuffers.
        super(context, 4);
        shaderRender = new TextureFilter(context, R.raw.texture_v, R.raw.texture_f);
        addChild(shaderRender);

        filterRender = new b_2();
        // The renderer is configured and initialised later, in onInit.
        renderer = new CameraRenderer(context);
    }

    public void clearRenderer() {
        if (renderer != null) {
            renderer.clear();
        }
    }

    @Override
    protected void drawFrame() {
        resetViewport();
        // Sets a light grey clear colour before the base draw of slot 0.
        GLES20.glClearColor(0.95294f, 0.95294f, 0.95294f, 0.95294f);
        super.drawFrame();
    }


    /**
     * Like the other renderer setters below, the value is captured and applied inside a queued
     * task, so it takes effect at the next render pass.
     */
    public void adjustParam(final int type, final float param) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                renderer.setParam(type, param);
            }
        });
    }

    public void adjustMakeupIntensity(final float intensity) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                renderer.setMakeupIntensity(intensity);
            }
        });
    }

    public void adjustIntensity(final float intensity) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                renderer.setIntensity(intensity);
            }
        });
    }

    /**
     * Stored directly, not queued; the next queued setFaceData, setMakeup or bindFaceData call
     * reads it.
     */
    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /** The text an AR's text layer shows (typed, or the days counted from a picked date). */
    public void setArText(final String text) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                renderer.setArText(text);
            }
        });
    }

    /** The place an AR's location layer shows. */
    public void setLocation(final String country, final String city) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                renderer.setLocation(country, city);
            }
        });
    }

    public void setSwapOrder(boolean swapOrder) {
        this.swapOrder = swapOrder;
    }

    @Override
    public void release() {
        // Releases the base resources first, then the renderer and each library render that was
        // created, the mask textures and the detector; animal and necklace data are cleared last.
        super.release();
        if (renderer != null) {
            renderer.release();
        }
        if (filterRender != null) {
            filterRender.exitRender();
        }
        if (beautifyRender != null) {
            beautifyRender.exitRender();
        }
        if (blurRender != null) {
            blurRender.exitRender();
        }

        if (hairTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{hairTexture}, 0);
            hairTexture = 0;
        }
        if (bodyTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{bodyTexture}, 0);
            bodyTexture = 0;
        }

        // Taken under helperLock so that a running loadNecklace detect finishes before the helper
        // is released.
        synchronized (helperLock) {
            if (makeupHelper != null) {
                makeupHelper.release();
                makeupHelper = null;
            }
        }

        animalData = null;
        necklaceData = null;
    }

    @Override
    protected void onInit() {
        // Puts the renderer in picture mode and gives it its rects before init; the rects use
        // whatever width and height are set at this point.
        super.onInit();
        renderer.setContext(context);
        renderer.setPictureMode(true);
        renderer.setRects(getCropRect(), getFullRect());
        renderer.init();

        Face3DManager.getInstance().flushFaceFrame();
    }

    public void applyMakeup(final HashMap<Integer, MakeupParam> makeupParams, final Filter filterParam) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                // Uses a fixed makeup type 5 with no tag, touch or listener; the filter is applied
                // synchronously inside this same task.
                renderer.setMakeupType(5);
                renderer.setFaceData(faceData, width, height, mirrored);
                renderer.setMakeup(makeupParams, 5, null, false, -1.0f, -1.0f, null);
                applyFilter(filterParam, true);
            }
        });
    }

    public void setBeautyLevel(final float beautyData) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                renderer.setBeautyLevel(beautyData);
            }
        });
    }

    public void setBeautifyEnabled(final boolean enabled) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                // Created once, on the first call whether enabling or not; later calls only toggle
                // it.
                if (beautifyRender == null) {
                    beautifyRender = new a_2();
                    beautifyRender.a();
                }
                beautifyRender.a(enabled);
            }
        });
    }

    public void detectFaces(final NativeBitmap bitmap) {
        // Runs detection on a worker thread, off the queue. faceFeatures is replaced when
        // detection ends, so passes queued before that use the earlier list.
        TaskExecutor.runOnWorker(new NamedTask("ArFaceDetect") {
            @Override
            public void execute() {
                faceFeatures = FaceDetector.getInstance().detectMTFaceData(bitmap).getFaceFeautures();
            }
        });
    }

    public void loadNecklace(final NativeBitmap bitmap) {
        // Skipped when necklace data already exists, when the detector has been released, or when
        // the library check on the bitmap fails.
        if (necklaceData != null || makeupHelper == null || !com.renvozo.library.k.e.a_2.a(bitmap)) {
            return;
        }
        TaskExecutor.runOnBackground(new NamedTask("Load-NecklaceData") {

            @Override
            public void execute() {
                synchronized (helperLock) {
                    // The detector is checked again under the lock, because release may have run
                    // after the check above.
                    if (makeupHelper != null) {
                        necklaceData  = makeupHelper.detectNecklace(bitmap, faceData);
                    }
                }
            }
        });
    }

    public void setBlurEnabled(final boolean enabled) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                // Created once with a custom blur type. Face data is bound only at creation, using
                // the value of needFaceData at that moment.
                if (blurRender == null) {
                    blurRender = new MTBlurAlongRender();
                    blurRender.a();
                    blurRender.a(MTBlurAlongRender.BlurAlongType.Blur_Custom, 0);
                    bindFaceData(blurRender, faceData);
                }
                blurRender.a(enabled);
            }
        });
    }

    public void loadHair(final NativeBitmap bitmap) {
        // The load-once check runs on the caller's thread; the bitmap is checked inside the task
        // because it may be recycled by then.
        if (hairTexture != 0) {
            return;
        }

        queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                Bitmap hairBitmap = ImageSegmentUtil.getHairBitmap(bitmap, false, bitmap.hashCode());
                hairTexture = TextureUtils.createTexture(hairBitmap, true);
            }
        });
    }

    public void loadBody(final NativeBitmap bitmap) {
        if (bodyTexture != 0) {
            return;
        }
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                Bitmap bodyBitmap = ImageSegmentUtil.segmentBitmap(bitmap.getImage());
                bodyTexture = TextureUtils.createTexture(bodyBitmap, true);
            }
        });
    }

    public void applyMakeupParams(final HashMap<Integer, MakeupParam> paramHashMap, final Filter filter,
                                  final int type, final String tag, final boolean runInHandleTouch,
                                  final float x, final float y,
                                  final ArPresenter.ArPresenterView.ArPresenterListener listener) {
        // General form of applyMakeup: type, tag, touch flag, touch point and listener go straight
        // to renderer.setMakeup, and then the filter is applied in the same task.
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                renderer.setMakeupType(type);
                renderer.setFaceData(faceData, width, height, mirrored);
                renderer.setMakeup(paramHashMap, type, tag, runInHandleTouch, x, y, listener);
                applyFilter(filter, true);
            }
        });

    }

    public void setResourcePaths(String res, String fonts) {
        if (renderer != null) {
            renderer.setResourcePaths(res, fonts);
        }
    }

    private boolean isValidRect(Rect rect) {
        // Valid means non-null with a positive right and bottom; left and top are not checked.
        return (rect != null && rect.right > 0 && rect.bottom > 0);
    }

    /**
     * 把底图上传为输入纹理并按它的尺寸分配帧缓冲（在 GL 线程调用）
     */
    private void loadImage(NativeBitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getImage() == null) {
            return;
        }
        // Deletes only the texture made by the previous call here, then points textureId at the
        // new one. lastOutput is reset so that renderTask reads the new picture instead of an
        // older slot 3 result.
        TextureUtils.deleteTexture(baseTexture);
        baseTexture = TextureUtils.createTexture(bitmap.getImage(), true);
        textureId = baseTexture;
        lastOutput = -1;
        setTextureSize(bitmap.getWidth(), bitmap.getHeight(), 1f, 1f);
        // Buffers are allocated after the size is set, so every slot matches the new picture.
        allocateBuffers();
    }

    public void loadBaseImage(final NativeBitmap nativeBitmap) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                loadImage(nativeBitmap);
            }
        });
    }

    /**
     * With sync true the work runs on the calling thread, and this class uses that mode from
     * inside queued tasks; otherwise the work is queued. A null filter or an id of 0 clears the
     * filter data. Otherwise the default alpha is read as a percent, so 80 gives 0.8.
     */
    public void applyFilter(final Filter param, boolean sync) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (param != null && param.getFilterId() != 0) {
                    FilterData data = FilterDataHelper.parserFilterData(param.getMaterialPath(), param.getConfigPath(), param.getFilterId(), 0);
                    filterRender.setFilterData(data);
                    filterRender.c(param.getFilterDefaultAlpha() / 100f);
                    needFaceData = data.isNeedFaceData();
                } else {
                    filterRender.setFilterData(null);
                }
            }
        };
        if (sync) {
            task.run();
        } else {
            queueRunnable(task);
        }
    }

    private void bindFaceData(MTFilterGLRender render, FaceData faceData) {
        // Binds from faceFeatures with the current width, height and mirrored flag; the JNI holder
        // is created on first use and then reused.
        if (needFaceData) {
            if (faceDataJni == null) {
                faceDataJni = new MTFilterFaceDataJNI();
            }
            FaceDataBinder.bindFaceFeatures(faceFeatures, faceDataJni, width, height, mirrored);
            render.setFaceData(faceDataJni);
        }
    }

    /**
     * Each stage first gets the framebuffer and texture of the slot holding the current image,
     * then the other slot, and returns the texture holding its result. Comparing that return with
     * textures[1] sets the order for the next stage. For example, if the filter returns
     * textures[2], blur is called with slot 2 first. The pipeline starts on slot 1, where
     * renderTask drew the input.
     */
    protected int renderPipeline() {
        int currentBuffer = textures[1];
        if (swapOrder) {
            currentBuffer = filterRender.renderToTexture(frameBuffers[1],
                    textures[1],
                    frameBuffers[2],
                    textures[2], width, height);
            if (blurRender != null) {
                currentBuffer = currentBuffer == textures[1] ?
                        blurRender.renderToTexture(frameBuffers[1], textures[1],
                                frameBuffers[2], textures[2], width, height) :
                        blurRender.renderToTexture(frameBuffers[2], textures[2],
                                frameBuffers[1], textures[1], width, height);
            }
            if (beautifyRender != null) {
                currentBuffer = currentBuffer == textures[1] ?
                        beautifyRender.renderToTexture(frameBuffers[1], textures[1],
                                frameBuffers[2], textures[2], width, height) :
                        beautifyRender.renderToTexture(frameBuffers[2], textures[2],
                                frameBuffers[1], textures[1], width, height);
            }
            // applyEffect takes both textures, then the size, then both framebuffers, unlike the
            // argument order of renderToTexture.
            currentBuffer = currentBuffer == textures[1] ?
                    renderer.applyEffect(textures[1], textures[2], width, height, frameBuffers[1], frameBuffers[2]) :
                    renderer.applyEffect(textures[2], textures[1], width, height, frameBuffers[2], frameBuffers[1]);
        } else {
            // Default order: the renderer effect runs first, then filter, blur and beautify.
            currentBuffer = renderer.applyEffect(textures[1], textures[2], width, height, frameBuffers[1], frameBuffers[2]);
            currentBuffer = currentBuffer == textures[1] ?
                    filterRender.renderToTexture(frameBuffers[1], textures[1], frameBuffers[2], textures[2], width, height) :
                    filterRender.renderToTexture(frameBuffers[2], textures[2], frameBuffers[1], textures[1], width, height);
            if (blurRender != null) {
                currentBuffer = currentBuffer == textures[1] ?
                        blurRender.renderToTexture(frameBuffers[1], textures[1],
                                frameBuffers[2], textures[2], width, height) :
                        blurRender.renderToTexture(frameBuffers[2], textures[2],
                                frameBuffers[1], textures[1], width, height);
            }
            if (beautifyRender != null) {
                currentBuffer = currentBuffer == textures[1] ?
                        beautifyRender.renderToTexture(frameBuffers[1], textures[1],
                                frameBuffers[2], textures[2], width, height) :
                        beautifyRender.renderToTexture(frameBuffers[2], textures[2],
                                frameBuffers[1], textures[1], width, height);
            }
        }
        return currentBuffer;
    }

    public void setFilterStrength(final float alpha, final boolean isAdd) {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                // isAdd picks filterRender.a; otherwise filterRender.c, the same call applyFilter
                // uses to set the default alpha.
                if (isAdd) {
                    filterRender.a(alpha);
                } else {
                    filterRender.c(alpha);
                }
            }
        });
    }

    public void setCropRect(Rect rect) {
        this.cropRect = rect;
    }

    public void setFaceDataAndImage(FaceData faceData, byte[] imageBytes) {
        // Stored directly, not queued; read by the next render pass or renderer setup task.
        this.faceData = faceData;
        this.imageBytes = imageBytes;
    }

    public void setFaceData(FaceData faceData) {
        this.faceData = faceData;
    }

    public void setTemplate(String templatePath) {
        if (renderer != null) {
            renderer.setTemplate(templatePath);
        }
    }

    public void setMaterialFolder(String path, String fullPath) {
        if (renderer != null) {
            renderer.setMaterialFolder(path, fullPath);
        }
    }

    public void loadAnimalData(final Bitmap bitmap) {
        // Detected only once: skipped when data already exists or the detector was released;
        // detection itself runs inside the queued task.
        if (animalData != null || makeupHelper == null) {
            return;
        }
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null && !bitmap.isRecycled()) {
                    animalData = makeupHelper.detectAnimal(bitmap);
                }
            }
        });
    }

    public boolean handleTouch(MotionEvent event) {
        // Touches go to the renderer; with no renderer, true is returned.
        if (renderer != null) {
            return renderer.handleTouch(event);
        }
        return true;
    }

    @Override
    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // drawing covers only the base draw; frame counting follows each call.
        drawing = true;
        super.drawTexture(textureId, vertexBuffer, textureBuffer);
        drawing = false;
        frameCount++;
        if (lastFpsTime == 0) {
            lastFpsTime = System.currentTimeMillis();
        }
        // Runs only in debug mode with a listener set. Once more than 1000 ms have passed since
        // the window began, the count is reported and a new window starts. For example, 31 draws
        // over 1020 ms report 31.
        if (DeviceUtils.isDebugMode() && fpsListener != null && System.currentTimeMillis() - lastFpsTime > 1000L) {
            fpsListener.onValueChanged(frameCount);
            frameCount = 0;
            lastFpsTime = System.currentTimeMillis();
        }
    }

    public void setFpsListener(IntValueListener fpsListener) {
        this.fpsListener = fpsListener;
    }

    /**
     * Bakes the makeup of every face except the one keyed by type into slot 3. It then loads that
     * face's makeup into the renderer, so the next renderTask draws it over the baked image. Null
     * arguments return without queueing anything.
     */
    public void applyMakeupArray(final int type, final FaceDataManager faceDataManager, final SparseArray<HashMap<Integer, MakeupParam>> makeups) {
        if (faceDataManager == null || makeups == null) {
            return;
        }

        queueRunnable(new Runnable() {
            @Override
            public void run() {
                // Copies the base textureId into slot 1, not an earlier slot 3 result, and clears
                // lastOutput while baking.
                bindFramebuffer(1);
                lastOutput = -1;
                displayFilter.drawWithMatrix(textureId, defaultVertexBuffer, defaultTexCoordBuffer, true);
                resetViewport();
                int outputBuffer = 0;
                // ping-pong between buffers 1 and 2 for each face's makeup pass
                int swapped = 0;

                for (int i = 0; i < makeups.size(); i++) {
                    if (makeups.keyAt(i) == type) {
                        continue;
                    }
                    // The renderer is reset for each face so that only that face's makeup and face
                    // data are applied.
                    renderer.reset();
                    HashMap<Integer, MakeupParam> makeupParams = makeups.valueAt(i);
                    // Key 14 is removed from the caller's own map; a face left with no params is
                    // skipped.
                    makeupParams.remove(Integer.valueOf(14));
                    if (makeupParams.size() < 1) {
                        continue;
                    }
                    if (!isValidRect(cropRect) || !isValidRect(fullRect)) {
                        renderer.setRects(getCropRect(), getFullRect());
                    }
                    renderer.setSize(width, height);
                    renderer.setRotation(1);
                    renderer.setEnabled(true);
                    renderer.setAspectRatio(computeAspectRatio());
                    renderer.uploadYuv(imageBytes, width, height, width, 1);
                    renderer.setFaceData(faceDataManager.getFaceData(makeups.keyAt(i)), width, height, mirrored);
                    renderer.beginFrame();
                    renderer.applyMakeup(makeupParams);
                    // Reads from the slot holding the previous face's result: with swapped 0 it
                    // reads slot 1 and writes slot 2, and with swapped 1 the reverse.
                    outputBuffer = renderer.applyEffect(textures[swapped != 0 ? 2 : 1],
                            textures[swapped != 0 ? 1 : 2], width, height, frameBuffers[swapped != 0 ? 2 : 1], frameBuffers[swapped != 0 ? 1 : 2]);
                    // If the effect returned textures[2], the next face reads slot 2; any other
                    // return, including textures[1], means slot 1.
                    swapped = outputBuffer == textures[2] ? 1 : 0;
                }
                // outputBuffer stays 0 when every face was skipped. Then nothing is copied and
                // lastOutput stays -1, so renderTask uses textureId.
                if (outputBuffer != 0) {
                    bindFramebuffer(3);
                    displayFilter.drawWithMatrix(outputBuffer, defaultVertexBuffer, defaultTexCoordBuffer, true);
                    resetViewport();
                    lastOutput = textures[3];
                }
                // Leaves the renderer holding only the makeup of the type face; makeups.get
                // returns null when that key is absent.
                renderer.reset();
                renderer.applyMakeup(makeups.get(type));
            }
        });
    }
}
