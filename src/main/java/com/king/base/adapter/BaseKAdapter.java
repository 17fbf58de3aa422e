/*
 * Lays out a RecyclerView list as an optional head row, then the data rows or a single empty row,
 * then an optional footer row. Head, footer and empty rows come from KViewHolder objects that
 * build and fill their own bindings. Data rows are inflated from the item binding class and filled
 * by the subclass in onItemBindData. Positions become data indexes by subtracting the head count.
 * Every setter that changes rows calls notifyDataSetChanged, so counts and types stay consistent.
 */
package com.king.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.king.base.interface_.OnItemClickListener;
import com.king.base.utils.ViewDataBindingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 通用适配器：头部、数据项、底部；没有数据时显示空布局代替数据项。
 *             数据项的绑定类取自第二个泛型参数VB。
 * </pre>
 */
public abstract class BaseKAdapter<D, VB extends ViewDataBinding> extends RecyclerView.Adapter<BaseKViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_EMPTY = 3;

    /**
     * 泛型参数对应的数据项绑定类
     */
    private Class itemBindingClass = ViewDataBindingUtils.getParamClass(getClass(), 1);

    private List<D> data = new ArrayList<>();
    private KViewHolder headViewHolder;
    private KViewHolder footerViewHolder;
    private KViewHolder emptyViewHolder;
    private OnItemClickListener<D, VB> onItemClickListener;

    public void add(D d) {
        data.add(d);
        notifyDataSetChanged();
    }

    public void setNewData(List<D> list) {
        // Copies the list, so later changes to the caller's list do not reach the adapter; null
        // becomes an empty list.
        data = list == null ? new ArrayList<D>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setHeadViewHolder(KViewHolder headViewHolder) {
        this.headViewHolder = headViewHolder;
        notifyDataSetChanged();
    }

    public void setFooterViewHolder(KViewHolder footerViewHolder) {
        this.footerViewHolder = footerViewHolder;
        notifyDataSetChanged();
    }

    public void setEmptyViewHolder(KViewHolder emptyViewHolder) {
        this.emptyViewHolder = emptyViewHolder;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<D, VB> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 填充数据项
     * @param binding 数据项的绑定
     * @param d 数据
     * @param position 数据在列表中的下标（不含头部）
     */
    public abstract void onItemBindData(VB binding, D d, int position);

    private int getHeadCount() {
        return headViewHolder == null ? 0 : 1;
    }

    private boolean isShowEmpty() {
        // Without an empty holder, an empty list simply shows no data rows.
        return data.isEmpty() && emptyViewHolder != null;
    }

    @Override
    public int getItemCount() {
        // Example: with a head, 3 items and a footer, the count is 1 + 3 + 1 = 5. With a head, a
        // footer, no items and an empty holder, it is 1 + 1 + 1 = 3.
        int count = getHeadCount() + (isShowEmpty() ? 1 : data.size());
        return footerViewHolder == null ? count : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadCount()) {
            return TYPE_HEAD;
        }
        // Example with a head, 3 items and a footer: position 0 is the head; positions 1 to 3 give
        // indexes 0 to 2 and are items; position 4 gives index 3 and is the footer. In the empty
        // state, index 0 is the empty row and index 1 is the footer.
        int index = position - getHeadCount();
        if (isShowEmpty()) {
            return index == 0 ? TYPE_EMPTY : TYPE_FOOTER;
        }
        return index < data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public BaseKViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Head, footer and empty rows are built by their KViewHolder, which returns its own
        // holder. Item rows are inflated unattached, because RecyclerView adds them to the parent
        // itself.
        KViewHolder viewHolder = getKViewHolder(viewType);
        if (viewHolder != null) {
            viewHolder.initHolder(inflater, parent);
            return viewHolder.holder;
        }
        return new BaseKViewHolder(ViewDataBindingUtils.getViewBinding(itemBindingClass, inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseKViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        KViewHolder viewHolder = getKViewHolder(viewType);
        if (viewHolder != null) {
            viewHolder.onViewBindData(holder.binding);
            return;
        }
        // The index excludes the head row and is the same position that onItemBindData receives.
        final int index = position - getHeadCount();
        final D d = data.get(index);
        final VB binding = (VB) holder.binding;
        onItemBindData(binding, d, index);
        // The item and index are captured at bind time, but the listener field is read at click
        // time, so a listener set after binding still fires.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, holder, d, binding, index);
                }
            }
        });
    }

    /**
     * 网格布局中，头部、底部和空布局占满一行
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches; a manager set later gets no lookup from here.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, item rows take one cell, while head, footer
                    // and empty rows take all 3.
                    return getItemViewType(position) == TYPE_ITEM ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    private KViewHolder getKViewHolder(int viewType) {
        switch (viewType) {
            case TYPE_HEAD:
                return headViewHolder;
            case TYPE_FOOTER:
                return footerViewHolder;
            case TYPE_EMPTY:
                return emptyViewHolder;
            default:
                return null;
        }
    }
}
