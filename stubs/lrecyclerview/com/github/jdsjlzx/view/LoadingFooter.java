// Stand-in for LRecyclerView (com.github.jdsjlzx): holds the footer states a custom load-more footer uses
package com.github.jdsjlzx.view;

public class LoadingFooter {
    public enum State {
        Normal, NoMore, Loading, NetWorkError
    }
}
