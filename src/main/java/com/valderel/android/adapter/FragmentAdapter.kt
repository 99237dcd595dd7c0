/*
 * Feeds a ViewPager from a list of BaseFragment pages; each page's title comes from the fragment's
 * getmTitle().
 */
package com.valderel.android.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valderel.android.base.mvp.BaseFragment

class FragmentAdapter(fm: FragmentManager, private val context: Context,
                      private val lists: List<BaseFragment<*>>?)

    : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {

        // A null list counts as zero pages.
        return lists?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return lists!![position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return lists!![position].getmTitle()

    }

    /**
     * The position is used as the item ID, so fragments are tracked by index, and a different
     * fragment placed at an existing index is not picked up as a new item.
     */
    override fun getItemId(position: Int): Long {

        return position.toLong()

    }


}
