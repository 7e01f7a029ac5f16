// The texture of the particle's variant in the particle's colour.
precision mediump float;
uniform sampler2D sTexture0;
uniform sampler2D sTexture1;
varying vec4 vColor;
varying vec2 vTexCoord;
varying float vVariant;

void main() {
    vec4 texel = vVariant > 1.5 ? texture2D(sTexture1, vTexCoord) : texture2D(sTexture0, vTexCoord);
    gl_FragColor = texel * vColor;
}
