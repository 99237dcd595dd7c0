/*
 * Opens a list screen when a label on the detail screen is tapped. The tapped position indexes
 * act.extendListModelList, and the entry's dbename picks the target: zhuce opens
 * RegistDataBaseList, report and qxzhuce open BaoJianShiPingDBListAct, and any other value opens
 * InstrumentListAct. Every intent carries dbename as href, the label as title, isfrom set to
 * kuozhan, an empty map as data, FLAG_ACTIVITY_NEW_TASK, and a kuozhan_href built from the entry's
 * href with & appended.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct;
import com.valderel.android.ui.danbiao_databse.danbiao_list.InstrumentListAct;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseList;
import com.valderel.android.wight.LabelsView;

import java.util.HashMap;

class DuoBiaoDetilsLabelClickListener implements LabelsView.OnLabelClickListener {

    final DuoBiaoDetilsAct act;

    DuoBiaoDetilsLabelClickListener(DuoBiaoDetilsAct act) {
        this.act = act;
    }


    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        Intent intent;
        HashMap<String, String> map = new HashMap<>();
        // position must be a valid index into extendListModelList, so the labels have to be built
        // from that list in the same order; a null dbename would throw NullPointerException at the
        // switch.
        ExtendListModel item = act.extendListModelList.get(position);
        switch (item.getDbename()) {

            case "zhuce":


                intent = new Intent(act, RegistDataBaseList.class);
                intent.putExtra("data", map);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("href", item.getDbename());
                intent.putExtra("title", item.getLabel());
                // qiyegroup is tested before namegroup and both before the bare /zhuce fallback;
                // for example "/zhuce/qiyegroup?x=1" becomes "?x=1&".
                if (item.getHref().indexOf("zhuce/qiyegroup") != -1) {
                    intent.putExtra("kuozhan_href", item.getHref().replace("/zhuce/qiyegroup", "") + "&");
                } else if (item.getHref().indexOf("zhuce/namegroup") != -1) {
                    intent.putExtra("kuozhan_href", item.getHref().replace("/zhuce/namegroup", "") + "&");
                } else {
                    intent.putExtra("kuozhan_href", item.getHref().replace("/zhuce", "") + "&");
                }
                intent.putExtra("isfrom", "kuozhan");
                act.startActivity(intent);

                break;

            case "report":
            case "qxzhuce":
                intent = new Intent(act, BaoJianShiPingDBListAct.class);
                intent.putExtra("data", map);
                intent.putExtra("href", item.getDbename());
                intent.putExtra("title", item.getLabel());
                intent.putExtra("isfrom", "kuozhan");
                // Removes every slash, not just the first: "/a/b?c=1" becomes "ab?c=1&".
                intent.putExtra("kuozhan_href", item.getHref().replace("/", "") + "&");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Only this branch adds type set to 1.
                intent.putExtra("type", "1");
                act.startActivity(intent);
                break;
            default:

                intent = new Intent(act, InstrumentListAct.class);
                intent.putExtra("data", map);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("href", item.getDbename());
                intent.putExtra("title", item.getLabel());
                intent.putExtra("kuozhan_href", item.getHref().replace("/", "") + "&");
                intent.putExtra("isfrom", "kuozhan");
                act.startActivity(intent);
                break;
        }
    }
}
