// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout): supplies the count, titles, icons, badges and backgrounds of vertical tabs
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
