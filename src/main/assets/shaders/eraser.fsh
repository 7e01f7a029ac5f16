// Paints the drawing's background (black) through the texture's shape.
precision mediump float;
uniform sampler2D sTexture0;
varying vec2 vTexCoord;

void main() {
    gl_FragColor = vec4(0.0, 0.0, 0.0, texture2D(sTexture0, vTexCoord).a);
}
