/*
 * Fills a grid of advertised apps from a list of AdApp entries. Each cell shows the app's icon,
 * its name and an italic description, and tapping the cell opens a market: details page for that
 * app's package. getView reuses recycled cells through a ViewHolder kept in each view's tag, so
 * the view lookups run once per inflated cell while bind runs on every call. The constructor
 * builds and initializes one icon loader, and every cell shares it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.LayoutRipple;

import java.util.ArrayList;
import java.util.List;

public class AppGridAdapter extends ArrayAdapter {

    private Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list, the same one given to
     * ArrayAdapter, so getCount and getView read that list directly.
     */
    private List<AdApp> items = new ArrayList<>();
    private LayoutInflater inflater;
    private int itemLayoutId;
    private IconLoader iconLoader;

    public AppGridAdapter(Activity activity, int layoutId, List<AdApp> items) {
        super(activity, layoutId, items);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        itemLayoutId = layoutId;
        this.items = items;
        // Initialized here, before any cell is bound, because bind calls displayImage on this
        // shared loader.
        iconLoader = new IconLoader(activity, null);
        iconLoader.initImageLoader();
    }

    private void speedUpRipple(final LayoutRipple ripple) {
        // The speed is set from a posted Runnable, so it runs later from the view's message queue
        // and not inside the bind call.
        ripple.post(new Runnable() {
            @Override
            public void run() {
                ripple.setRippleSpeed(30);
            }
        });
    }

    public AdApp getAd(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getAd(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled view, a new cell is inflated without being attached to parent, because
        // the grid attaches it itself, and its holder is stored in the tag. Otherwise the holder
        // from the earlier inflation is read back.
        if(convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(items.get(position));
        return convertView;
    }

    private class ViewHolder {
        private ImageView iconView;
        private TextView descriptionView, nameView;
        private LayoutRipple itemView;

        public ViewHolder(View view) {
            iconView = view.findViewById(AppResources.IdRes.image_icon_ads);
            descriptionView = view.findViewById(AppResources.IdRes.text_description_grid_ad);
            nameView = view.findViewById(AppResources.IdRes.text_name_app_ads);
            itemView = view.findViewById(AppResources.IdRes.item_grid_app_ads);
        }

        public void bind(final AdApp ad) {
            iconLoader.displayImage(ad.getUrlIcon(), iconView);
            // An empty name shows the placeholder "Unknown" instead of a blank cell.
            if(ad.getName().length() > 0) {
                nameView.setText(ad.getName());
            } else {
                nameView.setText("Unknown");
            }

            if(itemView != null) {
                speedUpRipple(itemView);
            }

            descriptionView.setText(ad.getDescription());
            descriptionView.setTypeface(FontUtils.loadRobotoItalic(activity));

            // Each bind replaces the previous listener, so a recycled cell opens the page of the
            // ad it now shows and not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets the activity that handles the market: URI open in its own
                    // task.
                    installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    installApkIntent.setData(Uri.parse("market://details?id=" + ad.getPackageName()));
                    activity.startActivity(installApkIntent);
                }
            });
        }
    }
}
