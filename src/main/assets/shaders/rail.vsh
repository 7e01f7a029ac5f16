// Meteor and shatter brushes: each particle flies from its spawn point to its destination over
// one period, starting at the time it was emitted.
attribute vec4 aGroup1; // x, y, size, emitted (ms after the system began)
attribute vec4 aGroup2; // colour
attribute vec4 aGroup3; // corner x, corner y, distance, blink
attribute vec4 aGroup4; // spread, sign, destination x, destination y
attribute vec4 aGroup5; // noise, atlas u, atlas v
uniform float uScaleX;
uniform float uScaleY;
uniform float uLifeTime_ms;
uniform float uLifeTimeCycle;
varying vec4 vColor;
varying vec2 vTexCoord;

void main() {
    float progress = clamp((uLifeTime_ms - aGroup1.w) / uLifeTimeCycle, 0.0, 1.0);
    vec2 pos = mix(aGroup1.xy, aGroup4.zw, progress) + (aGroup3.xy - 0.5) * aGroup1.z;
    gl_Position = vec4(pos.x * uScaleX * 2.0 - 1.0, 1.0 - pos.y * uScaleY * 2.0, 0.0, 1.0);
    vColor = aGroup2;
    vTexCoord = aGroup5.yz;
}
