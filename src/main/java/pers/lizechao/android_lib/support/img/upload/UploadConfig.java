/*
 * Holds the options UploadImageManager reads before a pick. It can only be made through the nested
 * Builder, because the constructor is private. The defaults are ratio 1, camera shown and no crop.
 */
package pers.lizechao.android_lib.support.img.upload;

/**
 * 选图配置：是否裁剪及裁剪比例（宽/高）、是否可拍照、界面颜色
 */
public class UploadConfig {
    /**
     * Width divided by height. UploadImageManager turns 1.5 into a crop aspect of 150:100.
     */
    private float cultRatio = 1;
    private boolean showCamera = true;
    private boolean needCult = false;
    private ColorState colorState = new ColorState();

    private UploadConfig() {
    }

    public float getCultRatio() {
        return cultRatio;
    }

    public boolean isNeedCult() {
        return needCult;
    }

    public static class Builder {
        /**
         * The Builder writes straight into this one instance. So build returns the same object
         * each time, and setters called after build still change it.
         */
        private final UploadConfig config = new UploadConfig();

        public Builder cultRatio(float cultRatio) {
            config.cultRatio = cultRatio;
            return this;
        }

        public Builder showCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder needCult(boolean needCult) {
            config.needCult = needCult;
            return this;
        }

        public Builder colorState(ColorState colorState) {
            config.colorState = colorState;
            return this;
        }

        public UploadConfig build() {
            return config;
        }
    }
}
