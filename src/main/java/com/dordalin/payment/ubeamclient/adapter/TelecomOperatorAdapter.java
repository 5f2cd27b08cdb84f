/*
 * Lists telecom operators for a ListView-style widget, showing each operator's name and an icon
 * chosen from its JSON extras. The first entry of the "parameters" array may name a drawable,
 * which is looked up by reflection as a static field of DrawableIds. Any failure in that chain
 * falls back to the unknown-biller drawable. A row whose name contains "Choose Operator" is styled
 * as a prompt, with no icon and the layout's original text colors; real operators get a fixed dark
 * grey text.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.DrawableIds;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TelecomOperatorAdapter extends BaseAdapter {
    private Activity activity;
    private List<TelecomOperator> operators;

    public TelecomOperatorAdapter(final Activity activity,
                                  final List<TelecomOperator> operators) {
        this.activity = activity;
        this.operators = operators;
        LayoutInflater mInflater = (LayoutInflater)
                activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Looks up a static int field by name through reflection. The argument to getInt is ignored
     * for a static field. Any failure, such as no such field, a non-int type or no access, returns
     * -1, which the caller treats as not found.
     */
    private int getDrawableResId(String name, Class<?> clazz) {
        try {
            Field id_Field = clazz.getDeclaredField(name);
            return id_Field.getInt(id_Field);
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public int getCount() {
        return this.operators.size();
    }

    @Override
    public Object getItem(int position) {
        return operators.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TelecomOperatorViewHolder operatorViewHolder = null;
        // A row is inflated only when there is no view to recycle; otherwise the holder kept in
        // its tag is reused.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.recharge_operator_list_item, null);
            // Creates a ViewHolder and store references to the two children views.
            operatorViewHolder = new TelecomOperatorViewHolder(convertView);
            convertView.setTag(operatorViewHolder);
        } else {
            operatorViewHolder = (TelecomOperatorViewHolder) convertView.getTag();
        }
        TelecomOperator operator = operators.get(position);
        operatorViewHolder.operatorName.setText(operator.getOperatorName());
        try {
            // Extras are expected in the form {"parameters":[{"drawableName":"..."}]}. A missing
            // array, an empty array or a first entry that is not an object goes to the catch block
            // and falls back to the unknown-biller icon.
            JSONObject jsonObject = new JSONObject(operator.getExtras());
            JSONArray parameters = jsonObject.getJSONArray("parameters");
            JSONObject paramsJson = (JSONObject) parameters.get(0);
            if (paramsJson.has("drawableName")) {
                int rId = getDrawableResId(paramsJson.getString("drawableName"), DrawableIds.class);
                if (rId != -1) {
                    operatorViewHolder.operatorIcon.setImageResource(rId);
                } else {
                    operatorViewHolder.operatorIcon.setImageResource(R.drawable.biller_unknown);
                }
            } else {
                operatorViewHolder.operatorIcon.setImageResource(R.drawable.biller_unknown);
            }
        } catch (JSONException | RuntimeException e) {
            operatorViewHolder.operatorIcon.setImageResource(R.drawable.biller_unknown);
        }
        // This checks the text just set, so any operator name containing "Choose Operator" gets
        // the prompt styling.
        if (operatorViewHolder.operatorName.getText().toString().contains("Choose Operator")) {
            operatorViewHolder.operatorIcon.setVisibility(View.GONE);
            // The colors captured when the holder was created are restored here, because the else
            // branch overwrites the text color on recycled rows.
            operatorViewHolder.operatorName.setTextColor(operatorViewHolder.layoutTextColors);
        } else {
            operatorViewHolder.operatorIcon.setVisibility(View.VISIBLE);
            operatorViewHolder.operatorName.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    class TelecomOperatorViewHolder {
        public TextView operatorName;
        public ImageView operatorIcon;
        /**
         * These are read before any setTextColor call on the view, so they hold the colors the
         * layout defines.
         */
        public ColorStateList layoutTextColors;

        public TelecomOperatorViewHolder(View view) {
            operatorName = view.findViewById(R.id.operator_name);
            layoutTextColors = operatorName.getTextColors();
            operatorIcon = view.findViewById(R.id.operator_icon);
        }
    }
}
