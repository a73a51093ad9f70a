/*
 * Shows a list of BannerResult covers as ImageView pages in a ViewPager, with a row of dots laid
 * over the bottom edge marking the selected page. Callers set the image loader, the listener, the
 * style and the data, then call start(). start() rebuilds the pages and dots, installs a new
 * adapter and schedules the auto-advance Runnable on the main-thread Handler. That Runnable,
 * startAutoPlay/stopAutoPlay and the touch override all share this Handler, so pressing a finger
 * cancels the pending advance and lifting it schedules a new one.
 */
package com.solvivel.app.component.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvivel.app.component.banner.listener.OnBannerListener;
import com.solvivel.app.model.response.BannerResult;
import com.solvivel.app.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 显示封面，底部圆点指示当前页，按间隔自动轮播（按住时暂停），点击回调 OnBannerListener
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Bound to the main looper, so the posted task changes the ViewPager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<BannerResult> list = new ArrayList<>();
    /**
     * Replaced by start(). The task reads its size to wrap around; before start() runs it is
     * empty, so the task does nothing.
     */
    private List<ImageView> pages = new ArrayList<>();
    private GlideImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay;
    /**
     * Milliseconds between advances and before the first one. It is read at each post, so a change
     * applies from the next scheduling.
     */
    private int delayTime = 2000;

    /**
     * Moves one page forward and wraps from the last page to the first: with 3 pages at index 2,
     * (2+1)%3 = 0. It reposts itself only while there are at least two pages, so with 0 or 1 pages
     * the chain stops.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = DeviceUtils.dip2px(context, 8);
        indicator.setPadding(pad, pad, pad, pad);
        indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Keeps the dots in step with both swipes and the task's setCurrentItem calls.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * 0 不显示指示器，1 圆点指示器
     */
    public void setBannerStyle(int style) {
        // Any style other than 0 shows the dots.
        indicator.setVisibility(style == 0 ? GONE : VISIBLE);
    }

    public void setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * 换成新的数据，start() 时生效
     */
    public void update(List<BannerResult> list) {
        // Only the reference is stored; the shown pages stay as they are until the next start().
        this.list = list;
    }

    public void setBannerAnimation(ViewPager.PageTransformer transformer) {
        // The true flag makes the ViewPager draw pages in reverse order while the transformer
        // runs.
        viewPager.setPageTransformer(true, transformer);
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 指示器位置：5 居左，6 居中，7 居右
     */
    public void setIndicatorGravity(int gravity) {
        // Any value other than 5 or 7 centres the dots.
        indicator.setGravity(gravity == 5 ? Gravity.START : gravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 按当前数据建页和圆点，回到第一页并开始轮播
     */
    public void start() {
        // Kept local and captured by the adapter below, so each adapter serves the list built by
        // its own start() call.
        final List<ImageView> views = new ArrayList<>();
        indicator.removeAllViews();
        int size = DeviceUtils.dip2px(getContext(), 6);
        int margin = DeviceUtils.dip2px(getContext(), 3);
        for (int i = 0; i < list.size(); i++) {
            // The index is copied per item, so a click reports that item's position in the list
            // given to update().
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            // Without a loader the pages stay blank but are still added and clickable.
            if (imageLoader != null) imageLoader.displayImage(getContext(), list.get(i), image);
            views.add(image);

            // One dot is added per item, so dot i matches page i when selectDot runs.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            View dot = new View(getContext());
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            indicator.addView(dot, lp);
        }
        pages = views;
        // The adapter hands out the same ImageView objects that are held in views. destroyItem
        // detaches a page so that instantiateItem can attach it again later without the view
        // already having a parent.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The dots were just recreated at full opacity, so dot 0 is marked here directly rather
        // than waiting for a page-change callback.
        selectDot(0);
        startAutoPlay();
    }

    public void startAutoPlay() {
        // Clearing first means repeated calls never run two advance chains at once.
        handler.removeCallbacks(task);
        // With autoPlay false this only cancels.
        if (autoPlay) handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    /**
     * The selected dot gets full opacity and the others 0.4. A position past the last dot dims
     * every dot.
     */
    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking strips the pointer index bits, so multi-touch events still compare correctly.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        // The event is always passed on, so swipes and page clicks still work while auto-play
        // pauses.
        return super.dispatchTouchEvent(ev);
    }
}
