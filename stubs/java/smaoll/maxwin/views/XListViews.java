// Stand-in for the XListViews widget (not the original): the app only uses its refresh and
// load-more listener interface, so that is all this class holds.
package smaoll.maxwin.views;

public class XListViews {
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
