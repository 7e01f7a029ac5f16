// The start's canvas: the texture that keeps the stroke brushes' marks, drawn over the screen.
attribute vec2 aPosition;
varying vec2 vTexCoord;

void main() {
    gl_Position = vec4(aPosition * 2.0 - 1.0, 0.0, 1.0);
    vTexCoord = aPosition;
}
