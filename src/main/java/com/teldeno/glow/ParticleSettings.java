/*
 * Holds the tunable parameters of one particle effect, such as size, life and delay ranges, timing
 * periods, jitter, random modes, seed and color index, plus the random helpers that draw values
 * from them. Setting a draw type resets the life and delay ranges and then hands this object to
 * the matching preset's configure method, which adjusts it further. Range setters clamp into fixed
 * bounds (life 10–120, delay 500–60000, size 10–120 before density scaling), and the period
 * helpers turn an elapsed time into a phase, offset or cycle count for the shaders.
 */
package com.teldeno.glow;

/**
 * Description: ParticleSettings
 *
 */
public class ParticleSettings {

    // 起始模式，线性随机
    public RandomMode startMode = RandomMode.RANDOM_FINGER;

    // 角度模式，全部随机
    private RandomMode angleMode = RandomMode.RANDOM_FULL;

    // 种子值，设置角度
    private int seed = 4100;

    /**
     * Default color. The copy constructor deep-copies it; setDefaultColor stores the reference as given.
     */
    public ParticleColor defaultColor = null;

    // 随机模式，线性随机
    private RandomMode colorMode = RandomMode.RANDOM_FINGER;

    // 色彩索引
    private int colorIndex = 5;

    // 大小
    private int size;

    /**
     * Public fields; writing them directly skips the clamping that setLifeRange and setDelayRange
     * apply.
     */
    public int maxLife = 120;

    public int minLife = 10;

    private DrawType drawType;

    private int spinRange;

    private int period;

    public int maxDelay;

    public int minDelay;

    private int jitter;

    private int blinkPeriod;

    private boolean enabled;

    public ParticleSettings() {
        super();

        this.enabled = true;
        this.setSize(60);

        this.maxLife = 120;
        this.minLife = 10;
        this.spinRange = 100;

        this.period = 2000;
        this.maxDelay = 60000;
        this.minDelay = 500;
        this.jitter = 200;
        this.blinkPeriod = 100;

        // Called last so the preset runs after every default above is in place and can override
        // them; called earlier, these assignments would overwrite the preset's values.
        this.setDrawType(DrawType.DRAW_PARTICLE_FAN);
    }

    /**
     * Copies fields directly, drawType included, without calling setDrawType, so no preset is
     * re-run and the copy keeps any values tuned after the type was set.
     */
    public ParticleSettings(ParticleSettings settings) {
        super();

        this.startMode = settings.startMode;
        this.angleMode = settings.angleMode;
        this.seed = settings.seed;

        if (null != settings.defaultColor) {
            this.defaultColor = new ParticleColor(settings.defaultColor);
        }

        this.colorMode = settings.colorMode;
        this.colorIndex = settings.colorIndex;

        this.size = settings.size;

        this.maxLife = settings.maxLife;
        this.minLife = settings.minLife;
        this.spinRange = settings.spinRange;

        this.period = settings.period;
        this.maxDelay = settings.maxDelay;
        this.minDelay = settings.minDelay;
        this.jitter = settings.jitter;
        this.blinkPeriod = settings.blinkPeriod;

        this.enabled = settings.enabled;

        this.drawType = settings.drawType;
    }

    private float randomRange(float min, float max) {
        return (float)Math.random() * (max - min) + min;
    }

    /**
     * 随机取值：等概率
     */
    private int randomInt(int min, int max) {
        // Algebraically rand × (max − min + 1) + min, truncated to int, so both ends are reachable
        // with equal chance: randomInt(0, 19) maps [0, 1) onto [0, 20) and truncates to 0–19.
        return (int)((float)Math.random() * (1.f + (float)max - (float)min) / ((float)max - (float)min) * ((float)max - (float)min) + (float)min);
    }

