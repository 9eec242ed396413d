/*
 * Hosts a full-size ViewPager whose adapter builds one page per entry of its own copy of the data,
 * using the ViewCreator to make and fill each view. Auto-turning is a Runnable on a main-looper
 * Handler that reposts itself every interval while isTurning is set. Touches, detaching and
 * attaching remove or repost it, and every post is preceded by a removal, so at most one run is
 * queued.
 */
package com.brivetia.juu.util.MyBanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager over a list of data, one page per item, built by a ViewCreator. It can turn
 * to the next page on a timer (wrapping from the last page to the first) and reports page clicks
 * with the page's position and data. Page change positions are data positions.
 */
public class CustomBanner<T> extends FrameLayout {
    private ViewPager mViewPager;
    private final List<T> mDatas = new ArrayList<>();
    private ViewCreator<T> mCreator;
    private OnPageClickListener<T> mOnPageClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mIntervalTime;
    private boolean isTurning;

    /**
     * The task checks isTurning on each run, so once turning is stopped it does not repost itself.
     */
    private final Runnable mTurningTask = new Runnable() {
        @Override
        public void run() {
            if (!isTurning) {
                return;
            }
            int count = mDatas.size();
            // With 0 or 1 pages, nothing changes, but the task keeps rescheduling itself.
            if (count > 1) {
                // Wraps from the last page to the first; for example, with 3 pages, page 2 goes to
                // 0. That jump is made without animation, and every other step scrolls smoothly.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mIntervalTime);
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置数据和页面的创建方式，返回自身以便链式调用 startTurning
     */
    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> datas) {
        mCreator = creator;
        mDatas.clear();
        // The list is copied into mDatas, so later changes to the caller's list do not reach the
        // pager. A null list gives an empty banner.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // A new adapter on each call rebuilds all pages and starts again from the first.
        mViewPager.setAdapter(new BannerPagerAdapter());
        return this;
    }

    /**
     * 开始自动翻页，间隔 intervalTime 毫秒
     */
    public CustomBanner<T> startTurning(long intervalTime) {
        // Removing any queued run first keeps repeated calls from running two timers at once.
        mHandler.removeCallbacks(mTurningTask);
        mIntervalTime = intervalTime;
        isTurning = true;
        mHandler.postDelayed(mTurningTask, mIntervalTime);
        return this;
    }

    /**
     * 停止自动翻页
     */
    public void stopTurning() {
        isTurning = false;
        mHandler.removeCallbacks(mTurningTask);
    }

    public void setOnPageClickListener(OnPageClickListener<T> l) {
        mOnPageClickListener = l;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
        // Each call adds another listener rather than replacing the last one. The positions it
        // receives match indexes into the data.
        mViewPager.addOnPageChangeListener(l);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停翻页，抬起后重新计时
        if (isTurning) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // While a finger is down no turn happens; on lift, the full interval starts again.
                mHandler.removeCallbacks(mTurningTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mTurningTask);
                mHandler.postDelayed(mTurningTask, mIntervalTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // isTurning stays set, so onAttachedToWindow resumes the timer when the view returns.
        mHandler.removeCallbacks(mTurningTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isTurning) {
            mHandler.removeCallbacks(mTurningTask);
            mHandler.postDelayed(mTurningTask, mIntervalTime);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by their own views, which instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A new view is created for each instantiation, never reused, and bound to the item at
            // that position.
            View view = mCreator.createView(getContext(), position);
            final T data = mDatas.get(position);
            mCreator.updateUI(getContext(), view, position, data);
            // The listener captures this page's position and data and reads mOnPageClickListener
            // at click time, so a listener set later still works.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick(position, data);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPageClickListener<T> {
        void onPageClick(int position, T t);
    }

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T t);
    }
}
