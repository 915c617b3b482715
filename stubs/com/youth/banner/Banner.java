// Stand-in for youth Banner 1.x: an auto-playing ViewPager of images filled through an ImageLoader, with dot indicator.
package com.youth.banner;

import android.content.Context;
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

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    // setBannerStyle: 0 shows no indicator, any other style shows the dots.
    private static final int STYLE_NO_INDICATOR = 0;
    // setIndicatorGravity values.
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private final List<View> mPages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    private int mBannerStyle = 1;
    private int mIndicatorGravity = Gravity.CENTER_HORIZONTAL;
    private boolean mPlaying;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mPages.size();
            if (count > 1) {
                // After the last page the stub jumps back to page 0 without animation, whereas
                // youth Banner pads its pager with extra pages so auto play keeps scrolling
                // forward in a loop.
                int next = (mPager.getCurrentItem() + 1) % count;
                mPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator, indicatorParams());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Any nonzero style shows only the dot row here; youth Banner also has number and title
     * indicator styles, which this stub draws as plain dots.
     */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        mIndicator.setVisibility(bannerStyle == STYLE_NO_INDICATOR ? GONE : VISIBLE);
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        if (type == GRAVITY_LEFT) {
            mIndicatorGravity = Gravity.LEFT;
        } else if (type == GRAVITY_RIGHT) {
            mIndicatorGravity = Gravity.RIGHT;
        } else {
            mIndicatorGravity = Gravity.CENTER_HORIZONTAL;
        }
        mIndicator.setLayoutParams(indicatorParams());
        return this;
    }

    /** Builds the pages from the images and starts auto play. */
    public Banner start() {
        mPages.clear();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = mImageLoader != null
                    ? mImageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            }
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            mPages.add(imageView);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        mIndicator.setVisibility(mBannerStyle == STYLE_NO_INDICATOR ? GONE : VISIBLE);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        mPlaying = true;
        mHandler.removeCallbacks(mPlayTask);
        mHandler.postDelayed(mPlayTask, mDelayTime);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto play pauses while the user holds the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mPlayTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPlaying) {
            mHandler.removeCallbacks(mPlayTask);
            mHandler.postDelayed(mPlayTask, mDelayTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    private LayoutParams indicatorParams() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | mIndicatorGravity);
        int margin = dp(10);
        lp.setMargins(margin, margin, margin, margin);
        return lp;
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        if (mPages.size() < 2) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < mPages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mIndicator.addView(dot, lp);
        }
        updateIndicator(mPager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == selected ? 0xFFFFFFFF : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(d);
        }
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
