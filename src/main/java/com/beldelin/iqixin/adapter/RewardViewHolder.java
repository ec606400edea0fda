/*
 * Caches the title, time, job name, status badge, deadline-and-fee and read-flag views of one
 * reward row. They are found once by id so RewardListAdapter.bindViewHolder can fill them on each
 * bind.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class RewardViewHolder extends BaseViewHolder {
  TextView titleView;
  TextView timeView;
  TextView jobNameView;
  TextView statusView;
  TextView expireView;
  ImageView readFlagView;

  public RewardViewHolder(RewardListAdapter adapter, View convertView) {
    super(adapter, convertView);
    titleView = (TextView) convertView.findViewById(R.id.title_left);
    timeView = (TextView) convertView.findViewById(R.id.title_time);
    jobNameView = (TextView) convertView.findViewById(R.id.job_name);
    statusView = (TextView) convertView.findViewById(R.id.reward_stauts);
    // The read flag is an image view whose visibility alone marks unread items.
    readFlagView = (ImageView) convertView.findViewById(R.id.read_flag);
    expireView = (TextView) convertView.findViewById(R.id.expire_and_reward);
  }
}
