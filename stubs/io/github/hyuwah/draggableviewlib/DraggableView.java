// Stands in for hyuwah's DraggableView library (io.github.hyuwah:draggableview), which the
// registry doesn't serve: it lets the user drag a view around its parent and, on release, moves it
// to the nearest side edge (STICKY_X) or the nearest of all four edges (STICKY_XY).
package io.github.hyuwah.draggableviewlib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Only the two sticky modes are defined in this stub, while the library's Mode also offers
 * NON_STICKY and STICKY_Y.
 */
public class DraggableView<T extends View> {

    public enum Mode {
        STICKY_X,
        STICKY_XY
    }

    private final T view;
    private final Mode mode;
    private float touchOffsetX;
    private float touchOffsetY;

    private DraggableView(T view, Mode mode) {
        this.view = view;
        this.mode = mode;
    }

    public T getView() {
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attach() {
        view.setOnTouchListener((v, event) -> {
            View parent = (View) v.getParent();
            if (parent == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchOffsetX = v.getX() - event.getRawX();
                    touchOffsetY = v.getY() - event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    v.setX(clamp(event.getRawX() + touchOffsetX, parent.getWidth() - v.getWidth()));
                    v.setY(clamp(event.getRawY() + touchOffsetY, parent.getHeight() - v.getHeight()));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stick(v, parent);
                    return true;
                default:
                    return false;
            }
        });
    }

    private void stick(View v, View parent) {
        float maxX = parent.getWidth() - v.getWidth();
        float maxY = parent.getHeight() - v.getHeight();
        float toLeft = v.getX();
        float toRight = maxX - v.getX();
        float toTop = v.getY();
        float toBottom = maxY - v.getY();
        float nearestX = Math.min(toLeft, toRight);
        if (mode == Mode.STICKY_XY && Math.min(toTop, toBottom) < nearestX) {
            v.animate().y(toTop <= toBottom ? 0f : maxY).start();
        } else {
            v.animate().x(toLeft <= toRight ? 0f : maxX).start();
        }
    }

    private static float clamp(float value, float max) {
        return Math.max(0f, Math.min(value, Math.max(0f, max)));
    }

    public static class Builder<T extends View> {
        private final T view;
        private Mode mode = Mode.STICKY_X;

        public Builder(T view) {
            this.view = view;
        }

        public Builder<T> setStickyMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public DraggableView<T> build() {
            DraggableView<T> draggableView = new DraggableView<>(view, mode);
            draggableView.attach();
            return draggableView;
        }
    }
}
