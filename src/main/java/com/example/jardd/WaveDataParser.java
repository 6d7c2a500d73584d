/*
 * Decodes sensor byte frames into display strings and waveform arrays. Instantaneous readings come
 * from fixed byte positions as unsigned values. A waveform frame carries a little-endian bias and
 * sensitivity header followed by 16-bit samples, and computeWaveAmplitudes scales those samples
 * per collection type while storing the RMS in the static rmsResult. The EWG01P path reads four
 * extra header fields and replaces lastParams after parsing the waveform; both statics are shared
 * by every caller.
 */
package com.example.jardd;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数据解析与计算集中工具：
 * - 解析瞬时值（温度/速度/加速度/位移/转速）
 * - 解析波形并计算 RMS
 * - 四合一增强版（EWG01P）解析
 */
public class WaveDataParser {
    /** 最近一次波形 RMS 计算结果 */
    public static float rmsResult;
    /** 最近一次四合一四属性值缓存 */
    public static float[] lastParams = new float[4];

    /** 解析普通温度值 */
    public static String parseTmpReasonable(byte[] data){
        // A byte formatted with %X prints as its unsigned value, so 0x00 gives "0000" (positive)
        // and 0xFF gives "00FF" (negative); any other sign byte returns just "-".
        String sign_hex = String.format("%04X", data[7]);
        String pn = "";
        if(sign_hex.equals("0000"))
            pn = "";
        else if(sign_hex.equals("00FF"))
            pn = "-";
        else
            return "-";
        // The integer part is data[8] read unsigned (0–255), and the fraction is data[9] printed
        // as at least two decimal digits: bytes 0x00,0x19,0x32 give "25.50", which rounds to
        // "25.5".
        String int_val = String.valueOf(Integer.parseInt(String.format("%02X", data[8]), 16));
        int dec_val = Integer.parseInt(String.format("%02X", data[9]),16);
        String dec_sure = String.format(Locale.ROOT, "%02d",dec_val);
        return formatOneDecimal(pn + int_val + "." +dec_sure);
    }

    /** 解析 EWG01P 温度值 */
    public static String parseTmpReasonableEwg01p(byte[] data){
        String sign_hex = String.format("%04X", data[7]);
        String pn = "";
        String int_val = "";
        // 0xFF marks a negative value whose integer part is data[8] alone, and 0xF0 returns the
        // marker "###". Any other byte makes data[7..8] a big-endian integer: 0x01,0x02 gives 258.
        if(sign_hex.equals("00FF")) {
            pn = "-";
            int_val = String.valueOf(Integer.parseInt(String.format("%02X", data[8]), 16));
        } else if(sign_hex.equals("00F0")){
            return "###";
        } else {
            pn = "";
            int_val = String.valueOf(Integer.parseInt(String.format("%02X", data[7]) +
                    String.format("%02X", data[8]), 16));
        }
        int dec_val = Integer.parseInt(String.format("%02X", data[9]),16);
        String dec_sure = String.format(Locale.ROOT, "%02d",dec_val);
        return formatOneDecimal(pn + int_val + "." +dec_sure);
    }

    /** 解析速度瞬时值 */
    public static String parseSpeedReasonable(byte[] data){
        // The integer part comes from data[5] and the hundredths from data[6], with no rounding:
        // 0x03,0x05 gives "3.05".
        String int_val = String.valueOf(Integer.parseInt(String.format("%02X", data[5]),16));
        int dec_val = Integer.parseInt(String.format("%02X", data[6]),16);
        String dec_sure = String.format(Locale.ROOT, "%02d",dec_val);
        return int_val + "." +dec_sure;
    }

    /** 解析加速度瞬时值 */
    public static String parseAccReasonable(byte[] data){
        String int_val = String.valueOf(Integer.parseInt(String.format("%02X", data[5]),16));
        int dec_val = Integer.parseInt(String.format("%02X", data[6]),16);
        String dec_sure = String.format(Locale.ROOT, "%02d",dec_val);
        return int_val + "." +dec_sure;
    }

