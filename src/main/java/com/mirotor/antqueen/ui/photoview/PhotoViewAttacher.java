/*
 * Combines three matrices into what is drawn. mBase fits the drawable to the view, mSupp holds the
 * user's zoom and pan, and mDraw is mBase followed by mSupp. Pinch, drag and the double-tap
 * animation all change mSupp and then call apply(), which centres the picture or pulls its edges
 * in and sets the image matrix. update() rebuilds the fit and clears the user's zoom. A pre-draw
 * listener calls it whenever the drawable or the view size differs from what was last fitted.
 */
package com.mirotor.antqueen.ui.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Adds pinch zoom (1x to 3x), drag and double-tap zoom to an ImageView. The picture starts fitted
 * and centred. A single tap on the picture goes to the {@link OnPhotoTapListener} with the tap's
 * position as fractions of the picture. A double-tap listener set by the owner replaces the
 * double-tap zoom. While the picture is dragged the parent may take over at the picture's edge
 * unless that is switched off.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /** Told of a tap on the picture; x and y are fractions (0..1) of its width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    private final Matrix mBase = new Matrix();
    private final Matrix mSupp = new Matrix();
    private final Matrix mDraw = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private boolean mAllowParentInterceptOnEdge = true;
    private static final int ZOOM_DURATION = 200;
    /**
     * The drawable and view size at the last update(). The pre-draw check compares against these
     * to decide whether to refit.
     */
    private Drawable mFitted;
    private int mFittedW;
    private int mFittedH;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total zoom to 1..3 before applying it. At 2.5x a pinch factor of
                // 1.5 would give 3.75, so the target is 3 and the factor is 3/2.5 = 1.2, scaled
                // about the fingers' focus.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                mSupp.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Ignored while pinching, so two-finger movement does not also pan.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // Scroll distances are the last position minus the current one, so they are
                // negated to move the picture with the finger. apply() may then pull the move back
                // at an edge.
                mSupp.postTranslate(-dx, -dy);
                apply();
                ViewParent parent = mImageView.getParent();
                RectF r = getDisplayRect();
                // At an edge when the picture's left is at or right of the view's left, or its
                // right is at or left of the view's right. A picture narrower than the view always
                // counts, since apply() centres it.
                boolean atEdge = r != null && (r.left >= 0 || r.right <= mImageView.getWidth());
                if (parent != null && mAllowParentInterceptOnEdge && atEdge) {
                    // Undoes the disallow set on ACTION_DOWN, so the parent can intercept the rest
                    // of the drag.
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
        });
        // The default double-tap handling stays in place until setOnDoubleTapListener replaces it.
        mGestureDetector.setOnDoubleTapListener(new DefaultDoubleTap());
        // refit whenever the picture or the view's size changes
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Drawable d = mImageView.getDrawable();
                // Compares the drawable by reference, so redrawing the same drawable does not
                // refit. Returning true lets drawing always go on.
                if (d != mFitted || mImageView.getWidth() != mFittedW || mImageView.getHeight() != mFittedH) {
                    update();
                }
                return true;
            }
        });
        // Fits once now. If the view has no size yet, update only resets the matrices, and the
        // pre-draw check refits once layout gives a size.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        final GestureDetector.OnDoubleTapListener tapDefault = new DefaultDoubleTap();
        final GestureDetector.OnDoubleTapListener owner = listener;
        // A null listener restores the default. Otherwise double taps and their events go only to
        // the owner, which drops the built-in zoom. Single-tap confirm still reaches the default
        // handler, so photo tap reporting keeps working.
        mGestureDetector.setOnDoubleTapListener(owner == null ? tapDefault : new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Evaluated before the owner's call rather than inside the ||. Both the default
                // and the owner always run, and the result is true if either one handled the tap.
                boolean handled = tapDefault.onSingleTapConfirmed(e);
                return owner.onSingleTapConfirmed(e) || handled;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return owner.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return owner.onDoubleTapEvent(e);
            }
        });
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        mAllowParentInterceptOnEdge = allow;
    }

    /** Refits the picture after its drawable or size changed. */
    public void update() {
        Drawable d = mImageView.getDrawable();
        mFitted = d;
        mFittedW = mImageView.getWidth();
        mFittedH = mImageView.getHeight();
        // Both matrices are reset, so any zoom and pan are lost on a refit.
        mBase.reset();
        mSupp.reset();
        int vw = mImageView.getWidth();
        int vh = mImageView.getHeight();
        // mBase stays the identity without a drawable, without a laid-out view, or without a
        // positive intrinsic size. A drawable reports -1 when it has no intrinsic size.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio. A 2000x1000 picture in a 1000x1000 view scales by 0.5
            // to 1000x500 and sits 250px down.
            mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Reads only mSupp's x scale, so this is the user's zoom over the fit (1 = fitted), not the
     * total scale on screen. Every scale here uses the same factor for x and y.
     */
    private float getScale() {
        float[] v = new float[9];
        mSupp.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /**
     * Null without a drawable; otherwise the drawable's bounds mapped through mDraw, which is
     * where the picture sits in view coordinates. It uses mDraw as last set, so mSupp changes
     * count only after apply().
     */
    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDraw.mapRect(r);
        return r;
    }

    /** Keeps the picture covering the view where it can, then draws with the combined matrix. */
    private void apply() {
        mDraw.set(mBase);
        mDraw.postConcat(mSupp);
        RectF r = getDisplayRect();
        if (r != null) {
            float dx = 0;
            float dy = 0;
            int vw = mImageView.getWidth();
            int vh = mImageView.getHeight();
            // A picture no wider than the view is centred. A wider one is pulled so no gap shows:
            // in a 1000px view, a picture spanning 50..1550 gets dx −50.
            if (r.width() <= vw) {
                dx = (vw - r.width()) / 2 - r.left;
            } else if (r.left > 0) {
                dx = -r.left;
            } else if (r.right < vw) {
                dx = vw - r.right;
            }
            // Same rule vertically. A 500px-high picture in a 1000px view is moved so its top is
            // at 250.
            if (r.height() <= vh) {
                dy = (vh - r.height()) / 2 - r.top;
            } else if (r.top > 0) {
                dy = -r.top;
            } else if (r.bottom < vh) {
                dy = vh - r.bottom;
            }
            // The correction goes into mSupp so it carries into the next gesture, and mDraw is
            // rebuilt to include it.
            mSupp.postTranslate(dx, dy);
            mDraw.set(mBase);
            mDraw.postConcat(mSupp);
        }
        mImageView.setImageMatrix(mDraw);
    }

    /**
     * Animates the zoom over ZOOM_DURATION about the tap point. Each frame scales mSupp by the
     * animated value over the current zoom, so the zoom lands on the target even though apply()
     * shifts the picture between frames.
     */
    private void zoomTo(final float target, final float x, final float y) {
        ValueAnimator anim = ValueAnimator.ofFloat(getScale(), target);
        anim.setDuration(ZOOM_DURATION);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (Float) animation.getAnimatedValue() / getScale();
                mSupp.postScale(factor, factor, x, y);
                apply();
            }
        });
        anim.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On each new touch the parent is told not to intercept, so this view gets the gesture;
        // onScroll gives that back at an edge.
        if (event.getAction() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always consumes the event, so the view's own click handling never sees these touches.
        // Clicks come only from performClick in the tap handler.
        return true;
    }

    /** Tap reporting and 1x / 2x double-tap zoom. */
    private class DefaultDoubleTap implements GestureDetector.OnDoubleTapListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            RectF r = getDisplayRect();
            // Taps inside the shown picture are reported as fractions. A tap at x 600 on a picture
            // spanning 100..1100 gives 0.5.
            if (mPhotoTapListener != null && r != null && r.contains(e.getX(), e.getY())) {
                mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                return true;
            }
            // With no photo tap listener the view's click runs instead. With a listener, a tap
            // outside the picture does nothing.
            if (mPhotoTapListener == null) {
                mImageView.performClick();
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Below 2x a double tap zooms to 2x, otherwise back to 1x. From 1.5 it goes to 2, and
            // from 2 or 3 it returns to 1.
            zoomTo(getScale() < 2f ? 2f : 1f, e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }
}
