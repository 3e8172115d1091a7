/*
 * Attaches an android.hardware.Camera to a SurfaceView's holder for the live preview. The preview
 * display is set in surfaceCreated, which runs either from the holder's callback or from
 * setCamera. Whichever arrives second, the camera or the surface, therefore starts the preview.
 */
package vn.net.zalnenor.base.utility.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Sends the camera's live picture to the given SurfaceView. It lies over the surface, so it also
 * takes the taps that fire the shutter.
 */
public class Preview extends ViewGroup implements SurfaceHolder.Callback {
    private final SurfaceHolder holder;
    private Camera camera;

    public Preview(Context context, SurfaceView surfaceView) {
        super(context);
        holder = surfaceView.getHolder();
        holder.addCallback(this);
    }

    /** null detaches the camera. A surface that already exists shows the new camera at once. */
    public void setCamera(Camera camera) {
        this.camera = camera;
        // The holder's callback fires only when a surface is created, so for a surface that is
        // already valid the call is made here directly.
        if (camera != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
