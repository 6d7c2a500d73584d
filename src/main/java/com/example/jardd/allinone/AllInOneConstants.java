/*
 * Constants for the all-in-one command path in OG: the same BLE UUIDs, brand tag and type strings
 * as DeviceConstants, plus one-byte position and channel codes and an init command string.
 */
package com.example.jardd.allinone;

import java.util.UUID;

/**
 * All-In-One 常量类
 */
public class AllInOneConstants {
    // BLE服务相关UUID
    public static final UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID notifyUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID writeUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    
    // 品牌标识
    public static final String brandTag = "PAMS";
    
    // 通用代码
    public static final String zeroCode = "00";
    /**
     * OG maps zeroCode and oneCode to EWG01P frequency-position bytes; any other position yields
     * an empty code.
     */
    public static final String oneCode = "01";
    
    // 通道相关常量
    public static final String channelOne = "01";//通道1
    public static final String channelTwo = "02";//通道2
    public static final String channelFour = "04";//通道4
    public static final String channelEight = "08";//通道8
    
    // 数据类型常量
    public static final String tmpType = "COLLECTION_TYPE_TMP";
    /**
     * OG compares these with equals, so the content matters, not the identity.
     */
    public static final String speedType = "COLLECTION_TYPE_SPEED";
    public static final String accType = "COLLECTION_TYPE_ACCELERATION";
    public static final String dispType = "COLLECTION_TYPE_DISPLACEMENT";
    public static final String revType = "COLLECTION_TYPE_REV";
    
    // 设备标签
    public static final String deviceZd710 = "ZD710";
    public static final String deviceEwg01 = "EWG01";
    /**
     * getVibWaveOrder compares this constant against the tag null-safely, but getTmpOrder calls
     * equals on the tag itself and throws on null.
     */
    public static final String deviceEwg01p = "EWG01P";
    
    // 命令
    public static final String initCommand = "0180550000D6";
}
