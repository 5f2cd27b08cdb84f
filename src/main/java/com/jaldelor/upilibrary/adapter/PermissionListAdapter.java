/*
 * Shows the permissions a screen asks for, one row each with a name, a description and an icon.
 * onBindViewHolder picks the icon drawable by comparing the request's PermissionType against each
 * known value in turn, then loads it with Glide into the row's ImageView. Every row uses the same
 * layout and holder.
 */
package com.jaldelor.upilibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldelor.upilibrary.DrawableResources;
import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.UpiViewIds;
import com.jaldelor.upilibrary.model.PermissionRequest;

import java.util.ArrayList;

public class PermissionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null: getItemCount calls size on it, and rows are read by index.
     */
    private ArrayList<PermissionRequest> permissions;
    /**
     * Passed to Glide.with for every icon load; the inflater uses the parent's context instead.
     */
    Context context;

    public PermissionListAdapter(ArrayList<PermissionRequest> permissionList, Context context) {
        this.permissions = permissionList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, since this adapter has no empty-state layout.
        return permissions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.upi_permission_list_item, parent, false);
        return new PermissionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Always true here, since onCreateViewHolder only makes PermissionViewHolder; the check
        // guards the cast below.
        if (!(holder instanceof PermissionViewHolder)) return;

        final PermissionViewHolder viewHolder = (PermissionViewHolder) holder;

        // Rows map one to one onto list positions; there is no placeholder row.
        PermissionRequest request = permissions.get(position);
        viewHolder.headerText.setText(request.getName());
        viewHolder.infoText.setText(request.getDescription());

        // Each branch wraps the icon view in a DrawableImageViewTarget and loads one drawable
        // resource. A type matching none of the eight branches, including null, loads nothing, so
        // a recycled row keeps whatever icon it showed before.
        if (request.type == PermissionRequest.PermissionType.SMS) {
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(viewHolder.iconView);
            Glide.with(context).load(DrawableResources.permission_sms).into(target);
        } else if (request.type == PermissionRequest.PermissionType.RECORD_AUDIO) {
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(viewHolder.iconView);
            Glide.with(context).load(DrawableResources.permission_record).into(target);
        } else if (request.type == PermissionRequest.PermissionType.EXTERNAL_STORAGE) {
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(viewHolder.iconView);
            Glide.with(context).load(DrawableResources.permission_external_store).into(target);
        } else if (request.type == PermissionRequest.PermissionType.PHONE) {
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(viewHolder.iconView);
            Glide.with(context).load(DrawableResources.permission_phone).into(target);
        } else if (request.type == PermissionRequest.PermissionType.CONTACTS) {
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(viewHolder.iconView);
            Glide.with(context).load(DrawableResources.permission_contact).into(target);
        } else if (request.type == PermissionRequest.PermissionType.LOCATION) {
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(viewHolder.iconView);
            Glide.with(context).load(DrawableResources.permission_location).into(target);
        } else if (request.type == PermissionRequest.PermissionType.CALL) {
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(viewHolder.iconView);
            Glide.with(context).load(DrawableResources.permission_call).into(target);
        } else if (request.type == PermissionRequest.PermissionType.CAMERA) {
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(viewHolder.iconView);
            Glide.with(context).load(DrawableResources.permission_camera).into(target);
        }
        // Made visible for every row whether or not a drawable was loaded above.
        viewHolder.iconView.setVisibility(View.VISIBLE);
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the default type 0 for every position, matching the single layout in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }


    /**
     * Holds the three views looked up once per inflated row, so binding does not search the view
     * tree again.
     */
    public class PermissionViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;
        public TextView infoText;
        public ImageView iconView;


        public PermissionViewHolder(View view) {
            super(view);

            headerText = view.findViewById(UpiViewIds.permission_header);
            infoText = view.findViewById(UpiViewIds.permission_info);
            iconView = view.findViewById(UpiViewIds.permission_icon);

        }

    }

}
