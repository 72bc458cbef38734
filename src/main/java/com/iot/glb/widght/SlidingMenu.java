/*
 * onMeasure reads the menu's width and stretches the content to this view's width before
 * measuring. onLayout scrolls to the current state's position whenever the bounds change, and
 * onTouchEvent snaps open or closed at finger-up. openMenu and closeMenu scroll smoothly and both
 * go through setOpen, which tells the listener only on a real change. The view needs exactly one
 * ViewGroup child, with the menu first and the content second.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Side menu of the older home screen. Its one child is a horizontal row holding the menu (at the
 * width its layout gives it) and then the content, which is made as wide as this view. Closed, the
 * view is scrolled past the menu; open, the menu shows at the left. A drag that ends with more
 * than half of the menu showing opens it, otherwise it closes.
 */
public class SlidingMenu extends HorizontalScrollView {

    /**
     * Told each time the menu opens or closes.
     */
    public interface OnOpenListenner {
        void onOpenChanged(boolean open);
    }

    /**
     * Taken straight from the menu's layout params and used as a scroll offset, so the menu must
     * have a fixed width in px.
     */
    private int menuWidth;
    private boolean open = false;
    private OnOpenListenner openListenner;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup row = (ViewGroup) getChildAt(0);
        View menu = row.getChildAt(0);
        View content = row.getChildAt(1);
        menuWidth = menu.getLayoutParams().width;
        // Set before super measures; e.g. a 1080 px spec with a 600 px menu makes the row 1680 px
        // wide.
        content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A new layout puts the menu back where the current state wants it.
        if (changed) {
            scrollTo(open ? 0 : menuWidth, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Closed means scrollX == menuWidth. With a 600 px menu, a release at scrollX 250 (350
            // px of menu showing) opens it, and a release at 300 or more closes it.
            if (getScrollX() < menuWidth / 2) {
                openMenu();
            } else {
                closeMenu();
            }
            // super never sees the up event, so the scroll view's own fling does not start and
            // only the snap moves the view.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        smoothScrollTo(0, 0);
        setOpen(true);
    }

    public void closeMenu() {
        smoothScrollTo(menuWidth, 0);
        setOpen(false);
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpenListenner(OnOpenListenner openListenner) {
        this.openListenner = openListenner;
    }

    private void setOpen(boolean open) {
        // Only a real change is stored and reported, so closing an already closed menu calls no
        // listener.
        if (this.open != open) {
            this.open = open;
            if (openListenner != null) {
                openListenner.onOpenChanged(open);
            }
        }
    }
}
