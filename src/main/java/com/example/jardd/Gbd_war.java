package com.example.jardd;

/**
 * 振动、转速等数据解析的静态入口，内部委托到 WaveDataParser 实现。
 */
public class Gbd_war {
    /** 最近一次 getWaveVal 解析的波形的 RMS 计算结果 */
    public static float wave_result;

    public static String getTmpReasonable(byte[] data) {
        return WaveDataParser.parseTmpReasonable(data);
    }

    public static String getTmpReasonable_EWG01P(byte[] data) {
        return WaveDataParser.parseTmpReasonableEwg01p(data);
    }

    public static String getSpeedReasonable(byte[] data) {
        return WaveDataParser.parseSpeedReasonable(data);
    }
    public static String getAccReasonable(byte[] data) {
        return WaveDataParser.parseAccReasonable(data);
    }
    public static String getDisReasonable(byte[] data) {
        return WaveDataParser.parseDisReasonable(data);
    }
    public static String getRev(byte[] data) {
        return WaveDataParser.parseRev(data);
    }

    public static float[] getWaveVal(String vib_type,byte[] data) {
        // Parse first, so wave_result holds the RMS of this frame.
        float[] vals = WaveDataParser.computeWaveValues(vib_type, data);
        wave_result = WaveDataParser.getRmsResult();
        return vals;
    }
    /**
     * EWG01P 四合一波形解析
     * 解析后将本帧的四个属性值记录到 value。
     */
    public static float[] getWaveVal_EWG01P(String vib_type,byte[] data) {
        // Captured after parsing, so value holds this frame's four values.
        float[] vals = WaveDataParser.computeWaveValuesEwg01p(vib_type, data);
        value = WaveDataParser.getLastParams();
        return vals;
    }

    public static int[] getIntsWaveVal(byte[] data) {
        return WaveDataParser.extractWaveIntsOffset12(data);
    }

    // 根据类型将整数波形点转换为幅值数组
    public static float[] getFloatsWaveVal(String vib_type,int bias,float sens,int[] ins) {
        // The call also overwrites WaveDataParser.rmsResult.
        return WaveDataParser.computeWaveAmplitudes(vib_type, bias, sens, ins);
    }
    /** 四合一的四个属性值 */
    public static float[] value;

    /**保留小数点一位*/
    public static String getDecimalone(String val){
        return WaveDataParser.formatOneDecimal(val);
    }
}
