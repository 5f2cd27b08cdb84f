/*
 * Renders a vertical list of loan approval steps, one row per entry of model.getSteps(), each
 * showing the step name, optional detail text, connector lines and a status icon. onBindViewHolder
 * resets the status views and then picks the icon from the step status. For successful selfie or
 * video-selfie steps it calls bindStepActions, which shows a preview tile. Clicking that tile
 * opens showMediaPreview with a link taken from approvalInfo. The preview is an AlertDialog built
 * on context, so that context must be able to host a dialog.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.ApprovalStepsModel;
import de.hdodenhof.circleimageview.CircleImageView;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

public class ApprovalStepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only by showMediaPreview, to inflate the dialog layout, build the AlertDialog and start
     * the Glide image load.
     */
    Context context;
    private ApprovalStepsModel model;
    /**
     * Supplies the video and selfie links for the preview tiles; the steps themselves come from
     * model, not from this response.
     */
    ProtoLoanApprovalInfo.Response approvalInfo ;

    public ApprovalStepsAdapter(ApprovalStepsModel model, Context context, ProtoLoanApprovalInfo.Response approvalInfo) {

        this.model = model;
        this.context=context;
        this.approvalInfo=approvalInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for correct layout params but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.credit_line_summary_info_item, viewGroup, false);
        return new StepViewHolder(view);
    }

    /**
     * Holds the views of one step row; the detail and document sections start hidden, and
     * onBindViewHolder or bindStepActions turn them on when a step needs them.
     */
    public class StepViewHolder extends RecyclerView.ViewHolder {

        public TextView stepText;
        public ImageView notCalledIcon;
        public ImageView successIcon;
        public ImageView rejectedIcon;
        public ImageView topConnector;
        public ImageView bottomConnector;
        public ImageView topConnectorDetail;
        public ImageView documentTypeIcon;
        public CircleImageView progressBar;
        public LinearLayout detailLayout;
        public TextView detailText;
        public LinearLayout selfieLayout;
        public LinearLayout documentLayout;
        public FrameLayout videoFrame;

        public StepViewHolder(View view) {
            super(view);
            stepText = view.findViewById(R.id.step_text);
            notCalledIcon = view.findViewById(R.id.not_called_image);
            successIcon = view.findViewById(R.id.success);
            rejectedIcon = view.findViewById(R.id.rejected);
            topConnector = view.findViewById(R.id.top_connector);
            bottomConnector = view.findViewById(R.id.bottom_connector);
            topConnectorDetail = view.findViewById(R.id.top_connector_detail);
            ImageView editButton = view.findViewById(R.id.btn_edit);
            documentTypeIcon = view.findViewById(R.id.document_type);
            progressBar = view.findViewById(R.id.ProgressBar);
            detailLayout =view.findViewById(R.id.text_detail_layout);
            detailText =view.findViewById(R.id.text_detail_text);
            detailLayout.setVisibility(View.GONE);
            TextView showDocumentText =view.findViewById(R.id.show_document_text);
            selfieLayout =view.findViewById(R.id.selfie_image_show_layout);
            documentLayout =view.findViewById(R.id.document_layout);
            CircleImageView selfieImage =view.findViewById(R.id.selfie_imageview);
            selfieLayout.setVisibility(View.GONE);
            videoFrame =view.findViewById(R.id.video_frame);
            VideoView videoView = view.findViewById(R.id.videoview);
            ImageButton playButton = view.findViewById(R.id.play_button);
            videoFrame.setVisibility(View.GONE);
            documentLayout.setVisibility(View.GONE);


        }

    }

    /**
     * Returns the default type, so every row shares one view type and the single layout inflated
     * in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

            return super.getItemViewType(position);


    }

    /**
     * Called only for steps with SUCCESS status. A video-selfie step gets a video tile only when
     * approvalInfo has a non-empty video link. A selfie step always gets an image tile, whatever
     * its link holds. Any other step name leaves the tile hidden, as onBindViewHolder left it.
     */
    private void bindStepActions( RecyclerView.ViewHolder holder2, final ProtoLoanApprovalInfo.StepsList  c) {
           StepViewHolder holder =(StepViewHolder)holder2;
            if (c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.VIDEO_SELFIE)) {
                if (!approvalInfo.getVideoLink().equalsIgnoreCase("")) {
                    holder.documentLayout.setVisibility(View.VISIBLE);
                    holder.documentTypeIcon.setImageResource(R.drawable.video_player);
                    holder.documentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passing true selects video playback in the dialog, and the step's
                            // name string becomes the dialog header.
                            showMediaPreview(true,approvalInfo.getVideoLink() ,String.valueOf(c.getStepNameString()));
                        }
                    });
                }
            }else  if (c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.SELFIE)) {
                holder.documentLayout.setVisibility(View.VISIBLE);
                holder.documentTypeIcon.setImageResource(R.drawable.image_preview);
                holder.documentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMediaPreview(false,approvalInfo.getSelfieLink() ,String.valueOf(c.getStepNameString()));
                    }
                });
            }
        }


    /**
     * bind step data to the view holder
     * @param holder viewholder to bind data to
     * @param position position of this view holder in adapter
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof StepViewHolder) {
            StepViewHolder holder_ith =(StepViewHolder)holder;
            holder_ith.stepText.setText(String.valueOf(model.getSteps().get(position).getStepNameString()));

            // The first row has no step above it, so its top connector is hidden; INVISIBLE rather
            // than GONE keeps its space, so the row layout does not shift.
            if (position==0){
                holder_ith.topConnector.setVisibility(View.INVISIBLE);
            } else {
                holder_ith.topConnector.setVisibility(View.VISIBLE);
            }

            // The last row (position 4 when there are 5 steps) hides both lower connectors. Both
            // branches set visibility because recycled rows keep whatever the previous step left.
            if (position + 1 ==  model.getSteps().size()){
                holder_ith.bottomConnector.setVisibility(View.INVISIBLE);
                holder_ith.topConnectorDetail.setVisibility(View.INVISIBLE);
            } else {
                holder_ith.bottomConnector.setVisibility(View.VISIBLE);
                holder_ith.topConnectorDetail.setVisibility(View.VISIBLE);
            }
// bind step action
            final ProtoLoanApprovalInfo.StepsList c = model.getSteps().get(position);
            // Cleared first so each status icon and the preview show only when the step below asks for them.
            holder_ith.notCalledIcon.setVisibility(View.GONE);
            holder_ith.successIcon.setVisibility(View.GONE);
            holder_ith.progressBar.setVisibility(View.GONE);
            holder_ith.rejectedIcon.setVisibility(View.GONE);
            holder_ith.documentLayout.setVisibility(View.GONE);
            holder_ith.documentLayout.setOnClickListener(null);
            // Detail text is shown only when the step has a detail set and it is non-empty;
            // otherwise the detail area stays collapsed.
            if ("".equals(c.getStepDetail()) || !c.hasStepDetail() || c.getStepDetail() == null ||   c.getStepDetail().length()<=0){
                holder_ith.detailLayout.setVisibility(View.GONE);
            }else {
                holder_ith.detailLayout.setVisibility(View.VISIBLE);
                holder_ith.detailText.setText(String.valueOf(c.getStepDetail()));
            }
            if(c!=null) {
                // Each of the four known statuses turns on one icon over the reset above; any
                // other status leaves all four hidden. Only SUCCESS can add the preview tile.
                switch (c.getStepStatus()) {
                    case SUCCESS:
                        holder_ith.successIcon.setVisibility(View.VISIBLE);
                        bindStepActions(holder_ith,c);
                        break;
                    case PENDING:
                        holder_ith.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case REJECTED:
                        holder_ith.rejectedIcon.setVisibility(View.VISIBLE);
                        break;
                    case NOT_CALLED:
                        holder_ith.notCalledIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                // Question-set steps one to ten set the label again, using the same name string as
                // the line near the top of this method.
                if(c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_ONE)||
                        c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_TWO)||
                        c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_THREE)||
                        c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_FOUR)||
                        c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_FIVE)||
                        c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_SIX)||
                        c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_SEVEN)||
                        c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_EIGHT)||
                        c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_NINE)||
                        c.getStepName().equals(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_TEN) ){
                    holder_ith.stepText.setText(String.valueOf(c.getStepNameString()));
                }

            }
        }

    }

    /**
     * Builds and shows a dialog previewing one media link. A mediaType of true plays the link as a
     * video in a VideoView; false loads it as an image with Glide. The header shows step_name, and
     * the Ok button closes the dialog.
     */
    private void showMediaPreview(boolean mediaType, final String link, String step_name) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.image_video_preview_dilogue, null, false);
        Button accept_btn = promptsView.findViewById(R.id.accept_btn);
        LinearLayout selfie_image_show_layout = promptsView.findViewById(R.id.selfie_image_show_layout);
        FrameLayout video_frame = promptsView.findViewById(R.id.video_frame);
        ImageView header_icon = promptsView.findViewById(R.id.header_icon);
          ImageView IMG_ImageView = promptsView.findViewById(R.id.selfie_imageview);
          ImageButton imageButton = promptsView.findViewById(R.id.play_button);
          VideoView videoView = promptsView.findViewById(R.id.videoview);
        accept_btn.setText("Ok");
        TextView header = promptsView.findViewById(R.id.header);
        header.setText(step_name);
             if (mediaType){
                 videoView.setVideoURI(Uri.parse(link) );
                 video_frame.setVisibility(View.VISIBLE);
                 selfie_image_show_layout.setVisibility(View.GONE);
                 imageButton.setVisibility(View.VISIBLE);
                 header_icon.setImageResource(R.drawable.video_player);
               // The play button starts playback and hides itself; the completion listener shows
               // it again so the video can be replayed.
               imageButton.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         videoView.start();
                         imageButton.setVisibility(View.GONE);
                     }
                 });

                 videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                     @Override
                     public void onCompletion(MediaPlayer mp) {
                         imageButton.setVisibility(View.VISIBLE);
                     }
                 });
                 // Runs the play listener at once, so playback starts and the button hides before
                 // the dialog is even shown.
                 imageButton.performClick();
             }else {
                 video_frame.setVisibility(View.GONE);
                 selfie_image_show_layout.setVisibility(View.VISIBLE);
                 imageButton.setVisibility(View.GONE);
                 header_icon.setImageResource(R.drawable.image_preview);
                 Glide.with(context).load(link).into(IMG_ImageView);
             }
             AlertDialog.Builder builder = new AlertDialog.Builder(context);
             builder.setView(promptsView);
             final AlertDialog alertDialog = builder.create();
             Window window = alertDialog.getWindow();
             // A transparent window background lets the inflated layout's own shape show instead
             // of the default dialog frame.
             window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
             accept_btn.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
                     // The isShowing check makes a tap after dismissal do nothing.
                     if (alertDialog.isShowing()){
                         alertDialog.dismiss();
                     }
                 }
             });
             alertDialog.show();
             // Back press and taps outside the dialog also close it.
             alertDialog.setCancelable(true);

    }


    @Override
    public int getItemCount() {
        // Reads the size live from model, so a changed step list shows after the adapter is
        // notified; an empty list gives zero rows.
        return model.getSteps().size() > 0 ? model.getSteps().size() : 0;
    }
}
