package com.example.jardd;

/**
 * 振动、转速等数据解析的静态入口，内部委托到 WaveDataParser 实现。
 */
public class Gbd_war {
    /** 调用前最近一次波形的 RMS 计算结果 */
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

    public static float[] getWaveVal(String vib_type,byte[] mBdue) {
        // Read before parsing, so wave_result holds the RMS from the previous
        // computeWaveAmplitudes call, not the RMS of mBdue.
        wave_result = WaveDataParser.getRmsResult();
        return WaveDataParser.computeWaveValues(vib_type, mBdue);
    }
    /**
     * EWG01P 四合一波形解析
     * 调用前先将最近一次缓存的四个属性值记录到 value。
     */
    public static float[] getWaveVal_EWG01P(String vib_type,byte[] mBdue) {
        // Captured before parsing. The parse then installs a new array, so value keeps the
        // previous frame's four values.
        value = WaveDataParser.getLastParams();
        return WaveDataParser.computeWaveValuesEwg01p(vib_type, mBdue);
    }

    public static int[] getIntsWaveVal(byte[] mBdue) {
        return WaveDataParser.extractWaveIntsOffset12(mBdue);
    }

    // 根据类型将整数波形点转换为幅值数组
    public static float[] getFloatsWaveVal(String vib_type,int len,float ini,int[] ins) {
        // ini is used as the bias. The call also overwrites WaveDataParser.rmsResult.
        return WaveDataParser.computeWaveAmplitudes(vib_type, len, ini, ins);
    }
    /** 四合一的四个属性值 */
    public static float[] value;

    /**保留小数点一位*/
    public static String getDecimalone(String val){
        return WaveDataParser.formatOneDecimal(val);
    }
}
