/*
 * Each row's text and icon come from the matching entry of the model's intro list. The list is
 * read afresh on every count and bind, so the adapter always shows the model's current contents.
 * Icons are loaded into each holder's image view through Glide.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordalin.payment.customer.R;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * Renders model.getIntros() as a list of intro rows, one layout and one view type for all of
 * them.
 */
public class LoanIntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * getIntros must return a non-null list, because getItemCount and onBindViewHolder call size
     * and get on it directly.
     */
    private com.dordalin.payment.ubeamclient.model.LoanIntroModel model;
    Context context;

    public LoanIntroAdapter(com.dordalin.payment.ubeamclient.model.LoanIntroModel model, Context context){
        super();
        this.model=model;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // The result equals the list size; an empty list yields no rows.
        return model.getIntros().size()>0?model.getIntros().size():0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context with attachToRoot false, which RecyclerView requires
        // because it attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.loan_intro_list_item, parent, false);
        return new IntroViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates IntroViewHolder, so this check passes for every
        // holder it binds.
        if(holder instanceof IntroViewHolder){
            IntroViewHolder holder1 = (IntroViewHolder)holder;
            ProtoLoanApprovalInfo.IntroList introList= model.getIntros().get(position);

            holder1.introText.setText(introList.getIntroText());
            // The icon URL is loaded with Glide only when StringUtils.isEmpty returns false for it. Otherwise
            // the bundled send_money drawable is shown.
            if(!StringUtils.isEmpty(introList.getIntroIcon())){
                Glide.with(context).load(introList.getIntroIcon()).into(holder1.introIcon);
            }else{
                // The fallback also goes through Glide, so it replaces any earlier request on the
                // same recycled image view.
                Glide.with(context).load(R.drawable.send_money).into(holder1.introIcon);

            }

        }
        }

    @Override
    public int getItemViewType(int position) {
        // Returns the RecyclerView default of 0 for every position, which matches the single
        // layout used in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    public class IntroViewHolder extends RecyclerView.ViewHolder {

        public TextView introText;
        public ImageView introIcon;

        public IntroViewHolder(View itemView) {
            super(itemView);
            introText=itemView.findViewById(R.id.loan_intro_text);
            introIcon=itemView.findViewById(R.id.loan_intro_icon);
        }
    }
}