    /** 解析位移瞬时值 */
    public static String parseDisReasonable(byte[] data){
        // Reads data[5] and data[6] as a big-endian unsigned 16-bit value: 0x01,0x2C gives "300".
        // parseRev reads the same bytes.
        return String.valueOf(Integer.parseInt(String.format("%02X", data[5]) +
                String.format("%02X", data[6]), 16));
    }

    /** 解析转速瞬时值 */
    public static String parseRev(byte[] data){
        return String.valueOf(Integer.parseInt(String.format("%02X", data[5]) +
                String.format("%02X", data[6]), 16));
    }

    /** 解析普通设备振动波形并返回每点幅值，同时计算 RMS */
    public static float[] computeWaveValues(String vibType, byte[] data){
        // Bias (data[5..6]) and sensitivity (data[7..8]) are little-endian. Bytes 0x10,0x27 give
        // 0x2710 = 10000, so a speed type gets sens 1.0.
        int i_bias = Integer.parseInt(String.format("%02X", data[6]) +
                String.format("%02X", data[5]),16);
        int i_sens = Integer.parseInt(String.format("%02X", data[8]) +
                String.format("%02X", data[7]),16);
        float sens = 0.0f;
        // Types are matched by reference, and any type outside these three pairs leaves sens at
        // 0.0.
        if(vibType == DeviceConstants.accType || vibType == DeviceConstants.accWaveType)
            sens = (float) (i_sens / 100000.0);
        else if(vibType == DeviceConstants.speedType || vibType == DeviceConstants.speedWaveType)
            sens = (float) (i_sens / 10000.0);
        else if(vibType == DeviceConstants.dispType || vibType == DeviceConstants.dispWaveType)
            sens = (float) (i_sens / 1000.0);
        return computeWaveAmplitudes(vibType, i_bias, sens, extractWaveIntsOffset12(data));
    }

    /** 从普通设备数据（offset=12）提取整数波形点 */
    public static int[] extractWaveIntsOffset12(byte[] data){
        // Samples start at byte 12, each is little-endian, and the final byte is excluded. A
        // 23-byte frame gives (23-13)/2 = 5 samples from bytes 12–21, while frames under 12 bytes
        // make itr negative and the allocation throws.
        int itr = (data.length-13)/2;
        int[] vib = new int[itr];
        int p = 12;
        for(int i=0;i<itr;i++){
            vib[i] = Integer.parseInt(String.format("%02X", data[p+1]) +
                    String.format("%02X", data[p]),16);
            p += 2;
        }
        return vib;
    }

    /** 返回最近一次 RMS 结果 */
    public static float getRmsResult(){
        return rmsResult;
    }

    /** 根据类型将整数波形点转换为幅值数组并计算 RMS */
    public static float[] computeWaveAmplitudes(String vibType, int bias, float sens, int[] vibraw){
        int count = vibraw.length;
        float[] vib_cal = new float[count];
        float sum_up = 0;
        // Acceleration samples get a 0.707 factor that the RMS divides back out, so rmsResult is
        // the RMS of (raw-bias)*sens. An unmatched type returns all zeros and leaves rmsResult
        // unchanged, and an empty array makes it NaN (0/0).
        if(vibType==DeviceConstants.accType || vibType==DeviceConstants.accWaveType || vibType==DeviceConstants.accWaveAllType){
            for(int i=0;i<vibraw.length;i++){
                vib_cal[i] = (vibraw[i]-bias)*sens*0.707f;
                sum_up += (vib_cal[i]*vib_cal[i]);
            }
            rmsResult = (float) (Math.sqrt(sum_up*1.0/count)/ 0.707);
        }
        else if(vibType==DeviceConstants.dispType || vibType==DeviceConstants.dispWaveType || vibType==DeviceConstants.dispWaveAllType){
            for(int i=0;i<vibraw.length;i++){
                // Displacement halves the value before applying 0.707; the RMS multiplies by 2 and
                // divides by 0.707 to undo both.
                vib_cal[i] = (vibraw[i]-bias)*sens/2.0f*0.707f;
                sum_up += (vib_cal[i]*vib_cal[i]);
            }
            rmsResult = (float) (Math.sqrt(sum_up*1.0/count)*2.0/0.707);
        }
        else if(vibType==DeviceConstants.speedType || vibType==DeviceConstants.speedWaveType || vibType==DeviceConstants.speedWaveAllType){
            for(int i=0;i<vibraw.length;i++){
                // Speed divides by 10 with no 0.707 factor: raw 1200, bias 1000 and sens 1.0 give
                // 20.0.
                vib_cal[i] = (vibraw[i]-bias)*sens/10.0f;
                sum_up += (vib_cal[i]*vib_cal[i]);
            }
            rmsResult = (float) Math.sqrt(sum_up*1.0/count) ;
        }
        return vib_cal;
    }

