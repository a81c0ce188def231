// Stand-in for the aicare iweightlibrary (body-fat scale SDK) aicare.net.cn.iweightlibrary.entity.BM15Data:
// the fields of one BM15 broadcast, as AicareBleConfig.getBm15Data reads them.
package aicare.net.cn.iweightlibrary.entity;

public class BM15Data {
    private int agreementType;
    private int unitType;
    private double weight;
    private int adc;
    private double temp;

    public BM15Data(int agreementType, int unitType, double weight, int adc, double temp) {
        this.agreementType = agreementType;
        this.unitType = unitType;
        this.weight = weight;
        this.adc = adc;
        this.temp = temp;
    }

    /** 1 weighing, 2 stable weight, 3 stable weight with impedance (a finished measurement). */
    public int getAgreementType() {
        return agreementType;
    }

    public int getUnitType() {
        return unitType;
    }

    /** Raw weight in 0.1 kg (653 = 65.3 kg). */
    public double getWeight() {
        return weight;
    }

    /** Impedance in ohms; 0 when the scale measured none (e.g. shoes on). */
    public int getAdc() {
        return adc;
    }

    /** °C */
    public double getTemp() {
        return temp;
    }
}
