/*
 * Activity that shows the blank layout's grid and passes it to MoreAppsLoader, which fills the
 * grid once the app list has been fetched.
 */
package network.cusomeads.com.customads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

public class MoreApps extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.blank);
        GridView gridView = findViewById(ViewIds.grid_view);
        MoreAppsLoader.load(this, gridView);


    }

}
