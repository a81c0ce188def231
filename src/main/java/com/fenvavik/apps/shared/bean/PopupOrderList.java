package com.fenvavik.apps.shared.bean;

import java.util.List;

/** Recent orders shown one by one as toasts on the main screen. */
public class PopupOrderList {
    public List<DatasEntity> datas;

    public static class DatasEntity {
        public String nickName;
        public String headImage;
        public String content;
    }
}
