/*
 * Builds one text view from the launching intent's extras and uses it as the whole screen.
 */
package com.dortario.mian;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The navigation screen RoutePlanDemo opens after a route is calculated. It reads the route that
 * RoutePlanDemo hands over (start/end names and coordinates in 1e-6 degrees) and shows it.
 */
public class BNavigatorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		TextView route = new TextView(this);
		// Without extras the text view stays empty, but it is still shown.
		if (bundle != null) {
			// Coordinates are ints divided by 1e6 and shown with y before x. For example, a
			// start_y of 39915000 is shown as 39.915.
			route.setText(bundle.getString("start_name") + " → " + bundle.getString("end_name")
					+ "\n(" + bundle.getInt("start_y") / 1e6 + ", " + bundle.getInt("start_x") / 1e6 + ") → ("
					+ bundle.getInt("end_y") / 1e6 + ", " + bundle.getInt("end_x") / 1e6 + ")");
		}
		setContentView(route);
	}
}
