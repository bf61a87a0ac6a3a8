package com.pridelio.mall.shopPlugin;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.pridelio.mall.shopPlugin";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 3838;
    public static final String VERSION_NAME = "3838-SNAPSHOT";
    public static final String PLUGIN_NAME = "shopPlugin";
    public static final String GIT_INFO = "1. 地址手机号限制添加及分类界面的消息跳转添加|2. 修复bugly上面的bug|3. 1.update pulugin version to 3713 2.优化商品详情页规格选择问题|4. update pulugin version to 3712 2.商品详情页米店信息只有是米店时才展示|5. update pulugin version to 3711|6. ui优化|7. fix bug|8. fix bug|9. ui优化|10. 商品列表页添加米店标识|";
    public static final String TIME = "2021-01-29 14:46:21";
}
