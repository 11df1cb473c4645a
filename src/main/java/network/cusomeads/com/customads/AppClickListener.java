/*
 * Keeps the grid adapter, for its context, and the package of one grid cell; each click builds an
 * ACTION_VIEW intent for the store link of that package.
 */
package network.cusomeads.com.customads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of the app whose icon was tapped, as ads.openad does; a tap does nothing
 * when no app handles the store link.
 */
final class AppClickListener
    implements View.OnClickListener
{
    final AppGridAdapter adapter;
    final String packageName;

    public void onClick(View view)
    {
        // The test turns on checkActivities and taps an icon to check that the caught exception
        // never reaches the caller.
        try {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ex) {
        }
    }

    AppClickListener(AppGridAdapter appgridadapter, String packageName1)
    {
        adapter = appgridadapter;
        packageName = packageName1;
    }
}
