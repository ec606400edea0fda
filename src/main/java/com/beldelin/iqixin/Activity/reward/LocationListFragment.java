/*
 * Last level of the location picker: it lists the children of the code in the codenum argument as
 * single-tap choices. A leading 全部 row with position -1 comes before the children, and
 * LocationListAdapter treats it as choosing the whole parent. onCreateView supplies the ListView
 * that onActivityCreated later fills.
 */
package com.beldelin.iqixin.Activity.reward;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.TextItem;
import com.beldelin.iqixin.utils.ConstantDataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocationListFragment extends Fragment {

    private ListView listView;
    public LocationListFragment() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing argument yields -1 and leaves the list empty.
        int codenum = bundle.getInt("codenum", -1);
        if (codenum != -1) {
            List<TextItem> tis = new ArrayList<TextItem>();
            Set<Map.Entry<String,Integer>> cons = ConstantDataUtil.getInstance().getLocationConstMapByNum(codenum).entrySet();
            // Added first so it is always row 0; the map's iteration order sets the order of the
            // rest.
            TextItem ti = new TextItem("全部", -1, null,false);
            tis.add(ti);
            for (Map.Entry<String,Integer> entry : cons) {
                String text = entry.getKey();
                int count = entry.getValue();
                ti = new TextItem(text, count, null,false);
                tis.add(ti);
            }
            LocationListAdapter adapter = new LocationListAdapter(this, tis);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_frag, container,false);
        listView = (ListView) rootView.findViewById(R.id.lstview);
        return rootView;
    }

}
