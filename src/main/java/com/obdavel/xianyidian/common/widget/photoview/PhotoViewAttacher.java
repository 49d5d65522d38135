/*
 * Keeps two matrices: baseMatrix fits the drawable, centred, into the view, and zoomMatrix holds
 * the user's zoom and pan on top of that fit. Every gesture changes zoomMatrix and then calls
 * apply. apply combines the two matrices, corrects the pan and writes that correction back into
 * zoomMatrix. update rebuilds the fit and drops any zoom; it runs at construction and whenever the
 * view changes size.
 */
package com.obdavel.xianyidian.common.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the image starts fitted and centred, pinches zoom it (1x to 4x),
 * a drag moves a zoomed image, a double tap toggles 2x, and a single tap goes to the tap
 * listener. update() fits a newly loaded image again.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    /**
     * Maps drawable pixels to the fitted, centred position at 1x. It stays identity until the view
     * has a size and a drawable.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Applied after baseMatrix, in view coordinates. Its X scale is the zoom level that getScale
     * reports.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnViewTapListener tapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // An ImageView only honours setImageMatrix with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // The fit depends on the view's size, so a size change fits the image again and also
            // resets the zoom.
            if (r - l != or - ol || b - t != ob - ot) {
                update();
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the resulting zoom to 1..4 and posts only the step needed to reach it.
                // For example, at zoom 3 with a factor of 2 the target 6 becomes 4, so 4/3 is
                // posted.
                float scale = Math.max(1f, Math.min(4f, getScale() * detector.getScaleFactor())) / getScale();
                zoomMatrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Pans by the scroll distance. At 1x the fitted image is no larger than the view,
                // so apply centres it again and the drag has no visible effect.
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed in, posting 1/scale brings the zoom back to 1x (at 2.5 it posts
                // 0.4). At 1x it doubles the zoom around the tap point.
                float scale = getScale() > 1f ? 1f / getScale() : 2f;
                zoomMatrix.postScale(scale, scale, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(imageView, e.getX(), e.getY());
                }
                return true;
            }
        });
        update();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    public void update() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        zoomMatrix.reset();
        // With no drawable, a non-positive intrinsic width, or a view not yet laid out (width 0),
        // the base stays identity.
        if (drawable != null && imageView.getWidth() > 0 && drawable.getIntrinsicWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Zoom is always uniform, so the X scale alone gives the level.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Shows the image with the zoom, keeping a zoomed image from being dragged off its edges.
     */
    private void apply() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
            // An image narrower than the view is shifted to the centre. A wider one is shifted
            // only enough to close a gap at one edge: with rect.left at 30, dx is -30.
            float dx = rect.width() <= imageView.getWidth() ? (imageView.getWidth() - rect.width()) / 2 - rect.left
                    : Math.min(0, -rect.left) + Math.max(0, imageView.getWidth() - rect.right);
            float dy = rect.height() <= imageView.getHeight() ? (imageView.getHeight() - rect.height()) / 2 - rect.top
                    : Math.min(0, -rect.top) + Math.max(0, imageView.getHeight() - rect.bottom);
            // Stored in zoomMatrix so the next gesture starts from the corrected position.
            zoomMatrix.postTranslate(dx, dy);
            matrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While zoomed, this stops parent views from taking the drags meant for panning. Both
        // detectors see every event, and returning true keeps the whole gesture here.
        v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
