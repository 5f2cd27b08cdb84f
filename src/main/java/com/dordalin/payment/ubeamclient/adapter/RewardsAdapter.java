/*
 * Fills one list with three kinds of rows taken from a mixed Object list: given rewards, offers
 * held as a StringPair of title and address, and ListItemType section headers. getView picks the
 * kind with instanceof checks and passes an icon visibility, drawable, text and text style to
 * RewardViewHolder.bind, which draws every kind of row the same way.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.RewardsFragment;
import com.dordalin.payment.ubeamclient.ui.StringPair;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.RewardGivenModel;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import app.util.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class RewardsAdapter extends BaseAdapter {
	private static final String TAG = RewardsAdapter.class.getSimpleName();
	private Context context = null;
	private List<Object> items;
	/**
	 * Shared by all rows; prints the day, the full month name and a four-digit year in the default
	 * locale.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"dd MMMM yyyy");

	public RewardsAdapter(List<Object> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RewardViewHolder viewHolder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.rewards_layout, null);
			viewHolder = new RewardViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RewardViewHolder) convertView.getTag();
		}
		Logger.info(TAG, "item = " + items.get(position));

		if (items.get(position) instanceof RewardGivenModel) {
			RewardGivenModel rewardGiven = (RewardGivenModel) items
					.get(position);
			String s = rewardGiven.getTimestamp();
			StringBuffer str = new StringBuffer();

			try {
				// The timestamp is stored in seconds
				long value = Long.parseLong(s) * 1000L;
				// The formatted date goes on the first line and the description on the second, and
				// bind then shows the date in bold.
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(value);
				str.append(dateFormat.format(c.getTime()));
				str.append("\n" + rewardGiven.getRewardDesc());

			} catch (NumberFormatException e) {
				// A timestamp that is null or not a number drops the date, and only the
				// description is shown on one line.
				str.append(rewardGiven.getRewardDesc());
			}

			viewHolder.bind(View.VISIBLE, R.drawable.icn_reward,
					str.toString(), R.style.TextViewSubhead);
		} else if (items.get(position) instanceof StringPair) {

			String title = ((StringPair) items.get(position)).getFirst();
			String address = ((StringPair) items.get(position)).getSecond();

			// The address is added as a second line only when it is not null, empty or a single
			// space.
			if (address != null && !address.equals("") && !address.equals(" "))
				title = title + "\n" + address;

			viewHolder.bind(View.VISIBLE, R.drawable.icn_offers, title,
					R.style.TextViewSubhead);
		} else if (items.get(position) instanceof RewardsFragment.ListItemType) {

			RewardsFragment.ListItemType listItemType = (RewardsFragment.ListItemType) items.get(position);
			String headerText = "";
			if (listItemType.equals(RewardsFragment.ListItemType.REWARDS))
				headerText = context.getString(R.string.reward_given_title);
			else if (listItemType.equals(RewardsFragment.ListItemType.OFFERS))
				headerText = context.getString(R.string.offer_given_title);
			// Headers hide the icon but keep its space and pass no drawable, since bind sets one
			// only for a visible icon; a ListItemType other than the two checked gets an empty
			// header.
			viewHolder.bind(View.INVISIBLE, 0, headerText, R.style.TextViewTitle);
		} else {
			// A row of any other type keeps whatever the recycled view last showed.
			Logger.info(TAG, "Types are not matching for offers");
		}
		return convertView;
	}

	class RewardViewHolder {

		public TextView text;
		public ImageView icon;

		public RewardViewHolder(View base) {
			this.text = (TextView) base.findViewById(R.id.reward_text);
			this.icon = base.findViewById(R.id.reward_type);
		}

		/**
		 * Sets and tints the icon only when it is visible and turns "Rs" into the rupee sign. It
		 * then sets the text and its appearance style, and last the Roboto regular typeface, which
		 * overrides the style's font but not the HTML bold span.
		 */
		public void bind(int visibility, int drawableId, String text, int style) {
			this.icon.setVisibility(visibility);
			if (visibility == View.VISIBLE) {
				icon.setImageResource(drawableId);
				this.icon.setColorFilter(context.getResources().getColor(
						R.color.colorPrimary500));
			}
			text = text.replace("Rs", "\u20B9");
			// A two-line text shows its first line in bold
			if (text.contains("\n")) {
				// split drops trailing empty strings, so "Reward\n" yields one part and only the
				// bold first line is shown; any text after a second line break is not shown.
				String[] tempstr = text.split("\n");
				if (tempstr.length > 1)
					this.text.setText(Html.fromHtml("<b>" + tempstr[0] + "</b>"
							+ " " + "<br>" + tempstr[1] + "</br>"));
				else if (tempstr.length > 0)
					this.text.setText(Html.fromHtml("<b>" + tempstr[0]));
				this.text.setTextAppearance(context, style);
			} else {
				this.text.setText(text);
				this.text.setTextAppearance(context, style);
			}
			this.text.setTypeface(TypefaceUtils.load(context.getAssets(),
					"fonts/roboto_regular.ttf"));
		}
	}

}
