// Stand-in for the aicare iweightlibrary (body-fat scale SDK) aicare.net.cn.iweightlibrary.entity.BroadData:
// one advertisement a scale broadcasts, as the SDK's scanner hands it to getAicareDevice. The SDK is not
// served; the scale is a device. See AicareBleConfig.getBm15Data for the stand-in's specificData layout.
package aicare.net.cn.iweightlibrary.entity;

public class BroadData {
    private String address;
    private int deviceType;
    private byte[] specificData;

    public BroadData(String address, int deviceType, byte[] specificData) {
        this.address = address;
        this.deviceType = deviceType;
        this.specificData = specificData;
    }

    public String getAddress() {
        return address;
    }

    /** 0/1 plain weight scales, 15 the BM15 body-fat scale. */
    public int getDeviceType() {
        return deviceType;
    }

    public byte[] getSpecificData() {
        return specificData;
    }
}
