/*
 * Builds hex command strings for the all-in-one devices. Each public method joins a header from
 * the caller, an opcode for the type and its parameters, then getOrder appends a one-byte checksum
 * from hexSum. In getVibOrder and in the non-EWG01P branch of getVibWaveOrder, an unmatched
 * category returns "" instead of a command.
 */
package com.example.jardd.allinone;

import com.example.jardd.DeviceConstants;

/**
 * All-In-One 命令构建类：拼接命令并附加校验和
 */
public class OG {
    /**
     * 生成振动瞬时值命令
     */
    public static String getVibOrder(String vib_cate,String order,String typ) {
        String re_order = "";
        // vib_cate.equals throws on null, and temperature and rev types fall through to the empty
        // result.
        if(vib_cate.equals(AllInOneConstants.accType)){
            re_order = getOrder(order + "8011" + "00" + typ);}
        else if(vib_cate.equals(AllInOneConstants.speedType)){
            re_order = getOrder(order + "8021" + "00" + typ);}
        else if(vib_cate.equals(AllInOneConstants.dispType)){
            re_order = getOrder(order + "8031" + "00" + typ);}
        return re_order;
    }

    /**获取振动波形命令
     *@param vib_cate 当前数据类型
     *@param order 统一命令头
     *@param wavecmd 频率位置
     *@param grade 等级
     *@param DeviceTag 设备分类标识
     */
    public static String getVibWaveOrder(String vib_cate,String order,String wavecmd, String grade, String DeviceTag) {
        String re_order = "";
        // EWG01P uses one opcode for all categories and encodes the category into the position
        // byte instead.
        if(AllInOneConstants.deviceEwg01p.equals(DeviceTag)){
            re_order = getOrder(order + "8044" + "00" + grade + getFrequencyPosition_EWG01P(vib_cate, wavecmd));
        }else{
            if(vib_cate.equals(AllInOneConstants.accType)){
                re_order = getOrder(order + "8014" + "00" + grade + wavecmd);}
            else if(vib_cate.equals(AllInOneConstants.speedType)){
                re_order = getOrder(order + "8024" + "00" + grade + wavecmd);}
            else if(vib_cate.equals(AllInOneConstants.dispType)){
                re_order = getOrder(order + "8034" + "00" + grade + wavecmd);}
        }
        return re_order;
    }

    /**
     * 获取Rev数据命令
     * @param order 统一命令头
     */
    public static String getRevOrder(String order) {
        return getOrder(order + "8071" + "0000");
    }

    /**
     * 获取温度命令
     */
    public static String getTmpOrder(String order, String DeviceTag, String analyzeResult) {
        if (DeviceTag.equals(AllInOneConstants.deviceEwg01p)) {
            if ("0".equals(analyzeResult)) {
                analyzeResult = "0.95";
            } else if ("1".equals(analyzeResult)) {
                // 0x64 is 100, a value the fraction path below cannot produce, since two decimal
                // digits only reach 0x63.
                return getOrder(order + "80610064");
            }
            // 截取小数点后2位
            String[] twoPart = analyzeResult.split("\\.");
            String endOfn = twoPart[1];
            if (endOfn.length() == 1) {
                endOfn = endOfn + "0";
            } else if (endOfn.length() > 2) {
                endOfn = endOfn.substring(0, 2);
            }
            String decOfn = String.format("%02x", Integer.valueOf(endOfn));
            return getOrder(order + "8061" + "00" + decOfn);
        } else {
            // 其他设备使用固定的温度命令（已含校验和）
            return order + DeviceConstants.tmpCommand;
        }
    }

    /** 私有方法*/

    //命令拼接
    private static String getOrder(String tmpOrder){
        return tmpOrder + hexSum(tmpOrder);
    }
    //校验和：按字节累加取低 8 位
    private static String hexSum(String command){
        // command must hold hex digits in even length; an odd length makes the last substring
        // throw.
        int total = 0;
        int i = 0, len = command.length();
        while (i < len){
            total += Integer.parseInt(command.substring(i, i + 2), 16);
            i = i + 2;
        }
        // For example, header "01" through getRevOrder gives bytes 01,80,71,00,00, which sum to
        // 242, so the checksum is "f2" and the command is "0180710000f2". toHexString outputs
        // lowercase.
        total = total%256;
        String re_str = Integer.toHexString(total);
        if(re_str.length() < 2){
            re_str = "0" + re_str;
        }
        return re_str;
    }
    //EWG01P 专用
    private static String getFrequencyPosition_EWG01P(String vib_cate,String position){
        // Position "00" or "01" becomes the low digit and the category the high digit
        // (acceleration 0, speed 1, displacement 2). Anything else returns "", which
        // getVibWaveOrder still checksums.
        String encodeStr = "";
        if(position.equals(AllInOneConstants.zeroCode)){
            if(AllInOneConstants.speedType.equals(vib_cate))
                encodeStr = "10";
            else if(AllInOneConstants.accType.equals(vib_cate))
                encodeStr = "00";
            else if(AllInOneConstants.dispType.equals(vib_cate))
                encodeStr = "20";
        }else if(position.equals(AllInOneConstants.oneCode)){
            if(AllInOneConstants.speedType.equals(vib_cate))
                encodeStr = "11";
            else if(AllInOneConstants.accType.equals(vib_cate))
                encodeStr = "01";
            else if(AllInOneConstants.dispType.equals(vib_cate))
                encodeStr = "21";
        }
        return encodeStr;
    }


}
