/*
 * Enumerates the glow, stroke and eraser effects, each carrying an int code whose bits classify
 * it: bit 0x100 marks the stroke tools (line, chalk, crayon), bit 0x200 marks the eraser, and
 * codes with neither bit count as glow effects. ParticleSettings switches on these constants to
 * pick a preset.
 */
package com.teldeno.glow;

/**
 * 绘制类
 * Description: DrawType
 *
 */
public enum DrawType {

    DRAW_PARTICLE_GLOWDRAW(0),              // 发光点阵

    DRAW_PARTICLE_FAN(1),

    DRAW_PARTICLE_STARRIVER(2),             // 星河

    DRAW_PARTICLE_STARRIVER_FLOW(3),        // 星河（流动）

    DRAW_PARTICLE_STARRIVER_NEBULA(4),      // 星云

    DRAW_PARTICLE_NEON_COLOR(5),            // 荧光点阵 （色彩随机变换）

    DRAW_PARTICLE_NEON_SIZE(6),             // 荧光点阵 (大小随机变换）

    DRAW_PARTICLE_SNOW(7),                  // 飘雪

    DRAW_PARTICLE_RAIL(8),                  // 流星

    DRAW_PARTICLE_SHATTER(8),               // 碎片

    DRAW_PARTICLE_FIREWORK(9),              // 花火

    DRAW_PARTICLE_LINE(0x100),              // 线条

    DRAW_PARTICLE_CHALK(0x101),             // 粉笔

    DRAW_PARTICLE_CRAYON(0x102),            // 蜡笔

    DRAW_PARTICLE_ERASER(0x200);            // 橡皮擦

    private int value;

    DrawType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isStroke() {
        // Bit test, e.g. 0x102 & 0x100 = 0x100 > 0 gives true, while 0x200 & 0x100 = 0 gives
        // false.
        return (value & 0x100) > 0;
    }

    public boolean isEraser() {
        return (value & 0x200) > 0;
    }

    public boolean isGlowType() {
        return !isStroke() && !isEraser();
    }
}
