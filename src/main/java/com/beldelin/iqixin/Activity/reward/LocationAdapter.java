/*
 * List adapter for one level of the location picker that binds TextItem rows and handles their
 * clicks. A click writes the chosen place into the host SelectLoaction's shared location array. It
 * then replaces the current fragment with the next level and keeps the old one on the back stack.
 * Codes of 299 or less fill slot 0 and may lead to another LocationFragment. Larger codes fill
 * slot 1 and always lead to a LocationListFragment.
 */
package com.beldelin.iqixin.Activity.reward;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.TextItem;
import com.beldelin.iqixin.utils.ConstantDataUtil;

import java.util.List;

class LocationAdapter extends BaseAdapter implements View.OnClickListener {

        final LocationFragment owner;
        List<TextItem> items;

        public LocationAdapter(LocationFragment locationFragment, List<TextItem> entries) {
            this.owner = locationFragment;
            this.items = entries;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the holder stored in a recycled row's tag, so views are looked up only when a
            // row is inflated.
            LocationItemHolder holder;
            if (convertView==null) {
                holder = new LocationItemHolder();
                convertView = owner.getActivity().getLayoutInflater().inflate(R.layout.multiple_select_list_item, parent,false);
                holder.title = (TextView) convertView.findViewById(R.id.text);
                holder.hint = (TextView) convertView.findViewById(R.id.item_hint);

                holder.bar = (RelativeLayout) convertView.findViewById(R.id.bar);
                holder.barHint = (TextView) convertView.findViewById(R.id.bar_hint);
                convertView.setTag(holder);
            } else {
                holder = (LocationItemHolder) convertView.getTag();
            }
            // Stored on each bind because a recycled row may now show a different item, and
            // onClick reads the position back from the tag.
            holder.position = position;
            TextItem ti = items.get(position);
            holder.title.setText(ti.getKey());
            if (ti.getValue()!=null) {
                holder.hint.setText(ti.getValue());
            } else {
                holder.hint.setText(null);
            }
            // The bar appears only on items given section text, such as the first hot city and the
            // first region in LocationFragment.
            if (ti.isTextPresent()) {
                holder.bar.setVisibility(View.VISIBLE);
                holder.barHint.setText(ti.getText());
            } else {
                holder.bar.setVisibility(View.GONE);
            }
            // The adapter itself is the click listener for every row.
            convertView.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            LocationItemHolder holder = (LocationItemHolder) v.getTag();
            TextItem ti  = items.get(holder.position);
            SelectLoaction sl = (SelectLoaction) owner.getActivity();
            NamedCount[] czs = sl.getLocationItems();
            if (ti.getPosition()<=299) {
                czs[0] = new NamedCount(ti.getKey(),ti.getPosition());
                android.support.v4.app.FragmentTransaction ft = sl.getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putInt("codenum", ti.getPosition());
                Fragment fragment;
                // Whether the chosen code has deeper levels decides between another tree level and
                // the final list.
                if (owner.hasNextLocation(ti.getPosition())) {
                    fragment = new LocationFragment();
                } else {
                    fragment = new LocationListFragment();
                }
                fragment.setArguments(bundle);
                // Replacing under the tag p2 and adding to the back stack lets the back key return
                // to this level.
                ft.replace(R.id.frag_container, fragment, "p2").addToBackStack(null).commit();
            }else {
                // Slot 0 can be empty when a deeper code, such as a hot city, is tapped straight
                // from the root list. The parent is then found by integer division, for example
                // 22500 gives 225, and its name is looked up.
                if (czs[0] == null) {
                    ConstantDataUtil util = ConstantDataUtil.getInstance();
                    String countryText = util.getConsVal(ConstantDataUtil.DBConstCategory.LOCATION, ti.getPosition()/100);
                    czs[0] = new NamedCount(countryText, ti.getPosition()/100);
                }
                czs[1] = new NamedCount(ti.getKey(),ti.getPosition());
                android.support.v4.app.FragmentTransaction ft = sl.getSupportFragmentManager().beginTransaction();
                Fragment f = new LocationListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("codenum", ti.getPosition());
                f.setArguments(bundle);
                ft.replace(R.id.frag_container, f, "p2").addToBackStack(null).commit();
            }
        }
    }
