package com.teldeno.glow;

/**
 * 粒子状态：活着、即将死亡、死
 */
public enum LifeState {

    /**
     * Three life stages of a particle.
     */
    LIFE_HEALTHY,   // 正常

    LIFE_DIEING,    // 即将死掉

    LIFE_DEAD       // 已死掉
}
