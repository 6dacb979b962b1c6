/*
 * A FormParams is made only through Builder. build copies each map, so a builder can keep changing
 * and be built again without touching earlier results. LinkedHashMap keeps insertion order, which
 * is the order NetClient writes params, headers and files. Null values are accepted here and
 * skipped when a request is sent.
 */
package pers.lizechao.android_lib.net.params;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request params, headers and (for multipart requests) file parts.
 */
public class FormParams {
    private final Map<String, String> urlParams;
    private final Map<String, String> heads;
    private final Map<String, File> files;

    private FormParams(Builder builder) {
        urlParams = new LinkedHashMap<>(builder.urlParams);
        heads = new LinkedHashMap<>(builder.heads);
        files = new LinkedHashMap<>(builder.files);
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String, String> getHeads() {
        return heads;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    /**
     * Returns a builder filled with these values, for deriving changed params while this object
     * stays as it is.
     */
    public Builder newBuilder() {
        return new Builder().putParams(this);
    }

    public static class Builder {
        private final Map<String, String> urlParams = new LinkedHashMap<>();
        private final Map<String, String> heads = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();

        /**
         * Putting a key that already exists replaces its value, but the key keeps its first place
         * in the order.
         */
        public Builder put(String key, String value) {
            urlParams.put(key, value);
            return this;
        }

        public Builder putHead(String key, String value) {
            heads.put(key, value);
            return this;
        }

        public Builder putFile(String key, File file) {
            files.put(key, file);
            return this;
        }

        /**
         * Adds all of params; keys already present are replaced.
         */
        public Builder putParams(FormParams params) {
            urlParams.putAll(params.urlParams);
            heads.putAll(params.heads);
            files.putAll(params.files);
            return this;
        }

        /**
         * Each call makes a new snapshot of the builder's maps.
         */
        public FormParams build() {
            return new FormParams(this);
        }
    }
}
