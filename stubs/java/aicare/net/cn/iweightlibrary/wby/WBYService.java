// Stand-in for the aicare iweightlibrary (body-fat scale SDK) aicare.net.cn.iweightlibrary.wby.WBYService, the
// SDK's Bluetooth service for a connected scale. No scale is connected here, so there is no Android service:
// BleProfileServiceReadyActivity.bindService hands its screen a WBYBinder directly. The binder keeps the
// person and unit a real one would send to the scale.
package aicare.net.cn.iweightlibrary.wby;

import aicare.net.cn.iweightlibrary.entity.User;

public class WBYService {

    public static class WBYBinder {
        private User user;
        private byte unit;

        public void syncUser(User user) {
            this.user = user;
        }

        public void updateUser(User user) {
            this.user = user;
        }

        /** 0 kg, 1 lb */
        public void syncUnit(byte unit) {
            this.unit = unit;
        }
    }
}
