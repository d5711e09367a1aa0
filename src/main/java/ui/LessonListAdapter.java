/*
 * Shows each lesson row as a title, a subtitle and an icon, taking rows either as ready-made
 * arrays or built from three parallel arrays. getView reuses a recycled row view when one is
 * offered and fills its three child views from the row at that position.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.DrawableIds;
import app.config.LayoutIds;
import app.config.ViewIds;

import java.util.ArrayList;

/**
 * The main menu's lesson rows {title, subtitle, status}: status "1" is an open lesson.
 */
public class LessonListAdapter extends ArrayAdapter<String[]> {
	private final LayoutInflater inflater;

	public LessonListAdapter(Context context, ArrayList<String[]> rows) {
		// The layout id passed is 0 because getView below inflates itemLayout itself instead of
		// relying on ArrayAdapter's own row inflation.
		super(context, 0, rows);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The old main menu's form: one array each of titles, subtitles and access flags (1 open).
	 */
	public LessonListAdapter(Context context, String[] titles, String[] subtitles, Integer[] access) {
		this(context, new ArrayList<String[]>());
		// The loop runs over titles, so subtitles and access must be at least that long; access[i]
		// is unboxed, so a null flag throws. For example, access {1, 0} gives statuses "1" and "".
		for (int i = 0; i < titles.length; i++)
			add(new String[] { titles[i], subtitles[i], access[i] == 1 ? "1" : "" });
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is refilled in place; only when there is none is a new row
		// inflated, without attaching it to parent.
		View view = convertView != null ? convertView : inflater.inflate(LayoutIds.itemLayout, parent, false);
		String[] row = getItem(position);
		((TextView) view.findViewById(ViewIds.titleText)).setText(row[0]);
		((TextView) view.findViewById(ViewIds.subtitleText)).setText(row[1]);
		((ImageView) view.findViewById(ViewIds.iconView))
				.setImageResource("1".equals(row[2]) ? DrawableIds.iconCheck : DrawableIds.iconNeutral);
		// Every row's three fields are set on each call, so a reused view never keeps text or an
		// icon from the row it showed before.
		return view;
	}
}
