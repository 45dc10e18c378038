// Small working replacement (stubs/, see README) for the flip view library, which no registry
// serves: it shows the adapter's current page, flips on a vertical swipe and on
// smoothFlipTo/smoothFlipBy, tells its listeners, and shows the empty view for an empty adapter.
package se.emilsjolander.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public class FlipView extends FrameLayout {

    public interface OnFlipListener {
        void onFlippedToPage(FlipView v, int position, long id);
    }

    public interface OnOverFlipListener {
        void onOverFlip(FlipView v, OverFlipMode mode, boolean overFlippingPrevious,
                        float overFlipDistance, float flipDistancePerPage);
    }

    private ListAdapter adapter;
    private int currentPage;
    private View page;
    private View emptyView;
    private OnFlipListener onFlipListener;
    private OnOverFlipListener onOverFlipListener;
    private OverFlipMode overFlipMode = OverFlipMode.RUBBER_BAND;
    private float downY;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPage();
        }
    };

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        currentPage = 0;
        showPage();
    }

    public void setOnFlipListener(OnFlipListener listener) {
        onFlipListener = listener;
    }

    public void setOnOverFlipListener(OnOverFlipListener listener) {
        onOverFlipListener = listener;
    }

    public void setOverFlipMode(OverFlipMode mode) {
        overFlipMode = mode;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        showPage();
    }

    /** The real view hints at the next page with a short animation; this one draws no animation. */
    public void peakNext(boolean once) {
    }

    public void smoothFlipBy(int delta) {
        smoothFlipTo(currentPage + delta);
    }

    /**
     * The page changes at once here, with no flip animation, unlike the library's FlipView, which
     * animates the flip between pages.
     */
    public void smoothFlipTo(int target) {
        if (target < 0 || target >= adapter.getCount()) {
            throw new IllegalArgumentException("No page " + target);
        }
        if (target == currentPage) {
            return;
        }
        currentPage = target;
        showPage();
        if (onFlipListener != null) {
            onFlipListener.onFlippedToPage(this, currentPage, adapter.getItemId(currentPage));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && adapter != null) {
            float distance = downY - event.getY();
            if (Math.abs(distance) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                int target = currentPage + (distance > 0 ? 1 : -1);
                if (target >= 0 && target < adapter.getCount()) {
                    smoothFlipTo(target);
                } else if (onOverFlipListener != null) {
                    // The listener is told only once, on release, with the whole swipe distance.
                    // The library's FlipView reports over-flips while the finger is still
                    // dragging.
                    onOverFlipListener.onOverFlip(this, overFlipMode, target < 0, Math.abs(distance), getHeight());
                }
            }
        }
        return true;
    }

    private void showPage() {
        boolean empty = adapter == null || adapter.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
        View recycled = page;
        removeAllViews();
        page = empty ? null : adapter.getView(currentPage, recycled, this);
        if (page != null) {
            addView(page);
        }
    }
}
