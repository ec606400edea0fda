/*
 * Adapter for the final location list, where one tap ends the selection. Each row shows its
 * TextItem's key. A click stores the choice in the host activity's shared location array and calls
 * submitLocation. The slot written depends on the fragment's own codenum argument: 299 or less
 * fills slot 1, and a larger code fills slot 2.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.TextItem;

import java.util.List;

class LocationListAdapter extends BaseAdapter implements View.OnClickListener {

        final LocationListFragment owner;
        List<TextItem> items;

        public LocationListAdapter(LocationListFragment locationListFragment, List<TextItem> tis) {
            this.owner = locationListFragment;
            this.items = tis;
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
            LocationListHolder holder;
            if (convertView==null) {
                holder = new LocationListHolder();
                convertView = owner.getActivity().getLayoutInflater().inflate(R.layout.list_check_item, parent,false);
                holder.label = (TextView) convertView.findViewById(R.id.text);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
                convertView.setTag(holder);
            } else {
                holder = (LocationListHolder) convertView.getTag();
            }
            // Rebound each time because rows are recycled, and onClick reads the position from the
            // tag.
            holder.position = position;
            TextItem ti = items.get(position);
            holder.label.setText(ti.getKey());
            convertView.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
           LocationListHolder holder = (LocationListHolder) v.getTag();
            TextItem ti  = items.get(holder.position);

            SelectLoaction sl = (SelectLoaction) owner.getActivity();
            NamedCount[] czs = sl.getLocationItems();
            // Position -1 marks the leading all row added by LocationListFragment.
            if (ti.getPosition() != -1) {
                if (owner.getArguments().getInt("codenum",-1)<=299) {
                    czs[1] = new NamedCount(ti.getKey(),ti.getPosition());
                } else {
                    czs[2] = new NamedCount(ti.getKey(),ti.getPosition());
                }
            } else {
                // The all row stores an empty name with code 0 in slot 2, whatever level is
                // showing.
                czs[2] = new NamedCount("",0);
            }
            // Called only after the slot is written, so the activity sees the new choice.
            sl.submitLocation();
        }
    }
