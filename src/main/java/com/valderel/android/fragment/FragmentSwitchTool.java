/*
 * Keeps one fragment per tab in a container and switches between them with hide and show instead
 * of replace, so each fragment keeps its state. Setup calls setClickableViews and setFragments,
 * with setBundles and addSelectedViews as options, and all of them should run before the first
 * tap. onClick and changeTag share currentTag, the fragments array and the view arrays. A tap does
 * nothing unless both the clickable views and the classes cover its index.
 */
package com.valderel.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches the fragment shown in a container by tabs: a tap on the i-th clickable view shows the
 * i-th fragment (made once, with the i-th bundle) and hides the others; of the selected views
 * only the tapped one is marked selected.
 */
public class FragmentSwitchTool implements View.OnClickListener {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Context context;
    private View[] clickableViews = new View[0];
    private Class<?>[] fragmentClasses = new Class<?>[0];
    private Bundle[] bundles;
    private final List<View> selectedViews = new ArrayList<>();
    private Fragment[] fragments = new Fragment[0];
    private View currentTag;

    public FragmentSwitchTool(FragmentManager fragmentManager, int containerId, Context context) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.context = context;
    }

    public void setClickableViews(View... views) {
        clickableViews = views;
        for (View v : views) v.setOnClickListener(this);
    }

    public void setFragments(Class<?>... classes) {
        fragmentClasses = classes;
        fragments = new Fragment[classes.length];
        for (int i = 0; i < classes.length; i++) {
            // Picks up fragments the manager already holds under the class name tag, for example
            // after recreation, so they are shown rather than added twice; entries not found stay
            // null until their tab is first tapped.
            fragments[i] = fragmentManager.findFragmentByTag(classes[i].getName());
        }
    }

    public FragmentSwitchTool addSelectedViews(View... views) {
        for (View v : views) selectedViews.add(v);
        return this;
    }

    public void setBundles(Bundle[] bundles) {
        this.bundles = bundles;
    }

    @Override
    public void onClick(View v) {
        changeTag(v);
    }

    public void changeTag(View v) {
        int index = -1;
        for (int i = 0; i < clickableViews.length; i++) {
            // There is no break, so if a view is registered twice the last index wins.
            if (clickableViews[i] == v) index = i;
        }
        // Example: with three views and two classes, a tap on the third view gives index 2, which
        // is not below 2, so nothing changes; tapping the current tab again is also ignored.
        if (index < 0 || index >= fragmentClasses.length || v == currentTag) return;
        currentTag = v;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment f : fragments) {
            if (f != null) transaction.hide(f);
        }
        if (fragments[index] == null) {
            Fragment fragment = Fragment.instantiate(context, fragmentClasses[index].getName(),
                    bundles != null && index < bundles.length ? bundles[index] : null);
            fragments[index] = fragment;
            transaction.add(containerId, fragment, fragmentClasses[index].getName());
        } else {
            transaction.show(fragments[index]);
        }
        // This commits even after the host has saved its state, where commit would throw; such a
        // switch can be lost when the state is restored.
        transaction.commitAllowingStateLoss();
        // Views are compared by identity, so a selected view turns selected only if it is the same
        // object as the tapped clickable view.
        for (View sv : selectedViews) sv.setSelected(sv == v);
    }
}
