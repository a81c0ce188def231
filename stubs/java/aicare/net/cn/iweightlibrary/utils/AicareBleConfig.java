// Stand-in for the aicare iweightlibrary (body-fat scale SDK) aicare.net.cn.iweightlibrary.utils.AicareBleConfig:
// decodes a scale's broadcast, formats weights and works out the body figures. The SDK is not served; the
// scale is a device. The stand-in's BM15 broadcast layout (specificData) is:
//   [0] agreement type (1 weighing, 2 stable, 3 stable with impedance), [1] unit type,
//   [2..3] weight in 0.1 kg, [4..5] impedance in ohms (both unsigned, big-endian), [6..7] temperature in 0.1 °C.
package aicare.net.cn.iweightlibrary.utils;

import aicare.net.cn.iweightlibrary.entity.BM15Data;
import aicare.net.cn.iweightlibrary.entity.BodyFatData;
import aicare.net.cn.iweightlibrary.entity.DecimalInfo;
import aicare.net.cn.iweightlibrary.entity.WeightData;
import cn.net.aicare.MoreFatData;

import java.math.BigDecimal;

public class AicareBleConfig {

    public static BM15Data getBm15Data(String address, byte[] data) {
        int weight = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        int adc = ((data[4] & 0xff) << 8) | (data[5] & 0xff);
        short temp = (short) (((data[6] & 0xff) << 8) | (data[7] & 0xff));
        return new BM15Data(data[0], data[1], weight, adc, temp / 10d);
    }

    /**
     * The raw weight as text in the given unit: 0 kg, 1 lb. The raw value carries the DecimalInfo's source
     * decimals (one when there is no DecimalInfo).
     */
    public static String getWeight(double weight, byte unit, DecimalInfo decimalInfo) {
        int source = decimalInfo == null ? 1 : decimalInfo.getSourceDecimal();
        int shown = decimalInfo == null ? 1 : decimalInfo.getKgDecimal();
        double kg = weight / Math.pow(10, source);
        double value = unit == 1 ? kg * 2.2046226 : kg;
        return new BigDecimal(String.valueOf(value)).setScale(shown, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The body figures of a BM15 reading for a person (sex 1 male / 2 female, age, height in cm). */
    public static BodyFatData getBM15BodyFatData(WeightData data, int sex, int age, int height) {
        return new BodyFatData(data.getWeight(), sex, age, height, data.getAdc(), data.getDecimalInfo());
    }

    /** weight in kg, bfr/rom/pp in %. */
    public static MoreFatData getMoreFatData(int sex, int height, double weight, double bfr, double rom, double pp) {
        return new MoreFatData(sex, height, weight, bfr, rom, pp);
    }
}
