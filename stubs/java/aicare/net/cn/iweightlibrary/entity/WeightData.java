// Stand-in for the aicare iweightlibrary (body-fat scale SDK) aicare.net.cn.iweightlibrary.entity.WeightData:
// one weight reading.
package aicare.net.cn.iweightlibrary.entity;

public class WeightData {
    private int cmdType;
    private double weight;
    private double temp;
    private DecimalInfo decimalInfo;
    private int adc;
    private int deviceType;

    public int getCmdType() {
        return cmdType;
    }

    public void setCmdType(int cmdType) {
        this.cmdType = cmdType;
    }

    /** Raw weight, scaled by the DecimalInfo's source decimals (0.1 kg by default). */
    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public DecimalInfo getDecimalInfo() {
        return decimalInfo;
    }

    public void setDecimalInfo(DecimalInfo decimalInfo) {
        this.decimalInfo = decimalInfo;
    }

    public int getAdc() {
        return adc;
    }

    public void setAdc(int adc) {
        this.adc = adc;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
