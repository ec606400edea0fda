package com.beldelin.iqixin.video;

/**
 * 播放界面回调接口
 * 
 */
public interface PlaybackListener {
    /**
     * 
     * @param count 下载完成数据
     * @param ret 总量
     * @param isCompleted 下载完成的flag 
     * @param enabled 开始有头部可读字段吧
     * @param path 播放路径
     */
    public void onPlaybackUpdate(int count, int ret, boolean isCompleted, boolean enabled,
        String path);
}
