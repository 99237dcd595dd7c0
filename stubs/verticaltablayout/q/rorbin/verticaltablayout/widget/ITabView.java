// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout): the title, icon and badge settings of one tab, each made by a builder; no tab layout here reads them
package q.rorbin.verticaltablayout.widget;

public interface ITabView {
    class TabTitle {
        public static class Builder {
            public Builder setContent(String content) {
                return this;
            }

            public Builder setTextSize(int textSize) {
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                return this;
            }

            /**
             * The library's builders keep each value for the tab view to read; these discard every
             * setting, so each build gives an empty object.
             */
            public TabTitle build() {
                return new TabTitle();
            }
        }
    }

    class TabIcon {
        public static class Builder {
            public Builder setIcon(int selectedIcon, int normalIcon) {
                return this;
            }

            public Builder setIconGravity(int iconGravity) {
                return this;
            }

            public Builder setIconMargin(int iconMargin) {
                return this;
            }

            public Builder setIconSize(int width, int height) {
                return this;
            }

            public TabIcon build() {
                return new TabIcon();
            }
        }
    }

    class TabBadge {
        public static class Builder {
            public Builder setBadgeGravity(int badgeGravity) {
                return this;
            }

            public TabBadge build() {
                return new TabBadge();
            }
        }
    }
}
