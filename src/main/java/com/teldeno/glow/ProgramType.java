package com.teldeno.glow;

/**
 * The GL programs of the brushes, each with its vertex and fragment shader assets.
 */
public enum ProgramType {

    PARTICLE_GLOWDRAW_PROGRAM("glow", "particle"),

    PARTICLE_NEON_PROGRAM("neon", "particle"),

    PARTICLE_RAIL_PROGRAM("rail", "particle"),

    PARTICLE_SNOW_PROGRAM("snow", "snow"),

    /**
     * This and the eraser type share stroke.vsh. Each type still builds its own program, because
     * caching is per type.
     */
    PARTICLE_2D_PROGRAM("stroke", "particle"),

    PARTICLE_ERASER_PROGRAM("stroke", "eraser");

    final String vertexShader;

    final String fragmentShader;

    ProgramType(String vertexShader, String fragmentShader) {
        // For example, PARTICLE_SNOW_PROGRAM gives shaders/snow.vsh and shaders/snow.fsh.
        this.vertexShader = "shaders/" + vertexShader + ".vsh";
        this.fragmentShader = "shaders/" + fragmentShader + ".fsh";
    }
}
