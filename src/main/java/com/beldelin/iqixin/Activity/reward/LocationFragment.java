/*
 * Builds one level of the location picker from the codenum argument. At code 0 it lists the hot
 * cities first, then the top-level regions with the four municipalities removed. Each block is
 * headed by section text on its first item, and a header view is added that starts locating. Other
 * codes list the children of that code. Items matching the activity's restored selection get a
 * hint: 全部 (all) when the restored choice stops at that level, otherwise the name chosen one level
 * down. Without a codenum argument, or with -1, nothing is built.
 */
package com.beldelin.iqixin.Activity.reward;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.TextItem;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.widget.LocateHeadView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocationFragment extends Fragment {
    /**
     * Built per fragment; its insertion order fixes the order of the hot-city block.
     */
    private Map<Integer,String> hotCities = new HotCityMap(this);
    private LocateHeadView headView;

    /**
     * Called by LocationAdapter to choose between another LocationFragment and a final list.
     */
    boolean hasNextLocation(int codenum) {
        ConstantDataUtil util = ConstantDataUtil.getInstance();
        return util.hasNextLocationLevel(codenum);
    }
    private Drawable hotCityIcon;

    /**
     * Compares display names, so it matches only these four exact strings.
     */
    private boolean isMunicipality(TextItem ti) {
        return ti.getKey().equals("北京") || ti.getKey().equals("重庆") || ti.getKey().equals("上海") || ti.getKey().equals("天津");
    }

    /**
     * Only valid at code 0, since headView is created only there; at other levels it is null.
     */
    public String getLocation(){
        return headView.getLocBean();
    }

    private ListView listView;
    public LocationFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments must be set before this runs; a missing key yields -1, and then nothing is
        // built.
        int codenum = bundle.getInt("codenum",-1);
        if (codenum != -1) {
            List<TextItem> tis = new ArrayList<TextItem>();
            // Restored items may be null; when present, their length tells how deep the earlier
            // choice went.
            NamedCount[] czs = ((SelectLoaction)getActivity()).getRestoredItems();
            if (codenum == 0) {
                List<TextItem> topTis = new ArrayList<TextItem>();
                for (Map.Entry<Integer,String> ms : ConstantDataUtil.getInstance().getTopLevelLocation().entrySet()) {
                    if (czs!=null) {
                        // For example, restored items of length 1 whose code matches this region
                        // give it the 全部 hint, while length 2 shows the second item's name
                        // instead.
                        if (czs[0].count==ms.getKey()) {
                            if (czs.length == 1) {
                                topTis.add(new TextItem(ms.getValue(),ms.getKey(),"全部",false));
                            } else {
                                topTis.add(new TextItem(ms.getValue(),ms.getKey(),czs[1].name,false));
                            }
                        } else {
                            topTis.add(new TextItem(ms.getValue(),ms.getKey(),null,false));

                        }
                    } else {
                        topTis.add(new TextItem(ms.getValue(),ms.getKey(),null,false));
                    }

                }

                List<TextItem> hotTis = new ArrayList<TextItem>();
                for (Map.Entry<Integer,String> ms : hotCities.entrySet()) {
                    hotTis.add(new TextItem(ms.getValue(),ms.getKey(),null,false));
                }
                // The section title goes only on the first hot city, which with HotCityMap's order
                // is the first entry put there.
                TextItem hotTi = hotTis.get(0);
                hotTi.setText("热门城市");
                tis.addAll(hotTis);

                // All four municipalities are already in the hot-city block, so they are dropped
                // from the region block.
                Iterator<TextItem> iterator = topTis.iterator();
                while(iterator.hasNext()) {
                    TextItem i = iterator.next();
                    if (isMunicipality(i)) {
                        iterator.remove();
                    }
                }
                // Assumes at least one region remains after the removal, or get(0) throws.
                TextItem ti = topTis.get(0);
                ti.setText("按省份和地区选择");
                tis.addAll(topTis);
            } else {
                Set<Map.Entry<String,Integer>> cons = ConstantDataUtil.getInstance().getLocationConstMapByNum(codenum).entrySet();
                for (Map.Entry<String,Integer> entry : cons) {
                    TextItem ti;
                    String text = entry.getKey();
                    int count = entry.getValue();
                    // At deeper levels the match uses slot 1 and the hint comes from slot 2, one
                    // step below the root-level rule.
                    if (czs!=null && czs.length > 1) {
                        if (czs[1].count==count) {
                            if (czs.length == 2) {
                                ti = new TextItem(text, count, "全部",false);
                            } else {
                                ti = new TextItem(text, count, czs[2].name,false);
                            }
                        } else {
                            ti = new TextItem(text, count, null,false);
                        }
                    } else {
                        ti = new TextItem(text, count, null,false);
                    }
                    tis.add(ti);
                }
            }
            LocationAdapter adapter = new LocationAdapter(this, tis);

            // The locating header is added only at the root, and before setAdapter.
            if (codenum == 0) {
                headView = new LocateHeadView(getActivity());
                listView.addHeaderView(headView);
                headView.startLocating(getActivity());
            }
            listView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_frag, container,false);
        listView = (ListView) rootView.findViewById(R.id.lstview);
        hotCityIcon = getResources().getDrawable(R.drawable.hot_city);
        return rootView;
    }
}
