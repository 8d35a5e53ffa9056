/*
 * Rows are the header views, then either the one empty view or one row per data item, so item
 * indexes are shifted by the header count in notify calls and click positions. Item holders come
 * from a chain of overridable factories ending in inflation and a reflective constructor. Binding
 * runs through a chain from convert to BaseViewHolder.bind. Scrolling down near the end calls the
 * load-more listener, and binding the first item calls the up-fetch listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list: items come from a layout (holder made from its view) or from the
 * subclass's own holder factory, are bound through convert(holder, item), and report item clicks.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Header view types are HEADER_VIEW plus the header's index, so each header has its own type
     * and onCreateViewHolder maps it back by subtraction.
     */
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int HEADER_VIEW = 0x10000111;

    public interface OnItemClickListener {
        void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseListAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseListAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final int layoutResId;
    private List<T> data;
    private View emptyView;
    private final List<View> headerViews = new ArrayList<>();
    private boolean loadMoreEnabled = true;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private int preLoadNumber = 1;
    /**
     * loadingMore blocks repeat calls until loadMoreComplete or loadMoreFail; loadMoreEnded blocks
     * them until setNewData or setOnLoadMoreListener clears it.
     */
    private boolean loadingMore;
    private boolean loadMoreEnded;
    private OnLoadMoreListener upFetchListener;
    private boolean upFetchEnabled = true;
    /**
     * Set only through setLoading; the adapter never sets it itself, so while false each bind of
     * the first item calls the up-fetch listener again.
     */
    private boolean upFetching;
    private RecyclerView attachedView;

    public BaseListAdapter() {
        this(0, null);
    }

    public BaseListAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseListAdapter(List<T> data) {
        this(0, data);
    }

    public BaseListAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A given list is kept as is, not copied, so the caller's later changes to it show up only
        // after a notify call.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return data;
    }

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public T getItemOrNull(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        loadingMore = false;
        loadMoreEnded = false;
        notifyDataSetChanged();
    }

    public void setList(Collection<? extends T> list) {
        // Copies the collection, so the adapter owns its list, and a null collection becomes an
        // empty list.
        List<T> copy = new ArrayList<>();
        if (list != null) copy.addAll(list);
        setNewData(copy);
    }

    public void setData(Collection<? extends T> list) {
        setList(list);
    }

    public void setItems(Collection<? extends T> list) {
        setList(list);
    }

    public void addData(T item) {
        // Read before adding: while the empty view showed, the first item row had the empty type,
        // so the whole list is refreshed instead of an insert.
        boolean wasEmptyView = showsEmptyView();
        data.add(item);
        if (wasEmptyView) notifyDataSetChanged();
        else notifyItemInserted(data.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(int index, T item) {
        data.add(index, item);
        notifyItemInserted(index + getHeaderLayoutCount());
    }

    public void addData(Collection<? extends T> items) {
        int start = data.size();
        data.addAll(items);
        // With 3 items and 1 header, adding 2 items notifies positions 4 and 5.
        notifyItemRangeInserted(start + getHeaderLayoutCount(), items.size());
    }

    public void removeAt(int position) {
        // Out-of-range positions are ignored, including the -1 that remove gets from indexOf for
        // an absent item.
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    public void removeItemAt(int position) {
        removeAt(position);
    }

    public void remove(T item) {
        removeAt(data.indexOf(item));
    }

    public void replaceData(Collection<? extends T> items) {
        setList(items);
    }

    public void addAll(Collection<? extends T> items) {
        addData(items);
    }

    public void addAll(int index, Collection<? extends T> items) {
        data.addAll(index, items);
        notifyItemRangeInserted(index + getHeaderLayoutCount(), items.size());
    }

    /** Older items: the listener is called when the first item shows, until setLoading(true) is cleared. */
    public void setOnLoadMore(OnLoadMoreListener listener) {
        upFetchListener = listener;
    }

    public void setLoading(boolean loading) {
        upFetching = loading;
    }

    public int getHeaderLayoutCount() {
        return headerViews.size();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    int itemPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        // Adapter position 5 with 2 headers gives item 3; NO_POSITION is returned unchanged.
        return position == RecyclerView.NO_POSITION ? position : position - getHeaderLayoutCount();
    }

    /** Adapter position of the first item, or -1 when the list is empty. */
    public int findFirstItemPos() {
        return data.isEmpty() ? -1 : getHeaderLayoutCount();
    }

    /** Loading more starts when this many items or fewer are left below the last visible one. */
    public void setPreLoadNumber(int number) {
        preLoadNumber = Math.max(number, 1);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        onLoadMoreListener = listener;
        loadingMore = false;
        loadMoreEnded = false;
        // Each call adds another scroll listener; all of them check the current listener and
        // flags, and only on downward scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0) checkLoadMore(rv);
            }
        });
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        // Nothing happens while a load runs, after loadMoreEnd, with no items, or while load-more
        // is disabled.
        if (onLoadMoreListener == null || !loadMoreEnabled || loadingMore || loadMoreEnded || data.isEmpty()) return;
        // Other layout managers never trigger loading here; LinearLayoutManager subclasses do.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // With no headers, 20 items and preLoadNumber 3, loading starts once position 17 or later
        // is visible.
        if (last != RecyclerView.NO_POSITION && last >= getItemCount() - preLoadNumber) {
            // Set before the call so a listener that calls loadMoreComplete right away leaves the
            // flag cleared.
            loadingMore = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void loadMoreFail() {
        loadingMore = false;
    }

    public void loadMoreEnd() {
        loadingMore = false;
        loadMoreEnded = true;
    }

    public void loadMoreEnd(boolean hideFooter) {
        loadMoreEnd();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        upFetchEnabled = enable;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    private boolean showsEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Two headers plus an empty view and no data give 3 rows; with 5 items, 7 rows; without an
        // empty view, an empty list gives just the headers.
        return getHeaderLayoutCount() + (showsEmptyView() ? 1 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Offset by index so onCreateViewHolder can take the matching view back out of
        // headerViews.
        if (position < getHeaderLayoutCount()) return HEADER_VIEW + position;
        return showsEmptyView() ? EMPTY_VIEW : getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        T item = data.get(position);
        // Items that implement ListItem choose their own type; others get RecyclerView's default
        // type 0.
        if (item instanceof ListItem) return ((ListItem) item).getItemType();
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        attachedView = recyclerView;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) context = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            // A view can have only one parent, so the empty view is detached from its last parent
            // before a new holder wraps it.
            if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            return (VH) new RecyclerView.ViewHolder(emptyView) { };
        }
        if (viewType >= HEADER_VIEW && viewType < HEADER_VIEW + getHeaderLayoutCount()) {
            View header = headerViews.get(viewType - HEADER_VIEW);
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            return (VH) new RecyclerView.ViewHolder(header) { };
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        // Gives ItemViewHolder the adapter it needs to report child clicks; without it those
        // clicks are dropped.
        if (holder instanceof ItemViewHolder) ((ItemViewHolder) holder).adapter = this;
        return holder;
    }

    /**
     * Any link of this chain can be overridden; the last one inflates layoutResId and builds the
     * holder by reflection. An adapter made without a layout must therefore override a link, as
     * UserListAdapter does with onCreateItemHolder.
     */
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected VH createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    protected VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    protected VH onCreateItemHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Makes the holder class named in the subclass's type arguments from the item view. */
    @SuppressWarnings("unchecked")
    protected VH createViewHolder(View view) {
        Class<?> holderClass = null;
        // Walks up from the concrete class and takes the ViewHolder class argument of the nearest
        // parameterized superclass; for UserListAdapter that is UserListAdapter.Holder.
        for (Class<?> c = getClass(); c != null && holderClass == null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && RecyclerView.ViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        holderClass = (Class<?>) arg;
                    }
                }
            }
        }
        if (holderClass == null) holderClass = ItemViewHolder.class;
        try {
            // The holder needs a constructor taking just a View; a non-static inner Java class has
            // none, as its constructors also take the outer instance.
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no (View) constructor in " + holderClass, e);
        }
    }

    private void bindClickListeners(VH holder) {
        bindChildClickListeners(holder);
        // Listeners are replaced on each bind and read the position when tapped, so a row that
        // moved since binding still reports its current item index.
        holder.itemView.setOnClickListener(v -> {
            int position = itemPosition(holder);
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = itemPosition(holder);
            return position != RecyclerView.NO_POSITION && onItemLongClickListener != null
                    && onItemLongClickListener.onItemLongClick(this, v, position);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW || position < getHeaderLayoutCount()) return;
        // Here, not at creation: subclasses that make their own holders in onCreateViewHolder get the listeners too
        bindClickListeners(holder);
        convert(holder, data.get(position - getHeaderLayoutCount()));
        // Again after convert: holders that register their child ids while binding get them on the first binding too
        bindChildClickListeners(holder);
        if (position == getHeaderLayoutCount() && upFetchEnabled && !upFetching && upFetchListener != null && attachedView != null) {
            // Posted so the listener runs after this binding returns rather than inside it; the
            // flags are read again because setLoading or setEnableLoadMore may have been called in
            // between.
            attachedView.post(() -> {
                if (upFetchEnabled && !upFetching) upFetchListener.onLoadMore();
            });
        }
    }

    /**
     * Holders that are not BaseViewHolder get nothing bound unless a subclass overrides a link of
     * this chain.
     */
    protected void convert(VH holder, T item) {
        bindItem(holder, item);
    }

    protected void bindItem(VH holder, T item) {
        onBindViewHolder(holder, item);
    }

    protected void onBindViewHolder(VH holder, T item) {
        bindViewHolder(holder, item);
    }

    @SuppressWarnings("unchecked")
    protected void bindViewHolder(VH holder, T item) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).bind(item);
            bindChildClickListeners(holder);
        }
    }

    private void bindChildClickListeners(VH holder) {
        // Only BaseViewHolder ids are handled here; ItemViewHolder sets its own listeners in
        // addOnClickListener, and ids missing from the row are skipped.
        if (!(holder instanceof BaseViewHolder)) return;
        for (Integer id : ((BaseViewHolder<?>) holder).getClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child != null) child.setOnClickListener(v -> {
                int position = itemPosition(holder);
                if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
    }
}
