package com.beldelin.iqixin.Activity;

import android.support.v4.app.Fragment;

/**
 * The reward tab of TestActionBarActivity's tab host (a test screen): a plain fragment.
 */
public class RewardFragment extends Fragment {
}
