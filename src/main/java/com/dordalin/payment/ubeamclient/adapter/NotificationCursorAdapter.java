/*
 * Binds notification rows from a database cursor to a list. newView inflates a row and stores a
 * holder in its tag, and bindView loads the cursor's current row into a fresh NotificationModel
 * and hands it to populateHolder. populateHolder writes the title, the message and a formatted
 * received time. It then looks for an image URL under "shortImageUrl" in the model's
 * extra-parameters JSON and loads it with Glide, hiding the image view when there is none.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.NotificationModel;
import com.google.gson.Gson;
import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class NotificationCursorAdapter extends androidx.cursoradapter.widget.CursorAdapter {

    private LayoutInflater inflater;

    private Context context;

    public NotificationCursorAdapter(Context context, Cursor c) {
        // The inflater is created once from the constructor's context. The context is kept for
        // date formatting and for Glide.
        super(context, c);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The tag is set in newView, which CursorAdapter calls before the first bindView of each
        // new view, so the holder is present here.
        NotificationViewHolder holder = (NotificationViewHolder) view.getTag();
        NotificationModel notificationModel = new NotificationModel();
        notificationModel.loadFromCursor(cursor);
        populateHolder(holder, notificationModel);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.notification_list_item, viewGroup, false);
        view.setTag(new NotificationViewHolder(view));
        return view;
    }

    class NotificationViewHolder {

        public TextView title;

        public TextView time;

        public TextView message;

        public ImageView image;

        public NotificationViewHolder(View view) {
            title = view.findViewById(R.id.notif_title);
            time = (TextView) view.findViewById(R.id.notif_time);
            message = view.findViewById(R.id.notif_msg);
            image = view.findViewById(R.id.notif_image);
        }
    }

    private void populateHolder(NotificationViewHolder holder, NotificationModel model) {
        holder.title.setText(model.getNotificationTitle());
        holder.message.setText(model.getNotificationMsg());
        // The received time is converted to milliseconds and formatted with year, date and time
        // according to the device's locale and settings.
        String time = DateUtils.formatDateTime(context, model.getReceivedTime().getTime(), DateUtils.FORMAT_SHOW_YEAR |
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);

        holder.time.setText(time);

        // Any exception while reading content or loading the image is swallowed, and the image
        // view is then hidden.
        try {
            String content = model.getExtraParams();
            // The extra parameters are parsed as a generic JSON map. A missing "shortImageUrl"
            // leaves the image hidden. A non-string value fails the String cast and lands in the
            // catch, which also hides it.
            if (!TextUtils.isEmpty(content)) {
                Gson gson = new Gson();
                Map map = gson.fromJson(content, HashMap.class);
                String imageUrl = (String) map.get("shortImageUrl");
                // Every path sets the image view's visibility explicitly, because a recycled row
                // may still show the previous notification's image.
                if (!StringUtils.isEmpty(imageUrl)) {
                    holder.image.setVisibility(View.VISIBLE);
                    // URLs ending in "gif" are loaded as a GIF drawable so they animate; other
                    // URLs use Glide's default load.
                    if (imageUrl.endsWith("gif")) {
                        com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> builder = Glide.
                                with(context).asGif();
                        builder.load(imageUrl);
                        builder.into(holder.image);
                    } else {
                        Glide.with(context).load(imageUrl).into(holder.image);
                    }
                } else {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.image.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            holder.image.setVisibility(View.GONE);
        }

    }
}
