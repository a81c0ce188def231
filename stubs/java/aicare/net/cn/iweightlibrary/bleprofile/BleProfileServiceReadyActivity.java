// Stand-in for the aicare iweightlibrary (body-fat scale SDK)
// aicare.net.cn.iweightlibrary.bleprofile.BleProfileServiceReadyActivity: the base of a screen that scans for
// aicare scales and talks to the SDK's WBYService. The SDK is not served and the scale is a device, so here
// there is no radio: startScan/stopScan only switch scanning on and off, bindService hands over a WBYBinder
// at once, and a scale's advertisement is given to onScanResult (what the SDK's scanner would do), which
// passes it to getAicareDevice while a scan is running.
package aicare.net.cn.iweightlibrary.bleprofile;

import aicare.net.cn.iweightlibrary.entity.AlgorithmInfo;
import aicare.net.cn.iweightlibrary.entity.BodyFatData;
import aicare.net.cn.iweightlibrary.entity.BroadData;
import aicare.net.cn.iweightlibrary.entity.DecimalInfo;
import aicare.net.cn.iweightlibrary.entity.WeightData;
import aicare.net.cn.iweightlibrary.wby.WBYService;

import android.support.v7.app.AppCompatActivity;

public abstract class BleProfileServiceReadyActivity extends AppCompatActivity {

    private boolean mScanning;
    private WBYService.WBYBinder mBinder;

    /** A scale's broadcast found by the scan. */
    protected abstract void getAicareDevice(BroadData broadData);

    protected abstract void onError(String error, int code);

    protected abstract void onServiceBinded(WBYService.WBYBinder binder);

    protected abstract void onServiceUnbinded();

    protected abstract void onGetWeightData(WeightData data);

    protected abstract void onGetResult(int code, String result);

    protected abstract void onGetSettingStatus(int command);

    protected abstract void onGetFatData(boolean isHistory, BodyFatData fatData);

    protected abstract void onGetDecimalInfo(DecimalInfo decimalInfo);

    protected abstract void onGetAlgorithmInfo(AlgorithmInfo info);

    protected boolean isScanning() {
        return mScanning;
    }

    protected void startScan() {
        mScanning = true;
    }

    protected void stopScan() {
        mScanning = false;
    }

    /** Binds the scale service (address null: no connected scale, broadcasts only). */
    protected void bindService(String address) {
        mBinder = new WBYService.WBYBinder();
        onServiceBinded(mBinder);
    }

    /** Where the scan hands over a scale's advertisement; ignored unless a scan is running. */
    public void onScanResult(BroadData broadData) {
        if (mScanning) {
            getAicareDevice(broadData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinder != null) {
            mBinder = null;
            onServiceUnbinded();
        }
    }
}
