// Line, chalk, crayon and eraser: a quad of uSize pixels turned by spin (in half turns), at a
// point already in GL's bottom-up pixels.
attribute vec4 aGroup1; // x, y, corner x, corner y
attribute vec4 aGroup2; // colour
attribute vec4 aGroup3; // spin
uniform float uScaleX;
uniform float uScaleY;
uniform float uSize;
varying vec4 vColor;
varying vec2 vTexCoord;

void main() {
    float a = aGroup3.x * 3.1415926;
    vec2 c = (aGroup1.zw - 0.5) * uSize;
    vec2 pos = aGroup1.xy + vec2(c.x * cos(a) - c.y * sin(a), c.x * sin(a) + c.y * cos(a));
    gl_Position = vec4(pos.x * uScaleX * 2.0 - 1.0, pos.y * uScaleY * 2.0 - 1.0, 0.0, 1.0);
    vColor = aGroup2;
    vTexCoord = aGroup1.zw;
}
