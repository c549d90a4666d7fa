/*
 * Shows a NativeBitmap on an MTGLSurfaceView through an ImageRenderer that has a plain
 * TextureFilter and no tune group. The constructor sets up the GL version and renderer, then
 * attaches a compare listener. Compare callbacks swap the shown image between the session's
 * original and real bitmaps, both taken from the PhotoEditSession singleton. resetRenderer
 * reinstalls the listener and swaps in a fresh TextureFilter.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.opengl.ImageRenderer;
import com.elrovio.beautymain.opengl.MTGLBaseListener;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.TextureFilter;
import com.renvozo.core.types.NativeBitmap;

public class GlRenderController implements MTGLBaseListener.OnCompareListener {

    protected Context context;
    private MTGLSurfaceView glView;
    private ImageRenderer renderer;

    public GlRenderController(Context context, MTGLSurfaceView view) {
        this.context = context;
        this.glView = view;
        // The client version is set before the renderer is attached below.
        view.setEGLContextClientVersion(2);
        this.renderer = new ImageRenderer(new TextureFilter(context));
        view.setMTGLRenderer(renderer);
        setupListener();
        view.requestRender();
        // init has an empty body.
        init();
    }

    private void init() {
    }

    private void setupListener() {
        // A new listener is built on each call and replaces the view's previous one, with this
        // controller as its compare target.
        MTGLBaseListener listener = new MTGLBaseListener(context, glView);
        listener.setCompareListener(this);
        glView.setGLViewListener(listener);
    }

    public void setBitmap(NativeBitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Null bitmaps are ignored; the second argument is passed through unchanged.
        renderer.setImage(bitmap.getImage(), true);
        glView.requestRender();
    }

    @Override
    public void onShowOriginal() {
        PhotoEditSession session = PhotoEditSession.getInstance();
        // Shows the session's original bitmap; nothing changes if the session has none.
        NativeBitmap bitmap = session.getOriginalBitmap();
        showBitmapInternal(bitmap);
    }

    @Override
    public void onShowEffect() {
        PhotoEditSession session = PhotoEditSession.getInstance();
        NativeBitmap bitmap = session.getRealBitmap();
        showBitmapInternal(bitmap);
    }

    @Override
    public void onGestureEvent() {

    }

    private void showBitmapInternal(NativeBitmap bitmap) {
        if (bitmap != null) {
            renderer.setImage(bitmap.getImage(), true);
            glView.requestRender();
        }
    }

    public void requestRender() {
        glView.requestRender();
    }

    public void setRenderListener(MTGLSurfaceView.Callback2 listener) {
        glView.dispatchCallback(listener);
    }

    public void resetRenderer() {
        // Both the gesture listener and the filter are replaced, while the renderer object itself
        // stays the same.
        setupListener();
        renderer.setFilter(new TextureFilter(context));
    }
}
