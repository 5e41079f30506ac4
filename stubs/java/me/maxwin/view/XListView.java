// Stand-in for the XListView widget (not the original): a ListView with pull-to-refresh and
// load-more. Pulling the list down from its top and letting go calls onRefresh; scrolling to the
// end by hand, or tapping the footer, calls onLoadMore (when enabled by setPullLoadEnable). The
// header shows while refreshing; stopRefresh/stopLoadMore end the states.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int PULL_DISTANCE_DP = 60;
	private static final String HINT_REFRESHING = "正在刷新...";
	private static final String HINT_LOAD_MORE = "查看更多";
	private static final String HINT_LOADING = "正在加载...";

	private final TextView header;
	private final TextView footer;
	private IXListViewListener listener;
	private OnScrollListener appScrollListener;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loading;
	private String refreshTime;
	private float downY = -1;
	private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int padding = dp(10);

		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(padding, padding, padding, padding);
		header.setVisibility(View.GONE);
		FrameLayout headerBox = new FrameLayout(context);
		headerBox.addView(header);
		addHeaderView(headerBox, null, false);

		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(padding, padding, padding, padding);
		footer.setText(HINT_LOAD_MORE);
		footer.setVisibility(View.GONE);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		FrameLayout footerBox = new FrameLayout(context);
		footerBox.addView(footer);
		addFooterView(footerBox, null, false);

		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				scrollState = state;
				if (appScrollListener != null) {
					appScrollListener.onScrollStateChanged(view, state);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// Scrolling alone starts a load here: once the last row shows while the list is
				// moving. The original XListView only forwards onScroll, and loads more on a
				// footer tap or on a pull up past the last row.
				if (scrollState != SCROLL_STATE_IDLE && totalItemCount > 0
						&& firstVisibleItem + visibleItemCount >= totalItemCount) {
					startLoadMore();
				}
				if (appScrollListener != null) {
					appScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText(HINT_LOAD_MORE);
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		appScrollListener = l;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getRawY();
				break;
			case MotionEvent.ACTION_UP:
				// Nothing shows while the finger moves here; only a release more than 60 dp below
				// the press, with the list at its top, starts a refresh. The original XListView
				// grows its header with the finger on ACTION_MOVE.
				if (downY >= 0 && ev.getRawY() - downY > dp(PULL_DISTANCE_DP) && isAtTop()) {
					startRefresh();
				}
				downY = -1;
				break;
			case MotionEvent.ACTION_CANCEL:
				downY = -1;
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean isAtTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private void startRefresh() {
		if (refreshing || listener == null) {
			return;
		}
		refreshing = true;
		header.setText(refreshTime == null ? HINT_REFRESHING
				: HINT_REFRESHING + "  上次更新: " + refreshTime);
		header.setVisibility(View.VISIBLE);
		listener.onRefresh();
	}

	private void startLoadMore() {
		if (!pullLoadEnable || loading || listener == null) {
			return;
		}
		loading = true;
		footer.setText(HINT_LOADING);
		listener.onLoadMore();
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
