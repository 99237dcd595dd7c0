/*
 * Holds process-wide static state for a check screen: an int fragment index starting at 1, a
 * filter string starting empty and a shared list of strings. save appends to the list and returns
 * that same instance, delte removes every entry equal to its argument, and delteall empties it.
 * setList swaps in another instance that later calls then work on. Nothing here is synchronized.
 */
package com.valderel.android.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PutcheckUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int fragment=1;
    public static ArrayList<String> list = new ArrayList<>();
    public static String filter_condition = "";
    public static int getFragment() {
        return fragment;
    }

    public static void setFragment(int fragment) {
        PutcheckUtil.fragment = fragment;
    }



    public static String getFilterCondition() {
        return filter_condition;
    }

    public static void setFilterCondition(String filter_condition) {
        PutcheckUtil.filter_condition = filter_condition;
    }

    public static ArrayList<String> getList() {
        return list;
    }

    public static void setList(ArrayList<String> list) {
        PutcheckUtil.list = list;
    }

    /**
     * Duplicates are kept. The returned list is the shared instance itself, so a caller's edits
     * change the stored state.
     */
    public static List<String> save(String str){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5215, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        list.add(str);
        return list;
    }

    public static void delte(String str){
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5216, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(str)) {
                    // The index steps back after each removal so the element that shifted into
                    // slot i is checked next. For ["a","a","b"] with "a", both "a" entries go and
                    // ["b"] is left.
                    list.remove(i--);
                }
            }
        }

    }

    public static void delteall(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears in place, so lists already handed out by save become empty too.
        list.clear();
    }

}
