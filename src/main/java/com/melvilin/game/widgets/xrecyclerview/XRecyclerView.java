/*
 * Wraps the caller's adapter so that wrapped row 0 is a header whose height follows the finger,
 * and the last row is a footer; while the caller has no items and an empty view is set, that view
 * sits between them. onTouchEvent resizes the header and moves between the normal,
 * release-to-refresh and refreshing states. onScrollStateChanged starts load-more when the list
 * comes to rest with its last row visible. The flags loadingData, noMore and refreshState keep a
 * refresh and a load-more from being started twice. Each page's last refresh time is stored in
 * SharedPreferences under the key given to refreshComplete.
 */
package com.melvilin.game.widgets.xrecyclerview;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.util.DensityUtil;

/**
 * A RecyclerView with a pull-to-refresh header and a load-more footer. Pulling the first row down
 * past the header's height and letting go calls {@link LoadingListener#onRefresh()}; scrolling to
 * the last row calls {@link LoadingListener#onLoadMore()}. {@link #refreshComplete(String)} and
 * {@link #loadMoreComplete()} end the two states; the key given to refreshComplete names the page
 * whose last refresh time the header shows.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;
    /**
     * Negative view types reserved for the wrapper's own rows; the caller's adapter must not use
     * these three values, because onCreateViewHolder tests for them first.
     */
    private static final int TYPE_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    private static final int TYPE_EMPTY = -10003;
    /**
     * The header grows by the finger's travel divided by this rate: a 100 px pull adds 50 px.
     */
    private static final float DRAG_RATE = 2f;
    private static final String PREFS_NAME = "xrecyclerview_refresh_time";

    private final LinearLayout headerView;
    private final ImageView arrowView;
    private final ProgressBar headerProgress;
    private final TextView headerText;
    private final LinearLayout footerView;
    private final ProgressBar footerProgress;
    private final TextView footerText;
    /**
     * 60 dp in pixels; a pull must open the header past this height to arm a refresh, and a
     * running refresh holds the header at this height.
     */
    private final int refreshHeight;

    private WrapAdapter wrapAdapter;
    private View emptyView;
    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private boolean noMore;
    private int refreshState = STATE_NORMAL;
    /**
     * -1 means no touch is being tracked; any action other than down or move resets it to -1.
     */
    private float lastY = -1;
    private String refreshKey;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = DensityUtil.dpToPx(context, 60);

        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.CENTER);
        // The header starts at height 0, so it takes no space until the user pulls it open.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        arrowView = new ImageView(context);
        headerProgress = new ProgressBar(context);
        headerProgress.setVisibility(GONE);
        headerText = new TextView(context);
        headerText.setPadding(refreshHeight / 6, 0, 0, 0);
        headerView.addView(arrowView, new LinearLayout.LayoutParams(refreshHeight / 2, refreshHeight / 2));
        headerView.addView(headerProgress, new LinearLayout.LayoutParams(refreshHeight / 2, refreshHeight / 2));
        headerView.addView(headerText);

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        footerProgress = new ProgressBar(context);
        footerText = new TextView(context);
        footerView.addView(footerProgress, new LinearLayout.LayoutParams(refreshHeight / 2, refreshHeight / 2));
        footerView.addView(footerText);
        // The footer stays hidden until a load-more starts or setNoMore(true) shows the end text.
        footerView.setVisibility(GONE);
    }

    /** One plain ProgressBar serves every indicator style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** One plain ProgressBar serves every indicator style. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Turning load-more off also hides the footer, even if it is showing the no-more text.
        if (!enabled) {
            footerView.setVisibility(GONE);
        }
    }

    /**
     * Shown as the only row while the adapter holds no items.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        if (wrapAdapter != null) {
            // The empty row depends on emptyView, so the row count is recomputed.
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * true shows the refreshing header and, once a listener is set, calls onRefresh.
     */
    public void setRefreshing(boolean refreshing) {
        // With no listener set, true does nothing; false ends the refresh and stores the time
        // again under the last key.
        if (refreshing && loadingListener != null) {
            setRefreshState(STATE_REFRESHING);
            setHeaderHeight(refreshHeight);
            loadingListener.onRefresh();
        } else if (!refreshing) {
            refreshComplete(refreshKey);
        }
    }

    /**
     * Ends the refresh and records now as the last refresh time of the page named by key.
     */
    public void refreshComplete(String key) {
        refreshKey = key;
        if (key != null) {
            // Stores the time only for a non-null key; refreshKey keeps the key either way, so
            // setRefreshState reads that page's time.
            prefs().edit().putLong(key, System.currentTimeMillis()).apply();
        }
        setRefreshState(STATE_NORMAL);
        setHeaderHeight(0);
        loadingData = false;
        // A completed refresh also clears noMore and hides the footer, so load-more can fire again
        // on the new data.
        noMore = false;
        footerView.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        loadingData = false;
        // With noMore set, the footer stays up to keep the no-more text showing.
        if (!noMore) {
            footerView.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingData = false;
        // The no-more text is shown only while load-more is enabled; in every other case the
        // footer is hidden.
        if (noMore && loadingMoreEnabled) {
            footerProgress.setVisibility(GONE);
            footerText.setText(R.string.xrecyclerview_no_more);
            footerView.setVisibility(VISIBLE);
        } else {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The wrapped adapter, not the caller's, is what RecyclerView sees, so its positions
        // include the header at 0.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more starts only at rest, with a listener set, with no load in progress and no
        // refresh running, and with noMore false and load-more enabled.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || noMore
                || !loadingMoreEnabled || refreshState == STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only a LinearLayoutManager supplies findLastVisibleItemPosition.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // The last visible position must be the final wrapped row, and the list must hold more
        // rows than are laid out. For example, 10 caller rows make 12 wrapped rows, so with 8 rows
        // laid out and position 11 visible it loads; with all 12 laid out it does not.
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            // loadingData blocks further load-mores until loadMoreComplete, setNoMore or
            // refreshComplete clears it.
            loadingData = true;
            footerProgress.setVisibility(VISIBLE);
            footerText.setText(R.string.xrecyclerview_loading);
            footerView.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The first event of a gesture may not be ACTION_DOWN, so the start point is taken from
        // whatever event comes first.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive deltaY means the finger moved down since the last event.
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (isOnTop() && loadingListener != null && refreshState != STATE_REFRESHING) {
                    // Example: with refreshHeight at 180 px, a 400 px pull from a closed header
                    // gives a height of 200, which passes 180, so the state becomes
                    // release-to-refresh.
                    int height = Math.max(0, (int) (headerView.getLayoutParams().height + deltaY / DRAG_RATE));
                    // A push upward on a closed header gives 0 on both sides, so the event falls
                    // through and the list scrolls normally.
                    if (height > 0 || headerView.getLayoutParams().height > 0) {
                        setHeaderHeight(height);
                        setRefreshState(height > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                        // Returning false while the header is being resized keeps the list itself
                        // from scrolling on the same move.
                        return false;
                    }
                }
                break;
            default:
                // Reached on up, cancel and every other action besides down and move.
                lastY = -1;
                // RELEASE_TO_REFRESH is set only in the move branch, which checks for a listener;
                // letting go there starts the refresh and holds the header at refreshHeight.
                if (refreshState == STATE_RELEASE_TO_REFRESH) {
                    setRefreshState(STATE_REFRESHING);
                    setHeaderHeight(refreshHeight);
                    loadingListener.onRefresh();
                } else if (refreshState == STATE_NORMAL && headerView.getLayoutParams().height > 0) {
                    // A pull that did not pass refreshHeight snaps the header shut.
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnTop() {
        // True only while the header row is attached and its top is not above the list's top, that
        // is, when the list sits at its start.
        return headerView.getParent() != null && headerView.getTop() >= 0;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = height;
        // Setting the params again makes the header be laid out at the new height.
        headerView.setLayoutParams(params);
    }

    private void setRefreshState(int state) {
        if (state == STATE_REFRESHING) {
            arrowView.setVisibility(GONE);
            headerProgress.setVisibility(VISIBLE);
            headerText.setText(R.string.xrecyclerview_refreshing);
        } else {
            arrowView.setVisibility(VISIBLE);
            headerProgress.setVisibility(GONE);
            // The arrow turns to 180 degrees once a release would start a refresh, and back to 0
            // below that height.
            arrowView.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
            String text = getContext().getString(state == STATE_RELEASE_TO_REFRESH
                    ? R.string.xrecyclerview_release_to_refresh : R.string.xrecyclerview_pull_to_refresh);
            // A stored value of 0, or no key at all, means no time is known, so the header shows
            // no time line.
            long last = refreshKey == null ? 0 : prefs().getLong(refreshKey, 0);
            if (last > 0) {
                text += "\n" + getContext().getString(R.string.xrecyclerview_last_refresh,
                        DateFormat.format("MM-dd HH:mm", last));
            }
            headerText.setText(text);
        }
        refreshState = state;
    }

    private SharedPreferences prefs() {
        // One private preferences file holds the refresh times of every page, each under its own
        // key.
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts the header before the caller's rows and the footer after them; positions given to the
     * caller's adapter are its own.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // The caller's rows sit one place lower in the wrapper, so range changes are shifted
            // by 1; inserts, removes and moves trigger a full refresh, which also updates the
            // empty row.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // A change to caller item 3 becomes a change to wrapped row 4.
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean showsEmpty() {
            return emptyView != null && adapter.getItemCount() == 0;
        }

        @Override
        public int getItemCount() {
            // Header and footer always count: 5 caller items give 7 rows, and 0 items with an
            // empty view give 3.
            return adapter.getItemCount() + 2 + (showsEmpty() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            // Checked before the empty case, so the last row is always the footer.
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            if (showsEmpty()) {
                return TYPE_EMPTY;
            }
            // Wrapped rows 1 to n map to the caller's rows 0 to n-1.
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // Header, footer and empty rows each reuse a single view instance.
                return new SimpleViewHolder(headerView);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(footerView);
            }
            if (viewType == TYPE_EMPTY) {
                return new SimpleViewHolder(emptyView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type != TYPE_HEADER && type != TYPE_FOOTER && type != TYPE_EMPTY) {
                // Only the caller's rows are bound, using their own positions; the wrapper's own
                // views are already filled in.
                adapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
