// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): com.chad.library.adapter.base.BaseQuickAdapter,
// with the members the app calls. Written from the callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over a data list and one row layout. Subclasses fill a row in
 * {@link #convert}. Rows are laid out as: header views, then the data, then footer views; when
 * the data is empty and an empty view is set, the empty view is the only row. Positions handed
 * to listeners and {@link #getData()} count data rows only.
 *
 * @param <T> the item type
 * @param <K> the holder type, created reflectively from the subclass's type argument
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Set when the first row holder is created; adapters read it in convert. */
    protected Context mContext;

    private final int mLayoutResId;
    private final List<T> mData;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private View mEmptyView;
    private boolean mFooterViewAsFlow;

    /** Each header, footer or empty view gets a view type of its own, kept for its lifetime. */
    private final Map<View, Integer> mViewTypes = new IdentityHashMap<>();
    private final SparseArray<View> mTypeViews = new SparseArray<>();
    private int mNextViewType = -0x10000;

    private OnItemClickListener mOnItemClickListener;

    /**
     * @param data the list the adapter shows; it is kept (not copied), so changes the caller
     *             makes to it show after a notify call. null starts with an empty list.
     */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** For adapters whose layouts depend on the view type (see BaseMultiItemQuickAdapter). */
    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /** Fills one row from its item. */
    protected abstract void convert(K helper, T item);

    /** The live data list, without headers and footers. */
    public List<T> getData() {
        return mData;
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Inflates layoutResId with viewGroup (the RecyclerView) as parent and uses it as empty view. */
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    /** The view shown as the only row while the data list is empty. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /** Adds a row above the data; returns its index among the headers. */
    public int addHeaderView(View header) {
        mHeaderViews.add(fullWidth(header));
        notifyDataSetChanged();
        return mHeaderViews.size() - 1;
    }

    /** Adds a row below the data; returns its index among the footers. */
    public int addFooterView(View footer) {
        mFooterViews.add(fullWidth(footer));
        notifyDataSetChanged();
        return mFooterViews.size() - 1;
    }

    public void removeFooterView(View footer) {
        if (mFooterViews.remove(footer)) {
            notifyDataSetChanged();
        }
    }

    public void removeAllFooterView() {
        if (!mFooterViews.isEmpty()) {
            mFooterViews.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * true: in a GridLayoutManager each footer takes the cells the layout manager's own span
     * lookup gives it, like a data item; false (default): each footer spans the whole row.
     */
    public void setFooterViewAsFlow(boolean footerViewAsFlow) {
        mFooterViewAsFlow = footerViewAsFlow;
    }

    /** Number of header rows before the first data row (0 while the empty view is shown). */
    public int getHeaderLayoutCount() {
        return isEmptyViewShown() ? 0 : mHeaderViews.size();
    }

    private boolean isEmptyViewShown() {
        return mEmptyView != null && mData.isEmpty();
    }

    private View fullWidth(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private int viewTypeOf(View view) {
        Integer type = mViewTypes.get(view);
        if (type == null) {
            type = mNextViewType--;
            mViewTypes.put(view, type);
            mTypeViews.put(type, view);
        }
        return type;
    }

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return mHeaderViews.size() + mData.size() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return viewTypeOf(mEmptyView);
        }
        if (position < mHeaderViews.size()) {
            return viewTypeOf(mHeaderViews.get(position));
        }
        int dataPosition = position - mHeaderViews.size();
        if (dataPosition < mData.size()) {
            return getDefItemViewType(dataPosition);
        }
        return viewTypeOf(mFooterViews.get(dataPosition - mData.size()));
    }

    /** View type of the data row at dataPosition; one type unless a subclass says otherwise. */
    protected int getDefItemViewType(int dataPosition) {
        return 0;
    }

    /** Row layout for a data view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View special = mTypeViews.get(viewType);
        if (special != null) {
            return createBaseViewHolder(special);
        }
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        int dataPosition = position - getHeaderLayoutCount();
        if (isEmptyViewShown() || dataPosition < 0 || dataPosition >= mData.size()) {
            return;
        }
        convert(holder, mData.get(dataPosition));
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clicked = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (mOnItemClickListener != null && clicked >= 0 && clicked < mData.size()) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, clicked);
                    }
                }
            });
        }
    }

    /**
     * In a GridLayoutManager, header rows, the empty view and (unless footers flow) footer rows
     * span the whole row; data rows keep the span sizes the layout manager's lookup gives.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup itemLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int dataPosition = position - getHeaderLayoutCount();
                    boolean footer = dataPosition >= mData.size();
                    if (isEmptyViewShown() || dataPosition < 0 || (footer && !mFooterViewAsFlow)) {
                        return gridManager.getSpanCount();
                    }
                    return itemLookup.getSpanSize(position);
                }
            });
        }
    }

    /**
     * Creates K for a row view: the holder class named as the subclass's second type argument
     * (a non-static inner class gets this adapter as its outer instance), else BaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass == null || holderClass == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    private Class<?> findHolderClass() {
        Class<?> c = getClass();
        while (c != null && c != BaseQuickAdapter.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /** Called with the data position of the tapped row (headers not counted). */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
