/*
 * Renders a loan's steps as a vertical timeline with one row per step, connector lines between
 * rows and an icon showing each step's status. Each view holder records the step text's default
 * colour and typeface when it is created and hides the detail, document, selfie and video
 * sections. Rows are recycled between positions, so onBindViewHolder resets the status indicators
 * and text style before it applies the current step.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.dordalin.upay.protocol.ProtoLoanHistoryInfo;

import java.util.List;

public class LoanStepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<ProtoLoanHistoryInfo.StepsList> steps;
	Context context;

	public LoanStepsAdapter(List<ProtoLoanHistoryInfo.StepsList> steps,
			Context context) {
		this.steps = steps;
		this.context = context;
	}

	public class StepViewHolder extends RecyclerView.ViewHolder {

		public TextView stepText, textDetailText, showDocumentText;
		public ImageView notCalledIcon;
		public ImageView successIcon;
		public ImageView rejectedIcon;
		public ImageView topConnector;
		public ImageView bottomConnector;
		public ImageView editImage;

		public LinearLayout textDetailLayout, documentLayout, selfieLayout;
		public FrameLayout videoFrame;
		public VideoView videoview;
		public ImageButton playButton;
		public CircleImageView progressBar, selfieImageView;
		/**
		 * The text's colours and typeface as inflated, kept so a recycled row can undo the bold
		 * dark styling that a SUCCESS step applies.
		 */
		private ColorStateList defaultTextColors;
		private Typeface defaultTypeface;

		public StepViewHolder(View view) {
			super(view);

			stepText = view.findViewById(R.id.step_text);
			defaultTextColors = stepText.getTextColors();
			defaultTypeface = stepText.getTypeface();

			notCalledIcon = view.findViewById(R.id.not_called_image);
			successIcon = view.findViewById(R.id.success);
			rejectedIcon = view.findViewById(R.id.rejected);

			topConnector = view.findViewById(R.id.top_connector);
			bottomConnector= view.findViewById(R.id.bottom_connector);
			editImage= view.findViewById(R.id.btn_edit);

			progressBar = view.findViewById(R.id.ProgressBar);

			textDetailLayout = view
					.findViewById(R.id.text_detail_layout);
			textDetailText = view.findViewById(R.id.text_detail_text);
			// This section and the three below are hidden only here; onBindViewHolder never makes
			// them visible.
			textDetailLayout.setVisibility(View.GONE);

			documentLayout = view
					.findViewById(R.id.document_show_layout);
			showDocumentText = view.findViewById(R.id.show_document_text);
			documentLayout.setVisibility(View.GONE);

			selfieLayout = view
					.findViewById(R.id.selfie_image_show_layout);
			selfieImageView = view.findViewById(R.id.selfie_imageview);
			selfieLayout.setVisibility(View.GONE);

			videoFrame = view.findViewById(R.id.video_frame);
			videoview = view.findViewById(R.id.videoview);
			playButton = view.findViewById(R.id.play_button);
			videoFrame.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Returns the default type, so every row shares one view type and one layout.
		return super.getItemViewType(position);
	}

	@Override
	public int getItemCount() {
		// Gives the same value as steps.size().
		return steps.size() > 0 ? steps.size() : 0;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.single_loan_summary_info_item, parent, false);

		return new LoanStepsAdapter.StepViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		// The check passes for every row, since onCreateViewHolder creates only StepViewHolder.
		if (holder instanceof LoanStepsAdapter.StepViewHolder) {
			LoanStepsAdapter.StepViewHolder stepViewHolder = (LoanStepsAdapter.StepViewHolder) holder;
			stepViewHolder.stepText.setText(steps.get(position).getStepName());

			// The first and last steps have no connector above and below
			if(position==0)
			{
				stepViewHolder.topConnector.setVisibility(View.INVISIBLE);

			}
			else
			{
				stepViewHolder.topConnector.setVisibility(View.VISIBLE);
			}
			// With a single step both connectors are hidden, since position 0 is also the last;
			// INVISIBLE keeps the space they take in the layout.
			if(position+1==steps.size())
			{
				stepViewHolder.bottomConnector.setVisibility(View.INVISIBLE);

			}
			else
			{
				stepViewHolder.bottomConnector.setVisibility(View.VISIBLE);
			}

			final ProtoLoanHistoryInfo.StepsList stepsList = steps
					.get(position);
			// These are cleared before the status switch, which shows the one for the current status.
			stepViewHolder.notCalledIcon.setVisibility(View.GONE);
			stepViewHolder.successIcon.setVisibility(View.GONE);
			stepViewHolder.progressBar.setVisibility(View.GONE);
			stepViewHolder.rejectedIcon.setVisibility(View.GONE);
			stepViewHolder.stepText.setTextColor(stepViewHolder.defaultTextColors);
			stepViewHolder.stepText.setTypeface(stepViewHolder.defaultTypeface);

			// Because the reset runs before this return, a null step shows no status indicator or
			// bold text left over from a recycled row.
			if (stepsList == null)
				return;

			// The text may be set three times: the name at the top, the name again here and the
			// detail last, so a step that has a detail shows only the detail.
			if (stepsList.hasStepName()) {
				stepViewHolder.stepText.setText(stepsList.getStepName());
			}

			if (stepsList.hasStepDetail()) {
				stepViewHolder.stepText.setText(stepsList.getStepDetail());
			}

			// Each status turns on its own indicator. Only SUCCESS also changes the text colour
			// and weight, and any other status shows no indicator.
			switch (stepsList.getStepStatus()) {
			case NOT_CALLED:
				stepViewHolder.notCalledIcon.setVisibility(View.VISIBLE);
				break;
			case SUCCESS:
				stepViewHolder.stepText.setTextColor(
						context.getResources().getColor(R.color.material_grey_900));
				// With a null typeface Android uses the default family in bold, and the
				// defaultTypeface reset above undoes it on the next bind.
				stepViewHolder.stepText.setTypeface(null, Typeface.BOLD);
				stepViewHolder.successIcon.setVisibility(View.VISIBLE);
				break;
			case PENDING:
				stepViewHolder.progressBar.setVisibility(View.VISIBLE);
				break;
			case REJECTED:
				stepViewHolder.rejectedIcon.setVisibility(View.VISIBLE);
				break;
			default:
				break;

			}

		}
	}

}
