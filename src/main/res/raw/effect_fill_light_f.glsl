precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float alpha;

// 智能补光：提亮暗部与中间调
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 lit = 1.0 - (1.0 - color.rgb) * (1.0 - color.rgb * 0.4);
    gl_FragColor = vec4(mix(color.rgb, lit, clamp(alpha, 0.0, 1.0)), color.a);
}
