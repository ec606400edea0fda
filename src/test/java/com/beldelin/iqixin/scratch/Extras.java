package com.beldelin.iqixin.scratch;

import android.content.Intent;

// Throwaway (issue 6): extras the callers pass, per Activity.
class Extras {
    static void fill(String name, Intent i) {
    }
}
