/*
 * Shows AdApp entries in a list. Each row has an icon loaded by IconLoader, a name and an italic
 * description, and a tap opens the app's store page through a market URI. Rows are reused through
 * a ViewHolder kept in the view tag, and bind refreshes every field for the row's current app.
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

public class ListAdsAdapter extends ArrayAdapter {
    /**
     * The same list passed to the ArrayAdapter superclass; getCount and getView read this field
     * directly.
     */
    private List apps = new ArrayList();
    private LayoutInflater inflater;
    private int layoutId;

    private IconLoader imageLoader;
    private Activity activity;

    public ListAdsAdapter(Activity activity, int layoutId, List apps) {
        super(activity, layoutId, apps);
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.layoutId = layoutId;
        this.apps = apps;

        imageLoader = new IconLoader(this.activity, null);
        imageLoader.initImageLoader();
    }

    private class ViewHolder {
        ImageView icon;
        TextView name, description;
        LayoutRipple rippleLayout;

        public ViewHolder(View view) {
            icon = view.findViewById(AppResources.IdRes.image_icon_app);
            name = view.findViewById(AppResources.IdRes.text_name_app);
            description = view.findViewById(AppResources.IdRes.text_description_list_ad);
            rippleLayout = view.findViewById(AppResources.IdRes.item_list_app_ads);
        }

        /**
         * Each call loads the italic font through FontUtils, which copies the font file again. The
         * row layout must contain the item_list_app_ads view, because the click listener is set on
         * it whether or not the null check passed.
         */
        public void bind(final AdApp app) {
            imageLoader.displayImage(app.getUrlIcon(), icon);
            name.setText(app.getName());
            description.setText(app.getDescription());
            description.setTypeface(FontUtils.loadRobotoItalic(activity));
            if (rippleLayout != null) {
                applyRippleSpeed(rippleLayout);
            }
            rippleLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=" + app.getPackageName()));
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Posts the speed change so that it runs on the UI thread once the view is attached.
     */
    private void applyRippleSpeed(final LayoutRipple rippleLayout) {
        rippleLayout.post(new Runnable() {
            @Override
            public void run() {
                rippleLayout.setRippleSpeed(30);
            }
        });
    }

    public AdApp getAd(int position) {
        return (AdApp) apps.get(position);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return getAd(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no row to reuse: inflate one without attaching it to the
        // parent, which the list does itself, and store its holder in the tag.
        if (view == null) {
            view = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bind((AdApp) apps.get(position));
        return view;
    }
}
