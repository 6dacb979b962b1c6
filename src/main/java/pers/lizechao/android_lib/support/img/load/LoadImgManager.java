/*
 * Keeps one shared ImgLoad, reached through getImgLoad, that holds the base URL put in front of
 * relative image addresses.
 */
package pers.lizechao.android_lib.support.img.load;

/**
 * 图片加载配置
 */
public class LoadImgManager {
    private static final ImgLoad imgLoad = new ImgLoad();

    public static ImgLoad getImgLoad() {
        return imgLoad;
    }

    public static class ImgLoad {
        private String baseUrl;

        /**
         * 相对图片地址的前缀
         */
        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }
}
