/*
 * Wraps one scrollable child so the user can pull it past its top to refresh or past its bottom to
 * load more. A ClassicsHeader is laid out above the top edge and a TextView footer below the
 * bottom edge, and the layout scrolls itself with scrollTo to reveal them. onInterceptTouchEvent
 * and onTouchEvent share checkDrag and the downY, dragging and pullDown fields. Releasing past
 * barHeight moves state from IDLE to REFRESHING or LOADING and calls the listener. Only
 * finishRefresh or finishLoadMore returns the state to IDLE and scrolls back to 0.
 */
package com.solvivel.app.component.smartrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;
import com.solvivel.app.component.smartrefreshlayout.header.ClassicsHeader;
import com.solvivel.app.component.smartrefreshlayout.listener.OnLoadMoreListener;
import com.solvivel.app.component.smartrefreshlayout.listener.OnRefreshListener;
import com.solvivel.app.component.smartrefreshlayout.listener.OnRefreshLoadMoreListener;
import com.solvivel.app.utils.DeviceUtils;

/**
 * 下拉刷新、上拉加载：包住一个内容子 View（布局里唯一的子 View，应为可滚动的那个）。
 * 内容已到顶时下拉、已到底时上拉，拉过头部/尾部高度松手即回调监听；
 * 头部在内容上方、尾部在下方，整体用 scrollTo 移动。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * While state is not IDLE, both touch methods ignore input, so no new drag can start until the
     * matching finish call.
     */
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    /**
     * Set to 60dp. It is both the height of the header and footer and the pull distance needed to
     * trigger them.
     */
    private final int barHeight;
    private final int touchSlop;
    private ClassicsHeader header;
    private final TextView footer;
    /**
     * The first child declared in XML. onMeasure and onLayout use it without a null check, so the
     * layout must contain a child.
     */
    private View content;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = IDLE;

    private float downY;
    private boolean dragging;
    private boolean pullDown;
    /**
     * Kept so that a new animation or a new drag can cancel the running one instead of both
     * setting scrollY.
     */
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = DeviceUtils.dip2px(context, 60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ClassicsHeader(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setText("上拉加载更多");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the header and footer are added, so index 0 is still the XML child.
        content = getChildAt(0);
        addView(header);
        addView(footer);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        // The old header is detached so only the new one is measured and laid out.
        removeView(this.header);
        this.header = header;
        addView(header);
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // One object serves as both listeners.
        refreshListener = listener;
        loadMoreListener = listener;
    }

    @Override
    public void autoRefresh() {
        // Ignored while a refresh or load is running, or when no refresh listener is set.
        if (state == IDLE && refreshListener != null) {
            startRefresh();
        }
    }

    @Override
    public void finishRefresh() {
        // Only a running refresh is ended; extra calls do nothing.
        if (state == REFRESHING) {
            state = IDLE;
            animateTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
    }

    private void startRefresh() {
        // State is set before the listener runs, so a listener that calls finishRefresh right away
        // finds REFRESHING and returns the layout to IDLE.
        state = REFRESHING;
        header.onRefreshing();
        animateTo(-barHeight);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText("正在加载...");
        animateTo(barHeight);
        loadMoreListener.onLoadMore(this);
    }

    /**
     * scrollY 负值露出头部，正值露出尾部
     */
    private void animateTo(int scrollY) {
        if (animator != null) animator.cancel();
        // Starts from the current scroll, for example from -barHeight back to 0 over 250ms, so it
        // continues smoothly from wherever a drag left off.
        animator = ValueAnimator.ofInt(getScrollY(), scrollY);
        animator.addUpdateListener(a -> scrollTo(0, (int) a.getAnimatedValue()));
        animator.setDuration(250).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChild subtracts this layout's padding from the specs. The padding is then added
        // back to size this layout around the content.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // The header and footer are forced to exactly the layout's width and barHeight.
        int barWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int barHeightSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        header.measure(barWidthSpec, barHeightSpec);
        footer.measure(barWidthSpec, barHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        content.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        // The header occupies -barHeight..0 and the footer height..height+barHeight, both outside
        // the layout's bounds. A negative scrollY reveals the header and a positive one reveals
        // the footer.
        header.layout(0, -barHeight, width, 0);
        footer.layout(0, height, width, height + barHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The layout takes over the gesture only once checkDrag detects a pull, so the child keeps
        // taps and normal scrolling until then.
        return state == IDLE && checkDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gestures are refused while a refresh or load is running.
        if (state != IDLE) {
            return false;
        }
        if (!dragging) {
            // 子 View 没接手的触摸也可能开始拖动，故按下时也要接收
            return checkDrag(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // 阻尼：移动距离为手指的一半，且不越过原位
                float offset = (ev.getY() - downY) / 2;
                // Clamping stops a pull-down that reverses from revealing the footer, and the
                // reverse for a pull-up.
                offset = pullDown ? Math.max(0, offset) : Math.min(0, offset);
                // A finger 200px below downY gives offset 100 and scrollTo(0, -100), revealing
                // 100px of header. The header switches to its release prompt once the offset
                // reaches barHeight.
                scrollTo(0, (int) -offset);
                if (pullDown) {
                    header.onPulling(offset >= barHeight);
                } else {
                    footer.setText(-offset >= barHeight ? "释放立即加载" : "上拉加载更多");
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The decision uses the actual scroll, so it matches what is on screen. A release
                // short of barHeight, or one with no matching listener, animates back to 0.
                if (pullDown && -getScrollY() >= barHeight && refreshListener != null) {
                    startRefresh();
                } else if (!pullDown && getScrollY() >= barHeight && loadMoreListener != null) {
                    startLoadMore();
                } else {
                    animateTo(0);
                }
                break;
        }
        return true;
    }

    /**
     * 记下按下位置；竖直移动过触摸阈值且内容在该方向已滚不动时开始拖动
     */
    private boolean checkDrag(MotionEvent ev) {
        // ACTION_DOWN records the start point and clears any earlier drag; other actions leave the
        // fields alone.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A drag starts only after moving more than touchSlop, with that direction enabled
                // and the content unable to scroll further that way. canScrollVertically(-1) false
                // means the content is at its top.
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    pullDown = true;
                    dragging = true;
                } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                    pullDown = false;
                    dragging = true;
                }
                // Stops a running return animation so it cannot overwrite the scroll set by the
                // drag.
                if (dragging && animator != null) animator.cancel();
                break;
        }
        // dragging stays true until onTouchEvent handles ACTION_UP or ACTION_CANCEL, or the next
        // ACTION_DOWN.
        return dragging;
    }
}
