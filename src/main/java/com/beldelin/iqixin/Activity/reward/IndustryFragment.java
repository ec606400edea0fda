/*
 * Shows the top-level industries for the SelectIndustry activity, each marked with how many of the
 * already selected ids fall under it. The counts come from the activity's selection view. The list
 * adapter is registered on that view as a remove callback while the fragment lives and is
 * unregistered in onDestroy. onCreateView must run first so the ListView exists when
 * onActivityCreated fills it.
 */
package com.beldelin.iqixin.Activity.reward;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.TextItem;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.widget.SimpleCollableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IndustryFragment extends Fragment {

    private ListView listView;

    public IndustryFragment() {
    }

    private IndustryListAdapter adapter;

    /**
     * Groups ids by their code divided by 100 and counts each group. For ids 1203, 1207 and 1501
     * the result is {12=2, 15=1}. An empty list gives an empty map.
     */
    final Map<Integer,Integer> countByTopLevel(List<Integer> ids) {
        Map<Integer,Integer> result = new HashMap<Integer, Integer>();
        for (int id : ids) {
            int topLevel = id / 100;
            if (result.containsKey(topLevel)) {
                int count = result.get(topLevel);
                count++;
                result.put(topLevel, count);
            } else {
                result.put(topLevel, 1);
            }
        }
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Map<Integer,String> map = ConstantDataUtil.getInstance().getTopLevelIndustry();
        List<TextItem> tis = new ArrayList<TextItem>();
        Set<Map.Entry<Integer,String>> entries = map.entrySet();
        // The host activity must be SelectIndustry, or this cast throws.
        SelectIndustry sif = (SelectIndustry) getActivity();
        SimpleCollableView view = sif.getSelectView();
        Map<Integer,Integer> countMap = countByTopLevel(sif.getSelectView().getIds());
        Log.d("zhangsan",countMap.toString());
        for (Map.Entry<Integer,String> entry : entries) {
            // Top-level entries with no selected ids get null instead of a count string.
            if (countMap.containsKey(entry.getKey())) {
                tis.add(new TextItem(entry.getValue(),entry.getKey(),String.valueOf(countMap.get(entry.getKey())),false));
            } else {
                tis.add(new TextItem(entry.getValue(),entry.getKey(),null,false));
            }
        }
        adapter = new IndustryListAdapter(this, tis);
        // Registering the adapter lets the selection view notify it when an item is removed.
        view.setOnRemoveCallBack(adapter);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_frag, container, false);
        listView = (ListView) rootView.findViewById(R.id.lstview);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("zhangsan", "FragSelectIndustryFirst onDestroy");
        SelectIndustry idf = (SelectIndustry)getActivity();
        // Unregisters the adapter so the selection view stops holding and calling into this
        // fragment's adapter.
        idf.getSelectView().removeOnRemoveCallBack(adapter);

    }
}
