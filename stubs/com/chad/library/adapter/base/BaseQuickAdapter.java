// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: a support RecyclerView adapter over a list, with header and click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    static final int HEADER_VIEW = 0x00000111;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    public List<T> getData() {
        return mData;
    }

    /** The data item at a data position (headers not counted), or null outside the list. */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Adds a view to the single header row above the data. */
    public void addHeaderView(View header) {
        boolean created = false;
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            created = true;
        }
        mHeaderLayout.addView(header);
        if (created) {
            notifyItemInserted(0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        return getDefItemViewType(position - headers);
    }

    /** View type of a data position; 0 unless a subclass in this package has more. */
    int getDefItemViewType(int dataPosition) {
        return 0;
    }

    /** Layout inflated for a data view type. */
    int getLayoutResId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            ViewGroup oldParent = (ViewGroup) mHeaderLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(mHeaderLayout);
            }
            K holder = createBaseViewHolder(mHeaderLayout);
            holder.setAdapter(this);
            return holder;
        }
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false);
        final K holder = createBaseViewHolder(itemView);
        holder.setAdapter(this);
        // The handler is set on every row and reads the listener at click time, so a listener set
        // after the rows exist still fires; the library attaches it only if a listener is already
        // set when the holder is created.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    // Every adapter of the app binds BaseViewHolder itself as K.
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        // The library builds the declared K subclass by reflection; here a subclass type for K
        // fails with ClassCastException once the holder is used as that type.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW) {
            return;
        }
        bind(holder, viewType, mData.get(position - getHeaderLayoutCount()));
    }

    /** Binds a data row of the given view type. */
    void bind(K holder, int viewType, T item) {
        convert(holder, item);
    }
}
