/*
 * Feeds an expandable list from two parallel lists: `groups` supplies the header at each index,
 * and `contents` supplies the single child under the same index. Both kinds of row are plain
 * TextViews built in code and filled from HTML through `Html.fromHtml`.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valderel.android.bean.UnusualInstruct;

import java.util.List;

/**
 * Sections of a detail: each group is a section title, opening to that section's content (HTML).
 */
public class DBDetailExpanableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<UnusualInstruct> groups;
    private final List<UnusualInstruct> contents;

    public DBDetailExpanableAdapter(Context context, List<UnusualInstruct> groups, List<UnusualInstruct> contents) {
        this.context = context;
        this.groups = groups;
        this.contents = contents;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has at most one child, the entry at the same index of `contents`. With 5
        // groups and 3 contents, for example, groups 3 and 4 have no child to open.
        return groupPosition < contents.size() ? 1 : 0;
    }

    @Override
    public UnusualInstruct getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public UnusualInstruct getChild(int groupPosition, int childPosition) {
        return contents.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A group has at most one child, so this is always 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    private TextView textView(View convertView, int sizeSp, int color) {
        // A recycled `TextView` is returned untouched and keeps the text size and colour it was
        // built with. Only new views take `sizeSp` and `color`.
        if (convertView instanceof TextView) return (TextView) convertView;
        TextView tv = new TextView(context);
        // Converts 12 dp to pixels, truncated: at density 2.0 this is 24 px, and at 1.5 it is 18
        // px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(sizeSp);
        tv.setTextColor(color);
        return tv;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv = textView(convertView, 16, 0xff333333);
        String title = getGroup(groupPosition).title;
        tv.setText(title == null ? "" : Html.fromHtml(title));
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView tv = textView(convertView, 14, 0xff666666);
        UnusualInstruct item = getChild(groupPosition, childPosition);
        // The child shows the content entry's `content`, falls back to its `title` when `content`
        // is null, and shows empty text when both are null.
        String content = item.content != null ? item.content : item.title;
        tv.setText(content == null ? "" : Html.fromHtml(content));
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps on them give no child click.
        return false;
    }
}
