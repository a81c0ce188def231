// Stand-in for the aicare iweightlibrary (body-fat scale SDK) aicare.net.cn.iweightlibrary.entity.AlgorithmInfo:
// the impedance and algorithm a connected scale reports.
package aicare.net.cn.iweightlibrary.entity;

public class AlgorithmInfo {
    private int adc;
    private int algorithmId;

    public AlgorithmInfo(int adc, int algorithmId) {
        this.adc = adc;
        this.algorithmId = algorithmId;
    }

    public int getAdc() {
        return adc;
    }

    public int getAlgorithmId() {
        return algorithmId;
    }
}
