// A stand-in for ConvenientBanner (com.bigkoo.convenientbanner), written for this project from its callers.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through its items in a ViewPager2, one holder per page. startTurning(ms) moves to the next
 * page (after the last, back to the first) every ms milliseconds until stopTurning.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager2 mPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CBViewHolderCreator mCreator;
    private List<T> mData = new ArrayList<>();
    private long mTurningTime;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
            }
            mHandler.postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        mPager.setAdapter(new PageAdapter());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item of data, the list itself, so later changes show after notifyDataSetChanged. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> data) {
        mCreator = holderCreator;
        mData = data;
        notifyDataSetChanged();
        return this;
    }

    public void notifyDataSetChanged() {
        mPager.getAdapter().notifyDataSetChanged();
    }

    public ConvenientBanner<T> startTurning(long turningTime) {
        mTurningTime = turningTime;
        return startTurning();
    }

    /** Starts turning with the last interval given, if one was. */
    public ConvenientBanner<T> startTurning() {
        stopTurning();
        if (mTurningTime > 0) {
            mHandler.postDelayed(mTurn, mTurningTime);
        }
        return this;
    }

    public void stopTurning() {
        mHandler.removeCallbacks(mTurn);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return mCreator.createHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.updateUI(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mCreator == null ? 0 : mData.size();
        }
    }
}
