/*
 * Told once per file whether DecodePlayer played it fully (true) or stopped early (false).
 */
package com.beldelin.iqixin.opus;

public interface PlayCompletionCallback {
    void onComplete(boolean isComplete);
}
