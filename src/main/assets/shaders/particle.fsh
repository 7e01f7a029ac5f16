// The texture in the particle's colour.
precision mediump float;
uniform sampler2D sTexture0;
varying vec4 vColor;
varying vec2 vTexCoord;

void main() {
    gl_FragColor = texture2D(sTexture0, vTexCoord) * vColor;
}
