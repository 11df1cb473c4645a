/*
 * Adapter that shows one grid cell per AppItem. Each cell is inflated from LayoutIds.gridcard, and
 * its icon is loaded with Glide from the item's iconUrl with a cross-fade and rounded corners. The
 * icon also gets a repeating scale animation and an AppClickListener holding the adapter and the
 * item's package name. MoreAppsLoader builds it over its shared app list.
 */
package network.cusomeads.com.customads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AppGridAdapter extends BaseAdapter {



    List<AppItem> items;
    Context context;
    LayoutInflater inflater;


    public AppGridAdapter(List<AppItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }
    /**
     * Scales from half to full size around the icon centre. The repeat count is Animation.INFINITE,
     * so it never stops.
     */
    void animateIcon(ImageView imageView) {
        ScaleAnimation anim =new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(3000); // animation duration
        anim.setRepeatCount(Animation.INFINITE); // animation repeat count
        imageView.startAnimation(anim);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AppItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id only refers to the same app while the list order stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A fresh cell is inflated on every call, whatever convertView holds. Inflating with a
        // null parent drops the root's layout params from the layout file.
        View v = inflater.inflate(LayoutIds.gridcard, null);
        ImageView image = v.findViewById(ViewIds.icon);

        RequestBuilder<Drawable> request = Glide.with(context).load(items.get(position).iconUrl);
        request.transition(DrawableTransitionOptions.withCrossFade());
        // RoundedCorners(20) rounds the decoded bitmap's corners with a 20-pixel radius.
        request.apply(RequestOptions.bitmapTransform(new RoundedCorners(20)));
        request.into(image);
        animateIcon(image);
        String packageName= items.get(position).packageName;
        image.setOnClickListener(new AppClickListener(this, packageName));
        return v;
    }

}