    // 随机抖动因子：用于抖动(Jitter)
    // 返回 0，或：15% 落在靠近 minValue 的区段，70% 落在中间区段，15% 落在靠近 maxValue 的区段（两端区段各占范围的 16%）
    public float randomJitter(float chance, float minValue, float maxValue) {

        float randResult = 0.f;
        // Example: a range of 0–100 gives a zone of 16, so results fall in [0, 16), [16, 84) or
        // [84, 100).
        float jitterZone = (maxValue - minValue) * 0.16f;

        if ((float)Math.random() < chance && jitter != 0) {

            float randSeek = (float) Math.random();

            if (randSeek < 0.15f) { // 频率：15%

                randResult = randomRange(minValue, minValue + jitterZone);

            } else if (randSeek >= 0.15f && randSeek < 0.85f) { // 频率：70%

                randResult = randomRange(minValue + jitterZone, maxValue - jitterZone);

            } else { // 频率：15%

                randResult = randomRange(maxValue - jitterZone, maxValue);
            }
        }

        return randResult;
    }

    public float getPeriodRatio(long workTime) {
        // Phase within the current period in [0, 1); periods above 60000 ms yield -1. Example:
        // period 2000, workTime 4500 gives 500 / 2000 = 0.25.
        return (period > 60000) ? -1.f : (float)(workTime % period) / period;
    }

    public int randomLifeSpan() {
        return randomInt(minLife, maxLife);
    }

    public void setSeed(int seed) {
        this.seed = seed;
    }

    public void setLifeRange(int minValue, int maxValue) {
        // Each bound is clamped separately and their order isn't checked: (5, 200) becomes 10–120,
        // while (15, 40) stays 15–40.
        minLife = Math.max(10, minValue);
        maxLife = Math.min(120, maxValue);
    }

