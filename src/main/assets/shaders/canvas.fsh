precision mediump float;
uniform sampler2D sTexture0;
varying vec2 vTexCoord;

void main() {
    gl_FragColor = texture2D(sTexture0, vTexCoord);
}
