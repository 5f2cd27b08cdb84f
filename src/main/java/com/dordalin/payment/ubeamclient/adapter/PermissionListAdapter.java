/*
 * Shows a list of permission rows. Each row has a header, an explanatory text and an icon chosen
 * by permission type, which Glide loads into the icon view. Every bind also logs an analytics
 * event and a verbose log line naming the permission header, so both fire again whenever a row is
 * rebound, such as when scrolling. When the constructor's hideHeader flag is true, every row's
 * header text is hidden. All rows share one view type and one holder class.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.sync.Analytics;
import app.util.log.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.PermissionItem;

import java.util.ArrayList;

public class PermissionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ArrayList<PermissionItem> permissions;
    Context context;
    /**
     * Fixed for the adapter's life. When true, each bind sets the header text to GONE; when false,
     * header visibility is never changed from how the layout inflated it.
     */
    private boolean hideHeader;

    public PermissionListAdapter(ArrayList<PermissionItem> list, Context context, boolean hideHeader) {
        this.permissions = list;
        this.context = context;
        this.hideHeader = hideHeader;
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.permission_list_item, parent, false);
        return new PermissionViewHolder(v);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, final int position) {
        // onCreateViewHolder always returns a PermissionViewHolder, so this check holds for every
        // holder made by this adapter.
        if (mainHolder instanceof PermissionListAdapter.PermissionViewHolder) {
            PermissionListAdapter.PermissionViewHolder holder = (PermissionListAdapter.PermissionViewHolder) mainHolder;
            PermissionItem item = permissions.get(position);

            holder.headerText.setText(item.getHeader());
            holder.infoText.setText(item.getInfo());
            // Logged on every bind rather than once per screen, so the event count grows with
            // scrolling and rebinding.
            Analytics.logEvent("LOAN_PERMISSION_DENIED_REQUIREMENT_SHOWN", "INITIATED");
            Logger.verbose("Loan_Log_permission","LOAN_REQUIRED_PERMISSION    "+item.header+"   PERMISSION_DENIED_REQUIREMENT_SHOWN");

            // Maps each PermissionType to its own drawable. A type that matches none of the
            // branches starts no load, so the icon view keeps whatever it already shows.
            if(item.type==PermissionItem.PermissionType.SMS) {
                // DrawableImageViewTarget lets Glide set the loaded drawable on the icon view.
                // Integer.valueOf makes Glide treat the value as a resource id.
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.permission_sms))
                        .into(imageViewTarget);
            } else if(item.type==PermissionItem.PermissionType.RECORD_AUDIO) {
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.permission_record))
                        .into(imageViewTarget);
            } else if(item.type==PermissionItem.PermissionType.EXTERNAL_STORAGE) {
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.permission_external_store))
                        .into(imageViewTarget);
            } else if(item.type==PermissionItem.PermissionType.PHONE) {
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.permission_phone))
                        .into(imageViewTarget);
            } else if(item.type==PermissionItem.PermissionType.CONTACTS) {
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.permission_contact))
                        .into(imageViewTarget);
            } else if(item.type==PermissionItem.PermissionType.LOCATION) {
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.permission_location))
                        .into(imageViewTarget);
            } else if(item.type==PermissionItem.PermissionType.CALL) {
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.permission_call))
                        .into(imageViewTarget);
            } else if(item.type==PermissionItem.PermissionType.CAMERA) {
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.permission_camera))
                        .into(imageViewTarget);
            } else if(item.type==PermissionItem.PermissionType.EMAIL) {
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.permission_email))
                        .into(imageViewTarget);
            } else if(item.type==PermissionItem.PermissionType.SECURITY) {
                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

                Glide
                        .with(context)
                        .load(Integer.valueOf(R.drawable.permission_security))
                        .into(imageViewTarget);
            }

            // The icon view is made visible on every bind, whatever the type.
            holder.iconView.setVisibility(View.VISIBLE);
            if(hideHeader){
                holder.headerText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every position shares the single PermissionViewHolder
        // layout.
        return super.getItemViewType(position);
    }

    /**
     * Caches one row's header, info and icon views so binds do not search the layout.
     */
    public class PermissionViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public TextView infoText;
        public ImageView iconView;

        public PermissionViewHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.permission_header);
            infoText = view.findViewById(R.id.permission_info);
            iconView = view.findViewById(R.id.permission_icon);
        }
    }

}
