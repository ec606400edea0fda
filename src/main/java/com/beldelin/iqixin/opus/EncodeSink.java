package com.beldelin.iqixin.opus;

/**
 * 编码后输出类
 */
public interface EncodeSink {
    /**
     * 输出编码数据
     * @param data 编码后的数据
     * @param len  编码后的数据长度
     * @return 写数据结果
     */
    int write(byte[] data, int len);

    /**
     * 打开通道
     */
    void open();

    /**
     * 关闭通道
     */
    void close();
}
