/*
 * Lists address proof types from an AddressProofList in a RecyclerView, with one row per entry of
 * its proofTypes. Each row shows the proof name twice. The row whose index equals the selected
 * position given to the constructor is highlighted. Taps go to the LoanAddressFragment through
 * onProofSelected. The view holder keeps the proof text's inflated background so unselected rows
 * can be restored after recycling.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.LoanAddressFragment;
import com.dordalin.payment.ubeamclient.model.AddressProofList;

public class AddressTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AddressProofList addressProofList;
    Context context;
    /**
     * Index of the highlighted row. It is assigned only in the constructor, so the highlight stays
     * on whatever index the adapter was built with.
     */
    private int selectedPosition;

    private LoanAddressFragment listener;

    public AddressTypeAdapter(AddressProofList addressProofs, Context context, int selectedPosition, LoanAddressFragment loanAddressFragment) {
        this.addressProofList = addressProofs;
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.listener = loanAddressFragment;
    }


    @Override
    public int getItemCount() {
        return addressProofList.proofTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the RecyclerView default, which returns 0 for every position, so all rows
        // share one holder type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.address_type_list_item, parent, false);
        return new AddressTypeAdapter.AddressTypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressTypeViewHolder) {
            AddressTypeViewHolder addressVH = (AddressTypeViewHolder) holder;

            addressVH.infoText.setText(addressProofList.proofTypes.get(position).getAddressProof());
            addressVH.addressProofText.setText(addressProofList.proofTypes.get(position).getAddressProof());

            // Both branches set the background because a recycled holder may still carry the
            // highlight from a different row.
            if (position == selectedPosition) {
                addressVH.addressProofText.setBackground(context.getResources().getDrawable(R.drawable.lending_question_background_asset));
            } else {
                addressVH.addressProofText.setBackground(addressVH.defaultBackground);
            }

            addressVH.addressProofText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the tapped row's index along with that entry's id, name and dual
                    // photo flag, read from the list at the moment of the tap.
                    listener.onProofSelected(position, addressProofList.proofTypes.get(position).getId(), addressProofList.proofTypes.get(position).getAddressProof(),addressProofList.proofTypes.get(position).getIsDualPhotoRequired());
                }
            });
        }

    }

    public interface AddressTypeListener {

    }

    public class AddressTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText, addressProofText;
        private final Drawable defaultBackground;

        public AddressTypeViewHolder(View v) {
            super(v);
            this.infoText = v.findViewById(R.id.permission_info);
            this.addressProofText = v.findViewById(R.id.address_proof_type);
            // Read before any bind changes it, so this is the layout's own background, restored on
            // every unselected row.
            this.defaultBackground = this.addressProofText.getBackground();
            LinearLayout mainLayout = v.findViewById(R.id.set_background_layout);
        }

    }
}
