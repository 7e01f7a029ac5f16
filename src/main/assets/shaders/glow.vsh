// Glow brush: a quad of aGroup1.z pixels around the particle, its atlas cell in aGroup5.yz.
attribute vec4 aGroup1; // x, y, size, delay
attribute vec4 aGroup2; // colour
attribute vec4 aGroup3; // blink, frame, corner x, corner y
attribute vec4 aGroup5; // noise, atlas u, atlas v
uniform float uScaleX;
uniform float uScaleY;
varying vec4 vColor;
varying vec2 vTexCoord;

void main() {
    vec2 pos = aGroup1.xy + (aGroup3.zw - 0.5) * aGroup1.z;
    gl_Position = vec4(pos.x * uScaleX * 2.0 - 1.0, 1.0 - pos.y * uScaleY * 2.0, 0.0, 1.0);
    vColor = aGroup2;
    vTexCoord = aGroup5.yz;
}