    /** 获取最近一次四合一四属性缓存 */
    public static float[] getLastParams(){
        return lastParams;
    }

    /** 四合一增强版解析振动波形并计算 RMS，同时缓存四个新属性 */
    public static float[] computeWaveValuesEwg01p(String vibType, byte[] data){
        float[] params = new float[4];
        int i_bias = Integer.parseInt(String.format("%02X", data[6]) +
                String.format("%02X", data[5]),16);
        int i_sens = Integer.parseInt(String.format("%02X", data[8]) +
                String.format("%02X", data[7]),16);
        // Reads three little-endian fields, scaled /100, /100 and /10, plus data[15] as is. For
        // example, bytes 0x10,0x09 give 0x0910 = 2320, which is stored as 23.2.
        int i_T = Integer.parseInt(String.format("%02X", data[10]) +
                String.format("%02X", data[9]),16);
        int i_V = Integer.parseInt(String.format("%02X", data[12]) +
                String.format("%02X", data[11]),16);
        int i_B = Integer.parseInt(String.format("%02X", data[14]) +
                String.format("%02X", data[13]),16);
        int i_S = Integer.parseInt(String.format("%02X", data[15]),16);
        params[0] = i_T/100.0f;
        params[1] = i_V/100.0f;
        params[2] = i_B/10.0f;
        params[3] = i_S;
        float sens = 0.0f;
        // Unlike computeWaveValues, this accepts the *_ALL types and the plain types, but not the
        // single-wave types.
        if(vibType == DeviceConstants.accWaveAllType || vibType == DeviceConstants.accType)
            sens = (float) (i_sens / 100000.0);
        else if(vibType == DeviceConstants.speedWaveAllType || vibType == DeviceConstants.speedType)
            sens = (float) (i_sens / 10000.0);
        else if(vibType == DeviceConstants.dispWaveAllType || vibType == DeviceConstants.dispType)
            sens = (float) (i_sens / 1000.0);
        float[] waveValues = computeWaveAmplitudes(vibType, i_bias, sens,
                extractWaveIntsOffset16(data));
        // A new array replaces lastParams only after the waveform parses, so a frame that throws
        // leaves the earlier values in place.
        lastParams = params;
        return waveValues;
    }

    /** 从四合一设备数据（offset=16）提取整数波形点 */
    public static int[] extractWaveIntsOffset16(byte[] data){
        // Samples start at byte 16 with no trailing byte reserved, and an odd leftover byte is
        // dropped; frames under 15 bytes throw on allocation.
        int itr = (data.length-16)/2;
        int[] vib = new int[itr];
        int p = 16;
        for(int i=0;i<itr;i++){
            vib[i] = Integer.parseInt(String.format("%02X", data[p+1]) +
                    String.format("%02X", data[p]),16);
            p += 2;
        }
        return vib;
    }

    /** 保留一位小数（字符串→float→格式化→字符串） */
    public static String formatOneDecimal(String val){
        // Float.valueOf throws on non-numeric text, and Locale.ROOT keeps '.' as the separator.
        // "#.0" rounds half-even and can print ".5", which the reparse turns into "0.5".
        float v = Float.valueOf(val);
        DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return String.valueOf(Float.valueOf(decimalFormat.format(v)).floatValue());
    }
}
