/*
 * Pages through recommended recharge offers, one card per inner list of ComboPlan items. A
 * one-item list shows that plan's name, price and validity. A longer list is shown as a combo with
 * a summed price and a pipe-separated breakdown. Tapping a card passes the whole list to
 * OnComboSelectedListener, and tapping a combo card's header opens a MaterialDialog that lists
 * each member. Each card is added to the container and returned as its own page key, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dordalin.payment.customer.R;

import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;

public class RecommendedPlanPagerAdapter extends PagerAdapter {

    private List<List<ComboPlan>> comboGroups;
    private Context context;

    /**
     * Called on every card tap, so it must be non-null.
     */
    private OnComboSelectedListener listener;

    public RecommendedPlanPagerAdapter(List<List<ComboPlan>> comboGroups, OnComboSelectedListener listener, Context context) {
        this.comboGroups = comboGroups;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null group list gives 0 pages.
        return comboGroups != null ? comboGroups.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View cardView = LayoutInflater.from(context).inflate(R.layout.recommended_plan_item, container, false);
        TextView descriptionView = cardView.findViewById(R.id.combo_description);
        TextView priceView = cardView.findViewById(R.id.combo_price);
        TextView headerView = cardView.findViewById(R.id.plan_header);
        TextView validity_header = cardView.findViewById(R.id.validity_price);
        TextView plan_type = cardView.findViewById(R.id.plan_type);

        // This list will represent items in one smart recharge plan
        final List<ComboPlan> combo = comboGroups.get(position);

        String rs_Symbol=context.getString(R.string.rupee_symbol);
        // A single plan is shown on its own
        if (combo.size() == 1) {
            final ComboPlan onlyMember = combo.get(0);

            // Double.parseDouble throws NumberFormatException on a non-numeric price. The button
            // text truncates the price with an int cast: a price of "149.0" gives "Name @" plus
            // the symbol plus "149".
            final double plan_price = Double.parseDouble(onlyMember.getPrice());
            final String plan_name = onlyMember.getName();
            String buttonText = plan_name + " @" + rs_Symbol + (int) plan_price;



            // Names containing "Extra" or "Regular" also show the talktime in brackets. Example:
            // name "Regular", talktime "100" and price "149.0" give "Regular(" symbol "100) @"
            // symbol "149".
            if (plan_name.contains("Extra") || plan_name.contains("Regular"))
                buttonText = onlyMember.getName()+"("+rs_Symbol+ onlyMember.getTalktime()+ ")" + " @" + rs_Symbol + (int) plan_price;
            // Print validity
            if (onlyMember.getValidity().equals("Unlimited Days"))
                validity_header.setText("Lifetime Validity");
            else {
                String validity = onlyMember.getValidity() + " Validity";
                validity_header.setText(validity);
            }

            // For "NA" the header text is still set (to "NA Validity") but the view is hidden.
            if (onlyMember.getValidity().equals("NA"))
                validity_header.setVisibility(View.GONE);
            else
                validity_header.setVisibility(View.VISIBLE);

            // The header opens the details dialog, so hiding it here means only combo cards offer
            // that dialog.
            headerView.setVisibility(View.GONE);
            // Unlike the button text, this shows the full double, so 149.0 prints as the symbol, a
            // space and "149.0".
            String price = (rs_Symbol+" " + plan_price);
            priceView.setText(price);
            descriptionView.setText(buttonText);
        } else {
            headerView.setVisibility(View.VISIBLE);
            validity_header.setVisibility(View.GONE);
            String buttonText = "";
            // Each member adds its price to the total and a segment of symbol, int price, "=",
            // talktime text and "|". Example: 99.0 with "1GB" and 49.0 with "100 mins" give the
            // price 148.0 and the text symbol "99=1GB|" symbol "49=100 mins|".
            double plan_price=0;
            for (ComboPlan member : combo) {
                double temp_plan_price = Double.parseDouble(member.getPrice());
                plan_price+=temp_plan_price;
                String talkTimeText=member.getTalktimeText();
                String plan_need=rs_Symbol+ (int) temp_plan_price +"="+talkTimeText+"|";
                buttonText += plan_need;


            }
            String new_p=context.getString(R.string.rupee_symbol)+" "+String.valueOf(plan_price);
            // Drops the trailing pipe. An empty combo also reaches this branch, leaving empty text
            // and a price of 0.0.
            if(buttonText.length()>1)
             buttonText = buttonText.substring(0, buttonText.length()-1);

            descriptionView.setText(buttonText);
            priceView.setText(new_p);
            plan_type.setText("Best Combo Plan");


        }
        // The listener receives the same list object that is held in comboGroups for this page.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComboSelected(combo);
            }
        });
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showComboDetails(combo);
            }
        });
        // The card must be in the container before it is returned, because it is also the key
        // later passed to destroyItem.
        container.addView(cardView);
        return cardView;
    }

    /**
     * Builds numbered lines starting at 1, such as "1. Name @" plus the symbol plus "149". Here
     * the talktime is parsed as a double, so "100.0" shows as "(" symbol "100)" and a non-numeric
     * talktime throws, whereas the card text uses the raw string.
     */
    private void showComboDetails(List<ComboPlan> combo) {
        StringBuilder builder = new StringBuilder();
        String rs_Symbol=context.getString(R.string.rupee_symbol);
        String name;
        int index = 1;
        Double price;
        for (ComboPlan member : combo) {
            price = Double.parseDouble(member.getPrice());
            name = member.getName();
            if(name.contains("Extra") || name.contains("Regular")){
                name=name+" ("+rs_Symbol+(int) Double.parseDouble(member.getTalktime())+")";
            }
            builder.append(index + ". " + name + " @" +  rs_Symbol + price.intValue() +"\n");
            index++;
        }

        String message = builder.toString();

        MaterialDialog.Builder builder1 = new MaterialDialog.Builder(context);
        builder1.title("DETAILS");
        builder1.iconRes(R.drawable.ic_star);
        builder1.content(message);
        builder1.positiveText("OK");

        // The OK button only dismisses the dialog; nothing else reacts to it.
        builder1.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                dialog.dismiss();
            }
        });
        MaterialDialog alertDialog = builder1.build();
        alertDialog.show();


    }


     /**
      * Receives the full list of plans behind the tapped card, whether it has one member or
      * several.
      */
     public interface OnComboSelectedListener {
        void onComboSelected(List<ComboPlan> member);
    }
}
