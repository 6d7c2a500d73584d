/*
 * Holds the shared constants for the BLE link: the service and characteristic UUIDs, a brand tag,
 * fixed hex command strings, the collection-type strings that select parsing branches in
 * WaveDataParser, and device model names.
 */
package com.example.jardd;

import java.util.UUID;

/** 设备、命令、类型等常量集中管理 */
public class DeviceConstants {
    /** BLE Service/特征 UUID */
    public static final UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /**
     * The notify and write characteristics sit under serviceUuid; AllInOneConstants declares the
     * same three UUIDs.
     */
    public static final UUID notifyUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID writeUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    /** 品牌标识 */
    public static final String brandTag = "PAMS";

    /** 常用命令（无标识头） */
    public static final String tmpCommand = "80610000E2";
    /**
     * These are commands without a header; OG.getTmpOrder puts its order header in front of
     * tmpCommand and sends the result without computing a new checksum.
     */
    public static final String speedCommand = "80210000A2";
    public static final String accCommand = "8011000092";
    public static final String dispCommand = "80310000B2";
    public static final String speedWaveCommand = "8024000800AD";
    public static final String accWaveCommand = "80140008009D";
    public static final String dispWaveCommand = "8034000800BD";

    /** 命令类型枚举（字符串） */
    public static final String tmpType = "COLLECTION_TYPE_TMP";
    /**
     * WaveDataParser compares these strings with ==, so callers must pass these constants or equal
     * literals, which Java interns to the same instance; the matching literals in
     * AllInOneConstants qualify too.
     */
    public static final String speedType = "COLLECTION_TYPE_SPEED";
    public static final String accType = "COLLECTION_TYPE_ACCELERATION";
    public static final String dispType = "COLLECTION_TYPE_DISPLACEMENT";
    public static final String speedWaveType = "COLLECTION_TYPE_SPEED_WAVE";
    public static final String accWaveType = "COLLECTION_TYPE_ACCELERATION_WAVE";
    public static final String dispWaveType = "COLLECTION_TYPE_DISPLACEMENT_WAVE";
    public static final String speedWaveAllType = "COLLECTION_TYPE_SPEED_WAVE_ALL";
    public static final String accWaveAllType = "COLLECTION_TYPE_ACCELERATION_WAVE_ALL";
    public static final String dispWaveAllType = "COLLECTION_TYPE_DISPLACEMENT_WAVE_ALL";
    public static final String revType = "COLLECTION_TYPE_REV";

    /** 设备型号 */
    public static final String deviceZd710 = "ZD710";
    public static final String deviceEwg01 = "EWG01";
    public static final String deviceEwg01p = "EWG01P";
}
