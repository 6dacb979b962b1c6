package pers.lizechao.android_lib.net.api;

import pers.lizechao.android_lib.net.params.FormParams;

/**
 * Gives the params and headers common to every request; called once per request.
 */
public abstract class ComParamsBuilderFactory {
    protected abstract FormParams createBuilder();

    /**
     * When the creater has no factory, it uses empty base params.
     */
    FormParams create() {
        return createBuilder();
    }
}
