/*
 * Array adapter that inflates a fresh row for each position. Header entries get a text-only row
 * that does not react to clicks. Other entries become option rows with a title, a subtitle, a
 * state icon, and text colours chosen by theme. convertView is never reused, so each call inflates
 * a new view.
 */
package app.payment.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppUtils;
import app.config.DrawableIds;
import app.config.LayoutIds;
import app.config.ViewIds;
import app.core.ThemeManager;

import java.util.ArrayList;

public class PaymentOptionAdapter extends ArrayAdapter<ListItem> {
    private final ArrayList<ListItem> items;
    private final LayoutInflater inflater;

    public PaymentOptionAdapter(Context context, ArrayList<ListItem> data) {
        super(context, 0, data);
        // Holds the same list given to super, which getView reads by position.
        this.items = data;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ListItem currentItem = this.items.get(position);

        // A null entry returns convertView unchanged, which may itself be null.
        if (currentItem != null) {
            // isHeader() decides the cast. A non-header entry that is not an OptionItem throws
            // ClassCastException.
            if (currentItem.isHeader()) {
                HeaderItem header = (HeaderItem) currentItem;
                view = this.inflater.inflate(LayoutIds.headerLayout, null);

                // Clearing the listeners and the long-click flag keeps header rows from reacting
                // to presses.
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                view.setLongClickable(false);

                TextView headerText = view.findViewById(ViewIds.headerText);
                headerText.setText(header.getText());
            } else {
                OptionItem item = (OptionItem) currentItem;
                view = this.inflater.inflate(LayoutIds.itemLayout, null);

                TextView titleText = view.findViewById(ViewIds.titleText);
                TextView subtitleText = view.findViewById(ViewIds.subtitleText);
                ImageView icon = view.findViewById(ViewIds.iconView);

                if (titleText != null) {
                    titleText.setText(item.title);
                }

                if (subtitleText != null) {
                    subtitleText.setText(item.subtitle);
                }

                // Dark theme gives white and light gives black. Only states 1 and -1 use this
                // colour; state 0 greys both lines.
                int textColor = ThemeManager.isDarkTheme() ? Color.WHITE : Color.BLACK;

                // State 0 shows the neutral icon, 1 the check, and -1 the cross. Any other value
                // leaves the layout's default icon and colours.
                if (item.state == 0) {
                    icon.setImageResource(DrawableIds.iconNeutral);
                    titleText.setTextColor(Color.GRAY);
                    subtitleText.setTextColor(Color.GRAY);
                } else if (item.state == 1) {
                    icon.setImageResource(DrawableIds.iconCheck);
                    titleText.setTextColor(textColor);
                    subtitleText.setTextColor(Color.GRAY);
                } else if (item.state == -1) {
                    icon.setImageResource(DrawableIds.iconCross);
                    titleText.setTextColor(textColor);
                    subtitleText.setTextColor(Color.GRAY);
                }

                // A non-empty iconName overrides the icon chosen by state above, while the colours
                // set by state stay.
                if (item.iconName.length() > 0) {
                    int iconId = AppUtils.getDrawableId(item.iconName);
                    icon.setImageResource(iconId);
                }
            }
        }

        return view;
    }
}
