// Snow brush: variant 1 draws the first texture, variant 2 (a wide spread) the second.
attribute vec4 aGroup1; // x, y, size, delay
attribute vec4 aGroup2; // colour
attribute vec4 aGroup3; // corner x, corner y, blink, frame
attribute vec4 aGroup4; // spread, sign, 0, variant
attribute vec4 aGroup5; // noise, atlas u, atlas v
uniform float uScaleX;
uniform float uScaleY;
varying vec4 vColor;
varying vec2 vTexCoord;
varying float vVariant;

void main() {
    vec2 pos = aGroup1.xy + (aGroup3.xy - 0.5) * aGroup1.z;
    gl_Position = vec4(pos.x * uScaleX * 2.0 - 1.0, 1.0 - pos.y * uScaleY * 2.0, 0.0, 1.0);
    vColor = aGroup2;
    vTexCoord = aGroup5.yz;
    vVariant = aGroup4.w;
}