    public void setDefaultColor(ParticleColor defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setDrawType(DrawType drawType) {

        this.drawType = drawType;
        // Ranges are reset before the preset runs so values left by a previous type don't carry
        // over, while the preset may still narrow them afterwards.
        this.resetDelayRange();
        this.resetLifeRange();

        switch (drawType) {

            case DRAW_PARTICLE_GLOWDRAW:
                GlowParticleSystem.configure(this);
                break;

            case DRAW_PARTICLE_FAN:
                FanPreset.configure(this);
                break;

            case DRAW_PARTICLE_STARRIVER:
            case DRAW_PARTICLE_STARRIVER_FLOW:
                StarRiverPreset.configure(this);
                break;

            case DRAW_PARTICLE_STARRIVER_NEBULA:
                NebulaPreset.configure(this);
                break;

            case DRAW_PARTICLE_NEON_COLOR:
            case DRAW_PARTICLE_NEON_SIZE:
                NeonParticleSystem.configure(this);
                break;

            case DRAW_PARTICLE_SNOW:
                SnowParticleSystem.configure(this);
                break;

            case DRAW_PARTICLE_RAIL:
                RailParticleSystem.configure(this);
                break;

            case DRAW_PARTICLE_SHATTER:
                BurstRailParticleSystem.configure(this);
                break;

            case DRAW_PARTICLE_FIREWORK:
                FireworkPreset.configure(this);
                break;

            case DRAW_PARTICLE_LINE:
            case DRAW_PARTICLE_CHALK:
            case DRAW_PARTICLE_CRAYON:
                StrokeEmitter.applyStrokePreset(this);
                break;

            case DRAW_PARTICLE_ERASER:
                EraserPreset.configure(this);
                break;
        }
    }

    public void setAngleMode(RandomMode angleMode) {
        this.angleMode = angleMode;
    }

    public long getPeriodOffset(long workTime) {
        // Unlike getPeriodRatio, the cutoff here is inclusive: a period of exactly 60000 already
        // yields 0.
        return (period >= 60000) ? 0L : workTime % period;
    }

    public DrawType getDrawType() {
        return drawType;
    }

    public void randomizeAngle(int cycleIndex) {

        // In finger mode the seed is re-drawn only when cycleIndex is 0, so one stroke keeps a
        // single seed; full mode re-draws on every call and RANDOM_NONE never does. Seeds fall in
        // 4097–4104.
        if (angleMode == RandomMode.RANDOM_FINGER) {

            if (0 == cycleIndex) {
                setSeed(randomInt(4097, 4104));
            }

        } else if (angleMode == RandomMode.RANDOM_FULL) {
            setSeed(randomInt(4097, 4104));
        }
    }

    public void setDelayRange(int minValue, int maxValue) {

        minDelay = Math.max(500, minValue);
        maxDelay = Math.min(60000, maxValue);
    }

    public void setColorMode(RandomMode colorMode) {

        this.colorMode = colorMode;
    }

    public int getSeed() {
        return seed;
    }

    public void randomizeColor(int cycleIndex) {

        // Same scheme as randomizeAngle, drawing a color index in 0–19.
        if (colorMode == RandomMode.RANDOM_FINGER) {

            if (0 == cycleIndex) {
                setColorIndex(randomInt(0, 19));
            }

        } else if (colorMode == RandomMode.RANDOM_FULL) {
            setColorIndex(randomInt(0, 19));
        }
    }

    public int getPeriodCount(long workTime) {
        // Number of whole periods elapsed, or 1 when the period is 60000 ms or more. Example:
        // period 2000, workTime 4500 gives 2.
        return (period >= 60000) ? 1 : (int)workTime / period;
    }

    public float getBlinkRatio(long workTime) {
        // With the default blinkPeriod of 100 this returns -1, so blinking only yields a phase
        // once a period above 100 ms is set.
        return (blinkPeriod <= 100) ? -1.f : (float)(workTime % blinkPeriod) / blinkPeriod;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int index) {
        colorIndex = index;
    }

    public void resetLifeRange() {
        minLife = 10;
        maxLife = 120;
    }

    public void setSize(int size_dp) {

        if (size_dp > 120) {
            this.size = 120;

        } else if (size_dp < 10) {
            this.size = 10;

        } else {
            this.size = size_dp;
        }

        // The clamped value is multiplied by Screen.density and stored back into the int field;
        // e.g. 200 is first clamped to 120 and then scaled.
        this.size *= Screen.density;
    }

    public void resetDelayRange() {
        minDelay = 500;
        maxDelay = 60000;
    }

    public void setPeriod(int ms) {
        period = ms;
    }

    public int getMaxDelay() {
        return maxDelay;
    }

    public void setJitter(int radius) {
        jitter = radius;
    }

    public int getMinDelay() {
        return minDelay;
    }

    public void setBlinkPeriod(int ms) {
        blinkPeriod = ms;
    }

    public int getSize() {
        return size;
    }

    public int getMaxLife() {
        return maxLife;
    }

    public int getMinLife() {
        return minLife;
    }

    public int getPeriod() {
        return period;
    }

    public int getJitter() {
        return jitter;
    }

    /**
     * 随机扩散因子：用于 X, Y 方向扩散
     */
    public float randomSpread() {

        float randResult = 0.f;

        // Nine times in ten, or whenever jitter is 0, the spread is 0; otherwise it is uniform in
        // [0, jitter).
        if ((float)Math.random() < 0.1f && jitter != 0) {
            randResult = randomRange(0.f, jitter);
        }

        return randResult;
    }

    /**
     * 随机因子：用于 X, Y 方向扩散
     */
    public float randomFactor() {

        float randResult = 0.f;

        if (jitter != 0) {
            // Uniform in [0, 2) unless jitter is 0.
            randResult = randomRange(0.f, 2.f);
        }

        return randResult;
    }

    /**
     * 随机正负因子：-1, 0, 1
     */
    public float randomSign() {

        float randResult = randomRange(0.f, 1.f);

        // Draws below 0.25 give 1, draws above 0.75 give -1, and the middle half gives 0.
        if (randResult < 0.25f) {
            randResult = 1.f;
        } else if (randResult > 0.75f) {
            randResult = -1.f;
        } else {
            randResult = 0.f;
        }

        return randResult;
    }
}
