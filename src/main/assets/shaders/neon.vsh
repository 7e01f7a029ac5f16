// Neon brush: style 1 cycles the colour, style 2 the size, over the settings' period.
attribute vec4 aGroup1; // x, y, size, delay
attribute vec4 aGroup2; // colour
attribute vec4 aGroup3; // corner x, corner y, frame, sign
attribute vec4 aGroup4; // noise, atlas u, atlas v
uniform float uScaleX;
uniform float uScaleY;
uniform float uLifeTime;
uniform int uNeonStyle;
varying vec4 vColor;
varying vec2 vTexCoord;

void main() {
    float phase = fract(uLifeTime + aGroup1.w / 3.0);
    float size = aGroup1.z;
    vColor = aGroup2;
    if (uNeonStyle == 1) {
        vColor.rgb = mix(aGroup2.rgb, aGroup2.gbr, phase);
    } else if (uNeonStyle == 2) {
        size *= 0.5 + phase;
    }
    vec2 pos = aGroup1.xy + (aGroup3.xy - 0.5) * size;
    gl_Position = vec4(pos.x * uScaleX * 2.0 - 1.0, 1.0 - pos.y * uScaleY * 2.0, 0.0, 1.0);
    vTexCoord = aGroup4.yz;
}
