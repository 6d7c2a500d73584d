/*
 * Builds two command strings with OG and prints them. It then turns the two hex arguments into
 * byte frames and prints the temperature, wave amplitudes and Gbd_war.wave_result decoded from
 * them.
 */
import com.example.jardd.DeviceConstants;
import com.example.jardd.Gbd_war;
import com.example.jardd.allinone.AllInOneConstants;
import com.example.jardd.allinone.OG;
import java.util.Arrays;

/**
 * 示例：生成两条命令，再解析命令行给出的温度帧和加速度波形帧（十六进制）。
 * java -cp target/classes example/Example.java <温度帧> <波形帧>
 */
public class Example {
    public static void main(String[] args) {
        // Any argument count other than two prints usage and exits with status 2.
        if (args.length != 2) {
            System.err.println("usage: java -cp target/classes example/Example.java <temperature frame hex> <wave frame hex>");
            System.exit(2);
        }
        // 命令头 "01"：EWG01P 发射率 0.95 的温度命令，ZD710 加速度波形命令
        System.out.println("EWG01P temperature command: "
                + OG.getTmpOrder("01", AllInOneConstants.deviceEwg01p, "0.95"));
        System.out.println("ZD710 acceleration wave command: "
                + OG.getVibWaveOrder(AllInOneConstants.accType, "01", "00", "08", AllInOneConstants.deviceZd710));

        System.out.println("temperature: " + Gbd_war.getTmpReasonable(hex(args[0])));
        float[] wave = Gbd_war.getWaveVal(DeviceConstants.accWaveType, hex(args[1]));
        System.out.println("amplitudes: " + Arrays.toString(wave));
        // wave_result is a static field, so it must be read after getWaveVal has filled it for
        // this frame.
        System.out.println("RMS: " + Gbd_war.wave_result);
    }

    /** 十六进制字符串转字节数组 */
    static byte[] hex(String s) {
        // Two hex digits make one byte, so an odd trailing digit is dropped; "0C32" gives {12,
        // 50}, and a non-hex pair makes parseInt throw.
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return data;
    }
}
