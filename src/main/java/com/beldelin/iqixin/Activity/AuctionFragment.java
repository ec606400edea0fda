package com.beldelin.iqixin.Activity;

import android.support.v4.app.Fragment;

/**
 * The auction tab of TestActionBarActivity's tab host (a test screen): a plain fragment.
 */
public class AuctionFragment extends Fragment {
}
