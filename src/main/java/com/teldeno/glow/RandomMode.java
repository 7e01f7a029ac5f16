package com.teldeno.glow;

/**
 * 随机模式
 * Description: RandomMode
 */
public enum RandomMode {

    /**
     * Only the identity of the constant is compared elsewhere; code is stored but not read here.
     */
    RANDOM_NONE(20480),      // 随机取值：无

    RANDOM_FINGER(20481),    // 随机取值：指尖，线性随机

    RANDOM_FULL(20482);      // 随机取值：全局，散点随机

    int code;

    RandomMode(int mode) {
        code = mode;
    }
}
